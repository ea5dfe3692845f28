/*
 * Does one of two things, picked by kind. Kind 0 invokes target as a Function0. Other kinds log a
 * debug line through the controller's logger when its check allows it. Then, if controller.l().b
 * is true, they rebuild two tg.n_2 values through tg.n_2.a.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessageClearer implements Function0 {
    public final int kind;
    public final Object target;

    public MessageClearer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            }
            default: {
                jg.f_2 controller = ((af.e_2) this.target).b;
                bi.g_2 logger = controller.j();
                bi.c_2 validator = logger.c;
                bi.d_2 level = bi.d_2.DEBUG;
                String tag = logger.a;
                // The message is built and sent only when validator.a accepts the DEBUG level for
                // this tag.
                if (validator.a(level, tag)) {
                    logger.b.a(level, tag, "[clearNewMessageState] no args", null);
                }
                // When l().b is false, nothing changes apart from the optional log line.
                if (controller.l().b) {
                    sk.p0_2 state = controller.D;
                    // Both updates pass the same arguments to tg.n_2.a, starting from the current
                    // value of D and of B. D is written through m(null, ...), while the copy built
                    // from B goes to controller.D(...).
                    state.m(null, tg.n_2.a((tg.n_2) state.getValue(), null, false, false, false, false, false, null, null, 0, null, null, 1279));
                    controller.D(tg.n_2.a((tg.n_2) controller.B.getValue(), null, false, false, false, false, false, null, null, 0, null, null, 1279));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
