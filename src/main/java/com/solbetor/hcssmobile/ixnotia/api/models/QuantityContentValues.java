/*
 * Concrete quantity record that passes its fourteen values to the AutoValue parent and exposes a
 * subset of them as ContentValues for storage.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import java.util.List;

public final class QuantityContentValues extends $AutoValue_Quantity {

  public QuantityContentValues(@NonNull String quantityId,
      @NonNull String companyNote, @NonNull String costCodeCode,
      @NonNull String costCodeDescription, @NonNull String costCodeId,
      @NonNull String costCodeTagCode, @NonNull String costCodeTagId,
      @NonNull String inspectorNote, boolean isRework, boolean isTm, int position, double quantity,
      @NonNull String timeStamp, @NonNull List<Quantity.QuantityTag> tags) {
    super(quantityId, companyNote, costCodeCode, costCodeDescription, costCodeId, costCodeTagCode,
        costCodeTagId, inspectorNote, isRework, isTm, position, quantity, timeStamp, tags);
  }

  @NonNull
  @Override
  public final ContentValues toValues() {
    ContentValues values = new ContentValues(14);
    // Column names differ from the getters: the company note is stored as "private_note" and the
    // cost code tag id as "tag_guid".
    values.put("private_note", getCompanyNote());
    values.put("tag_guid", getCostCodeTagId());
    values.put("inspector_note", getInspectorNote());
    // The rework and T&M flags go in as booleans under "is_rework" and "is_tm".
    values.put("is_rework", isRework());
    values.put("is_tm", isTm());
    values.put("quantity", getQuantity());
    return values;
  }
}
