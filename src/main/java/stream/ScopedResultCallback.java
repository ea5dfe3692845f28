/*
 * Result callback that hands each recorder result and its wrapped callback to m9_2.e, as a new
 * Collector bound to the EmployeeInsertFactory, reading the factory's scope on every call.
 */
package stream;

import app.parcel2.m9_2;

public final class ScopedResultCallback implements AudioFile.ResultCallback {
    public final EmployeeInsertFactory this$0;
    public final AudioFile.ResultCallback $callback;

    public ScopedResultCallback(EmployeeInsertFactory employeeInsertFactory, AudioFile.ResultCallback resultCallback) {
        this.this$0 = employeeInsertFactory;
        this.$callback = resultCallback;
    }

    @Override
    public final void onResult(fi.c_2 recorderResult) {
        EmployeeInsertFactory employeeInsertFactory = this.this$0;
        m9_2.e(employeeInsertFactory.scope, null, null, new EmployeeInsertFactory.Events.Collector(employeeInsertFactory, recorderResult, this.$callback, null), 3);
    }
}
