/*
 * Holds one pay adjustment of a resource line as a code and a value, both strings that must be
 * non-null. Equality and hashing use both.
 */
package com.solbetor.hcssmobile.api.models.event;

/** The value class AutoValue generates for EventTimeCardHolder.Resource.PayAdjustment: its properties, equals, hashCode and toString. */
abstract class $AutoValue_EventTimeCardHolder_Resource_PayAdjustment extends EventTimeCardHolder.Resource.PayAdjustment {

  private final String code;
  private final String value;

  $AutoValue_EventTimeCardHolder_Resource_PayAdjustment(
      String code,
      String value) {
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    // value stays as text, and nothing here parses or range-checks it.
    this.value = value;
  }

  @Override
  public String getCode() {
    return code;
  }

  @Override
  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return "PayAdjustment{"
        + "code=" + code
        + ", value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EventTimeCardHolder.Resource.PayAdjustment) {
      EventTimeCardHolder.Resource.PayAdjustment that = (EventTimeCardHolder.Resource.PayAdjustment) o;
      // Two adjustments are equal only when both code and value match under String.equals, so case
      // and spacing count.
      return this.code.equals(that.getCode())
          && this.value.equals(that.getValue());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes in code first and then value, so swapping the two strings generally changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= code.hashCode();
    h$ *= 1000003;
    h$ ^= value.hashCode();
    return h$;
  }

}
