/*
 * Gives typed access to a list screen layout with a list, an empty label and a floating action
 * button under a coordinator root. inflate creates the layout, may add it to a parent, and passes
 * the root to bind. bind finds the three views in order and throws a NullPointerException naming
 * the first one absent. Callers therefore only ever see a binding with all views present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.solbetor.hcssmobile.R;

/**
 * A list, the label shown in its place when it is empty, and an add button.
 */
public final class ListFabBinding implements ViewBinding {
    /**
     * The inflated top view, cast to CoordinatorLayout by bind.
     */
    public final CoordinatorLayout root;
    public final RecyclerView list;
    public final TextView label;
    public final FloatingActionButton fab;

    private ListFabBinding(CoordinatorLayout root, RecyclerView list, TextView label, FloatingActionButton fab) {
        this.root = root;
        this.list = list;
        this.label = label;
        this.fab = fab;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * parent must be non-null when attachToParent is true; otherwise it can be null.
     */
    public static ListFabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that inflate returns the layout's own root, not the parent, which
        // bind needs as the view to search.
        View rootView = inflater.inflate(R.layout.list_fab, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Checks list, then label, then fab; the first null exits the block with id set to that view's
     * id.
     */
    private static ListFabBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout's top view is not a CoordinatorLayout.
            return new ListFabBinding((CoordinatorLayout) rootView, list, label, fab);
        }
        // Reached only by a break; a layout that holds list but is missing label reports label,
        // since id was reassigned just before that lookup.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
