/*
 * Holds a LinearLayout root, an inner LinearLayout and two text views passed to the constructor.
 * getRoot returns the outer LinearLayout, never the inner container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DoubleLinearBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final TextView title;
    public final TextView subtitle;

    public DoubleLinearBinding(LinearLayout root, LinearLayout container, TextView title, TextView subtitle) {
        this.root = root;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
