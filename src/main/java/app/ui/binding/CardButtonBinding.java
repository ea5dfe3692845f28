/*
 * Holds the views of a card layout: the root CardView plus a title, subtitle, action button and
 * detail text. The constructor sets them once, and getRoot hands back the CardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardButtonBinding implements ViewBinding {
    public final CardView root;
    public final TextView title;
    public final TextView subtitle;
    public final Button action;
    public final TextView detail;

    /**
     * Stores the views exactly as passed, with no lookup or null check, so the caller must supply
     * the views of the matching layout.
     */
    public CardButtonBinding(CardView root, TextView title, TextView subtitle, Button action, TextView detail) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
        this.detail = detail;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
