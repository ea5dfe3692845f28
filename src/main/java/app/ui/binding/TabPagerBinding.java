/*
 * Binds the tab_pager layout: a CoordinatorLayout root with a TabLayout, a Toolbar and a
 * ViewPager2. The short inflate passes no parent. The full inflate inflates and optionally
 * attaches before handing the root to bind, which looks up the three children in order and throws
 * a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding implements ViewBinding {
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final CoordinatorLayout root;
    public final ViewPager2 viewPager;

    public TabPagerBinding(CoordinatorLayout coordinatorLayout, TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager2) {
        this.root = coordinatorLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static TabPagerBinding inflate(LayoutInflater inflater) {
        // No parent means no LayoutParams for the root, and false keeps addView from being called
        // on null.
        return inflate(inflater, null, false);
    }

    public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams only; addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.tab_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabPagerBinding bind(View rootView) {
        int id;
        // The lookups run tab layout, toolbar, then pager. For a layout lacking both toolbar and
        // view_pager, the message names toolbar, because the block exits at the first failure.
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The passed view is cast to CoordinatorLayout and becomes root.
            return new TabPagerBinding((CoordinatorLayout) rootView, tabLayout, toolbar, viewPager2);
        }
        // id still holds the lookup that failed when the break left the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
