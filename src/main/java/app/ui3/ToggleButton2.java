/*
 * Keeps the enabled value, the click function, the icon block, the modifier, the flags and the
 * mask of one ToggleActionButton.drawToggleButton call, and repeats that call with the Composer it
 * is given.
 */
package app.ui3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ToggleButton2 implements Function2 {
    public final int mask;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function2<? super Composer, ? super Integer, Unit> icon;
    public final Modifier modifier;
    public final int flags;

    public ToggleButton2(boolean enabled, Function0 onClick, Function2<? super Composer, ? super Integer, Unit> icon, Modifier modifier, int flags, int mask) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.icon = icon;
        this.modifier = modifier;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The stored flags get bit 0 set before updateChangedFlags, so the repeated call runs as a
        // forced one even when its inputs are unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ToggleActionButton.drawToggleButton(enabled, onClick, icon, modifier, c, flags, mask);
        return Unit.INSTANCE;
    }
}
