/*
 * Runs one of two actions picked by kind. Kind 0 calls source as a Function0. Any other kind
 * switches the message list held by the source's domain object between its full value and an empty
 * list.
 */
package app.ui3;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class Dispatcher implements Function0 {
    public final int kind;
    public final Object source;

    public Dispatcher(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((Function0) this.source).invoke();
                return Unit.INSTANCE;
            }
            default: {
                // For nonzero kinds, source is cast to af.b_2 and its b field is read. Any other
                // source type throws ClassCastException.
                ig.f_2 domain2 = ((af.b_2) this.source).b;
                sk.p0_2 messages = domain2.v;
                // An empty list is replaced by domain2.x and a non-empty one is cleared, so
                // repeated calls alternate between the two.
                if (((List) messages.getValue()).isEmpty()) {
                    messages.setValue(domain2.x);
                } else {
                    messages.setValue(EmptyList.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
