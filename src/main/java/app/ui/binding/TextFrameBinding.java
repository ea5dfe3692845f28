/*
 * Wraps either a lone TextView layout (kind 0) or a FrameLayout holding a TextView (kind 1).
 * getRoot picks the root by kind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextFrameBinding implements ViewBinding {
    public final View frame;
    public final TextView label;

    public final int kind;

    public TextFrameBinding(TextView label, TextView frame) {
        this.kind = 0;
        this.label = label;
        this.frame = frame;
    }

    public TextFrameBinding(FrameLayout frame, TextView label) {
        this.kind = 1;
        this.frame = frame;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        // Kind 0 returns label, which its constructor makes the root; kind 1 returns the
        // FrameLayout.
        switch(kind) {
            case 0: return label;
            default:
        }

        return (FrameLayout) frame;
    }
}
