/*
 * Inflates or binds a layout with a title, a nested ConstraintLayout and six text views, exposing
 * them as final fields. inflate creates the view tree and delegates to bind, which fetches each
 * child by id in a fixed order and stops at the first one absent. A missing child becomes a
 * NullPointerException carrying that child's resource name. Otherwise all nine views are wrapped,
 * and getRoot returns the outer ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintGridBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final ConstraintLayout content;
    public final TextView first;
    public final TextView second;
    public final TextView third;
    public final TextView fourth;
    public final TextView fifth;
    public final TextView sixth;

    public ConstraintGridBinding(ConstraintLayout root,
                                 TextView title,
                                 ConstraintLayout content,
                                 TextView first,
                                 TextView second,
                                 TextView third,
                                 TextView fourth,
                                 TextView fifth,
                                 TextView sixth) {
        this.root = root;
        this.title = title;
        this.content = content;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static ConstraintGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so inflate returns the new layout rather
        // than parent; adding it afterwards lets bind work on the layout's own root.
        View root = inflater.inflate(R.layout.constraint_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintGridBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block straight to the error code, with id
        // still holding the id that was not found.
        missingId: {
            // Lookups run title, then content, then first through sixth. If title, content, first
            // and second exist but third does not, the block exits with id equal to R.id.third and
            // the message names that resource.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.first;
            TextView first = ViewBindings.findChildViewById(rootView, id);
            if (first == null) {
                break missingId;
            }

            id = R.id.second;
            TextView second = ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }

            id = R.id.third;
            TextView third = ViewBindings.findChildViewById(rootView, id);
            if (third == null) {
                break missingId;
            }

            id = R.id.fourth;
            TextView fourth = ViewBindings.findChildViewById(rootView, id);
            if (fourth == null) {
                break missingId;
            }

            id = R.id.fifth;
            TextView fifth = ViewBindings.findChildViewById(rootView, id);
            if (fifth == null) {
                break missingId;
            }

            id = R.id.sixth;
            TextView sixth = ViewBindings.findChildViewById(rootView, id);
            if (sixth == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ConstraintGridBinding((ConstraintLayout) rootView, title, content, first, second, third, fourth, fifth, sixth);
        }
        // getResourceName maps the numeric id back to its resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
