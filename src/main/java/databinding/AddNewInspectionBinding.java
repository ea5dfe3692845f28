/*
 * Inflates the add_new_inspection layout and binds its toolbar, empty text and list, failing at
 * once with a NullPointerException that names the first view it cannot find. The one-argument
 * inflate returns an unattached root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * Toolbar over the list of equipment to start an inspection for, with its empty text.
 */
public final class AddNewInspectionBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final TextView emptyText;
    public final RecyclerView list;

    private AddNewInspectionBinding(LinearLayout root, Toolbar toolbar, TextView emptyText, RecyclerView list) {
        this.root = root;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
        this.list = list;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AddNewInspectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddNewInspectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and then added by hand when asked, so the returned root is
        // the layout's own root, never the parent; parent must be non-null when attachToParent is
        // true.
        View rootView = inflater.inflate(R.layout.add_new_inspection, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    private static AddNewInspectionBinding bind(View rootView) {
        int id;
        // Each lookup stores its ID in id before trying, so a break leaves id naming the first
        // missing view, and the error message reports that one.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            return new AddNewInspectionBinding((LinearLayout) rootView, toolbar, emptyText, list);
        }
        // getResourceName returns the full "package:type/name" form, e.g. ending in "id/list".
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
