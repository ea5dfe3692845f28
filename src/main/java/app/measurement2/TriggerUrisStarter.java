/*
 * Reads the stored trigger-URI parameters from prefs, creates a request on the host found for the
 * owner's app context, and queues a TriggerUrisTask that fills the shared result reference. owner
 * and result must be set before run.
 */
package app.measurement2;

import android.os.Bundle;

import app.lookup.HostLookup;

import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisStarter implements Runnable {
    public MeasurementOwner owner;
    public AtomicReference result;

    @Override // java.lang.Runnable
    public final void run() {
        MeasurementOwner owner = this.owner;
        Bundle bundle = owner.prefs().triggerUriParams.get();
        MeasurementHost host = HostLookup.hostFor((AppContext) owner.appContext);
        EventRequest request = host.createRequest(false);
        AtomicReference atomicReference = result;
        TriggerUrisTask task = new TriggerUrisTask(host, atomicReference, request, bundle);
        host.enqueue(task);
    }
}
