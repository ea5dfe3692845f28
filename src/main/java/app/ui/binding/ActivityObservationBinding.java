/*
 * Holds typed references to every view of the observation form layout, so callers reach them as
 * fields instead of looking them up by id. A caller gets an instance through one of the inflate
 * methods. These inflate the layout, optionally add it to a parent, and pass the new root to bind.
 * bind looks up each required view in a fixed order and throws a NullPointerException naming the
 * first one it cannot find, so a returned binding never holds a null view. The fields are final
 * and are set once, in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import com.solbetor.hcssmobile.R;

/**
 * The observation form: type buttons, mode toggle, date and time, job, cause and type, contact and
 * description fields. container is the coordinator root, used as the snackbar anchor.
 */
public final class ActivityObservationBinding implements ViewBinding {
    /**
     * The inflated layout root, returned by getRoot; bind sets it from the same view it uses for
     * container.
     */
    public final CoordinatorLayout root;
    /**
     * Same object as root, because bind passes the root view for both, so either reference reaches
     * the coordinator layout.
     */
    public final CoordinatorLayout container;
    public final Button toggleOnButton;
    public final Button toggleOffButton;
    public final TextView typeSectionLabel;
    public final LinearLayout typeRowOne;
    public final Button firstTypeButton;
    public final Button secondTypeButton;
    public final Button thirdTypeButton;
    public final LinearLayout typeRowTwo;
    public final Button fourthTypeButton;
    public final Button fifthTypeButton;
    public final Button sixthTypeButton;
    public final Button detailButton;
    /**
     * Held as a plain View, so callers must cast it to reach anything beyond the View methods.
     */
    public final View dateView;
    public final TextView timeView;
    public final AutoCompleteTextView jobInput;
    public final Spinner typeSpinner;
    public final Spinner causeSpinner;
    public final SwitchCompat nearMissSwitch;
    public final TextInputLayout nameLayout;
    public final EditText nameInput;
    public final TextInputLayout emailLayout;
    public final EditText emailInput;
    public final EditText descriptionInput;
    public final Button addButton;
    public final ChipGroup chipContainer;
    public final Button deleteButton;

