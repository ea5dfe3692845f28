/*
 * Writes the loads count for the material entry on each text change, parsing the text as an int.
 */
package app.material.ui;

import android.content.ContentValues;

import app.filemanager.SimpleTextWatcher;

import com.solbetor.hcssmobile.material.MaterialDetailFragment;

public final class MaterialLoadsWatcher extends SimpleTextWatcher {
    public final MaterialDetailFragment fragment;

    public MaterialLoadsWatcher(MaterialDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextValueChanged(String text) {
        final MaterialDetailFragment frag = this.fragment;
        ContentValues values = new ContentValues();
        // Every change is written. Empty text stores null, and non-digit or out-of-int-range text
        // is not written.
        if (text.isEmpty()) {
            values.putNull("loads");
        } else {
            try {
                // parseInt accepts a leading sign, so "-3" stores -3; "1.5" throws, and the method
                // returns.
                values.put("loads", Integer.parseInt (text));
            } catch (NumberFormatException e) {
                // Returning leaves the previously stored loads value unchanged.
                return;
            }
        }
        frag.updateEntry(values);
    }
}
