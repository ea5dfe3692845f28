/*
 * Wraps the text_input_row layout under a ConstraintLayout root: a TextInputLayout with its edit
 * text, title and helper texts, and a divider. inflate resolves each view with findViewById and
 * passes them straight to the constructor with no null checks, so an id missing from the layout
 * leaves that field null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import com.solbetor.hcssmobile.R;

public final class TextInputRowBinding implements ViewBinding {
    public final TextInputEditText inputEditText;
    public final TextInputLayout inputLayout;
    public final ConstraintLayout root;
    public final AppCompatTextView titleText;
    public final View divider;
    public final AppCompatTextView helperText;

    /**
     * The edit text comes before its TextInputLayout here, and the two AppCompatTextViews go to
     * titleText, then helperText.
     */
    public TextInputRowBinding(ConstraintLayout constraintLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view) {
        this.root = constraintLayout;
        this.inputEditText = textInputEditText;
        this.inputLayout = textInputLayout;
        this.titleText = appCompatTextView;
        this.helperText = appCompatTextView2;
        this.divider = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static TextInputRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.text_input_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Casting a null result succeeds, so an absent view surfaces only when its field is used.
        return new TextInputRowBinding((ConstraintLayout) root, (TextInputEditText) root.findViewById(R.id.input_edit_text),
            (TextInputLayout) root.findViewById(R.id.input_layout), (AppCompatTextView) root.findViewById(R.id.title_text),
            (AppCompatTextView) root.findViewById(R.id.helper_text), root.findViewById(R.id.divider));
    }
}
