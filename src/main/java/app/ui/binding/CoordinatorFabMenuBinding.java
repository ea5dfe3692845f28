/*
 * Inflates coordinator_fab_menu and binds two floating action buttons, a FloatingActionMenu, a
 * TextView and a RecyclerView. Inflation always happens detached, with manual attachment
 * afterwards. bind then resolves the five IDs in a fixed order and stops at the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.solbetor.hcssmobile.R;

public final class CoordinatorFabMenuBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * This is the FloatingActionButton type from the same library as FloatingActionMenu, not the
   * Material component used by CoordinatorFabDateBinding.
   */
  public final FloatingActionButton firstFab;

  public final FloatingActionButton secondFab;

  public final FloatingActionMenu fabMenu;

  public final TextView textView;

  public final RecyclerView recyclerView;

  public CoordinatorFabMenuBinding(CoordinatorLayout rootView, FloatingActionButton firstFab,
      FloatingActionButton secondFab, FloatingActionMenu fabMenu, TextView textView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.firstFab = firstFab;
    this.secondFab = secondFab;
    this.fabMenu = fabMenu;
    this.textView = textView;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CoordinatorFabMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.coordinator_fab_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CoordinatorFabMenuBinding bind(View rootView) {
    int id;
    // If first_fab and second_fab are found but fab_menu is not, id still equals fab_menu when the
    // block is left, so the message names fab_menu and text_view and recycler_view are never
    // searched.
    missingId: {
      id = R.id.first_fab;
      FloatingActionButton firstFab = ViewBindings.findChildViewById(rootView, id);
      if (firstFab == null) {
        break missingId;
      }
      id = R.id.second_fab;
      FloatingActionButton secondFab = ViewBindings.findChildViewById(rootView, id);
      if (secondFab == null) {
        break missingId;
      }
      id = R.id.fab_menu;
      FloatingActionMenu fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root is cast to CoordinatorLayout only after all five children are found, so a root of
      // another type throws ClassCastException rather than the missing-ID error.
      return new CoordinatorFabMenuBinding((CoordinatorLayout) rootView, firstFab, secondFab,
          fabMenu, textView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
