/*
 * Gives typed access to a picker-style question row: a label, a hint, a text input layout, an
 * autocomplete field and an answer view. inflate creates the row, optionally adds it to parent,
 * and passes the root to bind. bind looks up the five child views in a fixed order. It either
 * returns a binding with all of them set or throws a NullPointerException naming the first one
 * missing. The fields are final, so a binding always reflects the views found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;

import com.solbetor.hcssmobile.R;

/**
 * A form question answered through a picker: label, hint, and the input that opens the picker.
 */
public final class PickerQuestionBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView labelText;
    public final TextView hintLabel;
    public final TextInputLayout inputLayout;
    public final AutoCompleteTextView autoCompleteField;
    /**
     * Held as a plain View; callers must cast it for anything beyond View methods.
     */
    public final View answerView;

    private PickerQuestionBinding(LinearLayout root, TextView labelText, TextView hintLabel, TextInputLayout inputLayout, AutoCompleteTextView autoCompleteField, View answerView) {
        this.root = root;
        this.labelText = labelText;
        this.hintLabel = hintLabel;
        this.inputLayout = inputLayout;
        this.autoCompleteField = autoCompleteField;
        this.answerView = answerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * parent must be non-null when attachToParent is true. The root is inflated detached, so bind
     * gets the row's own top view rather than parent.
     */
    public static PickerQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.picker_question, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Lookup order is label_text, hint_label, input_layout, auto_complete_field, answer_view; the
     * first null breaks out of the block.
     */
    private static PickerQuestionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.hint_label;
            TextView hintLabel = ViewBindings.findChildViewById(rootView, id);
            if (hintLabel == null) {
                break missingId;
            }
            id = R.id.input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            id = R.id.auto_complete_field;
            AutoCompleteTextView autoCompleteField = ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteField == null) {
                break missingId;
            }
            // Last lookup; if only answer_view is missing, the four views found above are dropped
            // and answer_view is reported.
            id = R.id.answer_view;
            View answerView = ViewBindings.findChildViewById(rootView, id);
            if (answerView == null) {
                break missingId;
            }
            // The row's top view must be a LinearLayout, or this cast throws ClassCastException.
            return new PickerQuestionBinding((LinearLayout) rootView, labelText, hintLabel, inputLayout, autoCompleteField, answerView);
        }
        // Reached only through a break, so id holds the id of the failed lookup.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
