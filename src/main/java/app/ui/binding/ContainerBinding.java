/*
 * Wraps a container layout whose root may be either a LinearLayout or a FrameLayout, with three
 * children held in View-typed fields. The variant field records which root type applies, and
 * getRoot casts according to it. inflate is the only factory here. It always produces variant 1
 * with a FrameLayout root, after checking photo_view, photo_frame and delete_button in that order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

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

  /**
   * Children are taken in the order third, second, first. inflate passes deleteButton, photoFrame
   * and photoView in that order, so firstView ends up holding the photo.
   */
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
    // The casts change nothing about the returned object. They only throw ClassCastException when
    // rootView does not match variant, for example variant 0 with a FrameLayout root.
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (FrameLayout) rootView;
    }
  }

  /**
   * Inflates the photo tile (variant 1): firstView is the photo, secondView the frame over it and
   * thirdView the delete button.
   */
  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Nested ifs take the place of a labeled block. id is advanced before each lookup, so on any
    // failure it still names the first view not found.
    int id = R.id.photo_view;
    ImageView photoView = ViewBindings.findChildViewById(root, id);
    if (photoView != null) {
      id = R.id.photo_frame;
      View photoFrame = ViewBindings.findChildViewById(root, id);
      if (photoFrame != null) {
        id = R.id.delete_button;
        ImageButton deleteButton = ViewBindings.findChildViewById(root, id);
        if (deleteButton != null) {
          return new ContainerBinding((FrameLayout) root, deleteButton, photoFrame, photoView, 1);
        }
      }
    }
    // Reached whenever one of the three lookups returns null. The message names the id of that
    // view; the view tree has already been inflated and, if requested, attached to parent.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

}
