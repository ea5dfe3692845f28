package app.ui3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import actions.ThreeIconsKt;

public final class ThreeIconStateContent implements Function2 {
    public final int $$changed;
    public final b1.Function0 $first;
    public final Function0<Unit> $icon;
    public final b1.Function0 $second;
    public final b1.Function0 $third;

    public ThreeIconStateContent(Function0<Unit> function0, b1.Function0 composableLambda, b1.Function0 composableLambda2, b1.Function0 composableLambda3, int i) {
        this.$icon = function0;
        this.$first = composableLambda;
        this.$second = composableLambda2;
        this.$third = composableLambda3;
        this.$$changed = i;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Passes the callback and the three b1.Function0 values in the order they were captured. The
        // second argument is ignored and $$changed gains its lowest bit, 2 becoming 3.
        ThreeIconsKt.ThreeIconsState(this.$icon, this.$first, this.$second, this.$third, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
