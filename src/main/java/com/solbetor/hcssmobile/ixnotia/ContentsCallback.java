/*
 * Saves a quantity entry's contents to the content provider each time the watched text changes.
 * The write is skipped when the text equals what the entry already holds.
 */
package com.solbetor.hcssmobile.ixnotia;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;

import app.filemanager.SimpleTextWatcher;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

/**
 * Writes the contents of the entry when its text changes
 */
public final class ContentsCallback extends SimpleTextWatcher {

    /**
     * The owner of the content callback
     */
    public final QuantityFragment.QuantityNoteHost fragment;

    public ContentsCallback(QuantityFragment.QuantityNoteHost fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextValueChanged(String value) {
        // A null stored contents counts as empty, so clearing a field whose entry never had
        // contents writes nothing.
        String compareNote = this.fragment.entry.getContents() == null ? "" : this.fragment.entry.getContents();
        if (!value.equals(compareNote)) {
            // The row is addressed by appending the entry's quantity id to the quantity tag URI,
            // so id 42 gives that URI followed by "/42".
            Uri uri = ContentUris.withAppendedId(
                    CyroLiaContract.QuantityTagUris.quantityTagUri,
                    this.fragment.entry.getQuantityId());
            ContentValues cv = new ContentValues();
            cv.put("contents", value);
            // ContentResolver.update runs on the calling thread with no selection; the id in the
            // URI alone picks the row.
            this.fragment.contentResolver.update(uri, cv, null,  null);
        }
    }
}
