/*
 * Groups the nineteen views of the time card form, from the header spinner to the floating action
 * menu and its three buttons, under one holder rooted at the outer FrameLayout. It neither
 * inflates nor searches, so every value comes from the constructor. getRoot returns the same view
 * as rootView.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.solbetor.hcssmobile.ixnotia.view.CyroLiaRecyclerView;
import com.solbetor.hcssmobile.views.DateView;

/**
 * The time card form: header with its title and shift spinner, the form content with its date and
 * buttons, the entries list, totals, the status footer and the floating action menu. The fragment
 * looks the views up itself.
 */
public final class TimeCardFabBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RelativeLayout headerLayout;
    public final TextView titleText;
    public final Spinner spinner;
    public final LinearLayout contentLayout;
    public final DateView dateView;
    public final Button submitButton;
    public final Button cancelButton;
    public final CyroLiaRecyclerView entriesList;
    public final TextView totalText;
    public final TextView hoursText;
    public final TextView rateText;
    public final RelativeLayout footerLayout;
    public final ImageView iconImage;
    public final TextView statusText;
    /**
     * The menu is the FloatingActionMenu from the com.github.clans.fab library. addFab, editFab
     * and deleteFab are that library's FloatingActionButton, not the Material one.
     */
    public final FloatingActionMenu actionMenu;
    public final FloatingActionButton addFab;
    public final FloatingActionButton editFab;
    public final FloatingActionButton deleteFab;

    /**
     * Parameters come in a different order from the field declarations: submitButton, dateView and
     * cancelButton precede the layouts, and the entries list and totals come last. Callers must
     * match this signature position by position. Several parameters share a type such as TextView
     * or Button, so the compiler cannot catch a swap between them.
     */
    public TimeCardFabBinding(FrameLayout rootView, Button submitButton, DateView dateView, Button cancelButton, LinearLayout contentLayout, RelativeLayout headerLayout, TextView titleText, Spinner spinner, RelativeLayout footerLayout, ImageView iconImage, TextView statusText, FloatingActionMenu actionMenu, FloatingActionButton addFab, FloatingActionButton editFab, FloatingActionButton deleteFab, CyroLiaRecyclerView entriesList, TextView totalText, TextView hoursText, TextView rateText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.dateView = dateView;
        this.cancelButton = cancelButton;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.spinner = spinner;
        this.footerLayout = footerLayout;
        this.iconImage = iconImage;
        this.statusText = statusText;
        this.actionMenu = actionMenu;
        this.addFab = addFab;
        this.editFab = editFab;
        this.deleteFab = deleteFab;
        this.entriesList = entriesList;
        this.totalText = totalText;
        this.hoursText = hoursText;
        this.rateText = rateText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
