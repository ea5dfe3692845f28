/*
 * Inflates layout item_row2, a RelativeLayout row, and resolves eight required children: a title,
 * a detail RelativeLayout, a menu ImageButton, four text labels and an ImageView. inflate attaches
 * by hand after inflating detached. bind then looks up each ID below the root in a fixed order and
 * throws a NullPointerException naming the first one missing, so a returned binding has no null
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemRowBinding2 implements ViewBinding {
    public final RelativeLayout detailLayout;
    public final ImageView iconView;
    public final TextView labelFour;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final ImageButton menuButton;
    public final RelativeLayout root;
    public final TextView titleView;

    /**
     * Constructor arguments follow bind's lookup order: title, detail layout, menu button, labels
     * one to four, then the icon.
     */
    public ItemRowBinding2(RelativeLayout root, TextView titleView, RelativeLayout detailLayout, ImageButton menuButton, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, ImageView iconView) {
        this.root = root;
        this.titleView = titleView;
        this.detailLayout = detailLayout;
        this.menuButton = menuButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.iconView = iconView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ItemRowBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes attach false to inflate and adds the view by hand, so it is added at most once;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_row2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRowBinding2 bind(View rootView) {
        int id;
        // Every failed lookup breaks out of this block while id still holds the ID just tried, and
        // the message below is built from it.
        missingId: {
            id = R.id.title_view;
            // findChildViewById searches only below rootView and never matches rootView itself, so
            // the row's own ID cannot satisfy any of these lookups.
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.detail_layout;
            RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.menu_button;
            ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.label_three;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.label_four;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // The RelativeLayout cast throws ClassCastException if bind is given a root of another
            // type, for example a view from a different layout that has matching child IDs.
            return new ItemRowBinding2((RelativeLayout) rootView, titleView, detailLayout, menuButton, labelOne, labelTwo, labelThree, labelFour, iconView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
