/*
 * Holds the list of non-employee entries as a required List. It extends NonEmployee directly
 * rather than a ...Wrapper type. Equality and hashing follow the list by the List contract,
 * comparing elements pairwise and in order.
 */
package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class NonEmployeeListValue extends NonEmployee {
    /**
     * Only null is rejected. An empty list is kept, and the reference is stored without copying.
     */
    public NonEmployeeListValue(List<NonEmployeeHolder> nonEmployees) {
      if (nonEmployees == null) {
        throw new NullPointerException("Null nonEmployee");
      }
      this.nonEmployees = nonEmployees;
    }

    /**
     * @return the non-employees of the near miss
     */
    @Override
    @SerializedName("NonEmployee")
    public final List<NonEmployeeHolder> getNonEmployees() {
      return nonEmployees;
    }

    public final List<NonEmployeeHolder> nonEmployees;

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Matches any NonEmployee whose getNonEmployees list is equal. The same entries in another
      // order are not equal.
      if (o instanceof NonEmployee) {
        NonEmployee other = (NonEmployee) o;
        return (nonEmployees.equals(other.getNonEmployees()));
      }
      return false;
    }

    @Override
    public final int hashCode() {
      int h = 1;
      h *= 1000003;
      h ^= nonEmployees.hashCode();
      return h;
    }

    @Override
    public final String toString() {
      // The printed labels are NonEmployeeListWrapper and nonEmployee, which differ from this
      // class's own names.
      return "NonEmployeeListWrapper{"
          + "nonEmployee=" + nonEmployees
          + "}";
    }

  }
