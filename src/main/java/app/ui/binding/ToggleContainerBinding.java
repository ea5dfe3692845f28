/*
 * Inflates a layout holding a CheckBox and wraps it with its container. The kind value tells
 * getRoot whether to cast the container to LinearLayout or FrameLayout. A missing CheckBox raises
 * a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

public final class ToggleContainerBinding implements ViewBinding {
    public final ViewGroup container;
    /**
     * Must match the container's real type: 0 for a LinearLayout, any other value for a
     * FrameLayout, or getRoot throws ClassCastException.
     */
    public final int kind;

    public final CheckBox label;

    public ToggleContainerBinding(ViewGroup container, CheckBox label, int kind) {
        this.kind = kind;
        this.container = container;
        this.label = label;
    }

    @Override
    public final View getRoot() {

        switch(kind) {
            case 0: return (LinearLayout) container;
            default:
        }

        return (FrameLayout) container;
    }

    public static ToggleContainerBinding inflate(LayoutInflater inflater) {
        // A null parent means the root receives no layout params from a container, and nothing is
        // attached.
        View rootView = inflater.inflate(R.layout.toggle_container, null, false);
        CheckBox label = ViewBindings.findChildViewById(rootView, R.id.label);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.label)));
        }
        // inflate always builds kind 0, so its root must be a LinearLayout.
        return new ToggleContainerBinding((LinearLayout) rootView, label, 0);
    }
}
