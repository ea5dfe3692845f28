/*
 * Holds every argument of one ActionButtonKt.ActionButton call and, when invoked with a Composer,
 * repeats that call with the stored content function, icon, label, modifier, colour, alpha and
 * mask.
 */
package app.ui3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import vector.VectorIcon;

public final class LabeledIcon implements Function2 {
    public final int mask;
    public final Function0 content;
    public final VectorIcon icon;
    public final long color;
    public final float alpha;
    public final int flags;
    public final String label;
    public final Modifier modifier;

    public LabeledIcon(Function0 content, VectorIcon icon, String label, Modifier modifier, long color, float alpha, int flags, int mask) {
        this.content = content;
        this.icon = icon;
        this.label = label;
        this.modifier = modifier;
        this.color = color;
        this.alpha = alpha;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Sets bit 0 of the stored flags before updateChangedFlags, so flags 4 become 5 and the
        // repeated call is marked as forced rather than skippable.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        VectorIcon icon = this.icon;
        float alpha = this.alpha;
        int mask = this.mask;
        ActionButtonKt.ActionButton(this.content, icon, this.label, this.modifier, this.color, alpha, composer, updateChangedFlags, mask);
        return Unit.INSTANCE;
    }
}
