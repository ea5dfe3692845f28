/*
 * Writes the received quantity for the material entry when the text differs from the fragment's
 * cached received value.
 */
package app.material.ui;

import android.content.ContentValues;

import app.filemanager.SimpleTextWatcher;

import com.solbetor.hcssmobile.material.MaterialDetailFragment;

public final class MaterialReceivedTextWatcher extends SimpleTextWatcher {
    public final MaterialDetailFragment fragment;

    public MaterialReceivedTextWatcher(MaterialDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onTextValueChanged(String text) {
        final MaterialDetailFragment frag = this.fragment;
        // A null cache counts as empty, so an empty field that was never set writes nothing.
        if (!text.equals(frag.getReceived() == null ? "" : frag.getReceived())) {
            frag.setReceived(text);
            ContentValues values = new ContentValues();
            // Empty text and a lone "." are stored as null; "3" stores 3.0 as a double.
            if (!text.isEmpty() && !".".equals(text)) {
                values.put("received", Double.parseDouble(text));
            } else {
                values.putNull("received");
            }
            frag.updateEntry(values);
        }
    }
}
