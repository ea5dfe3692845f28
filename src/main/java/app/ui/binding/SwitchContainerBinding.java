/*
 * Binds a two-child container whose root may be a ConstraintLayout or a FrameLayout. variant
 * records which root type applies, and getRoot casts according to it. inflate inflates
 * switch_container with no parent and passes it to bind, which finds first_view and second_view
 * and always records variant 0 with a ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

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
    // The casts only check the type. With variant 0, a root that is not a ConstraintLayout throws
    // ClassCastException here.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (FrameLayout) rootView;
    }
  }

  @NonNull
  public static SwitchContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root gets no container layout params and is not
    // attached; the caller must add it wherever it belongs.
    View root = inflater.inflate(R.layout.switch_container, null, false);
    return bind(root);
  }

  @NonNull
  public static SwitchContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.second_view;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      // bind always builds variant 0, so a root of any type other than ConstraintLayout throws
      // ClassCastException here.
      return new SwitchContainerBinding((ConstraintLayout) rootView, firstView, secondView, 0);
    }
    // Example: with first_view found and second_view missing, id is R.id.second_view and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
