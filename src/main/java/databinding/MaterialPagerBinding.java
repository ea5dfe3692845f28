/*
 * Holds the root column, the empty-state text and the ViewPager of the material pager screen.
 * Nothing here inflates or binds, so the caller must find these views and pass them in.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * The material pages with the text shown when there are none.
 */
public final class MaterialPagerBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView emptyText;
    public final ViewPager pager;

    public MaterialPagerBinding(LinearLayout root, TextView emptyText, ViewPager pager) {
        this.root = root;
        this.emptyText = emptyText;
        this.pager = pager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
