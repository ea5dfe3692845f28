package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Root is a ConstraintLayout. cardView is a child reference, not the root, so getRoot never
 * returns the card.
 */
public final class ConstraintCardBinding implements ViewBinding {

   public final TextView addressText;

   public final TextView amountText;

   public final ImageView avatarImage;

   public final TextView dateText;

   public final TextView emailText;

   public final CardView cardView;

   public final ImageView badgeImage;
   public final TextView noteText;

   public final ConstraintLayout rootView;

   public final TextView nameText;

   public final TextView phoneText;

   /**
    * Seven TextView and two ImageView parameters are told apart only by position. The ImageViews
    * are split, with avatarImage before cardView and badgeImage after it.
    */
   public ConstraintCardBinding(ConstraintLayout rootView, TextView nameText, TextView emailText,
         TextView phoneText, TextView addressText, TextView dateText, TextView amountText,
         ImageView avatarImage, CardView cardView, ImageView badgeImage, TextView noteText) {
      this.rootView = rootView;
      this.nameText = nameText;
      this.emailText = emailText;
      this.phoneText = phoneText;
      this.addressText = addressText;
      this.dateText = dateText;
      this.amountText = amountText;
      this.avatarImage = avatarImage;
      this.cardView = cardView;
      this.badgeImage = badgeImage;
      this.noteText = noteText;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
