package app.chat5;

import Xi.Function0;

public final class ChatFlagAction implements Function0 {
    public final boolean $new_master;

    public ChatFlagAction(boolean flag) {
        this.$new_master = flag;
    }

    @Override
    public final Object invoke() {
        // The captured flag is boxed and passed to Oh.l_2.q on every invoke.
        return Oh.l_2.q(Boolean.valueOf(this.$new_master), T0.B1_2.a);
    }
}
