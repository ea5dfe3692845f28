/*
 * RxJava Consumer that passes each value to one callback. Kind 0 casts the target to
 * DashboardLambda; every other kind casts it to ObservationCallback.
 */
package app.listeners3;

import com.solbetor.hcssmobile.observation.ObservationActivity;

import app.observation.ObservationCallback;
import io.getstream.chat.android.ui.feature.messages.list.MessageListView;

public final class MessageListConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final Object target;

    public MessageListConsumer(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(final Object o) {
        // The value itself is never cast here, because each invoke takes it as a plain Object.
        // Only a target of the wrong type fails.
        switch (this.kind) {
            default:
                int initialState = ObservationActivity.INITIAL_STATE;
                final ObservationCallback callback = (ObservationCallback) this.target;
                callback.invoke(o);
                return;
            case 0:
                final DashboardLambda lambda = (DashboardLambda) this.target;
                lambda.invoke(o);
                return;
        }
    }
}
