/*
 * Runs ThreeIconsKt.ThreeIcons again during recomposition. It uses a title, a subtitle, an icon
 * action, three ActionButton2 values and the changed flags captured at construction.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import actions.ThreeIconsKt;

public final class ThreeIconContent implements Function2 {
    public final int $$changed;
    public final ActionButton2 $first;
    public final Function0<Unit> $icon;
    public final ActionButton2 $second;
    public final String $subtitle;
    public final ActionButton2 $third;
    public final String $title;

    /**
     * The three ActionButton2 arguments are kept as first, second and third and passed to
     * ThreeIcons in that same order, so their order at construction sets their positions.
     */
    public ThreeIconContent(String str, String str2, Function0<Unit> function0, ActionButton2 actionButton2, ActionButton2 actionButton22, ActionButton2 actionButton23, int i) {
        this.$title = str;
        this.$subtitle = str2;
        this.$icon = function0;
        this.$first = actionButton2;
        this.$second = actionButton22;
        this.$third = actionButton23;
        this.$$changed = i;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only $$changed changes before the call: bit 0 is set, so 6 becomes 7.
        ThreeIconsKt.ThreeIcons(this.$title, this.$subtitle, this.$icon, this.$first, this.$second, this.$third, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
