/*
 * Composable body that looks up the ChatTab's resource id through H0.k1_2.f and passes the
 * resulting String to Q7_2.b, leaving every other argument at zero, null or false.
 */
package app.chat5;

import P0.Q7_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResourceTextContent implements Function2 {
    public final ChatTab state;

    public ResourceTextContent(ChatTab chatTab) {
        this.state = chatTab;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T0.k_2 composer = (T0.k_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            // getResourceId is read on each run, so the text shown follows the tab's current id.
            String text = H0.k1_2.f(composer, this.state.getResourceId());
            Q7_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
