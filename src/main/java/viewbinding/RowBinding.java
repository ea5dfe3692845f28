/*
 * Inflates the filter_picker layout and wraps it with its clear and apply buttons. inflate adds
 * the view to the parent only when asked. bind then looks up each button in turn and throws a
 * NullPointerException naming the first one that is missing.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * Bottom sheet of the filter picker with its clear and apply buttons.
 */
public final class RowBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button clearButton;
    public final Button applyButton;

    private RowBinding(LinearLayout root, Button clearButton, Button applyButton) {
        this.root = root;
        this.clearButton = clearButton;
        this.applyButton = applyButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static RowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that rootView is the sheet itself; parent must be
        // non-null when attachToParent is true.
        View rootView = inflater.inflate(R.layout.filter_picker, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    private static RowBinding bind(View rootView) {
        int id;
        missingId: {
            // id is set again before each lookup, so after a break it still holds the id that
            // failed. The clear button is checked first, so if both buttons are missing, only the
            // clear button is named.
            id = R.id.clear_button;
            Button clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.apply_button;
            Button applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a layout whose root is another view type fails
            // here with a ClassCastException.
            return new RowBinding((LinearLayout) rootView, clearButton, applyButton);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
