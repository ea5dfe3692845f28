/*
 * Binder client proxy for AbstractRecordedNearMissWrapper, built from a remote binder and
 * descriptor.
 */
package binder;

import android.os.IBinder;

public final class ServerProxy extends RemoteProxy implements AbstractRecordedNearMissWrapper {
    public ServerProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
