/*
 * Captures a list, a modifier, a ColorFilter2 and a ContentScale for
 * ChannelAvatarKt.MemberAvatars, and replays that call with them when invoked with a Composer.
 */
package app.chat.ui3;

import java.util.ArrayList;

import functions.Function2;

import graphics.ColorFilter2;

import layout.ContentScale;

import runtime.Composer;

import flags.DateConverter;

import lang.Unit;

public final class MessageListContent implements Function2 {
    public final ArrayList chars;
    public final int changed;
    public final androidx.compose.ui.d_2 modifier;
    public final ColorFilter2 shape;
    public final ContentScale style;

    public MessageListContent(ArrayList chars, androidx.compose.ui.d_2 modifier, ColorFilter2 shape, ContentScale style, int changed) {
        this.chars = chars;
        this.modifier = modifier;
        this.shape = shape;
        this.style = style;
        this.changed = changed;
    }

    @Override // functions.Function2
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The Integer argument is only cast, so null or another type throws. The low bit of
        // changed is set before updateChangedFlags, so 14 becomes 15.
        ChannelAvatarKt.MemberAvatars(this.chars, this.modifier, this.shape, this.style, (Composer) obj, DateConverter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
