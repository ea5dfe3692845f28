/*
 * Holds a form's views under a root LinearLayout: a Toolbar, a submit Button, a RecyclerView, a
 * name field with its TextInputLayout, a status TextView and a CheckBox. The constructor stores
 * each argument in its field, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormEditBinding implements androidx.viewbinding.ViewBinding {
    public final RecyclerView itemList;
    public final TextView statusText;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final CheckBox agreeCheckBox;
    public final Toolbar toolbar;
    public final Button submitButton;
    public final LinearLayout rootLayout;

    /**
     * No lookup or check runs here, so a null argument stays null in its field until something
     * reads it.
     */
    public FormEditBinding(LinearLayout linearLayout, Toolbar toolbar, Button button,
            RecyclerView recyclerView, TextInputEditText textInputEditText,
            TextInputLayout textInputLayout, TextView textView,
            CheckBox checkBox) {
        this.rootLayout = linearLayout;
        this.toolbar = toolbar;
        this.submitButton = button;
        this.itemList = recyclerView;
        this.nameInput = textInputEditText;
        this.nameLayout = textInputLayout;
        this.statusText = textView;
        this.agreeCheckBox = checkBox;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
