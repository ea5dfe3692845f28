/*
 * Composable content lambda that, unless the composer lets it skip, remembers a SearchClearAction
 * built from $titleState and $visibleState and passes it, with ButtonStyles.searchIconStyle, to
 * IconButtonKt.a.
 */
package app.ui3;

import kotlin.Unit;
import P0.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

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
        // Same skip rule: low two bits equal to 2 and composer.getSkipping() true.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-412476629);
            // The non-short-circuit | runs both changed calls on every pass, so the composer sees
            // the same number of calls whether or not the first one reports a change.
            boolean changed = composer.changed(this.$titleState) | composer.changed(this.$visibleState);
            MutableState<String> mutableState = this.$titleState;
            MutableState<Boolean> mutableState2 = this.$visibleState;
            Object f = composer.rememberedValue();
            // Reuses the stored SearchClearAction unless either state object changed since the
            // last pass or nothing has been remembered yet.
            if (changed || f == Composer.Companion.getEmpty()) {
                f = new SearchClearAction(mutableState, mutableState2);
                composer.updateRememberedValue(f);
            }
            Function0 function0 = (Function0) f;
            composer.endReplaceGroup();

            IconButtonKt.a(function0, null, false,
                    null, null, ButtonStyles.searchIconStyle,
                    composer, 196608, 30);
        }
        return Unit.INSTANCE;
    }
}
