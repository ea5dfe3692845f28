/*
 * A zero-argument function whose result depends on the kind fixed at construction: kind 0 returns
 * Unit, and kind 1 or any other kind returns a new mutable state holding false on every call.
 */
package app.ui3;

import kotlin.Unit;
import runtime.SnapshotStateInit;
import kotlin.jvm.functions.Function0;
import chat.ui.utils.StateUtils;

public final class ConstantProvider implements Function0 {
    public final int kind;

    public ConstantProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1:
            default: {
                // New state holder initialised to false.
                return StateUtils.createMutableState(Boolean.FALSE, SnapshotStateInit.DEFAULT);
            }
        }
    }
}
