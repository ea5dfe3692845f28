/*
 * Immutable passenger record holding a name, an address and two phone numbers. It is exposed
 * through final getters that override IncidentPassengerHolder, and equals, hashCode and toString
 * are all based on the four values.
 */
package com.solbetor.hcssmobile.api.models.safety.incident;

import com.google.gson.annotations.SerializedName;

public abstract class IncidentPassenger extends IncidentPassengerHolder {
  public IncidentPassenger(
      String name,
      String address,
      String mobilePhone,
      String homePhone) {

    this.name = name;
    this.address = address;
    this.mobilePhone = mobilePhone;
    this.homePhone = homePhone;
  }

  public final String name;
  public final String address;
  public final String mobilePhone;
  public final String homePhone;

  @SerializedName("Name")
  @Override
  public final String getName() {
    return name;
  }

  @SerializedName("Address")
  @Override
  public final String getAddress() {
    return address;
  }

  @SerializedName("MobilePhone")
  @Override
  public final String getMobilePhone() {
    return mobilePhone;
  }

  @SerializedName("HomePhone")
  @Override
  public final String getHomePhone() {
    return homePhone;
  }

  /**
   * All four fields are dereferenced on this side, so none may be null; a missing phone number has
   * to be an empty string. Equality holds against any IncidentPassengerHolder whose getters return
   * equal values.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IncidentPassengerHolder) {
      IncidentPassengerHolder that = (IncidentPassengerHolder) o;
      return (this.name.equals(that.getName()))
          && (this.address.equals(that.getAddress()))
          && (this.mobilePhone.equals(that.getMobilePhone()))
          && (this.homePhone.equals(that.getHomePhone()));
    }
    return false;
  }

  /**
   * Runs four rounds of multiply by 1000003 then XOR, in the same field order as equals.
   */
  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= address.hashCode();
    h$ *= 1000003;
    h$ ^= mobilePhone.hashCode();
    h$ *= 1000003;
    h$ ^= homePhone.hashCode();
    return h$;
  }

  /**
   * Prints every field, including the address and phone numbers, under the holder type name.
   */
  @Override
  public final String toString() {
    return "IncidentPassengerHolder{"
        + "name=" + name + ", "
        + "address=" + address + ", "
        + "mobilePhone=" + mobilePhone + ", "
        + "homePhone=" + homePhone
        + "}";
  }
}
