/*
 * Writes t_and_m to the material entry each time the checkbox changes.
 */
package app.material.ui;

import android.content.ContentValues;
import android.widget.CompoundButton;

import com.solbetor.hcssmobile.material.MaterialDetailFragment;

public final class MaterialTmCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MaterialDetailFragment fragment;

    public MaterialTmCheckedListener(MaterialDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final MaterialDetailFragment frag = this.fragment;
        ContentValues values = new ContentValues();
        // Checked is stored as 1 and unchecked as 0, with no comparison to the previous value.
        values.put("t_and_m", isChecked ? 1 : 0);
        frag.updateEntry(values);
    }
}
