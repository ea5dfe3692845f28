/*
 * Hands one user attribute and its request to the measurement manager. ensureStarted is called
 * first so the manager is ready before either the clear path or the store path runs.
 */
package app.measurement2;

public final class EventDispatchTask implements Runnable {
    public final UserAttributeParcel task;
    public final MeasurementContext service;
    public final EventRequest request;

    public EventDispatchTask(MeasurementContext measurementContext, UserAttributeParcel userAttributeParcel, EventRequest eventRequest) {
        this.task = userAttributeParcel;
        this.request = eventRequest;
        this.service = measurementContext;
    }

    @Override
    public final void run() {
        this.service.manager.ensureStarted();
        UserAttributeParcel task = this.task;
        Object value = task.getValue();
        // a missing value clears the attribute, otherwise it is stored
        if (value == null) {
            this.service.manager.clearAttribute(task.name, this.request);
        } else {
            this.service.manager.storeUserAttribute(task, this.request);
        }
    }
}
