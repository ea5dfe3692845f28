/*
 * Binds an inflated CoordinatorLayout holding a floating action menu, three floating action
 * buttons and a TimeCardView. bind looks up the five children by id in constructor order and
 * returns the binding, or throws a NullPointerException naming the first id not found. The root is
 * the CoordinatorLayout passed in itself; it is not looked up.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView;

public final class TimeCardFabBinding implements androidx.viewbinding.ViewBinding {
    public final FloatingActionButton addButton;
    public final CoordinatorLayout coordinatorLayout;
    public final FloatingActionButton secondButton;
    public final FloatingActionButton thirdButton;

    public final FloatingActionMenu actionMenu;
    public final TimeCardView timeCardView;

    /**
     * The three FloatingActionButton arguments share a type and map by position to addButton,
     * secondButton and thirdButton, so the compiler cannot catch a swapped pair.
     */
    public TimeCardFabBinding(CoordinatorLayout coordinatorLayout,
            FloatingActionMenu floatingActionMenu, FloatingActionButton floatingActionButton,
            FloatingActionButton floatingActionButton2, FloatingActionButton floatingActionButton3,
            TimeCardView timeCardView) {
        this.coordinatorLayout = coordinatorLayout;
        this.actionMenu = floatingActionMenu;
        this.addButton = floatingActionButton;
        this.secondButton = floatingActionButton2;
        this.thirdButton = floatingActionButton3;
        this.timeCardView = timeCardView;
    }

    @Override
    public final View getRoot() {
        return this.coordinatorLayout;
    }

    public static TimeCardFabBinding bind(View rootView) {
        // id always holds the id of the current lookup, and a break carries it to the throw. With
        // the menu and add button present but second_button absent, the message names
        // second_button and the last two ids are never tried.
        int id;
        missingId: {
            id = R.id.action_menu;
            FloatingActionMenu floatingActionMenu = ViewBindings.findChildViewById(rootView, id);
            if (floatingActionMenu == null) {
                break missingId;
            }

            id = R.id.add_button;
            FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
            if (floatingActionButton == null) {
                break missingId;
            }

            id = R.id.second_button;
            FloatingActionButton floatingActionButton2 = ViewBindings.findChildViewById(rootView, id);
            if (floatingActionButton2 == null) {
                break missingId;
            }

            id = R.id.third_button;
            FloatingActionButton floatingActionButton3 = ViewBindings.findChildViewById(rootView, id);
            if (floatingActionButton3 == null) {
                break missingId;
            }

            id = R.id.time_card_view;
            TimeCardView timeCardView = ViewBindings.findChildViewById(rootView, id);
            if (timeCardView == null) {
                break missingId;
            }

            // Casting rootView to CoordinatorLayout throws ClassCastException for any other root
            // type, and only after all five lookups pass.
            return new TimeCardFabBinding((CoordinatorLayout) rootView, floatingActionMenu, floatingActionButton, floatingActionButton2, floatingActionButton3, timeCardView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
