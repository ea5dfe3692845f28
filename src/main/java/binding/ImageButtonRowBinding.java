/*
 * Inflates or binds the activity_landing layout and checks that all four required children exist
 * before exposing them as final fields. Both inflate overloads end in bind, where the lookups and
 * any failure happen. inflate never lets the inflater attach the view and adds the root to the
 * parent itself when asked.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * Binding for the landing screen: the logo icon, the two sign-in icons and a button.
 */
public final class ImageButtonRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final Button button;

  private ImageButtonRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull Button button) {
    this.rootView = rootView;
    this.icon = icon;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageButtonRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageButtonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which bind casts to ConstraintLayout. The root joins the parent afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageButtonRowBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when one returns null the nested checks fall through
    // with id still naming that view. For example, a missing first_icon leaves id at
    // R.id.first_icon, and the exception message names first_icon rather than icon or button.
    int id = R.id.icon;
    ImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      id = R.id.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon != null) {
        id = R.id.second_icon;
        ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
        if (secondIcon != null) {
          id = R.id.button;
          Button button = ViewBindings.findChildViewById(rootView, id);
          if (button != null) {
            return new ImageButtonRowBinding((ConstraintLayout) rootView, icon, firstIcon,
                secondIcon, button);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
