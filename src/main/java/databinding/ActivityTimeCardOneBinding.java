/*
 * Holds the time card screen's views as final fields, all supplied by whoever calls the
 * constructor. It does no inflating or lookup of its own. The constructor checks nothing, so a
 * null argument stays null in its field, and getRoot returns the root ConstraintLayout that was
 * passed in.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The time card screen: fragment container, job alert bar and bottom navigation.
 */
public final class ActivityTimeCardOneBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BottomNavigationView bottomNavigation;
    public final ConstraintLayout jobAlertLayout;
    public final TextView jobAlertText;

    public ActivityTimeCardOneBinding(ConstraintLayout root, BottomNavigationView bottomNavigation, ConstraintLayout jobAlertLayout, TextView jobAlertText) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.jobAlertLayout = jobAlertLayout;
        this.jobAlertText = jobAlertText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
