package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy implementation for remote service interfaces.
 */
public class RemoteServiceProxy implements IInterface {
  public final IBinder binder;
  public final String descriptor;

  public RemoteServiceProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  /**
   * Execute a remote call and read the response.
   */
  public final Parcel transactAndRead(Parcel data, int code) throws RemoteException {
    // On success the caller owns the returned reply and must recycle it.
    Parcel reply = Parcel.obtain();
    try {
      binder.transact(code, data, reply, 0);
      // Rethrows any exception that the remote side wrote into the reply.
      reply.readException();
      return reply;
    } catch (RuntimeException | RemoteException e) {
      reply.recycle();
      throw e;
    } finally {
      // data is always recycled, so callers must not reuse it after this call.
      data.recycle();
    }
  }

  /**
   * Create a new Parcel with interface token already written.
   */
  public final Parcel newParcelWithToken() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }
}
