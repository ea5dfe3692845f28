/*
 * Two callbacks share this class, picked by kind. Kind 0 asks a SearchController to act on a
 * Message, using the Channel's cid. Any other kind sets a T0.s0_2 value to null and then passes an
 * IncidentDetailScreenRefreshEffect to m9_2.e with a uk.f_2.
 */
package app.chat5;

import app.chat.ui3.SearchController;
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailScreenRefreshEffect;
import app.parcel2.m9_2;
import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.Message;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessageDeleteAction implements Function0 {
    public final int kind;
    public final Object repository;
    public final Object channel;
    public final Object message;

    /**
     * The fields are untyped Object, so the three arguments must match the casts that kind selects
     * in invoke, or ClassCastException follows.
     */
    public MessageDeleteAction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.repository = obj;
        this.channel = obj2;
        this.message = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String cid = ((Channel) this.channel).getCid();
                ((SearchController) this.repository).onMessageAction((Message) this.message, cid);
                break;
            // setValue(null) runs before the effect is built and passed to m9_2.e, so the value is
            // already cleared when that call happens.
            default:
                ((T0.s0_2) this.channel).setValue(null);
                IncidentDetailScreenRefreshEffect effectBlock =
                        new IncidentDetailScreenRefreshEffect((P0.u0_2) this.message, null);
                m9_2.e((uk.f_2) this.repository, null, null, effectBlock, 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
