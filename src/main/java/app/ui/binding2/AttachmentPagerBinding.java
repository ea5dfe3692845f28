/*
 * Holds the views of a layout with a back button, a tab container, a ViewPager2 and a footer, so
 * callers can reach each one directly. The constructor stores every argument in a final field in
 * the given order, and getRoot returns the outer ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import viewbinding.ViewBinding;

public final class AttachmentPagerBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ImageButton backButton;
   public final LinearLayout tabContainer;
   public final ViewPager2 pager;
   public final ConstraintLayout footer;

   /**
    * root and footer are both ConstraintLayouts, so swapping them still compiles but binds the
    * wrong views.
    */
   public AttachmentPagerBinding(
         final ConstraintLayout root,
         final ImageButton backButton,
         final LinearLayout tabContainer,
         final ViewPager2 pager,
         final ConstraintLayout footer
   ) {
      this.root = root;
      this.backButton = backButton;
      this.tabContainer = tabContainer;
      this.pager = pager;
      this.footer = footer;
   }

   @Override
   public View getRoot() {
      return root;
   }

}
