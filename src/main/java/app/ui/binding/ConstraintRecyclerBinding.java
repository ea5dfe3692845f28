/*
 * Binds an already-inflated ConstraintLayout that holds an icon, a label, a RecyclerView and a
 * divider view. bind looks each child up by id in that order, and the first one absent ends the
 * search with a NullPointerException naming its resource. When all four are present, they are
 * wrapped with the root, and getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRecyclerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView label;
    public final RecyclerView list;
    public final View divider;

    public ConstraintRecyclerBinding(ConstraintLayout root,
                                     ImageView icon,
                                     TextView label,
                                     RecyclerView list,
                                     View divider) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.list = list;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * rootView is expected to be the layout's own top element, since the children are searched
     * from it and it is cast to the root type.
     */
    public static ConstraintRecyclerBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so the error path always reports the lookup that
        // just failed. If icon and label are found but list is missing, the message carries
        // R.id.list's name and divider is never looked up.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // divider is fetched as a plain View, so any view type with this id satisfies it.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new ConstraintRecyclerBinding((ConstraintLayout) rootView, icon, label, list, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
