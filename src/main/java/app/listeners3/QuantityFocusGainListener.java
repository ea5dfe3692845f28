/*
 * Focus listener that posts a change notification for the time-card quantity URI through the
 * fragment's content resolver. Gaining focus does nothing, and it acts on the same event as
 * QuantityFocusLossListener.
 */
package app.listeners3;

import android.view.View;

import com.solbetor.hcssmobile.ixnotia.QuantityFragment;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

public final class QuantityFocusGainListener implements View.OnFocusChangeListener {
    public final QuantityFragment fragment;

    public QuantityFocusGainListener(QuantityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        QuantityFragment fragment = this.fragment;
        // Refresh quantity observers once the field loses focus.
        if (!hasFocus) {
            // The two-argument notifyChange leaves syncToNetwork at its default of true.
            fragment.contentResolver.notifyChange(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, null);
        }
    }
}
