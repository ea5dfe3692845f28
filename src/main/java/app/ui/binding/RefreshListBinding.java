/*
 * Inflates a list layout with a RecyclerView and a SwipeRefreshLayout under a LinearLayout root
 * and returns them as one binding, or throws naming a missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;

public final class RefreshListBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public RefreshListBinding(LinearLayout linearLayout, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout) {
        this.rootLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }

    /**
     * Unlike the other inflate methods in this package, there is no attach flag: the root is never
     * added to viewGroup, which only supplies layout parameters.
     */
    public static RefreshListBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup) {
        View view = layoutInflater.inflate(2131624224, viewGroup, false);
        // missingId starts with the number reported if the first lookup fails. It takes the second
        // number only after that lookup succeeds, so the name in the message depends on which
        // lookup returned null.
        int missingId = 2131430349;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (recyclerView != null) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refresh_layout);
            if (refreshLayout != null) {
                return new RefreshListBinding((LinearLayout) view, recyclerView, refreshLayout);
            }

            missingId = 2131430535;
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
