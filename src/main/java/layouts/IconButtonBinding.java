/*
 * Binds the same add_item layout as AddItemBinding, with the same lookup order and the same error
 * for a missing child. It keeps the button, icon and label as plain View fields, so a caller casts
 * them to reach text or image methods.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * The add row at the end of the resource list (layout add_item): an icon over a label.
 */
public final class IconButtonBinding implements ViewBinding {
    public final LinearLayout root;
    public final View button;
    public final View icon;
    public final View label;

    private IconButtonBinding(LinearLayout root, View button, View icon, View label) {
        this.root = root;
        this.button = button;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * parent only supplies layout parameters; the caller adds the root itself.
     */
    public static IconButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.add_item, parent, false));
    }

    private static IconButtonBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.add_layout;
            View button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.add_icon;
            View icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.add_label;
            View label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            // Only the root is cast; the three children are passed as found, so a view of any type
            // under those ids binds without error.
            return new IconButtonBinding((LinearLayout) rootView, button, icon, label);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // getResourceName gives the id's full package:type/entry name, which the exception message
        // carries.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
