/*
 * Writes the note text to the material entry on every change, without comparing it against a
 * cached value.
 */
package app.material.ui;

import android.content.ContentValues;

import app.filemanager.SimpleTextWatcher;

import com.solbetor.hcssmobile.material.MaterialDetailFragment;

public final class MaterialNoteWatcher extends SimpleTextWatcher {
    public final MaterialDetailFragment fragment;

    public MaterialNoteWatcher(MaterialDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextValueChanged(String text) {
        final MaterialDetailFragment frag = this.fragment;
        ContentValues values = new ContentValues();
        // Empty text is stored as an empty string, not as null the way the numeric watchers store
        // it.
        values.put("note", text);
        frag.updateEntry(values);
    }
}
