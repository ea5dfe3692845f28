package com.solbetor.hcssmobile.businessobjects;

import android.content.ContentValues;

/**
 * A note index phrase attached to a record: the record's type and id, the phrase's guid, the note,
 * the job and the time stamp.
 */
public abstract class EmployeeList {
  public abstract int getType();

  public abstract long getRecordId();

  public abstract String getPhraseGuid();

  public abstract String getNote();

  public abstract long getJobId();

  public abstract int getTimeStamp();

  public abstract ContentValues toContentValues();
}
