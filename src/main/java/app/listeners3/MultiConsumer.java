/*
 * RxJava consumer that, for kind 0, puts an emitted list into an equipment dialog's equipment
 * adapter and redraws it, and for any other kind hands the item to a ResultCallback held as
 * target.
 */
package app.listeners3;

import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity;
import com.solbetor.hcssmobile.ixnotia.EditEquipmentDialog;

import app.maintenance.ui.ResultCallback;

import java.util.List;

public final class MultiConsumer implements io.reactivex.rxjava3.functions.Consumer {

    // Selects which of the bundled actions runs.
    public final int kind;
    public final Object target;

    public MultiConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        final Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                List it = (List) obj;
                EditEquipmentDialog.EquipmentAdapter optionAdapter = ((EditEquipmentDialog) obj2).equipmentAdapter;
                // The emitted list replaces the adapter's items as a whole rather than being
                // merged into them.
                optionAdapter.items = it;
                optionAdapter.notifyDataSetChanged();
                return;
            // Every kind other than 0 lands here.
            default:
                int i = MaintenanceDetailActivity.NO_SELECTION;
                ((ResultCallback) obj2).invoke(obj);
                return;
        }
    }

}
