/*
 * Undo action for a deleted tools and equipment row: reinserts the saved values at the given URI
 * and refreshes the adapter so the row shows again. Because the values can carry the old ID, the
 * row can come back under its old key.
 */
package app.jha;

import android.content.ContentValues;
import android.net.Uri;
import android.view.View;

import com.solbetor.hcssmobile.safety.jha.ToolsEquipmentFragment;

public final class ToolsEquipmentUndoListener implements View.OnClickListener {

    public final ToolsEquipmentFragment.EquipmentAdapter owner;
    public final Uri uri;
    public final ContentValues values;

    public ToolsEquipmentUndoListener(ToolsEquipmentFragment.EquipmentAdapter equipmentAdapter, Uri uri, ContentValues contentValues) {
        this.owner = equipmentAdapter;
        this.uri = uri;
        this.values = contentValues;
    }

    @Override
    public void onClick(View view) {
        ToolsEquipmentFragment.EquipmentAdapter equipmentAdapter = this.owner;
        equipmentAdapter.contentResolver.insert(this.uri, this.values);
        equipmentAdapter.refresh();
    }
}
