/*
 * Binds a LinearLayout that holds a state icon and a state label, and exposes both as plain View
 * fields. bind uses the root itself as containerView, so rootView and containerView are the same
 * object, and it records variant 2. getRoot returns rootView whatever the variant, so variant
 * serves only to inform callers.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;

public final class IconLabelBinding2 implements ViewBinding {
  // Identifies which layout this binding was created for; every variant uses the same root.
  public final int variant;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewGroup containerView;

  @NonNull
  public final View iconView;

  @NonNull
  public final View labelView;

  public IconLabelBinding2(@NonNull LinearLayout rootView, @NonNull ViewGroup containerView,
      @NonNull View iconView, @NonNull View labelView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.containerView = containerView;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return rootView;
    }
  }

  @NonNull
  public static IconLabelBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any child lookup, so a root that is not a LinearLayout fails with
      // ClassCastException without any lookup taking place.
      LinearLayout containerView = (LinearLayout) rootView;

      id = 2131428722;
      // The lookup uses R.id.state_icon, while id holds the literal set on the line above; the
      // literal is what an exception would report.
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.state_icon);
      if (iconView == null) {
        break missingId;
      }

      id = 2131428724;
      TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, R.id.state_label);
      if (labelView == null) {
        break missingId;
      }

      // The same LinearLayout is passed as both root and container, so any change made through one
      // field is visible through the other.
      return new IconLabelBinding2(containerView, containerView, iconView, labelView, 2);
    }
    // getResourceName resolves whatever number id held when the break happened, which is the
    // literal set before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
