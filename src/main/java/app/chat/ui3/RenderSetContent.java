/*
 * Captures two sets, a select callback, a long-press callback and a modifier for
 * MemberComposables.MemberList, and repeats that call with them when invoked with a Composer.
 */
package app.chat.ui3;

import java.util.Set;

import functions.Function1;
import functions.Function2;

import runtime.Composer;

import flags.DateConverter;

import lang.Unit;

public final class RenderSetContent implements Function2 {
    public final Set channelSet;
    public final int changed;
    public final androidx.compose.ui.d_2 modifier;
    public final Function1 onLongPress;
    public final Function1 onSelect;
    public final Set userSet;

    public RenderSetContent(Set channelSet, Set userSet, Function1 onSelect, Function1 onLongPress, androidx.compose.ui.d_2 modifier, int changed) {
        this.channelSet = channelSet;
        this.userSet = userSet;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // functions.Function2
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The second argument is only cast to Integer, so null or a non-Integer throws. changed |
        // 1 sets the low bit before updateChangedFlags, so 16 becomes 17.
        MemberComposables.MemberList(this.channelSet, this.userSet, this.onSelect, this.onLongPress, this.modifier, (Composer) obj, DateConverter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
