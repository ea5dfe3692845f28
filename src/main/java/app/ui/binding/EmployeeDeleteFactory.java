/*
 * Holds the views of a scrolling form. These are save, delete and pick buttons, two groups of four
 * buttons, a switch, two spinners, a DateView, a note EditText, two text inputs with their
 * layouts, an auto-complete location field, a FlexboxLayout and footer views. The caller finds
 * these views itself and hands them to the constructor. The class does no lookup and no null
 * checks, and getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solbetor.hcssmobile.views.DateView;
import com.solbetor.hcssmobile.views.InstantAutoCompleteTextView;

import androidx.viewbinding.ViewBinding;

public final class EmployeeDeleteFactory implements ViewBinding {
    /**
     * actionOne to actionFour and buttonOne to buttonFour are two separate groups; the constructor
     * takes the buttonN group before the footer views and the actionN group after footerLabel.
     */
    public final Button actionFour;
    public final Button actionOne;
    public final Button actionThree;
    public final Button actionTwo;
    /**
     * The amount pair is passed layout first, then edit, while the description pair is passed edit
     * first, then layout, so the two pairs are easy to swap by mistake at a call site.
     */
    public final TextInputEditText amountEdit;
    public final TextInputLayout amountLayout;
    public final DateView dateView;
    public final InstantAutoCompleteTextView locationInput;
    public final FlexboxLayout chipContainer;
    public final Button buttonFour;
    public final Button buttonOne;
    public final Button buttonThree;
    public final Button buttonTwo;
    public final Button deleteButton;
    public final SwitchMaterial enabledSwitch;
    public final LinearLayout footerEnd;
    public final TextView footerLabel;
    public final LinearLayout footerStart;
    public final EditText noteEdit;
    public final Button pickButton;
    public final Button saveButton;
    public final LinearLayout tagContainer;
    public final Spinner typeSpinner;
    public final Spinner unitSpinner;
    public final TextInputEditText descriptionEdit;
    public final TextInputLayout descriptionLayout;
    public final ScrollView root;

    /**
     * Each argument is stored in the field of the same name. With 27 positional parameters, eleven
     * of them Buttons and two Spinners, a swapped pair of same-typed arguments still compiles and
     * only shows as wrong views at run time, so keep call sites in exactly this order.
     */
    public EmployeeDeleteFactory(ScrollView root, Button saveButton, Button deleteButton, SwitchMaterial enabledSwitch, Spinner typeSpinner, DateView dateView, EditText noteEdit, TextInputLayout amountLayout, TextInputEditText amountEdit, LinearLayout tagContainer, InstantAutoCompleteTextView locationInput, TextInputEditText descriptionEdit, TextInputLayout descriptionLayout, Button pickButton, FlexboxLayout chipContainer, Button buttonOne, Button buttonTwo, Button buttonThree, Button buttonFour, LinearLayout footerStart, LinearLayout footerEnd, TextView footerLabel, Button actionOne, Button actionTwo, Button actionThree, Button actionFour, Spinner unitSpinner) {
        this.root = root;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.enabledSwitch = enabledSwitch;
        this.typeSpinner = typeSpinner;
        this.dateView = dateView;
        this.noteEdit = noteEdit;
        this.amountLayout = amountLayout;
        this.amountEdit = amountEdit;
        this.tagContainer = tagContainer;
        this.locationInput = locationInput;
        this.descriptionEdit = descriptionEdit;
        this.descriptionLayout = descriptionLayout;
        this.pickButton = pickButton;
        this.chipContainer = chipContainer;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.footerStart = footerStart;
        this.footerEnd = footerEnd;
        this.footerLabel = footerLabel;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
        this.actionFour = actionFour;
        this.unitSpinner = unitSpinner;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
