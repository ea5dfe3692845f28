/*
 * Pairs a ConstraintLayout root with its title TextView; only the constructor fills it, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleRowBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    public TitleRowBinding(ConstraintLayout layout, TextView titleText) {
        this.rootLayout = layout;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
