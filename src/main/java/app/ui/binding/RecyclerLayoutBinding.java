package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs a LinearLayout root with a single RecyclerView child. getRoot returns the LinearLayout,
 * not the list.
 */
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
}
