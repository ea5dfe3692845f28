/*
 * Inflates the constraint_input layout and binds its four TextInputEditText children to fields.
 * inflate always inflates the view detached and attaches it by hand afterwards. bind then looks up
 * each ID in turn, and the first absent one stops the search and is named in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class ConstraintInputBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextInputEditText firstInput;

  public final TextInputEditText textInput;

  public final TextInputEditText thirdInput;

  public final TextInputEditText fourthInput;

  public ConstraintInputBinding(ConstraintLayout rootView, TextInputEditText firstInput,
      TextInputEditText textInput, TextInputEditText thirdInput, TextInputEditText fourthInput) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.textInput = textInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a view with no parent yet; because null is passed with false, addView is
   * never reached.
   */
  public static ConstraintInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConstraintInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to the inflater as false and is handled by addView below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.constraint_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConstraintInputBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that was not found; for example, a missing third_input is reported by name even
    // though first_input and text_input were found, and fourth_input is never searched.
    missingId: {
      id = R.id.first_input;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.text_input;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.third_input;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.fourth_input;
      TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      return new ConstraintInputBinding((ConstraintLayout) rootView, firstInput, textInput, thirdInput, fourthInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
