/*
 * Untyped holder for two composable calls, selected by kind. Kind 0 renders
 * MessageListKt.MessageRow from a MessageUiModel and a Modifier. Any other kind renders
 * AttachmentComposables.PhotosScreen from a Function0 and an IncidentDetailViewModel.
 */
package app.chat5;

import app.messages.MessageUiModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualContentLambda implements Function2 {
    /**
     * target and modifier are cast only inside invoke, so a mismatch with kind surfaces there as
     * ClassCastException, not in the constructor.
     */
    public final Object target;
    public final Object modifier;
    public final int changedFlags;
    public final int kind;

    /**
     * The first int is the flags and the last is kind, so (flags, target, modifier, 0) builds a
     * MessageRow caller.
     */
    public DualContentLambda(int i, Object target, Object modifier, int kind) {
        this.kind = kind;
        this.target = target;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        T0.k_2 composer = (T0.k_2) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                int n = F0.l_2.f(this.changedFlags | 1);
                MessageListKt.MessageRow(
                        (MessageUiModel) this.target, (androidx.compose.ui.Modifier) this.modifier, composer, n);
                return Unit.INSTANCE;
            default:
                int n2 = F0.l_2.f(this.changedFlags | 1);
                com.solbetor.hcssmobile.incidents.detail.AttachmentComposables.PhotosScreen(
                        (Function0) this.target, (com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel) this.modifier, composer, n2);
                return Unit.INSTANCE;
        }
    }
}
