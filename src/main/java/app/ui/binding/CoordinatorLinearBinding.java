/*
 * Pairs a CoordinatorLayout root with a single LinearLayout, both supplied to the constructor and
 * kept as given; getRoot returns the coordinator, not the linear layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorLinearBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final LinearLayout linearLayout;

  public CoordinatorLinearBinding(CoordinatorLayout rootView, LinearLayout linearLayout) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
