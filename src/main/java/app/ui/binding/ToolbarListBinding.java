/*
 * Inflates a layout with a RecyclerView and a Toolbar under a LinearLayout root, finds both by id
 * and returns them together, or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

public final class ToolbarListBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ToolbarListBinding(LinearLayout rootLayout, RecyclerView recyclerView,
            Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * The toolbar comes with the search item in its menu.
     */
    public static ToolbarListBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root is created unattached and gets no layout parameters from
        // a parent; adding it to a view tree is left to the caller.
        View view = layoutInflater.inflate(R.layout.toolbar_list, null, false);
        // missingId is updated before each lookup, so the throw names the lookup that failed; if
        // the recycler lookup fails, the toolbar is never looked up.
        int missingId = R.id.toolbar_list_recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, missingId);
        if (recyclerView != null) {
            missingId = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, missingId);
            if (toolbar != null) {
                return new ToolbarListBinding((LinearLayout) view, recyclerView, toolbar);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
