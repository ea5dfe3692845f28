/*
 * Declares a nested callback that receives one Result of type T.
 */
package app.callback;

public interface Callbacks<T> {
   public interface ResultCallback<T> {
      void onResult(Result<T> result);
   }
}
