package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root can be one of two layout types, picked by variant.
 */
public final class SwitchContainerBinding implements ViewBinding {
  // Selects which layout type the root is: 0 is a ConstraintLayout, otherwise a FrameLayout.
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  public SwitchContainerBinding(@NonNull ViewGroup rootView, @NonNull View firstView,
      @NonNull View secondView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The cast throws ClassCastException when variant and root type disagree, for example variant
    // 0 with a FrameLayout root.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (FrameLayout) rootView;
    }
  }

}
