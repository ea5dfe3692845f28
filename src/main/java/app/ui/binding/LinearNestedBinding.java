/*
 * Holds a LinearLayout root with a close button, an AppCompat action button, a side button, two
 * inner LinearLayouts and three text views, each set once by the constructor. getRoot returns only
 * the outer root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

public final class LinearNestedBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton closeButton;
    public final AppCompatImageButton actionButton;
    /**
     * container and footer are separate LinearLayout fields from root, and getRoot never returns
     * them.
     */
    public final LinearLayout container;
    public final TextView title;
    public final LinearLayout footer;
    public final ImageButton sideButton;
    public final TextView subtitle;
    public final TextView detail;

    /**
     * Parameters are assigned by name, so the ImageButton and AppCompatImageButton arguments must
     * follow this order to land in the intended fields.
     */
    public LinearNestedBinding(LinearLayout root,
                               ImageButton closeButton,
                               AppCompatImageButton actionButton,
                               LinearLayout container,
                               TextView title,
                               LinearLayout footer,
                               ImageButton sideButton,
                               TextView subtitle,
                               TextView detail) {
        this.root = root;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
        this.container = container;
        this.title = title;
        this.footer = footer;
        this.sideButton = sideButton;
        this.subtitle = subtitle;
        this.detail = detail;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
