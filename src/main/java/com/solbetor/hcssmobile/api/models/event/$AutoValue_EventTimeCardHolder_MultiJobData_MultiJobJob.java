/*
 * Wraps the list of job strings for a multi-job link. The list must be non-null, and it is
 * compared and hashed as a whole.
 */
package com.solbetor.hcssmobile.api.models.event;

import java.util.List;

/** The value class AutoValue generates for EventTimeCardHolder.MultiJobData.MultiJobJob: its properties, equals, hashCode and toString. */
abstract class $AutoValue_EventTimeCardHolder_MultiJobData_MultiJobJob extends EventTimeCardHolder.MultiJobData.MultiJobJob {

  private final List<String> job;

  $AutoValue_EventTimeCardHolder_MultiJobData_MultiJobJob(
      List<String> job) {
    if (job == null) {
      throw new NullPointerException("Null job");
    }
    // The list is kept as passed, so equality follows whatever it contains at the time of the
    // call.
    this.job = job;
  }

  @Override
  public List<String> getJob() {
    return job;
  }

  @Override
  public String toString() {
    return "MultiJobJob{"
        + "job=" + job
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EventTimeCardHolder.MultiJobData.MultiJobJob) {
      EventTimeCardHolder.MultiJobData.MultiJobJob that = (EventTimeCardHolder.MultiJobData.MultiJobJob) o;
      return this.job.equals(that.getJob());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // An empty list has hashCode 1 under the List contract, so it gives 1000003 ^ 1 = 1000002.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= job.hashCode();
    return h$;
  }

}
