/*
 * Wraps a layout that is a single TextView; bind casts the given root and getRoot returns it.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {
    public final TextView text;

    public TextOnlyBinding(TextView text) {
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return text;
    }

    /**
     * Has no null check: a null rootView gives a binding whose getRoot returns null, and a
     * non-TextView throws ClassCastException.
     */
    public static TextOnlyBinding bind(View rootView) {
        return new TextOnlyBinding((TextView) rootView);
    }
}
