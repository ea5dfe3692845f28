/*
 * Sends an app-launch notice to the host's measurement service, records the launch with the app
 * context's launch tracker, and then sends pending data through sendPending. With no service the
 * data is dropped and logged. A RemoteException is logged and skips every step after the call that
 * threw.
 */
package app.measurement2;

import android.os.RemoteException;

public final class AppLaunchSender implements Runnable {
    public final EventRequest session;
    public final MeasurementHost host;

    public AppLaunchSender(MeasurementHost host, EventRequest session) {
        this.session = session;
        this.host = host;
    }

    @Override
    public final void run() {
        MeasurementService service = host.service;
        if (service == null) {
            host.logger().error.log("Discarding data. Failed to send app launch");
            return;
        }
        try {
            service.sendAppLaunch(session);
            ((AppContext) host.appContext).launchTracker().recordLaunch();
            host.sendPending(service, null, session);
            host.afterServiceCall();
        } catch (RemoteException exc) {
            host.logger().error.logValue(exc, "Failed to send app launch to the service");
        }
    }
}
