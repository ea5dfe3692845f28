package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root may be one of two layout types. The variant picks the cast in getRoot.
 */
public final class ContainerBinding implements ViewBinding {
  // Selects which layout type the root is: 0 is a LinearLayout, otherwise a FrameLayout.
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View thirdView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View firstView;

  public ContainerBinding(@NonNull ViewGroup rootView, @NonNull View thirdView,
      @NonNull View secondView, @NonNull View firstView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.thirdView = thirdView;
    this.secondView = secondView;
    this.firstView = firstView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The cast throws ClassCastException if variant does not match the real root type, for example
    // variant 0 with a FrameLayout root.
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (FrameLayout) rootView;
    }
  }

}
