/*
 * Holds typed references to the views of a coordinator-rooted screen with a toolbar, a title, a
 * pull-to-refresh container and a list, so callers reach them without repeated lookups. bind finds
 * each required child by ID in a fixed order. It either returns a filled binding or throws an
 * exception naming the first ID it could not find. getRoot hands back the coordinator itself.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class AppBarRecyclerBinding implements ViewBinding {

   public final RecyclerView listView;

   public final AppCompatTextView titleText;

   public final CoordinatorLayout rootView;

   public final SwipeRefreshLayout refreshLayout;

   public final MaterialToolbar toolbar;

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

   /**
    * Precondition: rootView must be a CoordinatorLayout, or the cast in the return throws
    * ClassCastException after all four lookups have succeeded.
    */
   public static AppBarRecyclerBinding bind(View rootView) {
      int id;
      // Each lookup stores its ID in id first, so a break leaves the failing ID there. For
      // example, if the title and list are found but refresh_layout is not, the message names
      // refresh_layout and the toolbar is never searched.
      missingId: {
         id = R.id.title_text;
         AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.list_view;
         RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
         if (listView == null) {
            break missingId;
         }

         id = R.id.refresh_layout;
         SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
         if (refreshLayout == null) {
            break missingId;
         }

         id = R.id.toolbar;
         MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
         if (toolbar == null) {
            break missingId;
         }

         return new AppBarRecyclerBinding((CoordinatorLayout) rootView, titleText, listView, refreshLayout, toolbar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
