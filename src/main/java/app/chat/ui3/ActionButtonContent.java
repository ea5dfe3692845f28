/*
 * Stores the arguments of one ChannelAvatarKt.ClickableAvatar call and makes that call again, with
 * them, whenever it is invoked with a Composer.
 */
package app.chat.ui3;

import functions.Function0;
import functions.Function2;

import runtime.Composer;

import flags.DateConverter;

import lang.Unit;

public final class ActionButtonContent implements Function2 {
    public final int changed;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final androidx.compose.ui.d_2 modifier;
    public final Function0 onClick;
    public final String text;

    public ActionButtonContent(String text, androidx.compose.ui.d_2 modifier, Function0 onClick, boolean isEnabled, boolean isSelected, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.onClick = onClick;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.changed = changed;
    }

    @Override // functions.Function2
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The second argument is only cast to Integer and then ignored, so null or another type
        // throws. changed | 1 sets the lowest bit before updateChangedFlags; for example, 4
        // becomes 5.
        ChannelAvatarKt.ClickableAvatar(this.text, this.modifier, this.onClick, this.isEnabled, this.isSelected, (Composer) obj, DateConverter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
