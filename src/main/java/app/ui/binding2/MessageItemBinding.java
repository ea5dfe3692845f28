/*
 * Holds a message row's views: an avatar, a status icon, a divider, an inner content layout, a
 * time text and a read icon under a ConstraintLayout root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

public final class MessageItemBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ImageView avatar;
   public final ImageView statusIcon;
   public final View divider;
   public final ConstraintLayout contentLayout;
   public final TextView timeText;
   public final ImageView readIcon;

   /**
    * avatar, statusIcon and readIcon are all ImageViews, and root and contentLayout are both
    * ConstraintLayouts, so swapped arguments compile but bind the wrong views.
    */
   public MessageItemBinding(
         final ConstraintLayout root,
         final ImageView avatar,
         final ImageView statusIcon,
         final View divider,
         final ConstraintLayout contentLayout,
         final TextView timeText,
         final ImageView readIcon
   ) {
      this.root = root;
      this.avatar = avatar;
      this.statusIcon = statusIcon;
      this.divider = divider;
      this.contentLayout = contentLayout;
      this.timeText = timeText;
      this.readIcon = readIcon;
   }

   /**
    * Returns root, not the inner contentLayout.
    */
   @Override
   public View getRoot() {
      return root;
   }
}
