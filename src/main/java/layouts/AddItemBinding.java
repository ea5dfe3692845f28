/*
 * Binds the add row's layout to typed fields. inflate builds add_item without attaching it and
 * hands the root to bind. bind looks up the three children by id in a fixed order and returns the
 * binding only when all three are found; otherwise it throws, naming the first id it could not
 * find.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * The add row at the end of a time card list: an icon over a label.
 */
public final class AddItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout addLayout;
    public final ImageView addIcon;
    public final TextView addLabel;

    private AddItemBinding(LinearLayout root, LinearLayout addLayout, ImageView addIcon, TextView addLabel) {
        this.root = root;
        this.addLayout = addLayout;
        this.addIcon = addIcon;
        this.addLabel = addLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * parent only supplies layout parameters; the caller adds the root itself.
     */
    public static AddItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.add_item, parent, false));
    }

    private static AddItemBinding bind(View rootView) {
        int id;
        // id always holds the last id looked up, so breaking out of this block leaves the missing
        // view's id for the error message.
        missingId: {
            id = R.id.add_layout;
            LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
            if (addLayout == null) {
                break missingId;
            }
            id = R.id.add_icon;
            ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
            if (addIcon == null) {
                break missingId;
            }
            id = R.id.add_label;
            TextView addLabel = ViewBindings.findChildViewById(rootView, id);
            if (addLabel == null) {
                break missingId;
            }
            // The layout's root must be a LinearLayout; any other root fails this cast with a
            // ClassCastException.
            return new AddItemBinding((LinearLayout) rootView, addLayout, addIcon, addLabel);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
