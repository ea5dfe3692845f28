/*
 * Wraps the input_form layout under a ConstraintLayout root: five Material text inputs and one
 * AutoCompleteTextView dropdown, each inside its own TextInputLayout, plus labels and spacer
 * views. inflate is the only factory: it inflates, optionally attaches, then resolves every view
 * with findViewById and passes the results by position to the constructor. No view is checked, so
 * an id missing from the layout yields a null field rather than an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import com.solbetor.hcssmobile.R;

public final class InputFormBinding implements ViewBinding {
    public final TextInputEditText amountField;
    /**
     * The TextInputLayout wrapping amountField; Material shows the floating hint and any error on
     * this wrapper, not on the edit text.
     */
    public final TextInputLayout amountLayout;
    public final TextInputEditText codeField;
    public final TextInputLayout codeLayout;
    public final TextInputEditText dateField;
    public final TextInputLayout dateLayout;
    public final View divider;
    public final AppCompatTextView hintText;
    public final AppCompatTextView label;
    public final TextInputEditText nameField;
    public final View spacer;
    public final ConstraintLayout root;
    public final TextInputLayout nameLayout;
    public final TextInputLayout noteLayout;
    public final TextInputEditText noteField;
    public final TextInputLayout typeLayout;
    public final AutoCompleteTextView typeDropdown;

    /**
     * The arguments alternate layout then field for name, date, amount and note. The loose views
     * come next, then the type and code pairs. Keep each layout directly before its own field when
     * editing the list.
     */
    public InputFormBinding(ConstraintLayout constraintLayout, TextInputLayout textInputLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout2, TextInputEditText textInputEditText2, TextInputLayout textInputLayout3, TextInputEditText textInputEditText3, TextInputLayout textInputLayout4, TextInputEditText textInputEditText4, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view2, TextInputLayout textInputLayout5, AutoCompleteTextView autoCompleteTextView, TextInputLayout textInputLayout6, TextInputEditText textInputEditText5) {
        this.root = constraintLayout;
        this.nameLayout = textInputLayout;
        this.nameField = textInputEditText;
        this.dateLayout = textInputLayout2;
        this.dateField = textInputEditText2;
        this.amountLayout = textInputLayout3;
        this.amountField = textInputEditText3;
        this.noteLayout = textInputLayout4;
        this.noteField = textInputEditText4;
        this.divider = view;
        this.label = appCompatTextView;
        this.hintText = appCompatTextView2;
        this.spacer = view2;
        this.typeLayout = textInputLayout5;
        this.typeDropdown = autoCompleteTextView;
        this.codeLayout = textInputLayout6;
        this.codeField = textInputEditText5;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static InputFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Pass attachToParent true only with a non-null
        // parent, since addView is called on it.
        View root = inflater.inflate(R.layout.input_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The order must match the constructor exactly, because many arguments share a type and a
        // swap compiles without error. For example, exchanging date_field and amount_field would
        // make dateField refer to the amount input.
        return new InputFormBinding((ConstraintLayout) root,
                (TextInputLayout) root.findViewById(R.id.name_layout), (TextInputEditText) root.findViewById(R.id.name_field),
                (TextInputLayout) root.findViewById(R.id.date_layout), (TextInputEditText) root.findViewById(R.id.date_field),
                (TextInputLayout) root.findViewById(R.id.amount_layout), (TextInputEditText) root.findViewById(R.id.amount_field),
                (TextInputLayout) root.findViewById(R.id.note_layout), (TextInputEditText) root.findViewById(R.id.note_field),
                root.findViewById(R.id.divider), (AppCompatTextView) root.findViewById(R.id.label),
                (AppCompatTextView) root.findViewById(R.id.hint_text), root.findViewById(R.id.spacer),
                (TextInputLayout) root.findViewById(R.id.type_layout), (AutoCompleteTextView) root.findViewById(R.id.type_dropdown),
                (TextInputLayout) root.findViewById(R.id.code_layout), (TextInputEditText) root.findViewById(R.id.code_field));
    }
}
