/*
 * Holds a LinearLayout root with a close button, an action button, an icon and title, subtitle and
 * detail texts, all supplied to the constructor. getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearImageBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton closeButton;
    public final TextView title;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView detail;
    public final ImageButton actionButton;

    /**
     * Stores each argument unchanged; closeButton and actionButton share a type, so their order in
     * calls must match the layout's views.
     */
    public LinearImageBinding(LinearLayout root,
                              ImageButton closeButton,
                              TextView title,
                              ImageView icon,
                              TextView subtitle,
                              TextView detail,
                              ImageButton actionButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.detail = detail;
        this.actionButton = actionButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
