/*
 * Immutable pair of selection text and id. It is exposed through final getters that override
 * IncidentMultiLevelSelectionHolder, with equals and hashCode over both fields.
 */
package com.solbetor.hcssmobile.api.models.safety.incident;

import com.google.gson.annotations.SerializedName;

public abstract class IncidentMultiLevelSelection extends IncidentMultiLevelSelectionHolder {
  public IncidentMultiLevelSelection(
      String selectionText,
      String selectionId) {

    this.selectionText = selectionText;
    this.selectionId = selectionId;
  }

  public final String selectionText;
  public final String selectionId;

  @SerializedName("SelectionText")
  @Override
  public final String getSelectionText() {
    return selectionText;
  }

  @SerializedName("SelectionID")
  @Override
  public final String getSelectionId() {
    return selectionId;
  }

  /**
   * Both fields are dereferenced, so neither may be null. Equality holds against any
   * IncidentMultiLevelSelectionHolder whose getters return equal values.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IncidentMultiLevelSelectionHolder) {
      IncidentMultiLevelSelectionHolder that = (IncidentMultiLevelSelectionHolder) o;
      return (this.selectionText.equals(that.getSelectionText()))
          && (this.selectionId.equals(that.getSelectionId()));
    }
    return false;
  }

  /**
   * Runs two rounds of multiply by 1000003 then XOR, text first and id second, so swapping the two
   * values generally changes the hash.
   */
  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= selectionText.hashCode();
    h$ *= 1000003;
    h$ ^= selectionId.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "IncidentMultiLevelSelectionHolder{"
        + "selectionText=" + selectionText + ", "
        + "selectionId=" + selectionId
        + "}";
  }
}
