package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for AIDL service stubs.
 */
public class RemoteServiceStub extends Binder implements IInterface {

  public RemoteServiceStub(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  /**
   * Codes above this value are first offered to Binder's own handling.
   */
  private static final int CUSTOM_METHOD_THRESHOLD = 0x00FFFFFF;

  /**
   * Override this to handle a transaction; returns false when the code is not handled.
   */
  public boolean onCustomTransact(int code, Parcel data, Parcel reply) {
    return false;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Codes at or below the threshold must carry this interface's token, and enforceInterface
    // throws otherwise.
    if (code <= CUSTOM_METHOD_THRESHOLD) {
      data.enforceInterface(getInterfaceDescriptor());
    } else {
      // Larger codes go to Binder's own handling first, and fall through to onCustomTransact only
      // if it does not handle them.
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    }
    return onCustomTransact(code, data, reply);
  }
}
