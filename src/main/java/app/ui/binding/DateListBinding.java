/*
 * Inflates layout date_list and resolves four required children into one holder: a floating action
 * button, a DateView, a RecyclerView and a SwipeRefreshLayout. Both inflate overloads end in bind,
 * which searches below the given root and stops at the first missing child by throwing. A
 * successful bind therefore always yields all four views non-null, and getRoot returns the
 * CoordinatorLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solbetor.hcssmobile.views.DateView;

import androidx.viewbinding.ViewBinding;

public final class DateListBinding implements ViewBinding {
    public final DateView dateView;
    public final FloatingActionButton fab;
    public final RecyclerView recyclerView;
    public final CoordinatorLayout root;
    public final SwipeRefreshLayout swipeRefresh;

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

    public static DateListBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with attach false, so the view is inflated without parent layout
        // params and is left detached.
        return inflate(inflater, null, false);
    }

    public static DateListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view by hand afterwards; when attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.date_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DateListBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID just
        // tried, so the error names the first missing view.
        missingId: {
            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.date_view;
            DateView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // rootView is cast to CoordinatorLayout; a root of any other type makes this throw
            // ClassCastException after all four lookups have passed.
            return new DateListBinding((CoordinatorLayout) rootView, fab, dateView, recyclerView, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
