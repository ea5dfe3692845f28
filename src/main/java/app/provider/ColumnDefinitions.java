package app.provider;

/**
 * Virtual columns of HdmProvider: the job chooser's count of each module's records of a job that
 * are not sent yet. Each count is a subquery correlated on Job.ID, so it serves the job table
 * only. "Not sent" is the state test of the module's own pending and sync queries: edited after
 * its last sync (time card, diary, photo, material), no sent date (inspection, JHA), or a started
 * meeting with no sync time stamp.
 */
public enum ColumnDefinitions implements ProjectionColumn {
  UNSENT_CYRO_LIA("UnsentCyroLia",
      "(SELECT COUNT(DISTINCT ixnotia._id) FROM ixnotia"
          + " JOIN ixnotia_job ON ixnotia_job.time_card_id = ixnotia._id"
          + " WHERE ixnotia_job.job_id = Job.ID"
          + " AND ixnotia.last_sync_date < ixnotia.last_edit_date)"),
  UNSENT_DIARY("UnsentDiary",
      "(SELECT COUNT(*) FROM Diary WHERE Diary.JobID = Job.ID"
          + " AND Diary.last_edit_time_stamp > Diary.last_sync_time_stamp)"),
  UNSENT_PHOTOS("UnsentPhotos",
      "(SELECT COUNT(*) FROM photo WHERE photo.job_id = Job.ID"
          + " AND photo.last_edit_time_stamp > photo.last_sync_time_stamp)"),
  UNSENT_MEETINGS("UnsentMeetings",
      "(SELECT COUNT(*) FROM meeting WHERE meeting.job_id = Job.ID"
          + " AND meeting.has_started = 1 AND meeting.sync_time_stamp = 0)"),
  UNSENT_INSPECTIONS("UnsentInspections",
      "(SELECT COUNT(*) FROM Inspection WHERE Inspection.JobId = Job.ID"
          + " AND Inspection.SentDate = 0 AND Inspection.IsDeleted = 0)"),
  UNSENT_MATERIALS("UnsentMaterials",
      "(SELECT COUNT(*) FROM MaterialEntry WHERE MaterialEntry.job_id = Job.ID"
          + " AND MaterialEntry.last_sync_time_stamp < MaterialEntry.last_edit_time_stamp)"),
  UNSENT_JHA("UnsentJHA",
      "(SELECT COUNT(*) FROM JHARecordedActivity WHERE JHARecordedActivity.JobId = Job.ID"
          + " AND JHARecordedActivity.SentDate = 0)");

  private final String virtualColumnName;
  private final String projection;

  ColumnDefinitions(String virtualColumnName, String projection) {
    this.virtualColumnName = virtualColumnName;
    this.projection = projection;
  }

  @Override
  public String projection() {
    return projection;
  }

  @Override
  public String virtualColumnName() {
    return virtualColumnName;
  }
}
