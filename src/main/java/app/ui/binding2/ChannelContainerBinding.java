/*
 * Groups two nested bindings inside one FrameLayout root: an ImagePairBinding and a
 * ChannelItemBinding, each exposing its own views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import viewbinding.ViewBinding;

public final class ChannelContainerBinding implements ViewBinding {
   public final FrameLayout root;
   public final ImagePairBinding firstItem;
   public final ChannelItemBinding secondItem;

   public ChannelContainerBinding(
         final FrameLayout root,
         final FrameLayout channelContainer,
         final ImagePairBinding firstItem,
         final ChannelItemBinding secondItem
   ) {
      // Callers reach inner views through these, for example secondItem.nameText or
      // firstItem.first.
      this.root = root;
      this.firstItem = firstItem;
      this.secondItem = secondItem;
   }

   @Override
   public View getRoot() {
      return root;
   }
}
