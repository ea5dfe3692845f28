package app.chat5;

import Ki.Unit;
import Xi.Function0;

public final class ChatNullaryAction implements Function0 {
    public final int $r8$classId;

    public ChatNullaryAction(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke() {
        // The selector is fixed at construction. 0 returns Unit; any other value calls Oh.l_2.q
        // with null.
        switch (this.$r8$classId) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Oh.l_2.q(null, T0.B1_2.a);
        }
    }
}
