/*
 * Stores a cost-type checkbox's new state in the row's selections map, keyed by the row's cost
 * type, overwriting any earlier value for that key.
 */
package app.listeners3;

import android.widget.CompoundButton;

import com.solbetor.hcssmobile.ixnotia.CostTypesDialog;

public final class CostTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CostTypesDialog.CostTypeRow row;

    public CostTypeCheckListener(CostTypesDialog.CostTypeRow row) {
        this.row = row;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CostTypesDialog.CostTypeRow row = this.row;
        row.selections.put(row.costType, isChecked);
    }
}
