/*
 * On each invoke, reads the Message from a HeavyJobInfo and passes it to the callback.
 */
package app.chat5;

import app.jobs.HeavyJobInfo;
import io.getstream.chat.android.models.Message;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MessageSelectAction implements Function0 {
    public final Function1 onMessage;
    public final HeavyJobInfo messageSource;

    public MessageSelectAction(Function1 onMessage, HeavyJobInfo heavyJobInfo) {
        this.onMessage = onMessage;
        this.messageSource = heavyJobInfo;
    }

    @Override
    public final Object invoke() {
        // get() is called at invoke time, not at construction, so the message is fetched again on
        // every call.
        Message message = this.messageSource.get();
        this.onMessage.invoke(message);
        return Unit.INSTANCE;
    }
}
