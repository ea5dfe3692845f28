/*
 * Reacts to cost-code text edits on the material detail fragment once its data has loaded. It
 * writes cost_code_id through updateEntry: null for empty text, or the id that jobCodeAdapter
 * finds for a matching description. It then marks dropdown1 with an error when the text matches no
 * adapter item.
 */
package app.material.ui;

import android.content.ContentValues;

import app.filemanager.SimpleTextWatcher;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.material.MaterialDetailFragment;

public final class MaterialCostCodeTextListener extends SimpleTextWatcher {
    public final MaterialDetailFragment fragment;

    public MaterialCostCodeTextListener(MaterialDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onTextValueChanged(String text) {
        final MaterialDetailFragment frag = this.fragment;
        if (frag.getDataLoaded()) {
            if (text.isEmpty()) {
                ContentValues values = new ContentValues();
                values.putNull("cost_code_id");
                frag.updateEntry(values);
            } else if (-1 != MaterialDetailFragment.JobCodeAdapter.Companion.getIdByDescription(frag.jobCodeAdapter, text)) {
                ContentValues values = new ContentValues();
                values.put("cost_code_id", MaterialDetailFragment.JobCodeAdapter.Companion.getIdByDescription(frag.jobCodeAdapter, text));
                frag.updateEntry(values);
            }

            boolean match = false;

            // Case-insensitive comparison against each item's toString. An empty or null
            // list never matches, so the error is shown.
            if (null != frag.jobCodeAdapter.items) {
                for (int i = 0; i < frag.jobCodeAdapter.items.size(); i++) {
                    match = String.valueOf(frag.jobCodeAdapter.items.get(i)).equalsIgnoreCase(text);
                    if (match) {
                        break;
                    }
                }
            }

            // The error is set but never cleared here. Empty text also gets the error unless some
            // item's toString is empty.
            if (!match) {
                frag.getViewBinding().dropdown1.setError(frag.getString(R.string.ERROR_incorrect_cost_code));
            }
        }
    }
}
