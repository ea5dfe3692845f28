/*
 * Holds views that were already found, since nothing here inflates or looks them up. The caller
 * builds it from the views of one row, and getRoot returns that row's LinearLayout.
 */
package binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * One material row of the add-material dialog: icon, count, code, description and its two buttons.
 */
public final class RowMaterialEntryBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton closeButton;
    public final TextView title;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView detail;
    public final ImageButton actionButton;

    /**
     * Arguments follow the field order, so callers must pass closeButton second and actionButton
     * last. Swapping two views of the same type still compiles.
     */
    public RowMaterialEntryBinding(LinearLayout root, ImageButton closeButton, TextView title, ImageView icon, TextView subtitle, TextView detail, ImageButton actionButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.detail = detail;
        this.actionButton = actionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
