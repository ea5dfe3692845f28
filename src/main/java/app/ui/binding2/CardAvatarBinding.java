/*
 * Holds the eight views of a card layout whose outer ConstraintLayout contains an inner content
 * layout, an icon, a badge, a progress bar and a UserAvatarView set in its own CardView. The
 * constructor copies each argument into a final field in the same order, and getRoot exposes the
 * outer layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

import viewbinding.ViewBinding;

public final class CardAvatarBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ConstraintLayout contentLayout;
   public final ImageView icon;
   public final CardView cardView;
   public final ImageView badge;
   public final ProgressBar progressBar;
   public final CardView avatarCard;
   public final UserAvatarView avatar;

   /**
    * Order matters: cardView and avatarCard share the CardView type, and icon and badge share
    * ImageView, so a swap still compiles but binds the wrong views.
    */
   public CardAvatarBinding(
         final ConstraintLayout root,
         final ConstraintLayout contentLayout,
         final ImageView icon,
         final CardView cardView,
         final ImageView badge,
         final ProgressBar progressBar,
         final CardView avatarCard,
         final UserAvatarView avatar
   ) {
      this.root = root;
      this.contentLayout = contentLayout;
      this.icon = icon;
      this.cardView = cardView;
      this.badge = badge;
      this.progressBar = progressBar;
      this.avatarCard = avatarCard;
      this.avatar = avatar;
   }

   @Override
   public View getRoot() {
      return root;
   }
}
