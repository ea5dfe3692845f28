/*
 * Inflates a coordinator-rooted screen holding a sent switch, an empty-state text, a swipe-refresh
 * layout around a RecyclerView and a floating add button, and binds them into final fields.
 * inflate delegates to bind, which checks the five child views in a fixed order and throws on the
 * first one that is absent. A returned binding therefore never has a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.solbetor.hcssmobile.R;

/**
 * A refreshable list with its empty text, a switch over it and an add button; the coordinator is the root.
 */
public final class RefreshListBinding implements ViewBinding {
    public final CoordinatorLayout root;
    /**
     * Refers to the same CoordinatorLayout object as root, because bind passes rootView for both,
     * so either name reaches the same view.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final SwitchCompat sentSwitch;
    public final TextView emptyText;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final FloatingActionButton floatingActionButton;

    private RefreshListBinding(CoordinatorLayout root, CoordinatorLayout coordinatorLayout, SwitchCompat sentSwitch, TextView emptyText, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, FloatingActionButton floatingActionButton) {
        this.root = root;
        this.coordinatorLayout = coordinatorLayout;
        this.sentSwitch = sentSwitch;
        this.emptyText = emptyText;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.floatingActionButton = floatingActionButton;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static RefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false yields the layout's root itself, which bind casts to
        // CoordinatorLayout. The view is added to the parent by hand only when attachToParent is
        // true, and then parent must not be null.
        View rootView = inflater.inflate(R.layout.refresh_list_fab, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    private static RefreshListBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so leaving this block keeps id on the view
        // that was not found. For example, if the switch is present but empty_text is not, id is
        // R.id.empty_text when the exception is built.
        missingId: {
            id = R.id.sent_switch;
            SwitchCompat sentSwitch = ViewBindings.findChildViewById(rootView, id);
            if (sentSwitch == null) {
                break missingId;
            }
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.floating_action_button;
            FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
            if (floatingActionButton == null) {
                break missingId;
            }
            // The root view is cast twice and passed as both root and coordinatorLayout. A layout
            // whose root is not a CoordinatorLayout fails here with ClassCastException.
            return new RefreshListBinding((CoordinatorLayout) rootView, (CoordinatorLayout) rootView, sentSwitch, emptyText, swipeRefreshLayout, recyclerView, floatingActionButton);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
