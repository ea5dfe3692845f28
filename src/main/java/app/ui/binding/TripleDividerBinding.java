/*
 * Holds a LinearLayout root, three child views and a kind number chosen by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

public final class TripleDividerBinding implements androidx.viewbinding.ViewBinding {
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final LinearLayout layout;
    public final int kind;

    public TripleDividerBinding(LinearLayout layout, View firstView, View secondView, View thirdView, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public final View getRoot() {
        // Both branches return layout, so kind has no effect on getRoot; any int, including
        // negative values, is accepted.
        switch (this.kind) {
            case 0:
                return this.layout;
            default:
                return this.layout;
        }
    }
}
