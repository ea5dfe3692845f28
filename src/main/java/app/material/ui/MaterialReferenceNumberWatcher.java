/*
 * Writes reference_number for the material entry on each text change as an int, or as null when
 * the field is empty.
 */
package app.material.ui;

import android.content.ContentValues;

import app.filemanager.SimpleTextWatcher;

import com.solbetor.hcssmobile.material.MaterialDetailFragment;

public final class MaterialReferenceNumberWatcher extends SimpleTextWatcher {
    public final MaterialDetailFragment fragment;

    public MaterialReferenceNumberWatcher(MaterialDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextValueChanged(String text) {
        final MaterialDetailFragment frag = this.fragment;
        ContentValues values = new ContentValues();
        // Every valid change is written. Empty text stores null, and non-digit or out-of-int-range text
        // is not written.
        if (text.isEmpty()) {
            values.putNull("reference_number");
        } else {
            try {
                // parseInt accepts a leading plus or minus sign, so "+7" stores 7; a value above
                // Integer.MAX_VALUE (2147483647) throws, and the method returns without writing.
                values.put("reference_number", Integer.parseInt(text));
            } catch (NumberFormatException e) {
                return;
            }
        }
        frag.updateEntry(values);
    }
}
