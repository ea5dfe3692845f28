/*
 * When its view gains focus after the detail fragment's data has loaded, closes dropdown1's list
 * and opens dropdown2's; losing focus does nothing.
 */
package app.material.ui;

import android.view.View;

import com.solbetor.hcssmobile.material.MaterialDetailFragment;

public final class MaterialCostCodeFocusListener implements View.OnFocusChangeListener {
    public final MaterialDetailFragment fragment;

    public MaterialCostCodeFocusListener(MaterialDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        final MaterialDetailFragment frag = this.fragment;
        if (hasFocus) {
            if (frag.getDataLoaded()) {
                // Closing dropdown1 first leaves only one list open. MaterialVendorFocusListener
                // does the same with the two dropdowns swapped.
                frag.getViewBinding().dropdown1.dismissDropDown();
                frag.getViewBinding().dropdown2.showDropDown();
            }
        }
    }
}
