/*
 * Binds the near-miss form layout to typed fields. inflate creates the views, optionally adds them
 * to a parent, and hands the root to bind. bind looks up every view in a fixed order and builds
 * the binding only when all of them are found. The first missing id stops the lookups and ends in
 * a NullPointerException that names it, so a built binding never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * The near-miss form: the option pickers, text fields, employees, calendar and photos.
 */
public final class ActivityNearMissBinding implements ViewBinding {
    /**
     * The layout's top view; bind casts the inflated root to LinearLayout, so any other root class
     * fails with ClassCastException.
     */
    public final LinearLayout root;
    public final ScrollView nearMissScroller;
    public final FrameLayout calendarContainer;
    public final Button timeButton;
    public final Button leadingIndicatorButton;
    public final Button severityButton;
    public final Button probabilityButton;
    public final Button exposureButton;
    public final Button unsafeActButton;
    public final Button unsafeConditionsButton;
    public final Button equipmentIssueButton;
    public final Button actionTakenButton;
    public final Button occupationButton;
    public final Button categoryButton;
    public final Button lifeSavingCommitmentButton;
    public final Button potentialSifButton;
    public final LinearLayout adminFieldsLayout;
    public final EditText summaryInput;
    public final EditText locationInput;
    public final TextView employeesLabel;
    public final Button chooseEmployees;
    public final ListView employeeList;
    public final EditText reporterNameInput;
    /**
     * Like every field, set once in the constructor and never null in a built binding.
     */
    public final FrameLayout photosContainer;

    /**
     * Only bind calls this, passing views in the parameter order. The compiler cannot tell the
     * many Button parameters apart, so two swapped arguments would still compile and put one
     * button's view in another's field.
     */
    private ActivityNearMissBinding(LinearLayout root, ScrollView nearMissScroller, FrameLayout calendarContainer, Button timeButton, Button leadingIndicatorButton, Button severityButton, Button probabilityButton, Button exposureButton, Button unsafeActButton, Button unsafeConditionsButton, Button equipmentIssueButton, Button actionTakenButton, Button occupationButton, Button categoryButton, Button lifeSavingCommitmentButton, Button potentialSifButton, LinearLayout adminFieldsLayout, EditText summaryInput, EditText locationInput, TextView employeesLabel, Button chooseEmployees, ListView employeeList, EditText reporterNameInput, FrameLayout photosContainer) {
        this.root = root;
        this.nearMissScroller = nearMissScroller;
        this.calendarContainer = calendarContainer;
        this.timeButton = timeButton;
        this.leadingIndicatorButton = leadingIndicatorButton;
        this.severityButton = severityButton;
        this.probabilityButton = probabilityButton;
        this.exposureButton = exposureButton;
        this.unsafeActButton = unsafeActButton;
        this.unsafeConditionsButton = unsafeConditionsButton;
        this.equipmentIssueButton = equipmentIssueButton;
        this.actionTakenButton = actionTakenButton;
        this.occupationButton = occupationButton;
        this.categoryButton = categoryButton;
        this.lifeSavingCommitmentButton = lifeSavingCommitmentButton;
        this.potentialSifButton = potentialSifButton;
        this.adminFieldsLayout = adminFieldsLayout;
        this.summaryInput = summaryInput;
        this.locationInput = locationInput;
        this.employeesLabel = employeesLabel;
        this.chooseEmployees = chooseEmployees;
        this.employeeList = employeeList;
        this.reporterNameInput = reporterNameInput;
        this.photosContainer = photosContainer;
    }

