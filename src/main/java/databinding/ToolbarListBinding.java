/*
 * Inflates the toolbar list dialog layout and binds its Toolbar and RecyclerView beneath a
 * LinearLayout root. The one-argument inflate builds a detached view by passing a null parent.
 * Both paths end in bind, which finds the two children in order and throws naming the first absent
 * one.
 */
package databinding;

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
 * A toolbar over a list, for list dialogs.
 */
public final class ToolbarListBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final RecyclerView listView;

    private ToolbarListBinding(LinearLayout root, Toolbar toolbar, RecyclerView listView) {
        this.root = root;
        this.toolbar = toolbar;
        this.listView = listView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ToolbarListBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, nothing is attached, so the returned root has no parent
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    public static ToolbarListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.toolbar_list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    private static ToolbarListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            // The cast to LinearLayout matches the declared root type. A layout with a different
            // root type fails here with ClassCastException rather than later at use.
            return new ToolbarListBinding((LinearLayout) rootView, toolbar, listView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
