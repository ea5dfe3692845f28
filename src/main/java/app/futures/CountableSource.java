/*
 * Supplies a ListenableFuture, and its default getCount passes a newly loaded future to
 * FutureUtils.count on every call.
 */
package app.futures;

import futures.ListenableFuture;
import futures.FutureUtils;

public interface CountableSource<T> {
  ListenableFuture<T> loadFuture();

  default int getCount() {
    return FutureUtils.count(loadFuture());
  }
}
