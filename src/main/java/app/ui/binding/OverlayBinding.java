/*
 * Binds the overlay layout, a RelativeLayout root holding a nested RelativeLayout, three text
 * views and an image view. inflate builds the tree and passes the root to bind. bind checks
 * label_one, layout_container, label_two, title_view and image_view in that order, and only when
 * all are found does it build the binding. Otherwise the first missing id goes into a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OverlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * A nested RelativeLayout found by id below the root. It is a separate object from rootView,
   * which is the layout's outer RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView titleView;

  /**
   * The parameter order mixes texts with the nested layout and places the image last. labelOne,
   * labelTwo and titleView share a type, so swapping any two of them compiles.
   */
  public OverlayBinding(@NonNull RelativeLayout rootView, @NonNull TextView labelOne,
      @NonNull RelativeLayout layoutContainer, @NonNull TextView labelTwo,
      @NonNull TextView titleView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.layoutContainer = layoutContainer;
    this.labelTwo = labelTwo;
    this.titleView = titleView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it. With
   * false, the root is returned detached.
   */
  public static OverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OverlayBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.layout_container;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise ClassCastException
      // is thrown here.
      return new OverlayBinding((RelativeLayout) rootView, labelOne, layoutContainer, labelTwo, titleView, imageView);
    }
    // Example: if label_one resolves but layout_container does not, id remains
    // R.id.layout_container, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
