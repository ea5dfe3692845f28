/*
 * Gives a view the holder's touchListener while it is focused and clears it when focus is lost;
 * the listener is read from the holder at each focus change.
 */
package app.forms.detail;

import android.view.View;

public final class FocusTouchListener implements View.OnFocusChangeListener {

    public final AddressViewHolder handler;

    public FocusTouchListener(AddressViewHolder addressViewHolder) {
        this.handler = addressViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        view.setOnTouchListener(hasFocus ? this.handler.touchListener : null);
    }
}
