package app.ui3;

import Ki.Unit;
import P0.IconButtonKt;
import T0.Composer;
import T0.MutableState;
import Xi.Function0;
import Xi.Function2;

/**
 * Shows an icon button whose click object is a SearchClearAction over the title and visibility
 * states.
 */
public final class TitleFieldContent implements Function2 {
    public final MutableState<String> $titleState;
    public final MutableState<Boolean> $visibleState;

    public TitleFieldContent(MutableState<String> mutableState, MutableState<Boolean> mutableState2) {
        this.$titleState = mutableState;
        this.$visibleState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Same skip rule: low two bits equal to 2 and composer.s() true.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            composer.I(-412476629);
            boolean changed = composer.H(this.$titleState) | composer.H(this.$visibleState);
            MutableState<String> mutableState = this.$titleState;
            MutableState<Boolean> mutableState2 = this.$visibleState;
            Object f = composer.f();
            // The action is rebuilt only when either state gives a true H result or nothing is
            // stored yet; otherwise the earlier action is reused.
            if (changed || f == Composer.a_2.a) {
                f = new SearchClearAction(mutableState, mutableState2);
                composer.A(f);
            }
            Function0 function0 = (Function0) f;
            composer.z();

            IconButtonKt.a(function0, null, false,
                    null, null, ButtonStyles.searchIconStyle,
                    composer, 196608, 30);
        }
        return Unit.a;
    }
}
