/*
 * Handles vendor text edits on the material detail fragment once its data has loaded. It finds the
 * costCodeAdapter item whose label equals the text exactly, records that item's id as the vendor
 * id, and writes vendor_id through updateEntry. When no item matches, even ignoring case, it marks
 * dropdown2 with an error.
 */
package app.material.ui;

import android.content.ContentValues;

import app.filemanager.SimpleTextWatcher;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.material.MaterialDetailFragment;

import model.LabeledCode;

public final class MaterialVendorTextWatcher extends SimpleTextWatcher {
    public final MaterialDetailFragment fragment;

    public MaterialVendorTextWatcher(MaterialDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextValueChanged(String text) {
        final MaterialDetailFragment frag = this.fragment;
        if (frag.getDataLoaded()) {
            boolean match = false;
            // Id of the vendor whose label equals the entered text, or -1
            long itemId = -1;
            // A null item list counts as empty, which leaves itemId at -1.
            int itemCount = frag.costCodeAdapter.items == null ? 0 : frag.costCodeAdapter.items.size();
            for (int i = 0; i < itemCount; i++) {
                if (text.equals(frag.costCodeAdapter.items.get(i).toString())) {
                    // The id stored is the item's getTimestamp value.
                    itemId = ((LabeledCode) frag.costCodeAdapter.items.get(i)).getTimestamp();
                    break;
                }
            }
            // This is set even when no item matched, so unmatched text resets the vendor id to -1.
            frag.setVendorId(itemId);
            if (text.isEmpty()) {
                ContentValues values = new ContentValues();
                values.putNull("vendor_id");
                frag.updateEntry(values);
            } else if (-1 != frag.getVendorId()) {
                ContentValues values = new ContentValues();
                values.put("vendor_id", frag.getVendorId());
                frag.updateEntry(values);
            }

            // Case-insensitive comparison against each item's toString. An empty or null
            // list never matches, so the error is shown. The error is never cleared here.
            if (null != frag.costCodeAdapter.items) {
                for (int i = 0; i < frag.costCodeAdapter.items.size(); i++) {
                    match = String.valueOf(frag.costCodeAdapter.items.get(i)).equalsIgnoreCase(text);
                    if (match) {
                        break;
                    }
                }
            }

            if (!match) {
                frag.getViewBinding().dropdown2.setError(frag.getString(R.string.ERROR_incorrect_vendor));
            }
        }
    }
}
