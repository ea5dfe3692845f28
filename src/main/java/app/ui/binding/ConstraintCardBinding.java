/*
 * Binds a ConstraintLayout root that holds seven text views, two images and a nested CardView.
 * bind finds ten required children one after another in a fixed order and returns a binding only
 * when all of them are present. Otherwise it throws with the name of the first missing ID. getRoot
 * returns the constraint layout, not the inner card.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintCardBinding implements ViewBinding {

   public final TextView addressText;

   public final TextView amountText;

   public final ImageView avatarImage;

   public final TextView dateText;

   public final TextView emailText;

   /**
    * An inner card found by ID below the root; it is a child view, not the binding's root.
    */
   public final CardView cardView;

   public final ImageView badgeImage;
   public final TextView noteText;

   public final ConstraintLayout rootView;

   public final TextView nameText;

   public final TextView phoneText;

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

   /**
    * The lookup order follows the constructor's parameter order after the root, so a layout
    * missing several views reports only the earliest of them. For example, with both phone_text
    * and note_text absent, the message names phone_text.
    */
   public static ConstraintCardBinding bind(View rootView) {
      int id;
      // The labeled block stands in for ten nested ifs: each break skips to the shared error path
      // below, with id still set to the ID just searched.
      missingId: {
         id = R.id.name_text;
         TextView nameText = ViewBindings.findChildViewById(rootView, id);
         if (nameText == null) {
            break missingId;
         }

         id = R.id.email_text;
         TextView emailText = ViewBindings.findChildViewById(rootView, id);
         if (emailText == null) {
            break missingId;
         }

         id = R.id.phone_text;
         TextView phoneText = ViewBindings.findChildViewById(rootView, id);
         if (phoneText == null) {
            break missingId;
         }

         id = R.id.address_text;
         TextView addressText = ViewBindings.findChildViewById(rootView, id);
         if (addressText == null) {
            break missingId;
         }

         id = R.id.date_text;
         TextView dateText = ViewBindings.findChildViewById(rootView, id);
         if (dateText == null) {
            break missingId;
         }

         id = R.id.amount_text;
         TextView amountText = ViewBindings.findChildViewById(rootView, id);
         if (amountText == null) {
            break missingId;
         }

         id = R.id.avatar_image;
         ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
         if (avatarImage == null) {
            break missingId;
         }

         id = R.id.card_view;
         CardView cardView = ViewBindings.findChildViewById(rootView, id);
         if (cardView == null) {
            break missingId;
         }

         id = R.id.badge_image;
         ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
         if (badgeImage == null) {
            break missingId;
         }

         id = R.id.note_text;
         TextView noteText = ViewBindings.findChildViewById(rootView, id);
         if (noteText == null) {
            break missingId;
         }

         // rootView must be a ConstraintLayout. The cast runs only after all ten lookups pass, so
         // a wrong root type surfaces as ClassCastException rather than as the missing-view
         // message.
         return new ConstraintCardBinding((ConstraintLayout) rootView, nameText, emailText, phoneText, addressText, dateText, amountText, avatarImage, cardView, badgeImage, noteText);
      }
      // getResourceName turns the numeric ID into its full resource name so the exception message
      // is readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
