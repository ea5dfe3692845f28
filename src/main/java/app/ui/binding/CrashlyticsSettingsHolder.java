/*
 * Groups a root View with a LinearLayout, a BottomNavigationView, a SwipeRefreshLayout and four
 * nested bindings of other layouts, so callers reach each part through one object. Nothing is
 * looked up here: the constructor only stores what it is given, and getRoot returns the plain root
 * View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

public final class CrashlyticsSettingsHolder implements ViewBinding {
    public final BottomNavigationView bottomNav;
    public final DateFieldBinding contentArea;
    public final LinearLayout container;
    public final CardRecyclerBinding appBar;
    public final CardListBinding emptyState;
    public final CardEditBinding sideMenu;
    public final RecyclerPairBinding errorBanner;
    public final SwipeRefreshLayout refreshLayout;
    public final View root;

    /**
     * Parameter names do not match field names: cardRecyclerBinding goes to appBar,
     * cardListBinding to emptyState, cardEditBinding to sideMenu and recyclerPairBinding to
     * errorBanner, so callers must match arguments by type, not by field name.
     */
    public CrashlyticsSettingsHolder(View root, CardRecyclerBinding cardRecyclerBinding, DateFieldBinding dateFieldBinding, LinearLayout linearLayout, BottomNavigationView bottomNavigationView, CardEditBinding cardEditBinding, CardListBinding cardListBinding, RecyclerPairBinding recyclerPairBinding, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.appBar = cardRecyclerBinding;
        this.contentArea = dateFieldBinding;
        this.container = linearLayout;
        this.bottomNav = bottomNavigationView;
        this.sideMenu = cardEditBinding;
        this.emptyState = cardListBinding;
        this.errorBanner = recyclerPairBinding;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
