package app.history.calendar;

import com.solbetor.hcssmobile.history.HistoryActivity;

/**
 * target is a MeetingHistoryLoader; this is used as a consumer.
 */
public final class RemoteConfigListener implements io.reactivex.rxjava3.functions.Consumer {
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
}
