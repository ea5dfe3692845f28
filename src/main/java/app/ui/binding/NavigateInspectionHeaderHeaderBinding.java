/*
 * Wraps the inspection navigation header layout and its cancel button. inflate creates the header,
 * optionally adds it to a parent, and passes the root to bind. bind returns a binding only if
 * cancel_button is present; otherwise it throws a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * Header of the inspection navigation list with its cancel button.
 */
public final class NavigateInspectionHeaderHeaderBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button cancelButton;

    private NavigateInspectionHeaderHeaderBinding(LinearLayout root, Button cancelButton) {
        this.root = root;
        this.cancelButton = cancelButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * parent must be non-null when attachToParent is true. The root is inflated detached and added
     * afterwards, so bind always receives the header's own root.
     */
    public static NavigateInspectionHeaderHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.navigate_inspection_header, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * One lookup; a missing cancel_button leaves id at that value for the message below.
     */
    private static NavigateInspectionHeaderHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            // The header's top view must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new NavigateInspectionHeaderHeaderBinding((LinearLayout) rootView, cancelButton);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
