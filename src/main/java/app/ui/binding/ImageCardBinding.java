package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout card with an icon, a title, a subtitle and a menu button.
 */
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
   * Subtitle is passed before title. Both are TextView, so swapping them still compiles and binds
   * the wrong view.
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

}
