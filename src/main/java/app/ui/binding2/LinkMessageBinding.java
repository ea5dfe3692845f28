/*
 * Holds the views of a message list item that shows a LinkAttachmentView. Around it are the bubble
 * with author and time texts, a footnote, a gap view, reactions, a reply view and two
 * UserAvatarViews, placed with start and end guidelines and two spacers. The constructor stores
 * all sixteen views in final fields, and getRoot returns the outer ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import io.getstream.chat.android.ui.feature.messages.list.adapter.view.MessageReplyView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.FootnoteView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.GapView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.LinkAttachmentView;
import io.getstream.chat.android.ui.feature.messages.list.reactions.view.internal.ViewReactionsView;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

import viewbinding.ViewBinding;

public final class LinkMessageBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ImageView avatarIcon;
   public final FootnoteView footnote;
   public final GapView gap;
   /**
    * Here the attachment view sits between gap and the guidelines. That is a different position
    * from FileMessageBinding and GiphyMessageBinding, so constructor calls cannot be copied
    * between them unchanged.
    */
   public final LinkAttachmentView link;
   public final Guideline startGuide;
   public final Guideline endGuide;
   public final LinearLayout bubble;
   public final TextView timeText;
   public final TextView authorText;
   public final Space spacer;
   public final ViewReactionsView reactions;
   public final MessageReplyView replyView;
   public final Space bottomSpacer;
   public final UserAvatarView avatar;
   public final UserAvatarView quotedAvatar;

   /**
    * Several parameter types repeat (two Guidelines, two TextViews, two Spaces, two
    * UserAvatarViews), so a wrong order compiles and binds mismatched views. Callers must follow
    * the declared order.
    */
   public LinkMessageBinding(
         final ConstraintLayout root,
         final ImageView avatarIcon,
         final FootnoteView footnote,
         final GapView gap,
         final LinkAttachmentView link,
         final Guideline startGuide,
         final Guideline endGuide,
         final LinearLayout bubble,
         final TextView timeText,
         final TextView authorText,
         final Space spacer,
         final ViewReactionsView reactions,
         final MessageReplyView replyView,
         final Space bottomSpacer,
         final UserAvatarView avatar,
         final UserAvatarView quotedAvatar
   ) {
      this.root = root;
      this.avatarIcon = avatarIcon;
      this.footnote = footnote;
      this.gap = gap;
      this.link = link;
      this.startGuide = startGuide;
      this.endGuide = endGuide;
      this.bubble = bubble;
      this.timeText = timeText;
      this.authorText = authorText;
      this.spacer = spacer;
      this.reactions = reactions;
      this.replyView = replyView;
      this.bottomSpacer = bottomSpacer;
      this.avatar = avatar;
      this.quotedAvatar = quotedAvatar;
   }

   /**
    * Returns the outer ConstraintLayout that contains the bubble and every other view.
    */
   @Override
   public View getRoot() {
      return root;
   }
}
