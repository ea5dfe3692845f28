/*
 * Toggles one PPE checkbox for a recorded activity and mirrors the new state in the database:
 * unchecking deletes the matching recorded PPE row, and checking inserts one.
 */
package app.jha;

import android.content.ContentValues;
import android.view.View;
import android.widget.CheckBox;

import com.solbetor.hcssmobile.provider.HdmContract;
import com.solbetor.hcssmobile.safety.jha.PpeJhaFragment;

public final class PpeCheckboxClickListener implements View.OnClickListener {

    /**
     * Position in the adapter, also saved as the row's TemplateCheckboxItemId.
     */
    public final int position;
    public final String name;
    public final PpeJhaFragment.PpeCheckboxAdapter owner;
    public final CheckBox checkBox;

    public PpeCheckboxClickListener(PpeJhaFragment.PpeCheckboxAdapter ppeCheckboxAdapter, CheckBox checkBox, int position, String name) {
        this.owner = ppeCheckboxAdapter;
        this.checkBox = checkBox;
        this.position = position;
        this.name = name;
    }

    @Override
    public void onClick(View view) {
        PpeJhaFragment.PpeCheckboxAdapter ppeCheckboxAdapter = owner;
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);

            // The row id comes from the adapter's lookup by position and is bound as the only
            // argument of the delete.
            long checkedId = ppeCheckboxAdapter.findCheckedId(position);
            ppeCheckboxAdapter.resolver.delete(HdmContract.JhaRecordedPpeCheckboxItemColumns.uri, "(ID == ?)", new String[]{String.valueOf(checkedId)});
        } else {
            checkBox.setChecked(true);

            ContentValues contentValues = new ContentValues();
            contentValues.put("Name", name);
            contentValues.put("RecordedActivityId", Long.valueOf(ppeCheckboxAdapter.recordedActivityId));
            // The box's list position is the value stored as TemplateCheckboxItemId.
            contentValues.put("TemplateCheckboxItemId", Integer.valueOf(position));
            ppeCheckboxAdapter.resolver.insert(HdmContract.JhaRecordedPpeCheckboxItemColumns.uri, contentValues);
        }
    }
}
