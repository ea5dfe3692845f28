/*
 * Inflates edit_follow_up once and splits its views into three nested holders (status, issue and
 * resolution), plus direct fields for the two cards and the divider between them. Each holder's
 * constructor looks up its views through the shared find, so a missing ID throws during inflate
 * and no partly built binding escapes. Lookups run in constructor order: status first, then issue,
 * resolution and the card views, so the error names the first missing ID in that order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import com.solbetor.hcssmobile.R;

/**
 * The follow-up editor of an inspection item: its status choice, the issue (photos, notes, the
 * agreement and submit), and the resolution (photos, office notes, assignee and save). Each part is a
 * group of its own, looked up from the one layout. snackbarAnchor is the coordinator root.
 */
public final class CardListBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final CoordinatorLayout snackbarAnchor;
    public final StatusLayout statusLayout;
    public final IssueLayout issueLayout;
    public final ResolutionLayout resolutionLayout;
    public final View issueCard;
    public final View divider;
    public final View resolutionCard;

    /**
     * The root must be a CoordinatorLayout; snackbarAnchor is the same object, not a separate
     * view.
     */
    private CardListBinding(View rootView) {
        this.root = (CoordinatorLayout) rootView;
        this.snackbarAnchor = root;
        this.statusLayout = new StatusLayout(rootView);
        this.issueLayout = new IssueLayout(rootView);
        this.resolutionLayout = new ResolutionLayout(rootView);
        this.issueCard = find(rootView, R.id.follow_up_issue);
        this.divider = find(rootView, R.id.follow_up_divider);
        this.resolutionCard = find(rootView, R.id.follow_up_resolution);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static CardListBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes are not applied until the
        // caller attaches the view.
        return new CardListBinding(inflater.inflate(R.layout.edit_follow_up, null, false));
    }

    /**
     * T is inferred from the field being assigned; if the view found is of another type, the
     * assignment throws ClassCastException.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * The question with its three choices; all three radio buttons sit under optionGroup, so
     * checking one clears the others.
     */
    public static final class StatusLayout {
        public final TextView questionText;
        public final View statusDivider;
        public final RadioGroup optionGroup;
        public final RadioButton optionOne;
        public final RadioButton optionTwo;
        public final RadioButton optionThree;

        StatusLayout(View rootView) {
            this.questionText = find(rootView, R.id.follow_up_question_text);
            this.statusDivider = find(rootView, R.id.follow_up_status_divider);
            this.optionGroup = find(rootView, R.id.follow_up_option_group);
            // Positional names: optionOne, optionTwo and optionThree hold rad_correct,
            // rad_not_correct and rad_na, in that order.
            this.optionOne = find(rootView, R.id.rad_correct);
            this.optionTwo = find(rootView, R.id.rad_not_correct);
            this.optionThree = find(rootView, R.id.rad_na);
        }
    }

    /**
     * Views of the issue card, all looked up from the whole layout rather than from the card view.
     */
    public static final class IssueLayout {
        public final Toolbar toolbar;
        public final RecyclerView itemList;
        public final TextView photoCount;
        /**
         * nameInput and nameLayout hold the notes field and its TextInputLayout.
         */
        public final EditText nameInput;
        public final TextInputLayout nameLayout;
        public final CheckBox agreeCheckBox;
        public final Button submitButton;

        IssueLayout(View rootView) {
            this.toolbar = find(rootView, R.id.follow_up_issue_toolbar);
            this.itemList = find(rootView, R.id.follow_up_issue_photos);
            this.photoCount = find(rootView, R.id.follow_up_issue_photo_count);
            this.nameInput = find(rootView, R.id.follow_up_notes_input);
            this.nameLayout = find(rootView, R.id.follow_up_notes_layout);
            this.agreeCheckBox = find(rootView, R.id.follow_up_agree_check_box);
            this.submitButton = find(rootView, R.id.follow_up_submit_button);
        }
    }

    /**
     * Views of the resolution card, looked up the same way as the issue card's.
     */
    public static final class ResolutionLayout {
        public final Toolbar toolbar;
        public final RecyclerView itemList;
        public final TextView photoCount;
        public final EditText amountInput;
        public final TextInputLayout amountLayout;
        public final Button addEmailButton;
        public final TextInputLayout dropdownLayout;
        public final Button saveButton;
        public final AutoCompleteTextView dropdownInput;

        ResolutionLayout(View rootView) {
            this.toolbar = find(rootView, R.id.follow_up_resolution_toolbar);
            this.itemList = find(rootView, R.id.follow_up_resolution_photos);
            this.photoCount = find(rootView, R.id.follow_up_resolution_photo_count);
            // amountInput and amountLayout hold the office notes field and its TextInputLayout.
            this.amountInput = find(rootView, R.id.follow_up_office_notes_input);
            this.amountLayout = find(rootView, R.id.follow_up_office_notes_layout);
            this.addEmailButton = find(rootView, R.id.follow_up_add_email_button);
            // dropdownLayout and dropdownInput hold the assignee field; dropdownInput is looked up
            // last of all.
            this.dropdownLayout = find(rootView, R.id.follow_up_assignee_layout);
            this.saveButton = find(rootView, R.id.follow_up_save_button);
            this.dropdownInput = find(rootView, R.id.follow_up_assignee_input);
        }
    }
}
