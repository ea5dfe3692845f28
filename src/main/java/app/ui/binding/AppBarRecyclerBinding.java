package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Root is a CoordinatorLayout with a title, list, SwipeRefreshLayout and toolbar held as separate
 * references.
 */
public final class AppBarRecyclerBinding implements ViewBinding {

   public final RecyclerView listView;

   public final AppCompatTextView titleText;

   public final CoordinatorLayout rootView;

   public final SwipeRefreshLayout refreshLayout;

   public final MaterialToolbar toolbar;

   /**
    * Order is root, title, list, refresh layout, toolbar. No two types are assignable to each
    * other, so a misordered call fails to compile.
    */
   public AppBarRecyclerBinding(CoordinatorLayout rootView, AppCompatTextView titleText,
         RecyclerView listView, SwipeRefreshLayout refreshLayout, MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.listView = listView;
      this.refreshLayout = refreshLayout;
      this.toolbar = toolbar;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
