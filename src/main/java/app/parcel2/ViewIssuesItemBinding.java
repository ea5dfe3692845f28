/*
 * Holds the views of an inflated issues row: bind looks up its five child views by id under the
 * given root and keeps the root, cast to ConstraintLayout, as the row's container returned by
 * getRoot.
 */
package app.parcel2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * One time card with issues: module icon, status icon, title, count and subtitle lines.
 */
public final class ViewIssuesItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final ImageView statusIcon;
    public final TextView titleView;
    public final TextView countView;
    public final TextView subtitleView;

    private ViewIssuesItemBinding(ConstraintLayout rootLayout, ImageView iconView, ImageView statusIcon, TextView titleView, TextView countView, TextView subtitleView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.statusIcon = statusIcon;
        this.titleView = titleView;
        this.countView = countView;
        this.subtitleView = subtitleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Precondition: rootView is a ConstraintLayout containing icon_view, status_icon, title_view,
     * count_view and subtitle_view; none of them may be absent.
     */
    public static ViewIssuesItemBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so when a null breaks out of this block it still
        // holds the id that failed; with several views absent, only the first in this order is
        // reported.
        missingId: {
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.status_icon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.count_view;
            TextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }
            id = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            // Reached only when all five lookups succeed; a root of another type throws
            // ClassCastException here rather than the missing-view error.
            return new ViewIssuesItemBinding((ConstraintLayout) rootView, iconView, statusIcon, titleView, countView, subtitleView);
        }
        // The message joins a fixed prefix with the id's resource name, which ends in
        // id/count_view when only the count is missing.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
