/*
 * Binder client proxy for PayAdjustmentBase, built from a remote binder and descriptor.
 */
package binder;

import android.os.IBinder;

public final class ClientProxy extends RemoteProxy implements PayAdjustmentBase {
    public ClientProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
