/*
 * Saves the received quantity typed for the selected material entry into its material entry row.
 * It picks the id the same way as the installed field but does not pass the value on.
 */
package com.solbetor.hcssmobile.ixnotia;

import android.net.Uri;

import app.filemanager.SimpleTextWatcher;
import com.solbetor.hcssmobile.material.provider.MaterialContract;

public final class ReceivedCallback extends SimpleTextWatcher {
    public final QuantityFragment.QuantityState fragment;

    public ReceivedCallback(QuantityFragment.QuantityState fragment)  {
        this.fragment = fragment;
    }

    @Override
    public void onTextValueChanged(String value) {
        // Empty text on an entry without an existing id writes nothing and resolves no id.
        // Otherwise the raw text is stored under "received" without being parsed.
        if (this.fragment.hasExistingId || !value.isEmpty()) {
            long id = this.fragment.hasExistingId ? this.fragment.selection.getId()
                    : this.fragment.resolveId(this.fragment.selection.getEntryKey(),
                    this.fragment.selection.getResourceKey(),
                    this.fragment.selection.getCodeKey());
            Uri uri = MaterialContract.MaterialEntryContract.contentUri;
            QuantityFragment.writeValue(this.fragment.context,
                    uri, id, "received", value);
        }
    }
}
