/*
 * Checkbox handler that stores the per diem flag for the employee dialog's selected time card
 * resource, queuing an asynchronous update of that row keyed by the record's id.
 */
package app.listeners3;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.widget.CompoundButton;

import com.solbetor.hcssmobile.ixnotia.EditEmployeeDialog;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

public final class PerDiemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final EditEmployeeDialog.PayClassHeaderHolder dialog;

    public PerDiemCheckListener(EditEmployeeDialog.PayClassHeaderHolder payClassHeaderHolderObj) {
        this.dialog = payClassHeaderHolderObj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        EditEmployeeDialog.PayClassHeaderHolder payClassHeaderHolderObj = this.dialog;
        // Matching the stored perDiem value skips the write, so setting the box to its current
        // state causes no update; the in-memory record is not changed here and only supplies the
        // comparison.
        if (z != payClassHeaderHolderObj.selectedRecord.perDiem) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("per_diem", Boolean.valueOf(z));
            Uri withAppendedId = ContentUris.withAppendedId(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, payClassHeaderHolderObj.selectedRecord.id);
            payClassHeaderHolderObj.queryHandler.startUpdate(1, null, withAppendedId, contentValues, null, null);
        }
    }
}
