/*
 * Binds two layouts into one holder, and variant records which one was built. The first inflate
 * inflates a layout into a ScrollButtonView and finds a floating action button and a badge
 * TextView among its children, giving variant 1. The second inflates inspection_form_row on its
 * own, finds a check view and a name TextView, and gives variant 0 with a ConstraintLayout root.
 * getRoot casts the stored root only for variant 0.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.getstream.chat.android.ui.feature.messages.list.internal.ScrollButtonView;
import com.solbetor.hcssmobile.R;

public final class ScrollButtonBinding implements ViewBinding {
    // 0: root is a ConstraintLayout, otherwise the parent view the layout was merged into
    public final int variant;
    public final TextView badgeView;
    public final ViewGroup container;
    public final View scrollButton;

    public ScrollButtonBinding(ViewGroup root, View scrollButton, TextView badgeView, int variant) {
        this.variant = variant;
        this.container = root;
        this.scrollButton = scrollButton;
        this.badgeView = badgeView;
    }

    public static ScrollButtonBinding inflate(LayoutInflater inflater, ScrollButtonView parent) {
        // The two-argument inflate with a non-null parent attaches the layout's views to parent,
        // so the lookups below search parent itself.
        inflater.inflate(2131624772, parent);
        // i is reassigned only once the scroll button is found, so the two failure cases reach
        // getResourceName with different values.
        int i = 2131430250;
        FloatingActionButton scrollButton = (FloatingActionButton) ViewBindings.findChildViewById(parent, R.id.scroll_button);
        if (scrollButton != null) {
            TextView badgeView = (TextView) ViewBindings.findChildViewById(parent, R.id.badge_view);
            if (badgeView != null) {
                return new ScrollButtonBinding(parent, scrollButton, badgeView, 1);
            }
            i = 2131430889;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(i)));
    }

    /**
     * The app's own row: a ConstraintLayout with the favorite check box in the scroll button slot
     * and the name in the badge slot.
     */
    public static ScrollButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.solbetor.hcssmobile.R.layout.inspection_form_row, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        int i = com.solbetor.hcssmobile.R.id.favorite_check;
        // The check view is kept as a plain View, so no cast is needed to store it in the
        // scrollButton slot.
        View scrollButton = ViewBindings.findChildViewById(root, i);
        if (scrollButton != null) {
            i = com.solbetor.hcssmobile.R.id.form_name;
            TextView badgeView = (TextView) ViewBindings.findChildViewById(root, i);
            if (badgeView != null) {
                // root is cast to ConstraintLayout; a root of another type throws
                // ClassCastException.
                return new ScrollButtonBinding((ConstraintLayout) root, scrollButton, badgeView, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) this.container;
            default:
                return this.container;
        }
    }
}
