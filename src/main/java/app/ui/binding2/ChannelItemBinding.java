/*
 * Holds the views of a channel list row: a ChannelAvatarView, name, last message and timestamp
 * texts, an unread badge and count, a mute icon, a separator, and a typing indicator with its
 * text. The constructor stores each view in a final field, and getRoot returns the outer
 * ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import io.getstream.chat.android.ui.widgets.avatar.ChannelAvatarView;
import io.getstream.chat.android.ui.widgets.typing.TypingIndicatorView;

import viewbinding.ViewBinding;

public final class ChannelItemBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ChannelAvatarView avatar;
   public final TextView nameText;
   public final ConstraintLayout contentLayout;
   public final TextView lastMessage;
   public final TextView timestamp;
   public final ImageView unreadBadge;
   public final ImageView muteIcon;
   public final TextView unreadCount;
   public final View separator;
   public final TypingIndicatorView typingIndicator;
   public final TextView typingText;

   /**
    * Many parameters share a type (five TextViews, two ImageViews, two ConstraintLayouts), so the
    * compiler cannot catch a wrong argument order. Callers must follow the declared sequence
    * exactly.
    */
   public ChannelItemBinding(
         final ConstraintLayout root,
         final ChannelAvatarView avatar,
         final TextView nameText,
         final ConstraintLayout contentLayout,
         final Guideline guidelineVertical1_of_2,
         final TextView lastMessage,
         final TextView timestamp,
         final ImageView unreadBadge,
         final ImageView muteIcon,
         final TextView unreadCount,
         final View separator,
         final TypingIndicatorView typingIndicator,
         final TextView typingText
   ) {
      this.root = root;
      this.avatar = avatar;
      this.nameText = nameText;
      this.contentLayout = contentLayout;
      this.lastMessage = lastMessage;
      this.timestamp = timestamp;
      this.unreadBadge = unreadBadge;
      this.muteIcon = muteIcon;
      this.unreadCount = unreadCount;
      this.separator = separator;
      this.typingIndicator = typingIndicator;
      this.typingText = typingText;
   }

   /**
    * Returns the row root, not contentLayout, which is an inner ConstraintLayout.
    */
   @Override
   public View getRoot() {
      return root;
   }
}
