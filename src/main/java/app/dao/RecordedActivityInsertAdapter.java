/*
 * Binds a JHARecordedActivity to an INSERT OR ABORT into the JHARecordedActivity table, filling
 * the 21 placeholders in the same order as the column list, so a constraint conflict aborts the
 * statement with an error.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.JHARecordedActivity;

public final class RecordedActivityInsertAdapter extends EntityInsertionAdapter<JHARecordedActivity> {

	public RecordedActivityInsertAdapter(RoomDatabase database) {
		super(database);
	}

	@Override
	public String createQuery() {
		return "INSERT OR ABORT INTO `JHARecordedActivity` (`ID`,`guid`,`ActivityTemplateId`,`JobId`,`BusinessUnitId`,`Revision`,`Date`,`SentDate`,`ShowSteps`,`ShowHazards`,`ShowControls`,`Name`,`Notes`,`FormName`,`LocationNote`,`ScopeOfWorkNote`,`SupervisorNote`,`TaskNote`,`Format`,`ReadyToSend`,`PdfUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public void bind(final SupportSQLiteStatement statement, final JHARecordedActivity entity) {
		// Id and guid may be null, in which case they bind SQL NULL.
		if (entity.getId() == null) {
			statement.bindNull(1);
		} else {
			statement.bindLong(1, entity.getId());
		}
		if (entity.getGuid() == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, entity.getGuid());
		}
		statement.bindLong(3, entity.getActivityTemplateId());
		statement.bindLong(4, entity.getJobId());
		statement.bindLong(5, entity.getBusinessUnitId());
		statement.bindLong(6, entity.getRevision());
		statement.bindLong(7, entity.getDate());
		statement.bindLong(8, entity.getSentDate());
		// The three show flags and ReadyToSend are stored as integers, with true as 1 and false as
		// 0.
		final int _tmp = entity.getShowSteps() ? 1 : 0;
		statement.bindLong(9, _tmp);
		final int _tmp_1 = entity.getShowHazards() ? 1 : 0;
		statement.bindLong(10, _tmp_1);
		final int _tmp_2 = entity.getShowControls() ? 1 : 0;
		statement.bindLong(11, _tmp_2);
		// Parameters 12 to 18 are text fields bound with no null check, so the entity must supply
		// a string for each.
		statement.bindString(12, entity.getName());
		statement.bindString(13, entity.getNotes());
		statement.bindString(14, entity.getFormName());
		statement.bindString(15, entity.getLocationNote());
		statement.bindString(16, entity.getScopeOfWorkNote());
		statement.bindString(17, entity.getSupervisorNote());
		statement.bindString(18, entity.getTaskNote());
		statement.bindLong(19, entity.getFormat());
		final int _tmp_4 = entity.getReadyToSend() ? 1 : 0;
		statement.bindLong(20, _tmp_4);
		// PdfUrl is the only nullable column after guid, and it binds NULL when absent.
		if (entity.getPdfUrl() == null) {
			statement.bindNull(21);
		} else {
			statement.bindString(21, entity.getPdfUrl());
		}
	}
}
