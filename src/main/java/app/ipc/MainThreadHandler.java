/*
 * Handler subclass whose constructors only forward a looper, and optionally a callback, to
 * Handler; messages run on the looper that is passed in.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {

  public MainThreadHandler(Looper looper, Handler.Callback callback) {
    super(looper, callback);
  }

  public MainThreadHandler(Looper looper) {
    super(looper);
    Looper.getMainLooper();
  }
}
