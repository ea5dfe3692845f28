/*
 * Gives typed access to a LinearLayout row holding an icon, an image button and a label. Only bind
 * is offered, so the caller must inflate the row itself and pass in its root. bind looks up
 * icon_view, action_button and label_view in that order, stops at the first one missing and names
 * it in a NullPointerException.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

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
   * The constructor takes icon, button, label, matching the lookup order in bind but not the field
   * order.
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

  public static ImageButtonRowBinding bind(View rootView) {
    int id;
    // On any null lookup, the break leaves id set to that lookup's id and skips the constructor
    // call.
    missingId: {
      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.action_button;
      AppCompatImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.label_view;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, so a wrong root
      // type shows up as ClassCastException, not as a missing view.
      return new ImageButtonRowBinding((LinearLayout) rootView, iconView, actionButton, labelView);
    }
    // Example: with icon_view present and action_button missing, id stays at R.id.action_button
    // and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
