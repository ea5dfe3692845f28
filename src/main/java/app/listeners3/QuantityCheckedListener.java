/*
 * Passes each new checked state of the button it is attached to on to
 * QuantityFragment.onIncludeAllChanged; the button argument itself is not used.
 */
package app.listeners3;

import android.widget.CompoundButton;

import com.solbetor.hcssmobile.ixnotia.QuantityFragment;

public final class QuantityCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final QuantityFragment fragment;

    public QuantityCheckedListener(QuantityFragment quantityFragment) {
        this.fragment = quantityFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean b) {
        fragment.onIncludeAllChanged(b);
    }
}
