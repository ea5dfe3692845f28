/*
 * A two-argument composable lambda that calls ChangePhotoBottomSheetKt.ChangePhotoBottomSheet with
 * its five captured callbacks in constructor order, the composer and a flag derived from
 * $$changed. The field named $messageText is a Function0 and is passed fifth, like the others,
 * without being invoked here.
 */
package app.chat5;

import Ki.Unit;
import Xi.Function0;
import Xi.Function1;
import Xi.Function2;
import T0.Composer;

public final class ChatSendEffect implements Function2 {
    public final Function0 $onSend;
    public final Function1 $onAttach;
    public final Function1 $onCancel;
    public final Function0 $onRetry;
    public final Function0 $messageText;
    public final int $$changed;

    public ChatSendEffect(Function0 function02, Function1 function1, Function1 function12, Function0 function03, Function0 function04, int i) {
        this.$onSend = function02;
        this.$onAttach = function1;
        this.$onCancel = function12;
        this.$onRetry = function03;
        this.$messageText = function04;
        this.$$changed = i;
    }

    public final void invoke(Composer composer, int i) {
        Function0 function0 = this.$onSend;
        Function1 function12 = this.$onAttach;
        Function1 function13 = this.$onCancel;
        Function0 function02 = this.$onRetry;
        Function0 function03 = this.$messageText;
        // The stored $$changed is ORed with 1 before going through F0.l_2.f; e.g. 0 becomes 1.
        int updateChanged = F0.l_2.f(this.$$changed | 1);
        ChangePhotoBottomSheetKt.ChangePhotoBottomSheet(function0, function12, function13, function02, function03, composer, updateChanged);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxes the Integer flags, delegates to the typed invoke and returns Unit; arguments of
        // other types throw ClassCastException.
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }
}
