/*
 * Binds the radio_row layout, a ConstraintLayout holding a RadioButton and a label TextView.
 * inflate creates the tree and hands it to bind, which finds radio_button and then label_view,
 * throwing a NullPointerException that names the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RadioRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView labelView;

  public RadioRowBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton radioButton,
      @NonNull TextView labelView) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The root is attached to parent only through addView when attachToParent is true; parent must
   * then be non-null.
   */
  public static RadioRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RadioRowBinding bind(View rootView) {
    int id;
    // id is set before each lookup so the throw below can name whichever view was not found.
    missingId: {
      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.label_view;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new RadioRowBinding((ConstraintLayout) rootView, radioButton, labelView);
    }
    // Example: with radio_button found but label_view missing, id is R.id.label_view and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
