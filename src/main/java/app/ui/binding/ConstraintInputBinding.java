package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds a ConstraintLayout root and four TextInputEditText fields; the constructor takes them in
 * field order, so swapped arguments silently rebind the inputs.
 */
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

}
