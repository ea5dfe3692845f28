/*
 * Holds two text views supplied by the constructor and returns the first, text, as the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding2 implements ViewBinding {
    public final TextView text;
    public final TextView label;

    public TwoTextBinding2(TextView text, TextView label) {
        this.text = text;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return text;
    }
}
