/*
 * Concrete pay adjustment that turns its values into a ContentValues row keyed by database column
 * names.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import android.content.ContentValues;

import androidx.annotation.NonNull;

public final class PayAdjustmentContentValues extends $AutoValue_PayAdjustment {

  public PayAdjustmentContentValues(@NonNull String id, @NonNull String code,
      @NonNull String description, int type, boolean isFreeForm, boolean isActive,
      boolean isProviderCategory) {
    super(id, code, description, type, isFreeForm, isActive, isProviderCategory);
  }

  @NonNull
  @Override
  public final ContentValues toValues() {
    ContentValues values = new ContentValues(7);
    // Columns come from the getters: getId goes to "guid", getType to "type", and the two flags go
    // in as booleans to "is_free_form" and "is_active".
    values.put("guid", getId());
    values.put("code", getCode());
    values.put("description", getDescription());
    values.put("type", getType());
    values.put("is_free_form", isFreeForm());
    values.put("is_active", isActive());
    return values;
  }
}
