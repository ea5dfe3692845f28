/*
 * Holds the heavy-job details of a piece of equipment as immutable values: a required guid, three
 * optional codes and two flags. Getters expose the fields to the EquipmentHeavyJobBase contract.
 * equals and hashCode compare by value against any object of that base type, so an instance of
 * another subclass with the same values counts as equal.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

import com.google.gson.annotations.SerializedName;

public abstract class EquipmentHeavyJob extends UnifiedDataEquipmentBase.EquipmentHeavyJobBase {

  public final String guid;

  public final String accountingCode;

  public final String groupCode;

  public final String defaultPayClassCode;

  public final boolean isActive;

  public final boolean isLibrary;

  public EquipmentHeavyJob(
      final String guid,
      final String accountingCode,
      final String groupCode,
      final String defaultPayClassCode,
      final boolean isActive,
      final boolean isLibrary) {
    // guid is the only field checked for null, so the codes may be null. equals and hashCode rely
    // on guid being set.
    if (guid == null) {
      throw new NullPointerException("Null guid");
    }
    this.guid = guid;
    this.accountingCode = accountingCode;
    this.groupCode = groupCode;
    this.defaultPayClassCode = defaultPayClassCode;
    this.isActive = isActive;
    this.isLibrary = isLibrary;
  }

  @SerializedName("guid")
  @Override
  public final String getGuid() {
    return guid;
  }

  @SerializedName("accountingCode")
  @Override
  public final String getAccountingCode() {
    return accountingCode;
  }

  @SerializedName("defaultPayClassCode")
  @Override
  public final String getDefaultPayClassCode() {
    return defaultPayClassCode;
  }

  @SerializedName("groupCode")
  @Override
  public final String getGroupCode() {
    return groupCode;
  }

  @SerializedName("isActive")
  @Override
  public final boolean isActive() {
    return isActive;
  }

  @SerializedName("isLibrary")
  @Override
  public final boolean isLibrary() {
    return isLibrary;
  }

  /**
   * Lists every field and prints null codes as the text null.
   */
  @Override
  public final String toString() {
    return "EquipmentHeavyJob{"
        + "guid=" + guid + ", "
        + "accountingCode=" + accountingCode + ", "
        + "groupCode=" + groupCode + ", "
        + "defaultPayClassCode=" + defaultPayClassCode + ", "
        + "isActive=" + isActive + ", "
        + "isLibrary=" + isLibrary
        + "}";
  }

  @Override
  public final boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's getters rather than its fields, so this works for any
    // EquipmentHeavyJobBase implementation. Two nullable codes are equal when both are null.
    if (o instanceof UnifiedDataEquipmentBase.EquipmentHeavyJobBase) {
      final UnifiedDataEquipmentBase.EquipmentHeavyJobBase that = (UnifiedDataEquipmentBase.EquipmentHeavyJobBase) o;
      return (this.guid.equals(that.getGuid()))
          && ((this.accountingCode == null) ? (that.getAccountingCode() == null) : this.accountingCode.equals(that.getAccountingCode()))
          && ((this.groupCode == null) ? (that.getGroupCode() == null) : this.groupCode.equals(that.getGroupCode()))
          && ((this.defaultPayClassCode == null) ? (that.getDefaultPayClassCode() == null) : this.defaultPayClassCode.equals(that.getDefaultPayClassCode()))
          && (this.isActive == that.isActive())
          && (this.isLibrary == that.isLibrary());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and XOR-ing its hash, with null as 0 and
    // the booleans as 1231 or 1237, as in Boolean.hashCode. int overflow simply wraps. The fields
    // are the same ones equals compares.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.guid.hashCode();
    h$ *= 1000003;
    h$ ^= (this.accountingCode == null) ? 0 : this.accountingCode.hashCode();
    h$ *= 1000003;
    h$ ^= (this.groupCode == null) ? 0 : this.groupCode.hashCode();
    h$ *= 1000003;
    h$ ^= (this.defaultPayClassCode == null) ? 0 : this.defaultPayClassCode.hashCode();
    h$ *= 1000003;
    h$ ^= this.isActive ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.isLibrary ? 1231 : 1237;
    return h$;
  }

}