    /**
     * Private, so instances come only from bind, after every view has been found. The argument
     * order must match the order in which bind passes the views.
     */
    private ActivityObservationBinding(CoordinatorLayout root, CoordinatorLayout container, Button toggleOnButton, Button toggleOffButton, TextView typeSectionLabel, LinearLayout typeRowOne, Button firstTypeButton, Button secondTypeButton, Button thirdTypeButton, LinearLayout typeRowTwo, Button fourthTypeButton, Button fifthTypeButton, Button sixthTypeButton, Button detailButton, View dateView, TextView timeView, AutoCompleteTextView jobInput, Spinner typeSpinner, Spinner causeSpinner, SwitchCompat nearMissSwitch, TextInputLayout nameLayout, EditText nameInput, TextInputLayout emailLayout, EditText emailInput, EditText descriptionInput, Button addButton, ChipGroup chipContainer, Button deleteButton) {
        this.root = root;
        this.container = container;
        this.toggleOnButton = toggleOnButton;
        this.toggleOffButton = toggleOffButton;
        this.typeSectionLabel = typeSectionLabel;
        this.typeRowOne = typeRowOne;
        this.firstTypeButton = firstTypeButton;
        this.secondTypeButton = secondTypeButton;
        this.thirdTypeButton = thirdTypeButton;
        this.typeRowTwo = typeRowTwo;
        this.fourthTypeButton = fourthTypeButton;
        this.fifthTypeButton = fifthTypeButton;
        this.sixthTypeButton = sixthTypeButton;
        this.detailButton = detailButton;
        this.dateView = dateView;
        this.timeView = timeView;
        this.jobInput = jobInput;
        this.typeSpinner = typeSpinner;
        this.causeSpinner = causeSpinner;
        this.nearMissSwitch = nearMissSwitch;
        this.nameLayout = nameLayout;
        this.nameInput = nameInput;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.descriptionInput = descriptionInput;
        this.addButton = addButton;
        this.chipContainer = chipContainer;
        this.deleteButton = deleteButton;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a parent and is not
     * attached; the caller adds it itself.
     */
    public static ActivityObservationBinding inflate(LayoutInflater inflater) {
        // Delegates with attachToParent false, so the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since it is then used to add the root.
     * With false, parent may be null and only shapes the root's layout parameters.
     */
    public static ActivityObservationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view afterwards. LayoutInflater returns the
        // parent rather than the new view when asked to attach, so this keeps the layout's own
        // root for bind.
        View rootView = inflater.inflate(R.layout.activity_observation, parent, false);
        if (attachToParent) {
            // The view is added after inflation, so it joins the parent as its last child.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Walks the required ids in layout order. Any missing view makes the labeled block exit early,
     * and the code after the block turns the last id tried into an error message.
     */
    private static ActivityObservationBinding bind(View rootView) {
        // Declared outside the block so its value, the id being looked up when the block exits, is
        // still readable after it.
        int id;
        // A labeled block, not a loop: break missingId jumps straight past the return to the error
        // code below.
        missingId: {
            id = R.id.toggle_on_button;
            // findChildViewById infers its result type from this variable, so a view of another
            // class under this id fails with a ClassCastException here instead of returning null.
            Button toggleOnButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleOnButton == null) {
                // Leaving the block skips every later lookup; if toggle_off_button is also
                // missing, only toggle_on_button is named, because id still holds it.
                break missingId;
            }
            id = R.id.toggle_off_button;
            Button toggleOffButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleOffButton == null) {
                break missingId;
            }
            id = R.id.type_section_label;
            TextView typeSectionLabel = ViewBindings.findChildViewById(rootView, id);
            if (typeSectionLabel == null) {
                break missingId;
            }
            id = R.id.type_row_one;
            LinearLayout typeRowOne = ViewBindings.findChildViewById(rootView, id);
            if (typeRowOne == null) {
                break missingId;
            }
            id = R.id.first_type_button;
            Button firstTypeButton = ViewBindings.findChildViewById(rootView, id);
            if (firstTypeButton == null) {
                break missingId;
            }
            id = R.id.second_type_button;
            Button secondTypeButton = ViewBindings.findChildViewById(rootView, id);
            if (secondTypeButton == null) {
                break missingId;
            }
            id = R.id.third_type_button;
            Button thirdTypeButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdTypeButton == null) {
                break missingId;
            }
            id = R.id.type_row_two;
            LinearLayout typeRowTwo = ViewBindings.findChildViewById(rootView, id);
            if (typeRowTwo == null) {
                break missingId;
            }
            id = R.id.fourth_type_button;
            Button fourthTypeButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthTypeButton == null) {
                break missingId;
            }
            id = R.id.fifth_type_button;
            Button fifthTypeButton = ViewBindings.findChildViewById(rootView, id);
            if (fifthTypeButton == null) {
                break missingId;
            }
            id = R.id.sixth_type_button;
            Button sixthTypeButton = ViewBindings.findChildViewById(rootView, id);
            if (sixthTypeButton == null) {
                break missingId;
            }
            id = R.id.detail_button;
            Button detailButton = ViewBindings.findChildViewById(rootView, id);
            if (detailButton == null) {
                break missingId;
            }
            id = R.id.date_view;
            View dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }
            id = R.id.time_view;
            TextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }
            id = R.id.job_input;
            AutoCompleteTextView jobInput = ViewBindings.findChildViewById(rootView, id);
            if (jobInput == null) {
                break missingId;
            }
            id = R.id.type_spinner;
            Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (typeSpinner == null) {
                break missingId;
            }
            id = R.id.cause_spinner;
            Spinner causeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (causeSpinner == null) {
                break missingId;
            }
            id = R.id.near_miss_switch;
            SwitchCompat nearMissSwitch = ViewBindings.findChildViewById(rootView, id);
            if (nearMissSwitch == null) {
                break missingId;
            }
            id = R.id.name_layout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }
            id = R.id.name_input;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.email_layout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }
            id = R.id.email_input;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.description_input;
            EditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
            if (descriptionInput == null) {
                break missingId;
            }
            id = R.id.add_button;
            Button addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }
            id = R.id.chip_container;
            ChipGroup chipContainer = ViewBindings.findChildViewById(rootView, id);
            if (chipContainer == null) {
                break missingId;
            }
            id = R.id.delete_button;
            Button deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }
            // Casts the root twice, once for root and once for container. The cast throws
            // ClassCastException if the layout's top view is not a CoordinatorLayout.
            return new ActivityObservationBinding((CoordinatorLayout) rootView, (CoordinatorLayout) rootView, toggleOnButton, toggleOffButton, typeSectionLabel, typeRowOne, firstTypeButton, secondTypeButton, thirdTypeButton, typeRowTwo, fourthTypeButton, fifthTypeButton, sixthTypeButton, detailButton, dateView, timeView, jobInput, typeSpinner, causeSpinner, nearMissSwitch, nameLayout, nameInput, emailLayout, emailInput, descriptionInput, addButton, chipContainer, deleteButton);
        }
        // Reached only through a break, so id names the view that was not found; for example, a
        // missing chip_container gives a resource name ending in id/chip_container.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers get either a complete binding or an
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
