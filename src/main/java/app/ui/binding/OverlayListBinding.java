/*
 * Serves two layouts through one class, told apart by variant. The ConstraintLayout constructor,
 * reached through inflate and bind, stores an icon and three TextViews. The FrameLayout
 * constructor stores a frame root, a floating action button, a ConstraintLayout, a title and a
 * RecyclerView. getRoot returns frame for variant 0 and container otherwise, so each constructor's
 * root lands in the field getRoot reads for that variant.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

public final class OverlayListBinding implements ViewBinding {
    // 0: layout rooted at a FrameLayout, 1: layout rooted at a ConstraintLayout
    public final int variant;
    public final View actionButton;
    public final ConstraintLayout container;
    public final View contentView;
    /**
     * frame is the root FrameLayout in variant 0 but the icon view in variant 1; likewise
     * actionButton holds the subtitle_view text and contentView the subtitle text in variant 1.
     */
    public final View frame;
    public final TextView titleView;

    public OverlayListBinding(ConstraintLayout container, AppCompatImageView iconView, TextView titleView, TextView subtitleView, TextView detailView) {
        this.variant = 1;
        this.container = container;
        this.frame = iconView;
        this.titleView = titleView;
        this.actionButton = subtitleView;
        this.contentView = detailView;
    }

    public OverlayListBinding(FrameLayout frameLayout, FloatingActionButton fab, ConstraintLayout container, TextView textView, RecyclerView recyclerView) {
        this.variant = 0;
        this.frame = frameLayout;
        this.actionButton = fab;
        this.container = container;
        this.titleView = textView;
        this.contentView = recyclerView;
    }

    /**
     * Inflates the ConstraintLayout variant, a row of an icon, a title and two lines of text.
     */
    public static OverlayListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by hand when attachToParent is true, in which case
        // parent must be non-null.
        View root = inflater.inflate(R.layout.overlay_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OverlayListBinding bind(View rootView) {
        // i is reassigned before each lookup and is what getResourceName receives when that lookup
        // fails.
        int i = 2131428839;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
        if (iconView != null) {
            i = 2131429873;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (titleView != null) {
                i = 2131430299;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle_view);
                if (subtitleView != null) {
                    i = 2131430302;
                    TextView detailView = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle);
                    if (detailView != null) {
                        // Casts rootView to ConstraintLayout; a root of another type throws
                        // ClassCastException rather than the missing-view error.
                        return new OverlayListBinding((ConstraintLayout) rootView, iconView, titleView, subtitleView, detailView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                // In variant 0 the constructor only accepts a FrameLayout for frame, so this cast
                // cannot fail for objects built that way.
                return (FrameLayout) this.frame;
            default:
                return this.container;
        }
    }
}
