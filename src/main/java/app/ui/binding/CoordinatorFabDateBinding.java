/*
 * Holds a floating action button, a DateView and a RecyclerView under a CoordinatorLayout root. It
 * is built only through its constructor, which stores each view unchecked, so the caller must look
 * the views up first; getRoot returns the coordinator.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solbetor.hcssmobile.views.DateView;

public final class CoordinatorFabDateBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final FloatingActionButton fab;

  public final DateView dateView;

  public final RecyclerView recyclerView;

  public CoordinatorFabDateBinding(CoordinatorLayout rootView, FloatingActionButton fab,
      DateView dateView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fab = fab;
    this.dateView = dateView;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
