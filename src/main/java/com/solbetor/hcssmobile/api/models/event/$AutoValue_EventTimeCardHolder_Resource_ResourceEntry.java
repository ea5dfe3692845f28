/*
 * Holds one entry of a resource line: an int slot and its hours, kept as a non-null string.
 * Equality and hashing cover both.
 */
package com.solbetor.hcssmobile.api.models.event;

/** The value class AutoValue generates for EventTimeCardHolder.Resource.ResourceEntry: its properties, equals, hashCode and toString. */
abstract class $AutoValue_EventTimeCardHolder_Resource_ResourceEntry extends EventTimeCardHolder.Resource.ResourceEntry {

  private final int slot;
  private final String hours;

  $AutoValue_EventTimeCardHolder_Resource_ResourceEntry(
      int slot,
      String hours) {
    // slot is taken without any range check. Only hours is checked for null.
    this.slot = slot;
    if (hours == null) {
      throw new NullPointerException("Null hours");
    }
    this.hours = hours;
  }

  @Override
  public int getSlot() {
    return slot;
  }

  @Override
  public String getHours() {
    return hours;
  }

  @Override
  public String toString() {
    return "ResourceEntry{"
        + "slot=" + slot
        + ", hours=" + hours
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EventTimeCardHolder.Resource.ResourceEntry) {
      EventTimeCardHolder.Resource.ResourceEntry that = (EventTimeCardHolder.Resource.ResourceEntry) o;
      // Hours compare as text, so "8" and "8.0" count as different entries.
      return this.slot == that.getSlot()
          && this.hours.equals(that.getHours());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // slot is XORed in as it is, so a slot of 3 turns 1000003 into 1000000 before hours is folded
    // in.
    h$ ^= slot;
    h$ *= 1000003;
    h$ ^= hours.hashCode();
    return h$;
  }

}
