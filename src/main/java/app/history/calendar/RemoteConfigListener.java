package app.history.calendar;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.solbetor.hcssmobile.history.HistoryActivity;

/**
 * target is a MeetingHistoryLoader when this is used as a consumer, and a c_2.a_2 when it is used
 * as a continuation.
 */
public final class RemoteConfigListener implements io.reactivex.rxjava3.functions.Consumer, SuccessContinuation {
    public final Object target;

    public RemoteConfigListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Reading the field makes sure HistoryActivity is initialized.
        int flag = HistoryActivity.DEFAULT_FLAG;
        ((MeetingHistoryLoader) this.target).invoke(obj);
    }

    @Override
    public final Task then(Object obj) {
        // The incoming b_2 is ignored; the task completes at once with the value given at
        // construction.
        com.google.firebase.remoteconfig.internal.b_2 response = (com.google.firebase.remoteconfig.internal.b_2) obj;
        com.google.firebase.remoteconfig.internal.c_2.a_2 value = (com.google.firebase.remoteconfig.internal.c_2.a_2) this.target;
        return Tasks.forResult(value);
    }
}
