package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView;

/**
 * A time card with a floating action menu. The root is the CoordinatorLayout.
 */
public final class TimeCardFabBinding implements androidx.viewbinding.ViewBinding {
    public final FloatingActionButton addButton;
    public final CoordinatorLayout coordinatorLayout;
    public final FloatingActionButton secondButton;
    public final FloatingActionButton thirdButton;

    public final FloatingActionMenu actionMenu;
    public final TimeCardView timeCardView;

    /**
     * The three FloatingActionButton arguments share a type. The first is addButton, then
     * secondButton, then thirdButton.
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
}
