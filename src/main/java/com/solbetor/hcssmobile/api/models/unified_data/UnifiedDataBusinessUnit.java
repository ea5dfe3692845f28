/*
 * Holds a business unit's masterGuid, credentialsGuid and code as immutable strings, all three
 * required. Equality and hashing run over all three against any BusinessUnitDto.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

import com.google.gson.annotations.SerializedName;

public abstract class UnifiedDataBusinessUnit extends BusinessUnitDto {

  public final String masterGuid;

  public final String credentialsGuid;

  public final String code;

  public UnifiedDataBusinessUnit(
      final String masterGuid,
      final String credentialsGuid,
      final String code) {
    // Each null check runs before its assignment, in field order, so the first null argument names
    // itself in the NullPointerException message. For example, the message is "Null
    // credentialsGuid" when only that one is missing.
    if (masterGuid == null) {
      throw new NullPointerException("Null masterGuid");
    }
    this.masterGuid = masterGuid;
    if (credentialsGuid == null) {
      throw new NullPointerException("Null credentialsGuid");
    }
    this.credentialsGuid = credentialsGuid;
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
  }

  @SerializedName("masterGuid")
  @Override
  public final String getMasterGuid() {
    return masterGuid;
  }

  @SerializedName("credentialsGuid")
  @Override
  public final String getCredentialsGuid() {
    return credentialsGuid;
  }

  @SerializedName("code")
  @Override
  public final String getCode() {
    return code;
  }

  @Override
  public final String toString() {
    return "UnifiedDataBusinessUnit{"
        + "masterGuid=" + masterGuid + ", "
        + "credentialsGuid=" + credentialsGuid + ", "
        + "code=" + code
        + "}";
  }

  @Override
  public final boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BusinessUnitDto) {
      final BusinessUnitDto that = (BusinessUnitDto) o;
      // No null guards are needed here because the constructor guarantees all three fields are
      // set. A null from the other object's getter simply makes equals return false.
      return (this.masterGuid.equals(that.getMasterGuid()))
          && (this.credentialsGuid.equals(that.getCredentialsGuid()))
          && (this.code.equals(that.getCode()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the three string hashes in field order, multiplying by 1000003 before each XOR.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.masterGuid.hashCode();
    h$ *= 1000003;
    h$ ^= this.credentialsGuid.hashCode();
    h$ *= 1000003;
    h$ ^= this.code.hashCode();
    return h$;
  }

}
