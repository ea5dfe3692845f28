/*
 * Deletes one tools and equipment row of a recorded JHA and shows a snackbar whose undo reinserts
 * it. The row is read in full before the delete, including its ID, so ToolsEquipmentUndoListener
 * can put it back under the same key.
 */
package app.jha;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.provider.HdmContract;
import com.solbetor.hcssmobile.safety.jha.ToolsEquipmentFragment;

public final class ToolsEquipmentDeleteListener implements View.OnClickListener {

    public final ToolsEquipmentFragment.EquipmentAdapter owner;
    public final long recordId;

    public ToolsEquipmentDeleteListener(ToolsEquipmentFragment.EquipmentAdapter adapter, long recordId) {
        this.owner = adapter;
        this.recordId = recordId;
    }

    @Override
    public void onClick(View view) {
        long recordId = this.recordId;
        ToolsEquipmentFragment.EquipmentAdapter adapter = this.owner;
        ContentValues contentValues = new ContentValues();
        Uri uri = HdmContract.JhaRecordedToolsEquipmentColumns.uri;
        String where = "ID = ?";
        String[] selectionArgs = {String.valueOf(recordId)};
        // The indexes read below follow this projection's order: ID first, then SortOrder,
        // RecordedActivityId and the three text columns.
        String[] projection = ToolsEquipmentFragment.EquipmentColumns.columns;
        String sortOrder = null;
        Cursor query = adapter.contentResolver.query(uri, projection, where, selectionArgs, sortOrder);
        // If no row matches, the values stay empty and the undo receives no columns.
        if (query.moveToFirst()) {
            contentValues.put("SortOrder", Integer.valueOf(query.getInt(1)));
            contentValues.put("RecordedActivityId", Long.valueOf(query.getLong(2)));
            contentValues.put("EquipmentText", query.getString(3));
            contentValues.put("InspectionText", query.getString(4));
            contentValues.put("TrainingText", query.getString(5));
            contentValues.put("ID", Long.valueOf(query.getLong(0)));
        }
        query.close();
        // The same bound ID argument used for the read is reused for the delete.
        adapter.contentResolver.delete(uri, "ID = ?", selectionArgs);
        adapter.refresh();
        // Duration 0 is Snackbar.LENGTH_LONG.
        Snackbar snackbar = Snackbar.make(view, 2132019827, 0);
        snackbar.setAction(R.string.undo, new ToolsEquipmentUndoListener(adapter, uri, contentValues));
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
        snackbar.show();
    }
}
