/*
 * Binds a ConstraintLayout card holding an image, a title, a subtitle and an AppCompatImageButton
 * menu button. Only bind is provided: it takes an already inflated root and looks up icon_view,
 * subtitle_view, title_view and menu_button in that order. The first missing id is reported in a
 * NullPointerException, and the binding is built only when all four exist.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * subtitleView comes before titleView and both are TextView, so swapping these arguments
   * compiles and shows each text in the other's place.
   */
  public ImageCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView subtitleView, @NonNull TextView titleView,
      @NonNull AppCompatImageButton menuButton) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.menuButton = menuButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static ImageCardBinding bind(View rootView) {
    int id;
    // id is overwritten before each lookup, so a break always leaves it at the id that returned
    // null.
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.menu_button;
      AppCompatImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException at
      // this point.
      return new ImageCardBinding((ConstraintLayout) rootView, iconView, subtitleView, titleView, menuButton);
    }
    // Example: if icon_view, subtitle_view and title_view resolve but menu_button does not, id is
    // R.id.menu_button and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
