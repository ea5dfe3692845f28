/*
 * Writes each edit of a signer's name into the adapter's pending ContentValues for one record id.
 */
package com.solbetor.hcssmobile.safety.jha;

import android.text.Editable;
import android.text.TextWatcher;

public final class SignatureNameTextWatcher implements TextWatcher {
  public final SignatureJhaFragment.SignatureAdapter adapter;
  public final Long recordId;

  public SignatureNameTextWatcher(SignatureJhaFragment.SignatureAdapter adapter, Long recordId) {
    this.adapter = adapter;
    this.recordId = recordId;
  }

  public void afterTextChanged(Editable s) {
    // The pendingValues entry for recordId must exist before typing starts; if get returns null,
    // the put throws NullPointerException.
    adapter.pendingValues.get(recordId).put("Name", s.toString());
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
