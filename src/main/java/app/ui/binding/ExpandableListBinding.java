/*
 * Binds the expandable_list layout. inflate creates the view tree, and bind looks up the toolbar,
 * the empty text and the ExpandableListView and wraps them with the LinearLayout root. A missing
 * view stops bind with a NullPointerException naming that view's resource id, so a layout edit
 * that drops one of the three ids fails at bind time rather than later.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

public final class ExpandableListBinding implements ViewBinding {
    public final TextView emptyText;
    public final ExpandableListView expandableList;
    public final LinearLayout root;
    public final Toolbar toolbar;

    public ExpandableListBinding(LinearLayout linearLayout, Toolbar toolbar, TextView textView, ExpandableListView expandableListView) {
        this.root = linearLayout;
        this.toolbar = toolbar;
        this.emptyText = textView;
        this.expandableList = expandableListView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static ExpandableListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params. Attaching is
        // done by hand next, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.expandable_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExpandableListBinding bind(View rootView) {
        int id;
        // Each lookup records its id before searching, so a break out of this block leaves id on
        // the view that was not found. For example, a missing empty_text reports that id, not the
        // toolbar's.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.expandable_list;
            ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
            if (expandableListView == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout, so a root of another type throws
            // ClassCastException.
            return new ExpandableListBinding((LinearLayout) rootView, toolbar, textView, expandableListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
