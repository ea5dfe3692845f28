/*
 * Client-side wrapper around a remote IBinder that sends synchronous transactions. A caller gets a
 * parcel from newRequest, writes the arguments into it, then passes it to transactForReply or
 * transactVoid. Both of those recycle the request parcel whether or not the call succeeds.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * The caller owns the returned reply and must recycle it. On failure the reply is recycled
     * here before the exception is rethrown. readException rethrows any exception the remote side
     * wrote into the reply.
     */
    public final Parcel transactForReply(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final Parcel newRequest() {
        Parcel data = Parcel.obtain();
        // The token lets the receiving stub's enforceInterface check the descriptor.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Like transactForReply, but the reply is only checked for a remote exception and then
     * recycled.
     */
    public final void transactVoid(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
