package app.material.ui;

import android.content.ContentValues;

import app.filemanager.SimpleTextWatcher;

import com.solbetor.hcssmobile.material.MaterialDetailFragment;

public final class MaterialPeopleCountWatcher extends SimpleTextWatcher {
    public final MaterialDetailFragment fragment;

    public MaterialPeopleCountWatcher(MaterialDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onTextValueChanged(String text) {
        final MaterialDetailFragment frag = this.fragment;
        ContentValues values = new ContentValues();
        // Every change is written, even when the value is the same. Non-digit text or values
        // outside int range are not written.
        if (text.isEmpty()) {
            values.putNull("number_of_people");
        } else {
            try {
                values.put("number_of_people", Integer.parseInt(text));
            } catch (NumberFormatException e) {
                return;
            }
        }
        frag.updateEntry(values);
    }
}
