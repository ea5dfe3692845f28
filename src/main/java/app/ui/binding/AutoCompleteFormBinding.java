/*
 * Holds typed references to the nine views of the auto_complete_form layout, whose root is a
 * ConstraintLayout, so callers reach each widget through a field instead of repeated lookups.
 * inflate creates the view tree and passes the root to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when all eight are found. The first id that cannot be
 * found ends the search, and a NullPointerException reports it by resource name, so a layout that
 * drops or renames one of these views fails at bind time rather than at first use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbetor.hcssmobile.views.InstantAutoCompleteTextView;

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
   * The parameter order differs from the field order. Callers outside bind must follow the
   * parameter order, because textInput and secondInput are both EditText and labelView and
   * hintView are both TextView, so a swapped pair would still compile.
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

  /**
   * The layout is inflated with attachToRoot false, so parent still supplies the root's layout
   * params, and the root is added by hand only when attachToParent is true. In that case parent
   * must be non-null, or addView throws.
   */
  public static AutoCompleteFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_complete_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AutoCompleteFormBinding bind(View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the id of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.text_input;
      // The lookup searches below the root for a view with this id; the root itself is not a
      // candidate.
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.label_view;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.clear_button;
      AppCompatImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.suggestion_input;
      InstantAutoCompleteTextView suggestionInput = ViewBindings.findChildViewById(rootView, id);
      if (suggestionInput == null) {
        break missingId;
      }

      id = R.id.toggle_switch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.second_input;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is anything other than a
      // ConstraintLayout.
      return new AutoCompleteFormBinding((ConstraintLayout) rootView, textInput, dividerView, labelView, clearButton, suggestionInput, toggleSwitch, secondInput, hintView);
    }
    // Example: if text_input and divider_view resolve but label_view does not, id still holds
    // R.id.label_view. The message then ends with its full resource name, in package:id/label_view
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
