/*
 * Forwards each focus gain or loss, as the hasFocus flag, to the static AdvancedColorView.w
 * together with the color view given at construction.
 */
package app.pdf.callbacks;

import android.view.View;

import com.soldebex.pdf.controls.AdvancedColorView;

public final class ColorViewFocusListener implements View.OnFocusChangeListener {

    public final AdvancedColorView colorView;

    public ColorViewFocusListener(AdvancedColorView colorView) {
        this.colorView = colorView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        AdvancedColorView.w(colorView, hasFocus);
    }
}
