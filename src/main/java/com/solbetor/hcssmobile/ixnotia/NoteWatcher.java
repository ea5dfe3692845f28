/*
 * Saves the note of the dialog's selected record whenever the note field's text changes, skipping
 * text equal to the stored note. Only afterTextChanged does any work.
 */
package com.solbetor.hcssmobile.ixnotia;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;

import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

public final class NoteWatcher implements TextWatcher {
    /**
     * The dialog to which this instance is bound.
     */
    public final EditEmployeeDialog.PayClassHeaderHolder dialog;

    public NoteWatcher(EditEmployeeDialog.PayClassHeaderHolder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // No operation
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No operation
    }

    @Override
    public void afterTextChanged(Editable s) {
        // If the stored note is null, equals returns false, so even empty text is written.
        if (s.toString().equals(this.dialog.selectedRecord.note)) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put("note", s.toString());
        // The record is addressed by appending its id to the time card resource URI.
        final Uri uri = ContentUris.withAppendedId(
                CyroLiaContract.TimeCardResourceUris.timeCardResourceUri,
                this.dialog.selectedRecord.id);
        // The update goes to the dialog's query handler with token 1, no cookie and no selection;
        // the id in the URI picks the row.
        this.dialog.queryHandler.startUpdate(1, null, uri, cv, null, null);
    }
}
