/*
 * Immutable base class wrapping one non-null email address string, with equals, hashCode and
 * toString defined over that single value.
 */
package com.solbetor.hcssmobile.api.models.inspections.recordedInspection;

import com.google.gson.annotations.SerializedName;

public abstract class InspectionEmailAddressValue extends InspectionEmailAddress {

  public final String emailAddress;

  public InspectionEmailAddressValue(
      String emailAddress) {
    if (emailAddress == null) {
      throw new NullPointerException("Null emailAddress");
    }
    this.emailAddress = emailAddress;
  }

  @SerializedName("emailAddress")
  @Override
  public final String getEmailAddress() {
    return emailAddress;
  }

  @Override
  public final String toString() {
    return "InspectionEmailAddress{"
        + "emailAddress=" + emailAddress
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any InspectionEmailAddress with the same address string counts as equal, whatever its
    // concrete class.
    if (o instanceof InspectionEmailAddress) {
      InspectionEmailAddress that = (InspectionEmailAddress) o;
      return (this.emailAddress.equals(that.getEmailAddress()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // For an address whose String hash is 97, such as "a", the result is 1000003 ^ 97 = 999970.
    h$ ^= emailAddress.hashCode();
    return h$;
  }

}
