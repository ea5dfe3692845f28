/*
 * Server-side Binder base that acts as its own IInterface and sends incoming transactions on to
 * dispatch. Codes above 16777215 are offered to Binder's own onTransact first. Lower codes must
 * carry this stub's interface descriptor token before dispatch reads the arguments.
 */
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // For high codes, a true result from Binder's handling ends the call, and dispatch is not
        // reached.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // The check fails if the client did not write this stub's descriptor as the interface
            // token, as RemoteProxy.newRequest does.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatch(code, data, reply);
    }

    public boolean dispatch(int code, Parcel data, Parcel reply) {
        throw null;
    }
}
