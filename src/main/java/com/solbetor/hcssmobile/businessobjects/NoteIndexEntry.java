package com.solbetor.hcssmobile.businessobjects;

import android.content.ContentValues;

/**
 * A note index phrase of a job or business unit: its guid and parent, code and description, type,
 * sort position and how many entries already use it.
 */
public abstract class NoteIndexEntry {
  public abstract String getGuid();

  public abstract int getJobId();

  public abstract int getBusinessUnitId();

  public abstract String getCode();

  public abstract String getDescription();

  public abstract int getType();

  public abstract int getSort();

  public abstract String getParentGuid();

  public abstract int getNumExisting();

  public abstract ContentValues toContentValues();
}
