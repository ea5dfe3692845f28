/*
 * Holds one job as immutable values: a required masterGuid, code and businessUnitGuid, an optional
 * description, an active flag, and optional heavy-job and safety parts typed as
 * EmployeeDto.JobHeavyJob and EmployeeDto.JobSafety. Equality and hashing run over all seven
 * fields. They accept any EmployeeDto as the other side and compare through its getters.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

import com.google.gson.annotations.SerializedName;

public abstract class UnifiedDataJob extends EmployeeDto {

  public final String masterGuid;

  public final String code;

  public final String description;

  public final String businessUnitGuid;

  public final boolean isActive;

  /**
   * Optional. A job without heavy-job data keeps null here, and toString then shows heavyJob=null.
   */
  public final EmployeeDto.JobHeavyJob heavyJob;

  public final EmployeeDto.JobSafety safety;

  public UnifiedDataJob(
      final String masterGuid,
      final String code,
      final String description,
      final String businessUnitGuid,
      final boolean isActive,
      final EmployeeDto.JobHeavyJob heavyJob,
      final EmployeeDto.JobSafety safety) {
    // Three of the seven values are required and are checked in field order: masterGuid, then
    // code, then businessUnitGuid. description and both nested parts may be null.
    if (masterGuid == null) {
      throw new NullPointerException("Null masterGuid");
    }
    this.masterGuid = masterGuid;
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    this.description = description;
    if (businessUnitGuid == null) {
      throw new NullPointerException("Null businessUnitGuid");
    }
    this.businessUnitGuid = businessUnitGuid;
    this.isActive = isActive;
    this.heavyJob = heavyJob;
    this.safety = safety;
  }

  @SerializedName("masterGuid")
  @Override
  public final String getMasterGuid() {
    return masterGuid;
  }

  @SerializedName("code")
  @Override
  public final String getCode() {
    return code;
  }

  @SerializedName("description")
  @Override
  public final String getDescription() {
    return description;
  }

  @SerializedName("businessUnitGuid")
  @Override
  public final String getBusinessUnitGuid() {
    return businessUnitGuid;
  }

  @SerializedName("isActive")
  @Override
  public final boolean isActive() {
    return isActive;
  }

  @SerializedName("heavyJob")
  @Override
  public final EmployeeDto.JobHeavyJob getHeavyJob() {
    return heavyJob;
  }

  @SerializedName("safety")
  @Override
  public final EmployeeDto.JobSafety getSafety() {
    return safety;
  }

  @Override
  public final String toString() {
    return "UnifiedDataJob{"
        + "masterGuid=" + masterGuid + ", "
        + "code=" + code + ", "
        + "description=" + description + ", "
        + "businessUnitGuid=" + businessUnitGuid + ", "
        + "isActive=" + isActive + ", "
        + "heavyJob=" + heavyJob + ", "
        + "safety=" + safety
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmployeeDto) {
      EmployeeDto that = (EmployeeDto) o;
      // The required strings are compared directly, since they are never null on this side. The
      // optional ones go through a null check so that null equals only null, and the nested parts
      // use their own equals.
      return (this.masterGuid.equals(that.getMasterGuid()))
          && (this.code.equals(that.getCode()))
          && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
          && (this.businessUnitGuid.equals(that.getBusinessUnitGuid()))
          && (this.isActive == that.isActive())
          && ((this.heavyJob == null) ? (that.getHeavyJob() == null) : this.heavyJob.equals(that.getHeavyJob()))
          && ((this.safety == null) ? (that.getSafety() == null) : this.safety.equals(that.getSafety()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Uses the same field order as equals. Each step multiplies by 1000003 and XORs the next hash,
    // with 0 for nulls and 1231 or 1237 for isActive, and int overflow wraps silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.masterGuid.hashCode();
    h$ *= 1000003;
    h$ ^= this.code.hashCode();
    h$ *= 1000003;
    h$ ^= (this.description == null) ? 0 : this.description.hashCode();
    h$ *= 1000003;
    h$ ^= this.businessUnitGuid.hashCode();
    h$ *= 1000003;
    h$ ^= this.isActive ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (this.heavyJob == null) ? 0 : this.heavyJob.hashCode();
    h$ *= 1000003;
    h$ ^= (this.safety == null) ? 0 : this.safety.hashCode();
    return h$;
  }

}
