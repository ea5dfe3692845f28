/*
 * Inflates a card layout and fetches an image button, a label and an edit field from it. Any
 * absent child stops the build with a NullPointerException naming that child. Otherwise it wraps
 * the three views with the CardView root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CardEditBinding2 implements ViewBinding {
    public final CardView root;
    public final ImageButton button;
    public final TextView label;
    public final EditText input;

    public CardEditBinding2(CardView root, ImageButton button, TextView label, EditText input) {
        this.root = root;
        this.button = button;
        this.label = label;
        this.input = input;
    }

    /**
     * Inflates with attachToRoot false, so parent only shapes the layout params and the caller
     * decides when to add getRoot to a container.
     */
    public static CardEditBinding2 inflate(LayoutInflater inflater, android.view.ViewGroup parent) {
        View view = inflater.inflate(2131624391, parent, false);
        // id is set before each lookup and left alone when a lookup fails, so it still names the
        // missing view at the throw. For example, if the button and label are found but the edit
        // field is not, the message reports the third id.
        int id = 2131429997;
        ImageButton button = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = 2131429998;
            TextView label = (TextView) ViewBindings.findChildViewById(view, id);
            if (label != null) {
                id = 2131429999;
                EditText input = (EditText) ViewBindings.findChildViewById(view, id);
                if (input != null) {
                    // Assumes the inflated layout's top element is a CardView; any other root type
                    // makes this cast throw ClassCastException.
                    return new CardEditBinding2((CardView) view, button, label, input);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
