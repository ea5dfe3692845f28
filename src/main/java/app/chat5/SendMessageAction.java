/*
 * When invoked, reads the current Set from the t.s state of the view model's b object. It wraps
 * that set and the captured message in a new tg.v_2 and passes the result to d on the same b
 * object.
 */
package app.chat5;

import io.getstream.chat.android.models.Message;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendMessageAction implements Function0 {
    public final af.e_2 viewModel;
    public final Message message;

    public SendMessageAction(af.e_2 viewModel, Message message) {
        this.viewModel = viewModel;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        af.e_2 viewModel = this.viewModel;
        Message message = this.message;
        jg.f_2 composerController = viewModel.b;
        // The set is read each time the action fires, so the value it sends is the one current at
        // that moment.
        Set value = (Set) composerController.t.s.getValue();
        composerController.d(new tg.v_2(message, value));
        return Unit.INSTANCE;
    }
}
