/*
 * Holds a LinearLayout root, the binding of a nested card, and its own title, action button,
 * subtitle, divider and detail views. getRoot returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearCardBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * The nested binding keeps its own root, so card.getRoot() gives the card's CardView, not this
     * LinearLayout.
     */
    public final CardButtonBinding card;
    public final TextView title;
    public final Button action;
    public final TextView subtitle;
    public final View divider;
    public final TextView detail;

    public LinearCardBinding(LinearLayout root,
                             CardButtonBinding card,
                             TextView title,
                             Button action,
                             TextView subtitle,
                             View divider,
                             TextView detail) {
        this.root = root;
        this.card = card;
        this.title = title;
        this.action = action;
        this.subtitle = subtitle;
        this.divider = divider;
        this.detail = detail;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
