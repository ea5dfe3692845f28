/*
 * Groups the views of a list screen so code can reach them without id lookups: a root
 * LinearLayout, a RecyclerView, an empty-state TextView, a SwipeRefreshLayout and a Toolbar. The
 * constructor is the only way to fill it, and it stores each argument as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class EmptyListBinding implements androidx.viewbinding.ViewBinding {
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final LinearLayout rootLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;

    public EmptyListBinding(LinearLayout linearLayout, RecyclerView recyclerView,
            TextView textView, SwipeRefreshLayout swipeRefreshLayout,
            Toolbar toolbar) {
        this.rootLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.emptyText = textView;
        this.refreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        // Returns the LinearLayout passed as the first constructor argument.
        return this.rootLayout;
    }
}
