/*
 * RxJava consumer that routes each emitted item by kind: kind 0 treats it as the fuel type list of
 * an equipment dialog, kind 1 passes it to a SelectionListCallback, and any other kind passes it
 * to a ResultCallback.
 */
package app.listeners3;

import com.solbetor.hcssmobile.observation.ObservationActivity;
import com.solbetor.hcssmobile.ixnotia.EditEquipmentDialog;

import app.maintenance.ui.ResultCallback;
import app.maintenance.ui.SelectionListCallback;

import java.util.List;

public final class ListConsumer implements io.reactivex.rxjava3.functions.Consumer {

    // Selects which of the bundled actions runs.
    public final int kind;
    /**
     * Must be the type the chosen kind casts to, or accept throws ClassCastException.
     */
    public final Object target;

    public ListConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                // The emitted item must be a List in this branch.
                List it = (List) obj;
                EditEquipmentDialog.FuelTypeAdapter fuelTypeAdapter = ((EditEquipmentDialog) obj2).fuelTypeAdapter;
                // Replaces the fuel type list and redraws it.
                fuelTypeAdapter.items = it;
                fuelTypeAdapter.notifyDataSetChanged();
                return;
            case 1:
                ((SelectionListCallback) obj2).invoke(obj);
                return;
            default:
                int i2 = ObservationActivity.ZERO;
                ((ResultCallback) obj2).invoke(obj);
                return;
        }
    }
}
