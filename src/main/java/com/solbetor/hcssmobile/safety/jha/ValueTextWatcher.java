/*
 * Keeps each edit of one field in a row's shared ContentValues and stores that row in the
 * adapter's editedValues under its row ID.
 */
package com.solbetor.hcssmobile.safety.jha;

import android.content.ContentValues;
import android.text.Editable;
import android.text.TextWatcher;

public final class ValueTextWatcher implements TextWatcher {

    public final ToolsEquipmentFragment.EquipmentAdapter fragment;
    public final ContentValues values;
    public final String column;
    public final long rowId;

    public ValueTextWatcher(ToolsEquipmentFragment.EquipmentAdapter fragment, ContentValues values, String column, long rowId) {
        this.fragment = fragment;
        this.values = values;
        this.column = column;
        this.rowId = rowId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the after-change callback does work. The same values object is put again on each
        // edit, so the entry for rowId carries the latest text for every column edited so far.
        values.put(column, s.toString());
        fragment.editedValues.put(rowId, values);
    }
}
