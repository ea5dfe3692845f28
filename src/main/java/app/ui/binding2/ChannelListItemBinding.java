/*
 * Holds references to every view in a channel list row: avatar, icon, name, last message, draft,
 * time, status area, unread badge and count, typing indicator and a divider. The outer root and an
 * inner container are both ConstraintLayouts. Construction only stores the given views, so the
 * caller must find and check them first. getRoot returns the outer root, not container.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.getstream.chat.android.ui.widgets.avatar.ChannelAvatarView;
import io.getstream.chat.android.ui.widgets.typing.TypingIndicatorView;

import viewbinding.ViewBinding;

public final class ChannelListItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ChannelAvatarView channelAvatar;
    public final ImageView channelIcon;
    public final ConstraintLayout container;
    public final View divider;
    public final TextView draftText;
    public final TextView lastMessageText;
    /**
     * mutedIcon is typed as TextView, not ImageView, so code updating it works through the
     * TextView API.
     */
    public final TextView mutedIcon;
    public final TextView nameText;
    public final ProgressBar progress;
    public final LinearLayout statusContainer;
    public final TextView timeText;
    public final TypingIndicatorView typingIndicator;
    public final FrameLayout unreadBadge;
    public final LinearLayout unreadContainer;
    public final TextView unreadText;

    /**
     * The parameter order differs from the field order, and six parameters are TextView. A swapped
     * pair of text arguments therefore compiles and binds text fields to the wrong views.
     */
    public ChannelListItemBinding(
            ConstraintLayout rootView,
            ImageView channelIcon,
            TextView draftText,
            ConstraintLayout container,
            ChannelAvatarView channelAvatar,
            LinearLayout statusContainer,
            ProgressBar progress,
            TextView lastMessageText,
            LinearLayout unreadContainer,
            TextView mutedIcon,
            TextView nameText,
            TextView timeText,
            View divider,
            FrameLayout unreadBadge,
            TextView unreadText,
            TypingIndicatorView typingIndicator) {
        this.rootView = rootView;
        this.channelIcon = channelIcon;
        this.draftText = draftText;
        this.container = container;
        this.channelAvatar = channelAvatar;
        this.statusContainer = statusContainer;
        this.progress = progress;
        this.lastMessageText = lastMessageText;
        this.unreadContainer = unreadContainer;
        this.mutedIcon = mutedIcon;
        this.nameText = nameText;
        this.timeText = timeText;
        this.divider = divider;
        this.unreadBadge = unreadBadge;
        this.unreadText = unreadText;
        this.typingIndicator = typingIndicator;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
