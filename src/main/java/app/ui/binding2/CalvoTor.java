/*
 * Bundles the views of a row layout: a ConstraintLayout root holding title and subtitle texts, an
 * icon and an action button.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

public final class CalvoTor implements ViewBinding {
   public final ConstraintLayout root;
   public final TextView titleText;
   public final TextView subtitleText;
   public final ImageView icon;
   public final ImageButton actionButton;

   /**
    * Arguments are stored as given, in declared order; titleText and subtitleText share a type, so
    * a swap compiles but mislabels them.
    */
   public CalvoTor(
         final ConstraintLayout root,
         final TextView titleText,
         final TextView subtitleText,
         final ImageView icon,
         final ImageButton actionButton
   ) {
      this.root = root;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.icon = icon;
      this.actionButton = actionButton;
   }

   /**
    * Returns the ConstraintLayout so the whole row can be attached to a parent.
    */
   @Override
   public View getRoot() {
      return root;
   }
}
