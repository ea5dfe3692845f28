/*
 * Wraps a ChatActivity as a no-argument callback: each invoke calls finish() on that same activity
 * and returns Unit.
 */
package app.chat5;

import com.solbetor.hcssmobile.chat.ChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityFinishAction implements Function0 {
    public final ChatActivity activity;

    public ActivityFinishAction(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
