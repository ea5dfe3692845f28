/*
 * Handles editor actions for the color view's L0 member. On the IME Done action it calls
 * Pb.x0_2.d0 with the view's context and L0, then clears L0's focus.
 */
package app.pdf.callbacks;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.soldebex.pdf.controls.AdvancedColorView;

public final class ColorHexEditorActionListener implements TextView.OnEditorActionListener {

    public final AdvancedColorView colorView;

    public ColorHexEditorActionListener(AdvancedColorView colorView) {
        this.colorView = colorView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Pb.x0_2.d0(colorView.getContext(), colorView.L0);
            colorView.L0.clearFocus();
            handled = true;
        }
        // Any action other than Done returns false, so the TextView keeps its default handling for
        // that action.
        return handled;
    }
}
