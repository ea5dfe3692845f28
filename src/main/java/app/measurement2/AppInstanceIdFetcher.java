/*
 * Fetches the app instance id from the measurement service held by the host and publishes it
 * through a shared AtomicReference, then calls notify on that reference so any thread waiting on
 * its monitor can resume. Analytics-storage consent is checked first. Without it, the id cached in
 * the app identity and in prefs is cleared and null is published. With consent and a connected
 * service, a non-null id is cached in both places before afterServiceCall runs. Because notify
 * sits in finally, a waiter is woken on every path, including a missing service or a
 * RemoteException.
 */
package app.measurement2;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class AppInstanceIdFetcher implements Runnable {
    public final AtomicReference result;
    public final EventRequest session;
    public final MeasurementHost host;

    @Override
    public final void run() {
        MeasurementService service;
        // Holding the reference's monitor makes the notify in finally legal; without it, notify
        // throws IllegalMonitorStateException.
        synchronized (this.result) {
            try {
                if (this.host.prefs().consent().isGranted(ConsentSettings.ConsentType.ANALYTICS_STORAGE)) {
                    service = this.host.service;
                    // With no service connected, only an error is logged, and the result keeps
                    // whatever value it already had.
                    if (service == null) {
                        this.host.logger().error.log("Failed to get app instance id");
                    } else {
                        this.result.set(service.getAppInstanceId(this.session));
                        String appInstanceId = (String) this.result.get();
                        // A null id from the service is still published to the result, but the
                        // cached copies are left unchanged.
                        if (appInstanceId != null) {
                            this.host.appIdentity().setAppInstanceId(appInstanceId);
                            this.host.prefs().appInstanceId.set(appInstanceId);
                        }
                        this.host.afterServiceCall();
                    }
                } else {
                    this.host.logger().warning.log("Analytics storage consent denied; will not get app instance id");
                    this.host.appIdentity().setAppInstanceId(null);
                    this.host.prefs().appInstanceId.set(null);
                    this.result.set(null);
                }
            } catch (RemoteException e) {
                this.host.logger().error.logValue(e, "Failed to get app instance id");
            } finally {
                this.result.notify();
            }
        }
    }

    public AppInstanceIdFetcher(MeasurementHost host, AtomicReference result, EventRequest session) {
        this.result = result;
        this.session = session;
        this.host = host;
    }
}
