package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

/**
 * The buttons and menu are from the Clans floating action menu library, not the Material one; the
 * CoordinatorLayout root also holds a text and a list.
 */
public final class CoordinatorFabMenuBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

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

}
