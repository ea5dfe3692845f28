/*
 * Focus listener that posts a change notification for the time-card quantity URI through the
 * fragment's content resolver. Gaining focus does nothing, and its logic matches
 * QuantityFocusGainListener.
 */
package app.listeners3;

import android.view.View;

import com.solbetor.hcssmobile.ixnotia.QuantityFragment;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

public final class QuantityFocusLossListener implements View.OnFocusChangeListener {
    public final QuantityFragment fragment;

    public QuantityFocusLossListener(QuantityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        QuantityFragment fragment = this.fragment;
        // Refresh quantity observers once the field loses focus.
        if (!hasFocus) {
            // Passing null as the observer means no observer is named as the source of the change.
            fragment.contentResolver.notifyChange(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, null);
        }
    }
}