    /**
     * Returns the same view bind cast and stored, not the parent passed to inflate.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root gets no layout params from one, and nothing is attached.
     */
    public static ActivityNearMissBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNearMissBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because inflate would then return the
        // parent instead of the layout's root, and bind needs the root; the parent still supplies
        // the root's layout params.
        View rootView = inflater.inflate(R.layout.activity_near_miss, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * findChildViewById searches the descendants of rootView, so the root's own id is never
     * matched; every id below must belong to a view inside it.
     */
    private static ActivityNearMissBinding bind(View rootView) {
        // Declared outside the labeled block, so the code after the block can still read the last
        // id tried.
        int id;
        // A break from any failed lookup leaves this block, skipping the return and landing on the
        // throw below it.
        missingId: {
            // id is set before each lookup, not after, so on a failed lookup it already holds the
            // missing view's id.
            id = R.id.near_miss_scroller;
            ScrollView nearMissScroller = ViewBindings.findChildViewById(rootView, id);
            if (nearMissScroller == null) {
                break missingId;
            }
            id = R.id.calendar_container;
            FrameLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
            if (calendarContainer == null) {
                break missingId;
            }
            id = R.id.time_button;
            Button timeButton = ViewBindings.findChildViewById(rootView, id);
            if (timeButton == null) {
                break missingId;
            }
            id = R.id.leading_indicator_button;
            Button leadingIndicatorButton = ViewBindings.findChildViewById(rootView, id);
            if (leadingIndicatorButton == null) {
                break missingId;
            }
            // Each lookup that follows repeats the same three steps: set id, look the view up,
            // break if it is null.
            id = R.id.severity_button;
            Button severityButton = ViewBindings.findChildViewById(rootView, id);
            if (severityButton == null) {
                break missingId;
            }
            id = R.id.probability_button;
            Button probabilityButton = ViewBindings.findChildViewById(rootView, id);
            if (probabilityButton == null) {
                break missingId;
            }
            id = R.id.exposure_button;
            Button exposureButton = ViewBindings.findChildViewById(rootView, id);
            if (exposureButton == null) {
                break missingId;
            }
            id = R.id.unsafe_act_button;
            Button unsafeActButton = ViewBindings.findChildViewById(rootView, id);
            if (unsafeActButton == null) {
                break missingId;
            }
            id = R.id.unsafe_conditions_button;
            Button unsafeConditionsButton = ViewBindings.findChildViewById(rootView, id);
            if (unsafeConditionsButton == null) {
                break missingId;
            }
            // The lookups run top to bottom; a missing view here is reported only if every view
            // before it was found, and the views after it are not checked.
            id = R.id.equipment_issue_button;
            Button equipmentIssueButton = ViewBindings.findChildViewById(rootView, id);
            if (equipmentIssueButton == null) {
                break missingId;
            }
            id = R.id.action_taken_button;
            Button actionTakenButton = ViewBindings.findChildViewById(rootView, id);
            if (actionTakenButton == null) {
                break missingId;
            }
            id = R.id.occupation_button;
            Button occupationButton = ViewBindings.findChildViewById(rootView, id);
            if (occupationButton == null) {
                break missingId;
            }
            id = R.id.category_button;
            Button categoryButton = ViewBindings.findChildViewById(rootView, id);
            if (categoryButton == null) {
                break missingId;
            }
            id = R.id.life_saving_commitment_button;
            Button lifeSavingCommitmentButton = ViewBindings.findChildViewById(rootView, id);
            if (lifeSavingCommitmentButton == null) {
                break missingId;
            }
            id = R.id.potential_sif_button;
            Button potentialSifButton = ViewBindings.findChildViewById(rootView, id);
            if (potentialSifButton == null) {
                break missingId;
            }
            id = R.id.admin_fields_layout;
            LinearLayout adminFieldsLayout = ViewBindings.findChildViewById(rootView, id);
            if (adminFieldsLayout == null) {
                break missingId;
            }
            id = R.id.summary_input;
            EditText summaryInput = ViewBindings.findChildViewById(rootView, id);
            if (summaryInput == null) {
                break missingId;
            }
            id = R.id.location_input;
            EditText locationInput = ViewBindings.findChildViewById(rootView, id);
            if (locationInput == null) {
                break missingId;
            }
            id = R.id.employees_label;
            TextView employeesLabel = ViewBindings.findChildViewById(rootView, id);
            if (employeesLabel == null) {
                break missingId;
            }
            id = R.id.choose_employees;
            Button chooseEmployees = ViewBindings.findChildViewById(rootView, id);
            if (chooseEmployees == null) {
                break missingId;
            }
            // Typed as ListView: a view of another class under this id passes the null check and
            // fails with ClassCastException at this assignment.
            id = R.id.employee_list;
            ListView employeeList = ViewBindings.findChildViewById(rootView, id);
            if (employeeList == null) {
                break missingId;
            }
            id = R.id.reporter_name_input;
            EditText reporterNameInput = ViewBindings.findChildViewById(rootView, id);
            if (reporterNameInput == null) {
                break missingId;
            }
            // The last lookup; getting past its check means all views were found.
            id = R.id.photos_container;
            FrameLayout photosContainer = ViewBindings.findChildViewById(rootView, id);
            if (photosContainer == null) {
                break missingId;
            }
            // Reached only when all lookups succeeded. rootView is cast here, after the children
            // are found, so a wrong root class is reported only once every child exists.
            return new ActivityNearMissBinding((LinearLayout) rootView, nearMissScroller, calendarContainer, timeButton, leadingIndicatorButton, severityButton, probabilityButton, exposureButton, unsafeActButton, unsafeConditionsButton, equipmentIssueButton, actionTakenButton, occupationButton, categoryButton, lifeSavingCommitmentButton, potentialSifButton, adminFieldsLayout, summaryInput, locationInput, employeesLabel, chooseEmployees, employeeList, reporterNameInput, photosContainer);
        }
        // Reached only through a break, with id holding the first missing view's id. For example,
        // if only summary_input is missing, the message ends with id/summary_input.
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException rather than as a resource error, and
        // that is what callers of inflate see.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
