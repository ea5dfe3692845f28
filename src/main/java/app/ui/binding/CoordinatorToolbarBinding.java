/*
 * Inflates and binds a coordinator-rooted screen with a header text, a list, a pull-to-refresh
 * container and a toolbar. The root is kept as a ViewGroup together with a layoutType tag, and
 * getRoot casts it back according to that tag. inflate is the only factory here and always tags
 * the binding 0.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.solbetor.hcssmobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorToolbarBinding implements ViewBinding {

   public final RecyclerView listView;

   /**
    * Chooses the root's cast in getRoot: 0 means CoordinatorLayout and any other value means
    * CardView. The constructor accepts any value without checking it against the root's real type.
    */
   public final int layoutType;

   public final SwipeRefreshLayout refreshView;

   public final ViewGroup rootGroup;

   public final AppCompatTextView titleText;

   public final MaterialToolbar toolbar;

   public CoordinatorToolbarBinding(ViewGroup rootGroup, AppCompatTextView titleText, RecyclerView listView,
         SwipeRefreshLayout refreshView, MaterialToolbar toolbar, int layoutType) {
      this.layoutType = layoutType;
      this.rootGroup = rootGroup;
      this.titleText = titleText;
      this.listView = listView;
      this.refreshView = refreshView;
      this.toolbar = toolbar;
   }

   public static CoordinatorToolbarBinding inflate(LayoutInflater inflater) {
      // With a null parent and attach set to false, the root gets no layout parameters from a
      // parent and is left for the caller to attach.
      View root = inflater.inflate(2131624111, null, false);
      // The header_text view is stored as titleText. id is set before each lookup, so the
      // exception reports whichever of the four IDs was missing first.
      int id = R.id.header_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.header_text);
      if (titleText != null) {
         id = R.id.list_view;
         RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.list_view);
         if (listView != null) {
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, R.id.refresh_layout);
            if (refreshLayout != null) {
               id = R.id.toolbar;
               MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
               if (toolbar != null) {
                  return new CoordinatorToolbarBinding((CoordinatorLayout) root, titleText, listView, refreshLayout, toolbar, 0);
               }
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
   }

   @Override
   public final View getRoot() {
      switch (this.layoutType) {
         case 0:
            return (CoordinatorLayout) this.rootGroup;
         default:
            return (CardView) this.rootGroup;
      }
   }
}
