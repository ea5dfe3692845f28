/*
 * Holds a coordinator root with a material toolbar and a RecyclerView; the constructor only stores
 * the three views it receives, with no lookup or null check, and getRoot returns the coordinator
 * for attaching.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarListBinding2 implements ViewBinding {

   public final RecyclerView listView;

   public final CoordinatorLayout rootView;

   public final MaterialToolbar toolbar;

   public ToolbarListBinding2(CoordinatorLayout rootView, RecyclerView listView,
         MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.listView = listView;
      this.toolbar = toolbar;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
