package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a row holding an icon, a text label and an image button.
 */
public final class ImageButtonRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton actionButton;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView labelView;

  /**
   * Parameters run icon, button, label, which differs from the field order.
   */
  public ImageButtonRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatImageButton actionButton,
      @NonNull TextView labelView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.actionButton = actionButton;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
