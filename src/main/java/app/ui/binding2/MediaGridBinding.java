/*
 * Holds a LinearLayout root with an icon and a MediaAttachmentGridView from the chat UI library's
 * gallery overview package.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import io.getstream.chat.android.ui.feature.gallery.overview.MediaAttachmentGridView;

import viewbinding.ViewBinding;

public final class MediaGridBinding implements ViewBinding {
   public final LinearLayout root;
   public final ImageView icon;
   public final MediaAttachmentGridView gridView;

   /**
    * Stores the three views in order; getRoot returns the LinearLayout.
    */
   public MediaGridBinding(final LinearLayout root, final ImageView icon, final MediaAttachmentGridView gridView) {
      this.root = root;
      this.icon = icon;
      this.gridView = gridView;
   }

   @Override
   public View getRoot() {
      return root;
   }

}
