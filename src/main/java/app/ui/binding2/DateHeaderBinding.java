/*
 * Keeps the views of a header layout: an outer FrameLayout, an inner content FrameLayout, and
 * three texts for date, title and subtitle.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import viewbinding.ViewBinding;

public final class DateHeaderBinding implements ViewBinding {
   public final FrameLayout root;
   public final FrameLayout content;
   public final TextView dateText;
   public final TextView titleText;
   public final TextView subtitleText;

   /**
    * The three TextViews are assigned purely by position.
    */
   public DateHeaderBinding(
         final FrameLayout root,
         final FrameLayout content,
         final TextView dateText,
         final TextView titleText,
         final TextView subtitleText
   ) {
      this.root = root;
      this.content = content;
      this.dateText = dateText;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   /**
    * Returns the outer FrameLayout, not content.
    */
   @Override
   public View getRoot() {
      return root;
   }

}
