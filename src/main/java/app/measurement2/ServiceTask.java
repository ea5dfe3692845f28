/*
 * Has two roles chosen by kind. Built with a context, an event and a string, it has the manager
 * process that event. Built with no arguments, it logs and finishes a job, taking its job service,
 * job parameters and logger from the untyped fields, which must be assigned before run.
 */
package app.measurement2;

import android.app.job.JobParameters;

public final class ServiceTask implements Runnable {
    public final int kind;
    public Object service;
    public Object target;
    public Object argument;

    public ServiceTask(MeasurementContext measurementContext, EventInternal eventInternal, String str) {
        this.kind = 0;
        this.target = eventInternal;
        this.argument = str;
        this.service = measurementContext;
    }

    /**
     * Leaves service, target and argument null, yet run casts and dereferences them as
     * JobParameters, JobService and Logger.
     */
    public ServiceTask() {
        this.kind = 1;
    }

    @Override
    public final void run() {
        // kind 0 processes an event, any other kind reports a finished upload job
        switch (this.kind) {
            case 0:
                MeasurementContext measurementContext = (MeasurementContext) this.service;
                EventInternal eventInternal = (EventInternal) this.target;
                String str = (String) this.argument;
                // ensureStarted precedes processEvent so the manager is ready, and the string is
                // passed as processEvent's second argument.
                measurementContext.manager.ensureStarted();
                measurementContext.manager.processEvent(eventInternal, str);
                return;
            default:
                JobService measurementJobService = (JobService) this.target;
                JobParameters jobParameters = (JobParameters) this.service;
                ((Logger) this.argument).info.log("AppMeasurementJobService processed last upload request.");
                ((JobFinisher) measurementJobService.jobFinisher).finishJob(jobParameters);
                return;
        }
    }
}
