package app.ui3;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ColoredModifierContent implements Function2 {
    public final Function0 onClick;
    public final long color;
    public final Modifier modifier;
    public final int changed;

    public ColoredModifierContent(Function0 onClick, long color, Modifier modifier, int changed) {
        this.onClick = onClick;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // No parameter takes its default, so the defaults mask is 0. obj2 must be a non-null Integer, and changed is passed
        // with its low bit set, so 4 becomes 5.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        long color = this.color;
        Modifier modifier = this.modifier;
        ActionButtons.ModifierButton(this.onClick, color, modifier, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
