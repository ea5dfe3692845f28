/*
 * Installs a new ParentTouchInterceptor on a view while it has focus, and removes its touch
 * listener when focus leaves.
 */
package app.forms.detail;

import android.view.View;

public final class ClearTouchOnFocusListener implements View.OnFocusChangeListener {

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            view.setOnTouchListener(new ParentTouchInterceptor());
        } else {
            view.setOnTouchListener(null);
        }
    }
}
