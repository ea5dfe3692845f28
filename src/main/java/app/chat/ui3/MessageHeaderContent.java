/*
 * Captures a character, a modifier, two long colour values, a ContentScale and a ColorFilter2 for
 * ChannelAvatarKt.ChannelInitial, and repeats that call when invoked with a Composer.
 */
package app.chat.ui3;

import functions.Function2;

import graphics.ColorFilter2;

import layout.ContentScale;

import runtime.Composer;

import flags.DateConverter;

import lang.Unit;

public final class MessageHeaderContent implements Function2 {
    public final long background;
    public final int changed;
    public final long color;
    public final androidx.compose.ui.d_2 modifier;
    public final ContentScale style;
    public final char symbol;
    public final ColorFilter2 typography;

    public MessageHeaderContent(char symbol, androidx.compose.ui.d_2 modifier, long color, ContentScale style, ColorFilter2 typography, long background, int changed) {
        this.symbol = symbol;
        this.modifier = modifier;
        this.color = color;
        this.style = style;
        this.typography = typography;
        this.background = background;
        this.changed = changed;
    }

    @Override // functions.Function2
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The Integer argument is only cast and ignored, so null or another type throws. Only
        // changed is adjusted: its low bit is set before updateChangedFlags, so 10 becomes 11.
        ChannelAvatarKt.ChannelInitial(this.symbol, this.modifier, this.color, this.style, this.typography, this.background, (Composer) obj, DateConverter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
