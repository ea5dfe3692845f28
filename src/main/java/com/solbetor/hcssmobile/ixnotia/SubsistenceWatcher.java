package com.solbetor.hcssmobile.ixnotia;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;

import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

/**
 * A watcher that writes the subsistence of the selected record when its text changes
 */
public final class SubsistenceWatcher implements TextWatcher {
    /**
     * The owner of the watcher
     */
    public final EditEmployeeDialog.PayClassHeaderHolder dialog;

    /**
     * Initializes the watcher
     * @param dialog Points to the view holder and all of its state
     */
    public SubsistenceWatcher(EditEmployeeDialog.PayClassHeaderHolder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No operation
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No operation
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A lone "." would make Double.parseDouble throw, so a half-typed number is not written.
        if (s.toString().equals(".")) {
            return;
        }

        // Only write the value when it differs from the stored one
        double dbValue =  this.dialog.selectedRecord.subsistence == null ?
                0.0 : this.dialog.selectedRecord.subsistence;

        ContentValues cv = new ContentValues();
        Double val = s.toString().isEmpty() ? null : Double.parseDouble(s.toString());
        // Empty text always writes null, even when the stored value is already null.
        if (val == null) {
            cv.putNull("subsistence");
        } else if (val != dbValue) {
            cv.put("subsistence", val);
        }

        // An unchanged value leaves cv empty, and the update is skipped.
        if (cv.size() > 0) {
            Uri uri = ContentUris.withAppendedId(
                    CyroLiaContract.TimeCardResourceUris.timeCardResourceUri,
                    this.dialog.selectedRecord.id);
            this.dialog.queryHandler.startUpdate(1, null, uri, cv, null, null);
        }
    }
}
