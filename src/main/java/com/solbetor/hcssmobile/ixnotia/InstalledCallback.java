/*
 * Saves the installed quantity typed for the selected material entry into its material entry row,
 * then passes the parsed number to the owning state through updateInstalled.
 */
package com.solbetor.hcssmobile.ixnotia;

import android.net.Uri;

import app.filemanager.SimpleTextWatcher;
import com.solbetor.hcssmobile.material.provider.MaterialContract;

/**
 * Writes the installed quantity when its text changes and passes the new value on
 */
public final class InstalledCallback extends SimpleTextWatcher  {
    public final QuantityFragment.QuantityState fragment;

    public InstalledCallback(QuantityFragment.QuantityState fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextValueChanged(String value) {
        // With no existing row, empty text writes nothing. Otherwise the id is the selection's own
        // id, or the one resolveId returns for the entry, resource and code keys.
        if (this.fragment.hasExistingId || !value.isEmpty()) {
            long id = this.fragment.hasExistingId ? this.fragment.selection.getId()
                    : this.fragment.resolveId(this.fragment.selection.getEntryKey(),
                    this.fragment.selection.getResourceKey(),
                    this.fragment.selection.getCodeKey());
            Uri uri = MaterialContract.MaterialEntryContract.contentUri;
            QuantityFragment.writeValue(this.fragment.context, uri, id, "installed", value);
            // Empty text or a lone "." counts as 0 so it never reaches Double.parseDouble. For
            // example, "." gives 0 and "2.5" gives 2.5, while the raw text is what gets stored.
            this.fragment.updateInstalled(value.isEmpty() || value.equals(".") ?
                    0 : Double.parseDouble(value));
        }
    }
}
