package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbetor.hcssmobile.views.InstantAutoCompleteTextView;

/**
 * Binding for a ConstraintLayout form with two text inputs, an auto-complete input, a switch, a
 * clear button, a label, a hint and a divider.
 */
public final class AutoCompleteFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton clearButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final InstantAutoCompleteTextView suggestionInput;

  /**
   * textInput comes first and secondInput near the end, both EditText. labelView and hintView are
   * both TextView, so swapped arguments compile unnoticed.
   */
  public AutoCompleteFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText textInput, @NonNull View dividerView, @NonNull TextView labelView,
      @NonNull AppCompatImageButton clearButton,
      @NonNull InstantAutoCompleteTextView suggestionInput, @NonNull SwitchCompat toggleSwitch,
      @NonNull EditText secondInput, @NonNull TextView hintView) {
    this.rootView = rootView;
    this.textInput = textInput;
    this.dividerView = dividerView;
    this.labelView = labelView;
    this.clearButton = clearButton;
    this.suggestionInput = suggestionInput;
    this.toggleSwitch = toggleSwitch;
    this.secondInput = secondInput;
    this.hintView = hintView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
