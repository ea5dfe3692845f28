/*
 * Inflates the title header layout and binds its title view, throwing with the view's resource
 * name when that view is absent.
 */
package headers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * A section header row with its title.
 */
public final class TitleBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView title;

    private TitleBinding(LinearLayout root, TextView title) {
        this.root = root;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand so the returned binding's root is the header
        // itself, not the parent.
        View rootView = inflater.inflate(R.layout.title_header, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    private static TitleBinding bind(View rootView) {
        int id;
        // Breaking out of this block is the only way to reach the throw below; a found title
        // returns from inside it.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new TitleBinding((LinearLayout) rootView, title);
        }
        // Turns the id into its resource name so the message names the missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
