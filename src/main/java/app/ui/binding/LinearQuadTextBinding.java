package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds an outer LinearLayout root, an inner LinearLayout container and four text views.
 */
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

    /**
     * The outer LinearLayout, not container, is the root.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
