/*
 * Asks the connected service for trigger URIs, using the given bundle and request, and stores the
 * answer in the shared AtomicReference. It then notifies threads waiting on that reference's
 * monitor and calls afterServiceCall on success.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisTask implements Runnable {
    public final EventRequest session;
    public final Bundle bundle;
    public final MeasurementHost host;
    public final AtomicReference result;

    public TriggerUrisTask(MeasurementHost host, AtomicReference result, EventRequest session, Bundle bundle) {
        this.result = result;
        this.session = session;
        this.bundle = bundle;
        this.host = host;
    }

    @Override
    public final void run() {
        MeasurementService service;

        // Holding the reference's monitor is required for the notify in finally, and it keeps a
        // waiter from reading before the set completes.
        synchronized (result) {
            try {
                service = host.service;
                if (service == null) {
                    host.logger().error.log("Failed to get trigger URIs; not connected to service");
                    // This return still runs the finally block, so waiters are woken while the
                    // result keeps its earlier value.
                    return;
                }

                result.set(service.getTriggerUris(bundle, session));
                host.afterServiceCall();
            } catch (RemoteException exc) {
                // After a RemoteException the result is left unchanged and afterServiceCall is
                // skipped.
                host.logger().error.logValue(exc, "Failed to get trigger URIs; remote exception");
            } finally {
                result.notify();
            }
        }
    }
}
