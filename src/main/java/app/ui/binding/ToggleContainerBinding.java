package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root may be either a LinearLayout or a FrameLayout; kind tells which.
 */
public final class ToggleContainerBinding implements ViewBinding {
    public final ViewGroup container;
    public final int kind;

    public final TextView label;

    public ToggleContainerBinding(ViewGroup container, TextView label, int kind) {
        this.kind = kind;
        this.container = container;
        this.label = label;
    }

    @Override
    public final View getRoot() {

        // kind 0 means container is a LinearLayout, and any other value means FrameLayout. If kind
        // does not match the real type, the cast throws ClassCastException.
        switch(kind) {
            case 0: return (LinearLayout) container;
            default:
        }

        return (FrameLayout) container;
    }
}
