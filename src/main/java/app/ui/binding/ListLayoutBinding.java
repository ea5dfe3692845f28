/*
 * Binds a LinearLayout root with a title text above a framework ListView. bind looks up the title
 * and then the list, and returns a binding only if both exist; otherwise it throws naming the
 * first missing ID.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ListLayoutBinding implements ViewBinding {

   public final ListView listView;

   public final LinearLayout rootView;

   public final TextView titleText;

   public ListLayoutBinding(LinearLayout rootView, TextView titleText, ListView listView) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.listView = listView;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }

   /**
    * rootView must be a LinearLayout; the cast comes after both lookups. If the title is missing,
    * id still holds title_text and the list is never searched.
    */
   public static ListLayoutBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.title_text;
         TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.list_view;
         ListView listView = ViewBindings.findChildViewById(rootView, id);
         if (listView == null) {
            break missingId;
         }

         return new ListLayoutBinding((LinearLayout) rootView, titleText, listView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
