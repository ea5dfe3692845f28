/*
 * Inflates a LinearLayout holding a close button, a primary image button, an inner LinearLayout,
 * two text views and an action button, and exposes them as final fields. inflate looks the six
 * children up one after another, each only after the previous one was found, so the first absent
 * child ends the chain. That child's id becomes a resource name in the NullPointerException. When
 * all are present, the outer LinearLayout becomes root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LinearButtonsBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageButton closeButton;
    public final ImageButton primaryButton;
    public final LinearLayout container;
    public final TextView textFirst;
    public final TextView textSecond;
    public final ImageButton actionButton;

    public LinearButtonsBinding(LinearLayout root,
                                AppCompatImageButton closeButton,
                                ImageButton primaryButton,
                                LinearLayout container,
                                TextView textFirst,
                                TextView textSecond,
                                ImageButton actionButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.primaryButton = primaryButton;
        this.container = container;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.actionButton = actionButton;
    }

    /**
     * Inflates with attachToRoot false, so parent only shapes layout params and the caller adds
     * getRoot when ready. A null parent means no layout params are applied.
     */
    public static LinearButtonsBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent) {
        View view = inflater.inflate(2131624374, parent, false);
        // id is reassigned before every lookup and left untouched on failure. If the first three
        // children exist but textFirst does not, id still holds the fourth lookup's id when
        // control reaches the throw.
        int id = 2131429538;
        // Each cast assumes its id maps to a view of that class; a view of another type raises
        // ClassCastException instead of the missing-view error.
        AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
        if (closeButton != null) {
            id = 2131429539;
            ImageButton primaryButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (primaryButton != null) {
                id = 2131429540;
                LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (container != null) {
                    id = 2131429541;
                    TextView textFirst = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textFirst != null) {
                        id = 2131429544;
                        TextView textSecond = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textSecond != null) {
                            id = 2131429546;
                            ImageButton actionButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                            if (actionButton != null) {
                                // The root cast requires the layout's top element to be a
                                // LinearLayout.
                                return new LinearButtonsBinding((LinearLayout) view, closeButton, primaryButton, container, textFirst, textSecond, actionButton);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, never after a successful return.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
