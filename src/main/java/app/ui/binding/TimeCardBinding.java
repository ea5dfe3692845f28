/*
 * Binds the views of a time card layout that is merged into a TimeCardView, so that view is both
 * the inflation parent and the binding's root. inflate checks parent, inflates layout time_card
 * into it and then calls bind on that same parent. bind looks up 35 child IDs in a fixed order and
 * either builds a holder with every field non-null or throws a NullPointerException naming the
 * first missing ID. The children include header buttons, panels, hour, minute and note inputs, and
 * typed lists for jobs, quantities, resources, schedule and totals.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.hcssmobile.FontAwesomeLight;
import com.solbetor.hcssmobile.ixnotia.view.DiagonalScrollView;
import com.solbetor.hcssmobile.ixnotia.view.JobHeaderRecyclerView;
import com.solbetor.hcssmobile.ixnotia.view.QuantityRecyclerView;
import com.solbetor.hcssmobile.ixnotia.view.ResourceRecyclerView;
import com.solbetor.hcssmobile.ixnotia.view.ScheduleRecyclerView;
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView;
import com.solbetor.hcssmobile.ixnotia.view.TotalRecyclerView;
import com.solbetor.hcssmobile.views.OverLineTextView;
import com.solbetor.hcssmobile.views.VerticalTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

public final class TimeCardBinding implements ViewBinding {
    public final Button addButton;
    public final Button cancelButton;
    public final RelativeLayout headerLayout;
    /**
     * timeCardView is the root that received the merged views, not a child found by ID, and
     * getRoot returns it.
     */
    public final TimeCardView timeCardView;
    /**
     * leftPanel and rightPanel are found by ID like the other views; bind does not check how they
     * are nested.
     */
    public final LinearLayout jobHeaderContainer;
    public final LinearLayout leftPanel;
    public final LinearLayout quantityContainer;
    public final Button totalButton;
    public final LinearLayout totalContainer;
    public final EditText editHours;
    public final EditText editMinutes;
    public final EditText editNotes;
    public final JobHeaderRecyclerView jobHeaderList;
    /**
     * jobIcon, quantityIcon, totalIconLeft and totalIconRight are FontAwesomeLight views, bound
     * like any other child.
     */
    public final FontAwesomeLight jobIcon;
    public final TextView jobLabel;
    public final FontAwesomeLight quantityIcon;
    public final QuantityRecyclerView quantityList;
    public final TextView quantityLabel;
    public final FontAwesomeLight totalIconLeft;
    public final FontAwesomeLight totalIconRight;
    public final TextView totalLabel;
    public final Button submitButton;
    /**
     * horizontalScroll is typed DiagonalScrollView, so a layout that puts another scroll view
     * under this ID fails with ClassCastException in bind.
     */
    public final DiagonalScrollView horizontalScroll;
    public final LinearLayout rightPanel;
    public final ScheduleRecyclerView scheduleList;
    public final LinearLayout scheduleHeader;
    public final TextView scheduleLabel;
    public final TotalRecyclerView totalList;
    public final RelativeLayout totalLayout;
    public final ResourceRecyclerView resourceList;
    public final TextView resourceLabel;
    /**
     * recyclerView is a plain RecyclerView, separate from the five typed lists jobHeaderList,
     * quantityList, resourceList, scheduleList and totalList.
     */
    public final RecyclerView recyclerView;
    public final AppCompatImageButton moreButton;
    /**
     * titleOverline and verticalLabel have the app's OverLineTextView and VerticalTextView types,
     * so the layout must use exactly those classes for these IDs.
     */
    public final OverLineTextView titleOverline;
    public final VerticalTextView verticalLabel;
    public final TextView footerLabel;

    /**
     * The 36 arguments follow bind's lookup order with the root first; many share a type such as
     * Button, TextView or LinearLayout, so a swapped pair compiles and only shows as wrong views
     * at run time.
     */
    public TimeCardBinding(TimeCardView timeCardView, Button addButton, RelativeLayout headerLayout, Button submitButton, LinearLayout leftPanel, LinearLayout rightPanel, OverLineTextView titleOverline, VerticalTextView verticalLabel, LinearLayout scheduleHeader, RecyclerView recyclerView, DiagonalScrollView horizontalScroll, AppCompatImageButton moreButton, Button cancelButton, EditText editHours, EditText editMinutes, EditText editNotes, JobHeaderRecyclerView jobHeaderList, LinearLayout jobHeaderContainer, FontAwesomeLight jobIcon, TextView jobLabel, QuantityRecyclerView quantityList, LinearLayout quantityContainer, FontAwesomeLight quantityIcon, TextView quantityLabel, ResourceRecyclerView resourceList, TextView resourceLabel, ScheduleRecyclerView scheduleList, TextView scheduleLabel, LinearLayout totalContainer, Button totalButton, TextView totalLabel, FontAwesomeLight totalIconLeft, FontAwesomeLight totalIconRight, RelativeLayout totalLayout, TotalRecyclerView totalList, TextView footerLabel) {
        this.timeCardView = timeCardView;
        this.addButton = addButton;
        this.headerLayout = headerLayout;
        this.submitButton = submitButton;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleOverline = titleOverline;
        this.verticalLabel = verticalLabel;
        this.scheduleHeader = scheduleHeader;
        this.recyclerView = recyclerView;
        this.horizontalScroll = horizontalScroll;
        this.moreButton = moreButton;
        this.cancelButton = cancelButton;
        this.editHours = editHours;
        this.editMinutes = editMinutes;
        this.editNotes = editNotes;
        this.jobHeaderList = jobHeaderList;
        this.jobHeaderContainer = jobHeaderContainer;
        this.jobIcon = jobIcon;
        this.jobLabel = jobLabel;
        this.quantityList = quantityList;
        this.quantityContainer = quantityContainer;
        this.quantityIcon = quantityIcon;
        this.quantityLabel = quantityLabel;
        this.resourceList = resourceList;
        this.resourceLabel = resourceLabel;
        this.scheduleList = scheduleList;
        this.scheduleLabel = scheduleLabel;
        this.totalContainer = totalContainer;
        this.totalButton = totalButton;
        this.totalLabel = totalLabel;
        this.totalIconLeft = totalIconLeft;
        this.totalIconRight = totalIconRight;
        this.totalLayout = totalLayout;
        this.totalList = totalList;
        this.footerLabel = footerLabel;
    }

    /**
     * Inflates layout/time_card into parent, which must be the TimeCardView itself (the layout is a
     * merge whose views become the view's own children), and binds them.
     */
    public static TimeCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Checked before inflating, so a null parent fails with a short message naming the
        // parameter instead of failing inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the layout's views become parent's
        // children and no separate root is returned for binding.
        inflater.inflate(R.layout.time_card, parent);
        // bind runs on parent, the view that received the children, so parent must be a
        // TimeCardView; any other ViewGroup ends at the final cast with ClassCastException.
        return bind(parent);
    }

    public static TimeCardBinding bind(View rootView) {
        int id;
        // A failing lookup breaks out of this labeled block while id still holds the ID just
        // tried, and the code after the block turns it into the error message.
        missingId: {
            id = R.id.add_button;
            // findChildViewById searches below rootView and skips rootView itself, so every one of
            // these IDs must belong to a descendant of the TimeCardView.
            Button addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.header_layout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.left_panel;
            LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.right_panel;
            LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = R.id.title_overline;
            OverLineTextView titleOverline = ViewBindings.findChildViewById(rootView, id);
            if (titleOverline == null) {
                break missingId;
            }

            id = R.id.vertical_label;
            VerticalTextView verticalLabel = ViewBindings.findChildViewById(rootView, id);
            if (verticalLabel == null) {
                break missingId;
            }

            id = R.id.schedule_header;
            LinearLayout scheduleHeader = ViewBindings.findChildViewById(rootView, id);
            if (scheduleHeader == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // recycler_view is also used by DateListBinding, each binding searching only under its
            // own root.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.horizontal_scroll;
            // A view with this ID that is not a DiagonalScrollView makes this assignment throw
            // ClassCastException instead of reporting a missing view.
            DiagonalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScroll == null) {
                break missingId;
            }

            id = R.id.more_button;
            AppCompatImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.edit_hours;
            EditText editHours = ViewBindings.findChildViewById(rootView, id);
            if (editHours == null) {
                break missingId;
            }

            id = R.id.edit_minutes;
            EditText editMinutes = ViewBindings.findChildViewById(rootView, id);
            if (editMinutes == null) {
                break missingId;
            }

            id = R.id.edit_notes;
            EditText editNotes = ViewBindings.findChildViewById(rootView, id);
            if (editNotes == null) {
                break missingId;
            }

            id = R.id.job_header_list;
            // jobHeaderList and jobHeaderContainer are found by separate IDs, and bind does not
            // check that the list sits inside the container; the quantity group works the same
            // way.
            JobHeaderRecyclerView jobHeaderList = ViewBindings.findChildViewById(rootView, id);
            if (jobHeaderList == null) {
                break missingId;
            }

            id = R.id.job_header_container;
            LinearLayout jobHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (jobHeaderContainer == null) {
                break missingId;
            }

            id = R.id.job_icon;
            FontAwesomeLight jobIcon = ViewBindings.findChildViewById(rootView, id);
            if (jobIcon == null) {
                break missingId;
            }

            id = R.id.job_label;
            TextView jobLabel = ViewBindings.findChildViewById(rootView, id);
            if (jobLabel == null) {
                break missingId;
            }

            id = R.id.quantity_list;
            QuantityRecyclerView quantityList = ViewBindings.findChildViewById(rootView, id);
            if (quantityList == null) {
                break missingId;
            }

            id = R.id.quantity_container;
            LinearLayout quantityContainer = ViewBindings.findChildViewById(rootView, id);
            if (quantityContainer == null) {
                break missingId;
            }

            id = R.id.quantity_icon;
            FontAwesomeLight quantityIcon = ViewBindings.findChildViewById(rootView, id);
            if (quantityIcon == null) {
                break missingId;
            }

            id = R.id.quantity_label;
            TextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
            if (quantityLabel == null) {
                break missingId;
            }

            id = R.id.resource_list;
            // The resource group has only a list and a label, with no container or icon lookup,
            // unlike the job and quantity groups.
            ResourceRecyclerView resourceList = ViewBindings.findChildViewById(rootView, id);
            if (resourceList == null) {
                break missingId;
            }

            id = R.id.resource_label;
            TextView resourceLabel = ViewBindings.findChildViewById(rootView, id);
            if (resourceLabel == null) {
                break missingId;
            }

            id = R.id.schedule_list;
            ScheduleRecyclerView scheduleList = ViewBindings.findChildViewById(rootView, id);
            if (scheduleList == null) {
                break missingId;
            }

            id = R.id.schedule_label;
            TextView scheduleLabel = ViewBindings.findChildViewById(rootView, id);
            if (scheduleLabel == null) {
                break missingId;
            }

            id = R.id.total_container;
            // The total group of seven views is checked last, so a layout missing one of them
            // passes every earlier lookup before failing here.
            LinearLayout totalContainer = ViewBindings.findChildViewById(rootView, id);
            if (totalContainer == null) {
                break missingId;
            }

            id = R.id.total_button;
            Button totalButton = ViewBindings.findChildViewById(rootView, id);
            if (totalButton == null) {
                break missingId;
            }

            id = R.id.total_label;
            // total_label is also used by TableFormBinding; the search stays inside this root, so
            // the two do not meet.
            TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
            if (totalLabel == null) {
                break missingId;
            }

            id = R.id.total_icon_left;
            FontAwesomeLight totalIconLeft = ViewBindings.findChildViewById(rootView, id);
            if (totalIconLeft == null) {
                break missingId;
            }

            id = R.id.total_icon_right;
            FontAwesomeLight totalIconRight = ViewBindings.findChildViewById(rootView, id);
            if (totalIconRight == null) {
                break missingId;
            }

            id = R.id.total_layout;
            RelativeLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
            if (totalLayout == null) {
                break missingId;
            }

            id = R.id.total_list;
            TotalRecyclerView totalList = ViewBindings.findChildViewById(rootView, id);
            if (totalList == null) {
                break missingId;
            }

            id = R.id.footer_label;
            // footer_label is the last of the 35 lookups, and reaching the return below means each
            // one found a view.
            TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
            if (footerLabel == null) {
                break missingId;
            }

            // The TimeCardView cast is the only check on the root's type, and it runs after every
            // child is found.
            return new TimeCardBinding((TimeCardView) rootView, addButton, headerLayout, submitButton, leftPanel, rightPanel, titleOverline, verticalLabel, scheduleHeader, recyclerView, horizontalScroll, moreButton, cancelButton, editHours, editMinutes, editNotes, jobHeaderList, jobHeaderContainer, jobIcon, jobLabel, quantityList, quantityContainer, quantityIcon, quantityLabel, resourceList, resourceLabel, scheduleList, scheduleLabel, totalContainer, totalButton, totalLabel, totalIconLeft, totalIconRight, totalLayout, totalList, footerLabel);
        }
        // getResourceName yields the ID's package:type/name string, and it throws
        // Resources.NotFoundException if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, and when reached through inflate, parent
        // has already received the merged views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // When built through inflate, this is the same parent object that was passed in.
        return this.timeCardView;
    }
}
