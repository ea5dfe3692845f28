/*
 * Binds a LinearLayout root that contains a single RecyclerView.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {

   public final RecyclerView recyclerView;

   public final LinearLayout rootView;

   public RecyclerLayoutBinding(LinearLayout rootView, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }

   /**
    * Only recycler_view is required. When it is absent, the break falls to the shared error path,
    * which converts the ID to its resource name for the exception. A root that is not a
    * LinearLayout throws ClassCastException once the list has been found.
    */
   public static RecyclerLayoutBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.recycler_view;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }

         return new RecyclerLayoutBinding((LinearLayout) rootView, recyclerView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
