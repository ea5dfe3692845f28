/*
 * Adds to Future a method that takes a Runnable and an Executor.
 */
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
   void execute(Runnable runnable, Executor executor);
}
