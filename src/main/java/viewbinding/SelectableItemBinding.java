/*
 * Binds the selectable item layout to typed fields. inflate builds the row without attaching it
 * and adds it to the parent only when asked. bind then looks up the primary and secondary text
 * views under the row's root. Lookups run in order and stop at the first missing id, whose
 * resource name goes into the thrown NullPointerException.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * A selectable picker row with a primary and a secondary line.
 */
public final class SelectableItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView primaryText;
    public final TextView secondaryText;

    private SelectableItemBinding(LinearLayout root, TextView primaryText, TextView secondaryText) {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SelectableItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView afterwards keeps inflate's return value as the row
        // itself, which bind needs as its root.
        View rootView = inflater.inflate(R.layout.selectable_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    private static SelectableItemBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so on a break it still holds the id that was not
        // found, and the message below can name it.
        missingId: {
            id = R.id.primary_text;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }
            id = R.id.secondary_text;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }
            // The root is cast to LinearLayout; a layout with another root type fails here with a
            // ClassCastException.
            return new SelectableItemBinding((LinearLayout) rootView, primaryText, secondaryText);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
