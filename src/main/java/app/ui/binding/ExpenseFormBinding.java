/*
 * Holds the views of a form under a root LinearLayout: a dropdown, an amount field, a summary
 * text, a list and two buttons. Only the constructor fills it, and getRoot returns the root passed
 * first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ExpenseFormBinding implements androidx.viewbinding.ViewBinding {
    public final Button cancelButton;

    public final Button saveButton;
    public final LinearLayout rootLayout;
    public final AutoCompleteTextView dropdownInput;
    public final TextInputEditText amountInput;
    public final TextInputLayout amountLayout;
    public final Toolbar toolbar;
    public final TextView summaryText;
    public final RecyclerView itemList;
    public final TextInputLayout dropdownLayout;

    /**
     * Arguments of the same type are told apart only by position. The first Button becomes
     * cancelButton and the last becomes saveButton; the first TextInputLayout becomes
     * dropdownLayout and the second becomes amountLayout. Swapping them at a call site compiles
     * but binds the wrong views.
     */
    public ExpenseFormBinding(LinearLayout linearLayout, Toolbar toolbar,
            Button button, TextInputLayout textInputLayout,
            AutoCompleteTextView autoCompleteTextView, TextInputEditText textInputEditText,
            TextInputLayout textInputLayout2, TextView textView,
            RecyclerView recyclerView, Button button2) {
        this.rootLayout = linearLayout;
        this.toolbar = toolbar;
        this.cancelButton = button;
        this.dropdownLayout = textInputLayout;
        this.dropdownInput = autoCompleteTextView;
        this.amountInput = textInputEditText;
        this.amountLayout = textInputLayout2;
        this.summaryText = textView;
        this.itemList = recyclerView;
        this.saveButton = button2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
