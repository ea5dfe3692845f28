package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solbetor.hcssmobile.views.DateView;

import androidx.viewbinding.ViewBinding;

/**
 * Rooted at a CoordinatorLayout. getRoot always returns it, never swipeRefresh.
 */
public final class DateListBinding implements ViewBinding {
    public final DateView dateView;
    public final FloatingActionButton fab;
    public final RecyclerView recyclerView;
    public final CoordinatorLayout root;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Order is root, fab, dateView, recyclerView, swipeRefresh. This differs from field
     * declaration order.
     */
    public DateListBinding(CoordinatorLayout root, FloatingActionButton fab, DateView dateView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.fab = fab;
        this.dateView = dateView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
