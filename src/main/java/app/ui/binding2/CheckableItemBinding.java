/*
 * Holds a row's views: a ConstraintLayout root, title and subtitle texts, an icon, and a
 * CheckedTextView whose checked state callers can read or change.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

public final class CheckableItemBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final TextView titleText;
   public final TextView subtitleText;
   public final ImageView icon;
   public final CheckedTextView checkedText;

   /**
    * titleText and subtitleText are both TextViews, so passing them in the wrong order compiles
    * but swaps the labels.
    */
   public CheckableItemBinding(
         final ConstraintLayout root,
         final TextView titleText,
         final TextView subtitleText,
         final ImageView icon,
         final CheckedTextView checkedText
   ) {
      this.root = root;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.icon = icon;
      this.checkedText = checkedText;
   }

   @Override
   public View getRoot() {
      return root;
   }
}
