/*
 * Captures a user, modifier, click handler, ContentScale, ColorFilter2, enabled flag, long colour
 * and update flag for ChannelAvatarKt.UserAvatar. It repeats that call when invoked with a
 * Composer. It keeps two separate flag ints.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.User;

import functions.Function0;
import functions.Function2;

import graphics.ColorFilter2;

import layout.ContentScale;

import runtime.Composer;

import flags.DateConverter;

import lang.Unit;

public final class UserAvatarContent implements Function2 {
    public final long color;
    public final int changed;
    /**
     * Handed to UserAvatar exactly as stored; only changed is altered before the call.
     */
    public final int changedFlags;
    public final boolean hasUpdated;
    public final boolean isEnabled;
    public final Function0 onClick;
    public final androidx.compose.ui.d_2 size;
    public final ContentScale style;
    public final User user;
    public final ColorFilter2 width;

    public UserAvatarContent(User user, androidx.compose.ui.d_2 size, Function0 onClick, ContentScale style, ColorFilter2 width, boolean isEnabled, long color, boolean hasUpdated, int changed, int changedFlags) {
        this.user = user;
        this.size = size;
        this.onClick = onClick;
        this.style = style;
        this.width = width;
        this.isEnabled = isEnabled;
        this.color = color;
        this.hasUpdated = hasUpdated;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The second argument is only cast to Integer, so null or another type throws. changed | 1
        // sets bit 0 before updateChangedFlags, so 6 becomes 7, while changedFlags is passed
        // through unchanged.
        ChannelAvatarKt.UserAvatar(this.user, this.size, this.onClick, this.style, this.width, this.isEnabled, this.color, this.hasUpdated, (Composer) obj, DateConverter.updateChangedFlags(this.changed | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
