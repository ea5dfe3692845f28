/*
 * Holds a status card's views in one of two shapes, chosen by kind. Kind 1 has a CardView root
 * with text views. Kind 0 has a ConstraintLayout root with a Button, two texts and a RecyclerView.
 * Fields are typed broadly so both shapes fit, and inflate builds only the kind 0 shape by id
 * lookups, throwing on the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

public final class StatusCardBinding implements androidx.viewbinding.ViewBinding {
    public final ViewGroup container;
    /**
     * Holds a RecyclerView in kind 0 and a TextView in kind 1, hence the View type.
     */
    public final View divider;
    /**
     * Typed TextView so it can hold both the kind 0 Button, which is a TextView subclass, and the
     * kind 1 TextView.
     */
    public final TextView actionButton;
    public final TextView titleText;

    public final TextView subtitleText;
    public final int kind;

    public StatusCardBinding(CardView container, TextView titleText, CardView cardView,
            TextView subtitleText, TextView actionButton, TextView divider) {
        this.kind = 1;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.divider = divider;
    }

    public StatusCardBinding(ConstraintLayout container, Button actionButton, TextView titleText,
            RecyclerView divider, TextView subtitleText) {
        this.kind = 0;
        this.container = container;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        // The cast matches the constructor that set kind. Kind 0 returns the container as a
        // ConstraintLayout; kind 1, like any value other than 0, returns it as a CardView.
        switch (this.kind) {
            default:
                return (CardView)this.container;
            case 0:
                return (ConstraintLayout)this.container;
        }
    }

    /** Inflates the kind 0 layout: an action button, a title, the list in divider and a subtitle. */
    public static StatusCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added before the lookups, so a failed lookup throws while the root is
        // already in parent; a null parent with attachToParent true throws as well.
        View root = inflater.inflate(R.layout.status_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id follows the lookup in progress, so the throw names the first child not found; for
        // example, subtitle_text is named when the first three lookups pass.
        int id = R.id.action_button;
        Button actionButton = (Button) ViewBindings.findChildViewById(root, id);
        if (actionButton != null) {
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
            if (titleText != null) {
                id = R.id.divider;
                RecyclerView divider = (RecyclerView) ViewBindings.findChildViewById(root, id);
                if (divider != null) {
                    id = R.id.subtitle_text;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
                    if (subtitleText != null) {
                        return new StatusCardBinding((ConstraintLayout) root, actionButton, titleText, divider, subtitleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
