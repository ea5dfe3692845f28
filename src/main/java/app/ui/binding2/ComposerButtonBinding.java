/*
 * Holds a composer button's ImageButton and its label text beside the ConstraintLayout root that
 * getRoot returns. The constructor only stores the three views it receives.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

public final class ComposerButtonBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageButton button;
    public final TextView labelText;

    public ComposerButtonBinding(
            ConstraintLayout rootView,
            ImageButton button,
            TextView labelText) {
        this.rootView = rootView;
        this.button = button;
        this.labelText = labelText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
