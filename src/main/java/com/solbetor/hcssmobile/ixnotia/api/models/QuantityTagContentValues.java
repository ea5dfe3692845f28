/*
 * Concrete quantity tag that keeps its id, code and note, and writes the id to "tag_guid" and the
 * note to "contents" when turned into ContentValues.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import android.content.ContentValues;

import androidx.annotation.NonNull;

public final class QuantityTagContentValues extends $AutoValue_Quantity_Tag {

  public QuantityTagContentValues(@NonNull String tagId,
      @NonNull String code, @NonNull String note) {
    super(tagId, code, note);
  }

  @NonNull
  @Override
  public final ContentValues toValues() {
    ContentValues values = new ContentValues(3);
    values.put("tag_guid", getId());
    values.put("contents", getNote());
    return values;
  }
}
