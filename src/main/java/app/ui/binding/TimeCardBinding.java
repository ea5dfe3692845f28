package app.ui.binding;

import android.view.View;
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

/**
 * Binding rooted at a custom TimeCardView rather than a standard layout, so getRoot returns that
 * view.
 */
public final class TimeCardBinding implements ViewBinding {
    public final Button addButton;
    public final Button cancelButton;
    public final RelativeLayout headerLayout;
    /**
     * recyclerView is a plain RecyclerView, separate from the five typed lists for job header,
     * quantity, resource, schedule and total.
     */
    public final TimeCardView timeCardView;
    public final LinearLayout jobHeaderContainer;
    public final LinearLayout leftPanel;
    public final LinearLayout quantityContainer;
    public final Button totalButton;
    public final LinearLayout totalContainer;
    public final EditText editHours;
    public final EditText editMinutes;
    public final EditText editNotes;
    public final JobHeaderRecyclerView jobHeaderList;
    public final FontAwesomeLight jobIcon;
    public final TextView jobLabel;
    public final FontAwesomeLight quantityIcon;
    public final QuantityRecyclerView quantityList;
    public final TextView quantityLabel;
    public final FontAwesomeLight totalIconLeft;
    public final FontAwesomeLight totalIconRight;
    public final TextView totalLabel;
    public final Button submitButton;
    public final DiagonalScrollView horizontalScroll;
    public final LinearLayout rightPanel;
    public final ScheduleRecyclerView scheduleList;
    public final LinearLayout scheduleHeader;
    public final TextView scheduleLabel;
    public final TotalRecyclerView totalList;
    public final RelativeLayout totalLayout;
    public final ResourceRecyclerView resourceList;
    public final TextView resourceLabel;
    public final RecyclerView recyclerView;
    public final AppCompatImageButton moreButton;
    public final OverLineTextView titleOverline;
    public final VerticalTextView verticalLabel;
    public final TextView footerLabel;

    /**
     * Takes thirty-six arguments, and many share a type: six LinearLayouts, six TextViews, four
     * Buttons, four FontAwesomeLight icons, three EditTexts and two RelativeLayouts. Swapping two
     * same-typed arguments compiles without error, so callers must follow this exact parameter
     * order. It groups views by section, such as job, quantity, resource, schedule and total, and
     * does not follow field declaration order.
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
        // totalIconLeft and totalIconRight arrive as adjacent arguments of the same type. Their
        // order alone decides which field gets which icon.
        this.totalIconLeft = totalIconLeft;
        this.totalIconRight = totalIconRight;
        this.totalLayout = totalLayout;
        this.totalList = totalList;
        this.footerLabel = footerLabel;
    }

    @Override
    public final View getRoot() {
        return this.timeCardView;
    }
}
