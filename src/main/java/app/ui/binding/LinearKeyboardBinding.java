/*
 * Holds a LinearLayout with two buttons, title and label texts and an android.inputmethodservice
 * KeyboardView, all supplied by the constructor. getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearKeyboardBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button firstButton;
    public final TextView title;
    public final Button secondButton;
    /**
     * The binding only keeps the KeyboardView reference; whoever uses this field sets up its
     * keyboard and listener.
     */
    public final KeyboardView keyboard;
    public final TextView label;

    public LinearKeyboardBinding(LinearLayout root,
                                 Button firstButton,
                                 TextView title,
                                 Button secondButton,
                                 KeyboardView keyboard,
                                 TextView label) {
        this.root = root;
        this.firstButton = firstButton;
        this.title = title;
        this.secondButton = secondButton;
        this.keyboard = keyboard;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
