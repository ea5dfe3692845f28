package bindings;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The material screen: its toolbar and the tab strip over the material pages.
 */
public final class MaterialActivityBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final View slidingTabLayout;
    public final View dateEntryToolbar;
    // which layout the views come from
    public final int layoutType;

    public MaterialActivityBinding(CoordinatorLayout root, View slidingTabLayout, View dateEntryToolbar, int layoutType) {
        this.root = root;
        this.slidingTabLayout = slidingTabLayout;
        this.dateEntryToolbar = dateEntryToolbar;
        this.layoutType = layoutType;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
