/*
 * Binds an already-inflated LinearLayout holding an inner LinearLayout and four text views. bind
 * fetches container, title, subtitle, detail and footer by id in that order, and the first one
 * absent triggers a NullPointerException naming its resource. When all are present, they are
 * wrapped with the root, and getRoot returns the outer LinearLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearQuadTextBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final TextView title;
    public final TextView subtitle;
    public final TextView detail;
    public final TextView footer;

    public LinearQuadTextBinding(LinearLayout root,
                                 LinearLayout container,
                                 TextView title,
                                 TextView subtitle,
                                 TextView detail,
                                 TextView footer) {
        this.root = root;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.footer = footer;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * rootView is both the search start for the child lookups and the object cast to the root
     * type, so it must be the layout's own top element.
     */
    public static LinearQuadTextBinding bind(View rootView) {
        int id;
        // A failed lookup breaks from this labeled block with id still set to the view that was
        // missing, so the message after the block names exactly that view.
        missingId: {
            // With container and title present but subtitle absent, the block exits after the
            // third lookup, id equals R.id.subtitle, and detail and footer are never searched.
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.detail;
            TextView detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }

            id = R.id.footer;
            TextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new LinearQuadTextBinding((LinearLayout) rootView, container, title, subtitle, detail, footer);
        }
        // getResourceName turns the numeric id back into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
