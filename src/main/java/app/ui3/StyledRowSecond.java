/*
 * Holds the arguments for one ActionButtons2.drawContentDescriptionButton call; invoking it with a
 * Composer repeats that call with the stored content, modifier, label and colour.
 */
package app.ui3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class StyledRowSecond implements Function2 {
    public final int flags;
    public final Function0 content;
    public final Modifier modifier;
    public final long color;
    public final String label;

    public StyledRowSecond(int flags, long color, Function0 content, Modifier modifier, String label) {
        this.content = content;
        this.label = label;
        this.modifier = modifier;
        this.color = color;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // OR-ing 1 into the stored flags (2 becomes 3, for example) sets bit 0 before
        // updateChangedFlags, so the repeated call is not treated as skippable.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier modifier = this.modifier;
        ActionButtons2.drawContentDescriptionButton(updateChangedFlags, color, composer, this.content, modifier, label);
        return Unit.INSTANCE;
    }
}
