package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Tabbed screen with a TabLayout, a toolbar and a ViewPager2 under a CoordinatorLayout root.
 */
public final class TabPagerBinding implements ViewBinding {
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final CoordinatorLayout root;
    public final ViewPager2 viewPager;

    /**
     * Every argument has a distinct type, so getRoot always returns the first argument.
     */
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
}
