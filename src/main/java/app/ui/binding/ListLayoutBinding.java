package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Root is the LinearLayout. getRoot returns it, not the ListView or the title.
 */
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
}
