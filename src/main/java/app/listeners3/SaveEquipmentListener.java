/*
 * Saves the equipment edit dialog: it first queues an update of the equipment's time card resource
 * row with its note, meter readings and parent, then inserts one fuel record when the fuel fields
 * are filled, and finally hides the keyboard. The update goes through the dialog's asynchronous
 * query handler while the fuel insert runs directly on the content resolver.
 */
package app.listeners3;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;

import app.injection2.NetworkUtils;
import com.solbetor.hcssmobile.ixnotia.EditEquipmentDialog;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

public final class SaveEquipmentListener implements DialogInterface.OnClickListener {
    public final EditEquipmentDialog dialog;

    public SaveEquipmentListener(EditEquipmentDialog editEquipmentDialog) {
        this.dialog = editEquipmentDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditEquipmentDialog editEquipmentDialog = this.dialog;
        editEquipmentDialog.getClass();
        ContentValues contentValues = new ContentValues();
        contentValues.put("note", editEquipmentDialog.binding.descriptionField.getText().toString());
        // Meter text that is empty or not a number is saved as 0.0 rather than rejected, e.g.
        // "abc" stores 0.0 and "42.5" stores 42.5.
        String obj = editEquipmentDialog.binding.amountField.getText().toString();
        double d = 0.0d;
        double meterOn = 0.0d;
        try {
            meterOn = Double.parseDouble(obj);
        } catch (NumberFormatException unused) {
        }
        contentValues.put("meter_on", Double.valueOf(meterOn));
        // The off reading follows the same rule and lands in d.
        String obj2 = editEquipmentDialog.binding.noteField.getText().toString();
        try {
            d = Double.parseDouble(obj2);
        } catch (NumberFormatException unused2) {
        }
        contentValues.put("meter_off", Double.valueOf(d));
        long selectedItemId = editEquipmentDialog.binding.typeSpinner.getSelectedItemId();
        // A spinner id of 0 stores a null parent instead of 0.
        contentValues.put("parent_resource_id", selectedItemId == 0 ? null : Long.valueOf(selectedItemId));
        editEquipmentDialog.queryHandler.startUpdate(1, null, ContentUris.withAppendedId(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, editEquipmentDialog.equipmentId), contentValues, null, null);
        String obj3 = editEquipmentDialog.binding.codeField.getText().toString();
        String obj4 = editEquipmentDialog.binding.nameField.getText().toString();
        long selectedItemId2 = editEquipmentDialog.binding.categorySpinner.getSelectedItemId();
        long selectedItemId3 = editEquipmentDialog.binding.statusSpinner.getSelectedItemId();
        // A fuel row is inserted only when both spinners have a nonzero selection and the
        // fuel_amount text is non-empty; that amount is stored as text, unparsed.
        if (!(selectedItemId2 == 0 || selectedItemId3 == 0 || obj3.equals(""))) {
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put("equipment_resource_id", Long.valueOf(editEquipmentDialog.equipmentId));
            contentValues2.put("fuel_amount", obj3);
            contentValues2.put("notes", obj4);
            contentValues2.put("fueler_equipment_id", Long.valueOf(selectedItemId2));
            contentValues2.put("fuel_type_id", Long.valueOf(selectedItemId3));
            Context context = editEquipmentDialog.getContext();
            // Without a context the fuel insert is skipped, while the resource update above has
            // already been queued.
            if (context != null) {
                context.getContentResolver().bulkInsert(CyroLiaContract.TimeCardFuelForResourceUris.fuelForResourceUri, new ContentValues[]{contentValues2});
            }
        }
        NetworkUtils.hideKeyboard(editEquipmentDialog.dialogView);
    }
}
