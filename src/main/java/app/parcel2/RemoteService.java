/*
 * A binder interface with one dispatch call that returns an AttachmentList and may throw
 * RemoteException.
 */
package app.parcel2;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteService extends IInterface {
    public abstract AttachmentList dispatch(Y5.c_2 objectWrapper, AbstractRecordedNearMissWrapper recordedNearMissWrapper) throws RemoteException;
}
