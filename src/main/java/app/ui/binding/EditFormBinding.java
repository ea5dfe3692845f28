/*
 * Holds the views of an edit form under a LinearLayout root returned by getRoot. These are a
 * toolbar with back, close, info and help icons, text fields, three spinners, dividers and three
 * ConstraintLayout Groups. Every field is final and comes from the constructor, which takes
 * twenty-two views in an order unlike the field declarations.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

public final class EditFormBinding implements ViewBinding {
    public final AppCompatImageView backIcon;
    public final Spinner categorySpinner;
    public final EditText codeField;
    public final AppCompatImageView closeIcon;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing it
     * shows or hides that whole set at once.
     */
    public final Group dateGroup;
    public final EditText descriptionField;
    public final View divider;
    public final Group optionalGroup;
    public final AppCompatImageView helpIcon;
    public final AppCompatImageView infoIcon;
    public final TextView label;
    public final EditText nameField;
    public final View spacer;
    public final LinearLayout root;
    public final Spinner typeSpinner;
    public final Group detailGroup;
    public final Spinner statusSpinner;
    public final View bottomDivider;
    public final EditText noteField;
    public final EditText amountField;
    public final TextView hintText;
    public final Toolbar toolbar;

    /**
     * Positional mapping matters most for the same-typed runs. The five EditTexts go to nameField,
     * codeField, noteField, amountField and descriptionField in that order. The three Spinners go
     * to typeSpinner, categorySpinner and statusSpinner, and the three Groups to dateGroup,
     * detailGroup and optionalGroup.
     */
    public EditFormBinding(LinearLayout linearLayout, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, TextView textView, EditText editText, Spinner spinner, EditText editText2, Group group, Group group2, Spinner spinner2, Spinner spinner3, View view2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, EditText editText3, EditText editText4, View view3, TextView textView2, Group group3, EditText editText5, Toolbar toolbar) {
        this.root = linearLayout;
        this.divider = view;
        this.backIcon = appCompatImageView;
        this.closeIcon = appCompatImageView2;
        this.label = textView;
        this.nameField = editText;
        this.typeSpinner = spinner;
        this.codeField = editText2;
        this.dateGroup = group;
        this.detailGroup = group2;
        this.categorySpinner = spinner2;
        this.statusSpinner = spinner3;
        this.bottomDivider = view2;
        this.infoIcon = appCompatImageView3;
        this.helpIcon = appCompatImageView4;
        this.noteField = editText3;
        this.amountField = editText4;
        this.spacer = view3;
        this.hintText = textView2;
        this.optionalGroup = group3;
        this.descriptionField = editText5;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
