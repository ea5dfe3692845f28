/*
 * Holds a ConstraintLayout root and two ImageViews named first and second; ChannelContainerBinding
 * nests it as firstItem.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

public final class ImagePairBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final ImageView first;

   public final ImageView second;

   public ImagePairBinding(ConstraintLayout rootView, ConstraintLayout imagePair,
       ImageView first, ImageView second) {
      this.rootView = rootView;
      this.first = first;
      this.second = second;
   }

   /**
    * Returns the rootView field that the constructor stored.
    */
   @Override
   public View getRoot() {
      return rootView;
   }

}
