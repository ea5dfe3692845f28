/*
 * Inflates or binds a LinearLayout holding a RecyclerView, a VerticalTextView, a FrameLayout and a
 * divider view. inflate creates the tree and hands it to bind. bind looks up list, vertical_label,
 * frame and divider by id in that order and stops at the first one absent with a
 * NullPointerException naming it. When all are present, the views are wrapped, and getRoot returns
 * the LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solbetor.hcssmobile.views.VerticalTextView;

public final class VerticalTextBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView list;
    public final VerticalTextView verticalLabel;
    public final FrameLayout frame;
    public final View divider;

    public VerticalTextBinding(LinearLayout root,
                               RecyclerView list,
                               VerticalTextView verticalLabel,
                               FrameLayout frame,
                               View divider) {
        this.root = root;
        this.list = list;
        this.verticalLabel = verticalLabel;
        this.frame = frame;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static VerticalTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new layout rather than parent, letting
        // bind search from the layout's own root.
        View root = inflater.inflate(R.layout.vertical_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout top element, since children are searched from it and it is
     * cast to become root.
     */
    public static VerticalTextBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of the labeled block with id still set to that view's id, so
        // the message names exactly the view that was missing.
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // If list is present but vertical_label is not, the block exits here with id equal to
            // R.id.vertical_label, and frame and divider are never looked up.
            id = R.id.vertical_label;
            VerticalTextView verticalLabel = ViewBindings.findChildViewById(rootView, id);
            if (verticalLabel == null) {
                break missingId;
            }

            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            // divider is fetched as a plain View, so any view type with this id satisfies the
            // check.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new VerticalTextBinding((LinearLayout) rootView, list, verticalLabel, frame, divider);
        }
        // getResourceName turns the numeric id back into a resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
