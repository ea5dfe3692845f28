/*
 * Binds the meeting detail layout to typed fields. inflate creates the views; the constructor then
 * looks up the toolbar and the optional refresh layout, and builds five groups that each look up
 * their own views by id. Every group uses find, so the first required id that is missing, in
 * lookup order, fails the whole binding with a NullPointerException naming it. Only refreshLayout
 * may be null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * The meeting screen: toolbar, the action buttons, the status banner, the meeting's fields and
 * lists, the notes and the send bar. Each part is a group of its own, looked up from the one layout.
 * refreshLayout is optional: a layout without it shows no loading state.
 */
public final class ActivityMeetingDetailBinding implements ViewBinding {
    /**
     * The inflated layout's top view; the constructor casts it, so a layout whose root is not a
     * CoordinatorLayout fails with ClassCastException.
     */
    public final CoordinatorLayout root;
    public final Toolbar toolbar;
    /**
     * Null when the layout has no view with this id, since it is looked up directly rather than
     * through find; callers check it before use.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final AppBar appBar;
    public final ErrorBanner errorBanner;
    public final ContentArea contentArea;
    public final SideMenu sideMenu;
    public final EmptyState emptyState;

    /**
     * Lookups run in field order: toolbar, refresh layout, then the groups in the order built
     * here, and each group's views in its own order.
     */
    private ActivityMeetingDetailBinding(View rootView) {
        this.root = (CoordinatorLayout) rootView;
        this.toolbar = find(rootView, R.id.toolbar);
        this.refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
        this.appBar = new AppBar(rootView);
        this.errorBanner = new ErrorBanner(rootView);
        this.contentArea = new ContentArea(rootView);
        this.sideMenu = new SideMenu(rootView);
        this.emptyState = new EmptyState(rootView);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent until the caller adds it somewhere, such as through setContentView.
     */
    public static ActivityMeetingDetailBinding inflate(LayoutInflater inflater) {
        return new ActivityMeetingDetailBinding(inflater.inflate(R.layout.activity_meeting_detail, null, false));
    }

    /**
     * The cast to T is unchecked: a view of another class under this id passes find and fails with
     * ClassCastException where the result is assigned to a field.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message carries the id's full resource name, in package:id/name form, so the
            // missing view can be found in the layout.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * Holds the four meeting action buttons; each one is required.
     */
    public static final class AppBar {
        public final Button addButton;
        public final Button saveButton;
        public final Button editButton;
        public final Button deleteButton;

        AppBar(View rootView) {
            this.addButton = find(rootView, R.id.meeting_add_button);
            this.saveButton = find(rootView, R.id.meeting_save_button);
            this.editButton = find(rootView, R.id.meeting_edit_button);
            this.deleteButton = find(rootView, R.id.meeting_delete_button);
        }
    }

    public static final class ErrorBanner {
        public final TextView editableView;
        public final TextView statusView;
        public final TextView lockedView;

        ErrorBanner(View rootView) {
            this.editableView = find(rootView, R.id.meeting_editable_view);
            this.statusView = find(rootView, R.id.meeting_status_view);
            this.lockedView = find(rootView, R.id.meeting_locked_view);
        }
    }

    /**
     * Here the field sideMenu is bound to the meeting_topic_input id and container to
     * meeting_attendee_input; both are separate from the SideMenu and EmptyState groups of the
     * binding.
     */
    public static final class ContentArea {
        public final TextView datePicker;
        public final TextView timePicker;
        public final EditText titleInput;
        public final AutoCompleteTextView jobInput;
        public final EditText locationInput;
        public final AutoCompleteTextView sideMenu;
        public final TextView topicCount;
        public final RecyclerView topicList;
        public final AutoCompleteTextView container;
        public final TextView attendeeCount;
        public final RecyclerView attendeeList;
        public final TextView photoCount;
        public final RecyclerView photoList;

        ContentArea(View rootView) {
            this.datePicker = find(rootView, R.id.meeting_date_picker);
            this.timePicker = find(rootView, R.id.meeting_time_picker);
            this.titleInput = find(rootView, R.id.meeting_title_input);
            this.jobInput = find(rootView, R.id.meeting_job_input);
            this.locationInput = find(rootView, R.id.meeting_location_input);
            this.sideMenu = find(rootView, R.id.meeting_topic_input);
            this.topicCount = find(rootView, R.id.meeting_topic_count);
            this.topicList = find(rootView, R.id.meeting_topic_list);
            this.container = find(rootView, R.id.meeting_attendee_input);
            this.attendeeCount = find(rootView, R.id.meeting_attendee_count);
            this.attendeeList = find(rootView, R.id.meeting_attendee_list);
            this.photoCount = find(rootView, R.id.meeting_photo_count);
            this.photoList = find(rootView, R.id.meeting_photo_list);
        }
    }

    public static final class SideMenu {
        public final EditText notesInput;

        SideMenu(View rootView) {
            this.notesInput = find(rootView, R.id.meeting_notes_input);
        }
    }

    public static final class EmptyState {
        public final LinearLayout container;

        EmptyState(View rootView) {
            // The last lookup of the constructor's chain, so a missing send container is reported
            // only when every earlier view was found.
            this.container = find(rootView, R.id.meeting_send_container);
        }
    }
}
