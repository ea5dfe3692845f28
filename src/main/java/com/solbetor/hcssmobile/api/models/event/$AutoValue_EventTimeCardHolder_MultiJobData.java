/*
 * Links a time card to others through three values: a non-null link id, the card's position in the
 * link, and a non-null holder of the job list. equals and hashCode are value-based over all three.
 */
package com.solbetor.hcssmobile.api.models.event;

/** The value class AutoValue generates for EventTimeCardHolder.MultiJobData: its properties, equals, hashCode and toString. */
abstract class $AutoValue_EventTimeCardHolder_MultiJobData extends EventTimeCardHolder.MultiJobData {

  private final String linkId;
  private final int linkOrder;
  private final MultiJobJob jobs;

  $AutoValue_EventTimeCardHolder_MultiJobData(
      String linkId,
      int linkOrder,
      MultiJobJob jobs) {
    if (linkId == null) {
      throw new NullPointerException("Null linkId");
    }
    this.linkId = linkId;
    // linkOrder is a plain int with no range check, so zero and negative values are accepted.
    this.linkOrder = linkOrder;
    if (jobs == null) {
      throw new NullPointerException("Null jobs");
    }
    this.jobs = jobs;
  }

  @Override
  public String getLinkId() {
    return linkId;
  }

  @Override
  public int getLinkOrder() {
    return linkOrder;
  }

  @Override
  public MultiJobJob getJobs() {
    return jobs;
  }

  @Override
  public String toString() {
    return "MultiJobData{"
        + "linkId=" + linkId
        + ", linkOrder=" + linkOrder
        + ", jobs=" + jobs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EventTimeCardHolder.MultiJobData) {
      EventTimeCardHolder.MultiJobData that = (EventTimeCardHolder.MultiJobData) o;
      return this.linkId.equals(that.getLinkId())
          && this.linkOrder == that.getLinkOrder()
          && this.jobs.equals(that.getJobs());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in linkId, linkOrder and jobs in that order, multiplying by 1000003 before each XOR.
    // linkOrder enters as its own int value.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= linkId.hashCode();
    h$ *= 1000003;
    h$ ^= linkOrder;
    h$ *= 1000003;
    h$ ^= jobs.hashCode();
    return h$;
  }

}
