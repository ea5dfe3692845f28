/*
 * Holds the name of one NonEmployee entry and rejects null. equals, hashCode and toString rest
 * only on that name.
 */
package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.annotations.SerializedName;

public abstract class NonEmployeeHolderValue extends NonEmployee.NonEmployeeHolder {

  public NonEmployeeHolderValue(String name) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  @SerializedName("Name")
  public final String getName() {
    return name;
  }

  public final String name;

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any NonEmployee.NonEmployeeHolder with an equal name matches. Names that differ only in case
    // or spacing do not.
    if (o instanceof NonEmployee.NonEmployeeHolder) {
      NonEmployee.NonEmployeeHolder other = (NonEmployee.NonEmployeeHolder) o;
      return this.name.equals(other.getName());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // For the name "A" (String hash 65), the result is 1000003 ^ 65 = 999938.
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "NonEmployeeHolder{"
        + "name=" + name
        + "}";
  }

}
