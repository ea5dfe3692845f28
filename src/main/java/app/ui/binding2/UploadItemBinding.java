/*
 * Holds an item layout's views: an icon, title and subtitle texts, a thumbnail image and a
 * progress bar under a ConstraintLayout root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

public final class UploadItemBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ImageView icon;
   public final TextView titleText;
   public final TextView subtitleText;
   public final ImageView thumbnail;
   public final ProgressBar progressBar;

   /**
    * icon and thumbnail are both ImageViews, and the two texts share TextView, so a wrong argument
    * order compiles but binds mismatched views.
    */
   public UploadItemBinding(
         final ConstraintLayout root,
         final ImageView icon,
         final TextView titleText,
         final TextView subtitleText,
         final ImageView thumbnail,
         final ProgressBar progressBar
   ) {
      this.root = root;
      this.icon = icon;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.thumbnail = thumbnail;
      this.progressBar = progressBar;
   }

   /**
    * Returns the root ConstraintLayout.
    */
   @Override
   public View getRoot() {
      return root;
   }
}
