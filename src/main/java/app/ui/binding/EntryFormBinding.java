/*
 * Inflates layout entry_form and resolves 27 required child views by ID into one holder whose root
 * is a ScrollView. inflate always inflates detached and then attaches by hand. bind then walks a
 * fixed list of IDs in order, and the first ID that finds no view stops the walk and raises a
 * NullPointerException naming it. A successful bind therefore guarantees every field is non-null,
 * and a view dropped from the layout fails here rather than at first use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solbetor.hcssmobile.views.InstantAutoCompleteTextView;

import androidx.viewbinding.ViewBinding;

public final class EntryFormBinding implements ViewBinding {
    /**
     * Fields are numbered by kind, not by position: input4 and input9 are TextInputLayouts, the
     * other inputN fields are TextInputEditTexts, and fourthInput is a separate edit field with
     * its own ID.
     */
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextInputEditText input1;
    public final TextInputEditText input3;
    public final TextInputLayout input4;
    public final TextView titleView;
    public final Button backButton;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextInputEditText input2;
    public final TextInputEditText input5;
    public final TextInputEditText input8;
    public final RelativeLayout layout2;
    public final RelativeLayout layout5;
    public final CardView card;
    public final InstantAutoCompleteTextView dropdown1;
    public final InstantAutoCompleteTextView dropdown2;
    public final TextInputEditText fourthInput;
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final TextInputEditText input6;
    public final TextInputEditText input7;
    public final SwitchCompat toggle;
    public final TextInputLayout input9;
    public final ScrollView root;

    /**
     * Arguments arrive in the order bind looks them up, not in field declaration order: input9
     * comes before input8, and fourthInput sits between label6 and label7. Keep the lookup list
     * and this parameter list in step when adding a view.
     */
    public EntryFormBinding(ScrollView root, TextView label1, Button backButton, TextView label2, TextView label3, CardView card, TextView label4, TextInputEditText input1, LinearLayout row1, TextInputEditText input2, RelativeLayout layout2, TextView label5, TextInputEditText input3, TextInputLayout input4, TextInputEditText input5, TextInputEditText input6, LinearLayout row2, TextInputEditText input7, TextInputLayout input9, TextInputEditText input8, RelativeLayout layout5, TextView label6, TextInputEditText fourthInput, TextView label7, InstantAutoCompleteTextView dropdown1, InstantAutoCompleteTextView dropdown2, TextView titleView, SwitchCompat toggle) {
        this.root = root;
        this.label1 = label1;
        this.backButton = backButton;
        this.label2 = label2;
        this.label3 = label3;
        this.card = card;
        this.label4 = label4;
        this.input1 = input1;
        this.row1 = row1;
        this.input2 = input2;
        this.layout2 = layout2;
        this.label5 = label5;
        this.input3 = input3;
        this.input4 = input4;
        this.input5 = input5;
        this.input6 = input6;
        this.row2 = row2;
        this.input7 = input7;
        this.input9 = input9;
        this.input8 = input8;
        this.layout5 = layout5;
        this.label6 = label6;
        this.fourthInput = fourthInput;
        this.label7 = label7;
        this.dropdown1 = dropdown1;
        this.dropdown2 = dropdown2;
        this.titleView = titleView;
        this.toggle = toggle;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static EntryFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the view is never added twice; if attachToParent is true,
        // parent must be non-null because addView is called on it directly.
        View root = inflater.inflate(R.layout.entry_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    public static EntryFormBinding bind(View rootView) {
        int id;
        // Each lookup first stores its ID in id, and any failure breaks out of this labeled block;
        // the code after the block then finds in id the view that was not found.
        missingId: {
            id = R.id.label1;
            // findChildViewById skips rootView itself and searches only below it, so none of these
            // IDs can be satisfied by the ScrollView root.
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.back_button;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.label2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.label3;
            TextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.label4;
            TextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            id = R.id.input1;
            TextInputEditText input1 = ViewBindings.findChildViewById(rootView, id);
            if (input1 == null) {
                break missingId;
            }

            id = R.id.row1;
            LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
            if (row1 == null) {
                break missingId;
            }

            id = R.id.input2;
            TextInputEditText input2 = ViewBindings.findChildViewById(rootView, id);
            if (input2 == null) {
                break missingId;
            }

            id = R.id.layout2;
            RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.label5;
            TextView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }

            id = R.id.input3;
            TextInputEditText input3 = ViewBindings.findChildViewById(rootView, id);
            if (input3 == null) {
                break missingId;
            }

            id = R.id.input4;
            // input4 is looked up as a TextInputLayout, not an edit text; if the layout gives this
            // ID to another view type, the assignment throws ClassCastException instead of the
            // missing-view error.
            TextInputLayout input4 = ViewBindings.findChildViewById(rootView, id);
            if (input4 == null) {
                break missingId;
            }

            id = R.id.input5;
            TextInputEditText input5 = ViewBindings.findChildViewById(rootView, id);
            if (input5 == null) {
                break missingId;
            }

            id = R.id.input6;
            TextInputEditText input6 = ViewBindings.findChildViewById(rootView, id);
            if (input6 == null) {
                break missingId;
            }

            id = R.id.row2;
            LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
            if (row2 == null) {
                break missingId;
            }

            id = R.id.input7;
            TextInputEditText input7 = ViewBindings.findChildViewById(rootView, id);
            if (input7 == null) {
                break missingId;
            }

            id = R.id.input9;
            // Lookup order only decides which ID is reported when several are missing; here input9
            // is checked before input8.
            TextInputLayout input9 = ViewBindings.findChildViewById(rootView, id);
            if (input9 == null) {
                break missingId;
            }

            id = R.id.input8;
            TextInputEditText input8 = ViewBindings.findChildViewById(rootView, id);
            if (input8 == null) {
                break missingId;
            }

            id = R.id.layout5;
            RelativeLayout layout5 = ViewBindings.findChildViewById(rootView, id);
            if (layout5 == null) {
                break missingId;
            }

            id = R.id.label6;
            TextView label6 = ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }

            id = R.id.fourth_input;
            // fourth_input is also looked up by TableFormBinding; each binding searches only under
            // its own root, so the shared ID does not clash.
            TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
            if (fourthInput == null) {
                break missingId;
            }

            id = R.id.label7;
            TextView label7 = ViewBindings.findChildViewById(rootView, id);
            if (label7 == null) {
                break missingId;
            }

            id = R.id.dropdown1;
            InstantAutoCompleteTextView dropdown1 = ViewBindings.findChildViewById(rootView, id);
            if (dropdown1 == null) {
                break missingId;
            }

            id = R.id.dropdown2;
            InstantAutoCompleteTextView dropdown2 = ViewBindings.findChildViewById(rootView, id);
            if (dropdown2 == null) {
                break missingId;
            }

            id = R.id.title_view;
            // title_view is also used by ItemRowBinding2, again resolved only below this binding's
            // root.
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.toggle;
            // toggle is the last of the 27 required views; no view in this layout is treated as
            // optional.
            SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            // The ScrollView cast runs only after all 27 lookups succeed; a root of another type
            // throws ClassCastException here.
            return new EntryFormBinding((ScrollView) rootView, label1, backButton, label2, label3, card, label4, input1, row1, input2, layout2, label5, input3, input4, input5, input6, row2, input7, input9, input8, layout5, label6, fourthInput, label7, dropdown1, dropdown2, titleView, toggle);
        }
        // getResourceName turns the int ID into its package:type/name form for the message, and it
        // throws Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown, not returned; a caller that wants to recover must catch it around
        // inflate or bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
