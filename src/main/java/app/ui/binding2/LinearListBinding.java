/*
 * Holds the views of a layout whose LinearLayout root contains a header with title and count
 * texts, a footer LinearLayout and a RecyclerView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

public final class LinearListBinding implements ViewBinding {
   public final LinearLayout root;
   public final LinearLayout header;
   public final TextView titleText;
   public final TextView countText;
   public final LinearLayout footer;
   public final RecyclerView recyclerView;

   /**
    * root, header and footer are all LinearLayouts, and titleText and countText are both
    * TextViews, so only argument order tells them apart.
    */
   public LinearListBinding(
         final LinearLayout root,
         final LinearLayout header,
         final TextView titleText,
         final TextView countText,
         final LinearLayout footer,
         final RecyclerView recyclerView
   ) {
      this.root = root;
      this.header = header;
      this.titleText = titleText;
      this.countText = countText;
      this.footer = footer;
      this.recyclerView = recyclerView;
   }

	/**
	 * Returns root, not header or footer.
	 */
	@Override
   public View getRoot() {
      return root;
   }
}
