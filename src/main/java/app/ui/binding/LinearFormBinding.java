/*
 * Collects a form built on a LinearLayout into final fields set once by the constructor: an icon
 * and an image, title, label and status texts, two edit fields, two buttons and a SwitchCompat
 * toggle. getRoot returns the LinearLayout. Nothing is inflated or looked up here, so the caller
 * must supply the views of the matching layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearFormBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView title;
    public final Button primaryButton;
    public final EditText inputOne;
    public final TextView label;
    public final EditText inputTwo;
    public final Button secondaryButton;
    public final ImageView image;
    public final SwitchCompat toggle;
    public final TextView status;

    /**
     * The arguments map onto fields by name. Swapping two views of the same type, such as inputOne
     * and inputTwo, still compiles but wires them the other way round.
     */
    public LinearFormBinding(LinearLayout root,
                             ImageView icon,
                             TextView title,
                             Button primaryButton,
                             EditText inputOne,
                             TextView label,
                             EditText inputTwo,
                             Button secondaryButton,
                             ImageView image,
                             SwitchCompat toggle,
                             TextView status) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.primaryButton = primaryButton;
        this.inputOne = inputOne;
        this.label = label;
        this.inputTwo = inputTwo;
        this.secondaryButton = secondaryButton;
        this.image = image;
        this.toggle = toggle;
        this.status = status;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
