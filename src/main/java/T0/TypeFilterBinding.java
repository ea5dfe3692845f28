/*
 * Binds the type_filter layout. inflate inflates it, adds it to a parent if asked, and passes the
 * root to bind. bind looks up the toolbar and recycler_view children by id and wraps them with the
 * root. A missing child ends in a NullPointerException that names the missing view's resource.
 */
package T0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * Toolbar (its menu holds the search item) above the list of inspection types to filter by.
 */
public final class TypeFilterBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    private TypeFilterBinding(LinearLayout root, Toolbar toolbar, RecyclerView recyclerView) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TypeFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets attachToParent false, so the parent only supplies layout parameters
     * and the view is added here instead; parent must be non-null when attachToParent is true.
     */
    public static TypeFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.type_filter, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    private static TypeFilterBinding bind(View rootView) {
        int id;
        // A failed lookup leaves this block with id still set to the view it was searching for, so
        // the message below names that view; a missing recycler_view, for example, leaves id at
        // R.id.recycler_view.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root is cast without a check, so a layout whose root is not a LinearLayout
            // throws ClassCastException here.
            return new TypeFilterBinding((LinearLayout) rootView, toolbar, recyclerView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
