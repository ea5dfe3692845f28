/*
 * Read-only contract for a job summary: subclasses supply hours, total, rate, title, status, an
 * active flag, note, owner, and update, start and end times as longs.
 */
package com.solbetor.hcssmobile.businessobjects;

public abstract class JobSummary {
  public abstract double getHours();

  public abstract double getTotal();

  public abstract double getRate();

  public abstract String getTitle();

  public abstract boolean isActive();

  public abstract String getStatus();

  public abstract long getUpdateTime();

  public abstract long getStartTime();

  public abstract long getEndTime();

  public abstract String getNote();

  public abstract String getOwner();
}
