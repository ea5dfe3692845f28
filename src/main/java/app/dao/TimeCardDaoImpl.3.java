/*
 * Reads time-card data from the database held in __db and turns result rows into model objects:
 * signature questions joined with one day's answers, synced cards for a job, per-day hour totals
 * for an employee, day signatures for a set of employees, and cards waiting to be sent along with
 * their related rows. Four methods build their SQL, bind arguments by placeholder position, map
 * each cursor row to an object, and close the cursor and statement in a finally block. Two of them
 * bracket the read between __db.c() and __db.l(), calling __db.q() only once the result list is
 * complete. getAllEntries walks its cursor twice, gathering keys first and assembling relations
 * after its load methods have filled the key maps. observeHourSummaries reads no cursor itself; it
 * passes the bound statement and its table names to another call and returns that call's result.
 */
package app.dao;

import android.database.Cursor;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;
import app.model3.BusinessUnit;
import app.model3.Employee;
import app.model3.SyncStatus2;
import entity.TimeCardJob;
import app.model3.CyroLia;
import app.model3.CyroLiaDaySignature;
import java.util.ArrayList;
import app.timecard.SignatureQuestionDayAnswer;
import app.timecard.TimeCardRelation;
import app.timecard.TimeCardRelation.QuantityWithCostCode;
import app.timecard.TimeCardRelation.ResourceWithDetails;

public final class TimeCardDaoImpl implements CyroLiaDao {
  /**
   * Database every method below runs its SQL against.
   */
  public final MobileRoomDatabase_Impl __db;
  public final CyroLiaInsertAdapter insertAdapter;
  public final CyroLiaUpdateAdapter updateAdapter;
  public final CyroLiaDeleteAdapter deleteAdapter;
  public final CyroLiaDeleteStatement deleteStatement;
  public final ClearTablesStatement clearStatement;
  public final CyroLiaUpdateStatement updateStatement;
  public final DaySignatureInsertAdapter daySignatureInsertAdapter;

  /**
   * Returns one element per signature question of the business unit, ordered by slot, each paired
   * with that date's answer row if there is one; questions without an answer for the date still
   * appear, with their answer fields null.
   */
  @Override
  public ArrayList<SignatureQuestionDayAnswer> getSignatureQuestionsWithAnswers(final long businessUnitId,
      final String date) {
    // The date test sits in the LEFT JOIN's ON clause rather than in WHERE, so it only limits
    // which answers attach; moved into WHERE it would drop every question that has no answer for
    // that date.
    final String _sql = "SELECT _id AS question_id, ixnotia_signature_questions.guid AS question_guid, ixnotia_signature_questions.question, ixnotia_signature_questions.is_yes_no, ixnotia_signature_questions.slot, ixnotia_signature_questions.business_unit_id, ixnotia_day_signature_answer.ID AS signature_day_answer_id, ixnotia_day_signature_answer.guid AS signature_day_answer_guid, ixnotia_day_signature_answer.employee_id, ixnotia_day_signature_answer.answer FROM ixnotia_signature_questions LEFT JOIN ixnotia_day_signature_answer ON ixnotia_signature_questions._id=ixnotia_day_signature_answer.signature_question_id AND ixnotia_day_signature_answer.date =?  WHERE ixnotia_signature_questions.business_unit_id =?  ORDER BY slot ASC";
    // The 2 matches the two ? placeholders in the SQL.
    final F3.w_2 _statement = F3.w_2.d(2, _sql);
    int _argIndex = 1;
    // The date's ? in the ON clause comes before the business unit's ? in WHERE, so date takes
    // position 1 and businessUnitId position 2.
    _statement.f(_argIndex, date);
    _argIndex = 2;
    _statement.t(_argIndex, businessUnitId);
    __db.b();
    __db.c();
    // The outer try exists so that __db.l() runs on every exit, including when opening or reading
    // the cursor throws.
    try {
      final Cursor _cursor = H3.c_2.d(__db, _statement, false);
      try {
        // These fixed positions follow the order of the SELECT list above; reordering or adding a
        // selected column means updating them to match.
        final int _cursorIndexOfQuestionId = 0;
        final int _cursorIndexOfQuestionGuid = 1;
        final int _cursorIndexOfQuestion = 2;
        final int _cursorIndexOfIsYesNo = 3;
        final int _cursorIndexOfSlot = 4;
        final int _cursorIndexOfBusinessUnitId = 5;
        final int _cursorIndexOfSignatureDayAnswerId = 6;
        final int _cursorIndexOfSignatureDayAnswerGuid = 7;
        final int _cursorIndexOfEmployeeId = 8;
        final int _cursorIndexOfDayAnswer = 9;
        // Sized to the row count; a business unit with no questions yields an empty list, never
        // null.
        final ArrayList<SignatureQuestionDayAnswer> _result = new ArrayList<SignatureQuestionDayAnswer>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final SignatureQuestionDayAnswer _item;
          final long _tmpQuestionId;
          _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
          final String _tmpQuestionGuid;
          _tmpQuestionGuid = _cursor.getString(_cursorIndexOfQuestionGuid);
          final String _tmpQuestion;
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
          final boolean _tmpIsYesNo;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsYesNo);
          // Any nonzero stored value becomes true, so 1 maps to true and 0 to false.
          _tmpIsYesNo = _tmp != 0;
          final long _tmpSlot;
          _tmpSlot = _cursor.getLong(_cursorIndexOfSlot);
          final long _tmpBusinessUnitId;
          _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
          // The answer id, guid and text come from the LEFT JOINed table and are NULL for a
          // question unanswered on that date, so they are null-checked and kept as nullable types.
          final Long _tmpSignatureDayAnswerId;
          if (_cursor.isNull(_cursorIndexOfSignatureDayAnswerId)) {
            _tmpSignatureDayAnswerId = null;
          } else {
            _tmpSignatureDayAnswerId = _cursor.getLong(_cursorIndexOfSignatureDayAnswerId);
          }
          final String _tmpSignatureDayAnswerGuid;
          if (_cursor.isNull(_cursorIndexOfSignatureDayAnswerGuid)) {
            _tmpSignatureDayAnswerGuid = null;
          } else {
            _tmpSignatureDayAnswerGuid = _cursor.getString(_cursorIndexOfSignatureDayAnswerGuid);
          }
          final long _tmpEmployeeId;
          _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
          final String _tmpDayAnswer;
          if (_cursor.isNull(_cursorIndexOfDayAnswer)) {
            _tmpDayAnswer = null;
          } else {
            _tmpDayAnswer = _cursor.getString(_cursorIndexOfDayAnswer);
          }
          _item = new SignatureQuestionDayAnswer(_tmpQuestionId,_tmpQuestionGuid,_tmpQuestion,_tmpIsYesNo,_tmpSlot,_tmpBusinessUnitId,_tmpSignatureDayAnswerId,_tmpSignatureDayAnswerGuid,_tmpEmployeeId,_tmpDayAnswer);
          _result.add(_item);
        }
        // Reached only after every row has been mapped; if mapping throws, this call is skipped
        // while both finally blocks still run.
        __db.q();
        return _result;
      } finally {
        // The cursor is closed and the statement released before the outer finally runs __db.l().
        _cursor.close();
        _statement.e();
      }
    } finally {
      __db.l();
    }
  }

  /**
   * Returns cards of the business unit for the given job and date that have not been edited since
   * their last sync, each card once, in date order.
   */
  @Override
  public ArrayList<CyroLia> getTimeCardsForJob(final long businessUnitId, final long jobId,
      final String date) {
    // JobID is matched through the quantity and cost-code joins, so although they are LEFT JOINs a
    // card without a matching cost code fails the WHERE test and is excluded. DISTINCT keeps a
    // card with several matching quantities from appearing once per quantity. The sync test keeps
    // a card with last_sync_date 100 and last_edit_date 90, and drops one edited at 120.
    final String _sql = "SELECT DISTINCT ixnotia.* FROM ixnotia LEFT JOIN ixnotia_quantity ON ixnotia_quantity.time_card_id = ixnotia._id  LEFT JOIN CostCode ON CostCode.ID = ixnotia_quantity.cost_code_id  WHERE last_sync_date >= last_edit_date AND (JobID = ? AND  business_unit_id = ? AND date = ?) ORDER BY date ASC";
    final F3.w_2 _statement = F3.w_2.d(3, _sql);
    int _argIndex = 1;
    // Bound in placeholder order: JobID first, then business_unit_id, then date, which differs
    // from the parameter order of the method.
    _statement.t(_argIndex, jobId);
    _argIndex = 2;
    _statement.t(_argIndex, businessUnitId);
    _argIndex = 3;
    _statement.f(_argIndex, date);
    __db.b();
    // Unlike getSignatureQuestionsWithAnswers, this read is not bracketed by __db.c() and
    // __db.l(); only the cursor and statement are released in the finally block.
    final Cursor _cursor = H3.c_2.d(__db, _statement, false);
    try {
      final int _cursorIndexOfId = H3.a_2.b(_cursor, "_id");
      final int _cursorIndexOfBusinessUnitId = H3.a_2.b(_cursor, "business_unit_id");
      final int _cursorIndexOfRevision = H3.a_2.b(_cursor, "revision");
      final int _cursorIndexOfDate = H3.a_2.b(_cursor, "date");
      final int _cursorIndexOfForemanCode = H3.a_2.b(_cursor, "foreman_code");
      final int _cursorIndexOfLastSyncDate = H3.a_2.b(_cursor, "last_sync_date");
      final int _cursorIndexOfLastEditDate = H3.a_2.b(_cursor, "last_edit_date");
      final int _cursorIndexOfReadyToSend = H3.a_2.b(_cursor, "ready_to_send");
      final int _cursorIndexOfShift = H3.a_2.b(_cursor, "shift");
      final int _cursorIndexOfIsApproved = H3.a_2.b(_cursor, "is_approved");
      final int _cursorIndexOfApprovedById = H3.a_2.b(_cursor, "approved_by_id");
      final int _cursorIndexOfApprovedDate = H3.a_2.b(_cursor, "approved_date");
      final int _cursorIndexOfIsReviewed = H3.a_2.b(_cursor, "is_reviewed");
      final int _cursorIndexOfReviewedById = H3.a_2.b(_cursor, "reviewed_by_id");
      final int _cursorIndexOfReviewedDate = H3.a_2.b(_cursor, "reviewed_date");
      final int _cursorIndexOfIsAccepted = H3.a_2.b(_cursor, "is_accepted");
      final int _cursorIndexOfAcceptedById = H3.a_2.b(_cursor, "accepted_by_id");
      final int _cursorIndexOfAcceptedDate = H3.a_2.b(_cursor, "accepted_date");
      final int _cursorIndexOfIsRejected = H3.a_2.b(_cursor, "is_rejected");
      final int _cursorIndexOfRejectedById = H3.a_2.b(_cursor, "rejected_by_id");
      final int _cursorIndexOfRejectedDate = H3.a_2.b(_cursor, "rejected_date");
      final int _cursorIndexOfRejectionNote = H3.a_2.b(_cursor, "rejection_note");
      final int _cursorIndexOfWarningsActive = H3.a_2.b(_cursor, "warnings_active");
      final int _cursorIndexOfMultijobLinkGuid = H3.a_2.b(_cursor, "multijob_link_guid");
      final int _cursorIndexOfLocalOnlyGuid = H3.a_2.b(_cursor, "local_only_guid");
      final int _cursorIndexOfServerGuid = H3.a_2.b(_cursor, "server_guid");
      final int _cursorIndexOfLastMyfieldSync = H3.a_2.b(_cursor, "last_myfield_sync");
      final int _cursorIndexOfMyfieldSyncStatus = H3.a_2.b(_cursor, "myfield_sync_status");
      final ArrayList<CyroLia> _result = new ArrayList<CyroLia>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CyroLia _item;
        final Long _tmpId;
        // The card id column may be NULL, so it is read into a nullable Long.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpBusinessUnitId_1;
        _tmpBusinessUnitId_1 = _cursor.getLong(_cursorIndexOfBusinessUnitId);
        final long _tmpRevision;
        _tmpRevision = _cursor.getLong(_cursorIndexOfRevision);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpForemanCode;
        _tmpForemanCode = _cursor.getString(_cursorIndexOfForemanCode);
        final long _tmpLastSyncDate;
        // Sync and edit times are stored as numbers, which is what lets the SQL compare them
        // directly, while date is kept as text.
        _tmpLastSyncDate = _cursor.getLong(_cursorIndexOfLastSyncDate);
        final long _tmpLastEditDate;
        _tmpLastEditDate = _cursor.getLong(_cursorIndexOfLastEditDate);
        final boolean _tmpReadyToSend;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfReadyToSend);
        // Each flag column uses the same rule: 0 is false and any other value is true.
        _tmpReadyToSend = _tmp != 0;
        final long _tmpShift;
        _tmpShift = _cursor.getLong(_cursorIndexOfShift);
        final boolean _tmpIsApproved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsApproved);
        _tmpIsApproved = _tmp_1 != 0;
        final Long _tmpApprovedById;
        // The approved, reviewed, accepted and rejected user ids may each be NULL and are
        // null-checked, while their date columns are read as plain longs.
        if (_cursor.isNull(_cursorIndexOfApprovedById)) {
          _tmpApprovedById = null;
        } else {
          _tmpApprovedById = _cursor.getLong(_cursorIndexOfApprovedById);
        }
        final long _tmpApprovedDate;
        _tmpApprovedDate = _cursor.getLong(_cursorIndexOfApprovedDate);
        final boolean _tmpIsReviewed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsReviewed);
        _tmpIsReviewed = _tmp_2 != 0;
        final Long _tmpReviewedById;
        if (_cursor.isNull(_cursorIndexOfReviewedById)) {
          _tmpReviewedById = null;
        } else {
          _tmpReviewedById = _cursor.getLong(_cursorIndexOfReviewedById);
        }
        final long _tmpReviewedDate;
        _tmpReviewedDate = _cursor.getLong(_cursorIndexOfReviewedDate);
        final boolean _tmpIsAccepted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAccepted);
        _tmpIsAccepted = _tmp_3 != 0;
        final Long _tmpAcceptedById;
        if (_cursor.isNull(_cursorIndexOfAcceptedById)) {
          _tmpAcceptedById = null;
        } else {
          _tmpAcceptedById = _cursor.getLong(_cursorIndexOfAcceptedById);
        }
        final long _tmpAcceptedDate;
        _tmpAcceptedDate = _cursor.getLong(_cursorIndexOfAcceptedDate);
        final boolean _tmpIsRejected;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRejected);
        _tmpIsRejected = _tmp_4 != 0;
        final Long _tmpRejectedById;
        if (_cursor.isNull(_cursorIndexOfRejectedById)) {
          _tmpRejectedById = null;
        } else {
          _tmpRejectedById = _cursor.getLong(_cursorIndexOfRejectedById);
        }
        final long _tmpRejectedDate;
        _tmpRejectedDate = _cursor.getLong(_cursorIndexOfRejectedDate);
        final String _tmpRejectionNote;
        if (_cursor.isNull(_cursorIndexOfRejectionNote)) {
          _tmpRejectionNote = null;
        } else {
          _tmpRejectionNote = _cursor.getString(_cursorIndexOfRejectionNote);
        }
        final long _tmpWarningsActive;
        _tmpWarningsActive = _cursor.getLong(_cursorIndexOfWarningsActive);
        final String _tmpMultijobLinkGuid;
        if (_cursor.isNull(_cursorIndexOfMultijobLinkGuid)) {
          _tmpMultijobLinkGuid = null;
        } else {
          _tmpMultijobLinkGuid = _cursor.getString(_cursorIndexOfMultijobLinkGuid);
        }
        final String _tmpLocalOnlyGuid;
        if (_cursor.isNull(_cursorIndexOfLocalOnlyGuid)) {
          _tmpLocalOnlyGuid = null;
        } else {
          _tmpLocalOnlyGuid = _cursor.getString(_cursorIndexOfLocalOnlyGuid);
        }
        final String _tmpServerGuid;
        if (_cursor.isNull(_cursorIndexOfServerGuid)) {
          _tmpServerGuid = null;
        } else {
          _tmpServerGuid = _cursor.getString(_cursorIndexOfServerGuid);
        }
        final long _tmpLastMyfieldSync;
        _tmpLastMyfieldSync = _cursor.getLong(_cursorIndexOfLastMyfieldSync);
        final SyncStatus2 _tmpMyfieldSyncStatus;
        // The stored sync status text is converted by syncStatusFromString; what an unexpected
        // value yields depends on that method.
        _tmpMyfieldSyncStatus = syncStatusFromString(_cursor.getString(_cursorIndexOfMyfieldSyncStatus));
        // Arguments are passed positionally, so their order must match the CyroLia constructor
        // exactly.
        _item = new CyroLia(_tmpId,_tmpBusinessUnitId_1,_tmpRevision,_tmpDate,_tmpForemanCode,_tmpLastSyncDate,_tmpLastEditDate,_tmpReadyToSend,_tmpShift,_tmpIsApproved,_tmpApprovedById,_tmpApprovedDate,_tmpIsReviewed,_tmpReviewedById,_tmpReviewedDate,_tmpIsAccepted,_tmpAcceptedById,_tmpAcceptedDate,_tmpIsRejected,_tmpRejectedById,_tmpRejectedDate,_tmpRejectionNote,_tmpWarningsActive,_tmpMultijobLinkGuid,_tmpLocalOnlyGuid,_tmpServerGuid,_tmpLastMyfieldSync,_tmpMyfieldSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.e();
    }
  }

  /**
   * Builds a query of hour totals for one employee and foreman code across the given dates, binds
   * it, and returns what F3.D_2.a produces from the database, the table names and a ResultCallable
   * holding the statement; the SQL yields one row per date and attendance code.
   */
  @Override
  public vi.c_2 observeHourSummaries(final long employeeId,
      final String foremanCode, final ArrayList<String> dates) {
    // In SQLite, a query whose only aggregate is a single MAX() takes its bare columns, such as
    // ixnotia._id here, from the row holding that maximum, which is how the subquery reports the
    // id of the highest revision in each group.
    final StringBuilder _stringBuilder = E3.b_2.d("SELECT SUM(ixnotia_entry.hours) as total_hours, SUM(ixnotia_entry.overtime_hours) as total_overtime_hours, SUM(ixnotia_entry.double_hours) as total_double_hours, ixnotia_attendance_code.code AS attendance_code_code, ixnotia_attendance_code.description AS attendance_code_description, ixnotia_attendance_code.is_excluded AS is_excluded, ixnotia.date, Job.Guid AS job_guid  FROM ixnotia_entry LEFT JOIN ixnotia_resource ON ixnotia_entry.time_card_resource_id = ixnotia_resource._id LEFT JOIN ixnotia_quantity ON ixnotia_entry.time_card_quantity_id = ixnotia_quantity._id LEFT JOIN (SELECT DISTINCT ixnotia._id, MAX(ixnotia.revision), ixnotia.date, ixnotia.foreman_code FROM ixnotia LEFT JOIN ixnotia_quantity ON ixnotia_quantity.time_card_id=ixnotia._id LEFT JOIN CostCode ON CostCode.ID=ixnotia_quantity.cost_code_id LEFT JOIN Job ON Job.ID = CostCode.JobID ");
    // Rows that agree on date, foreman code and local_only_guid form one group, so several
    // revisions of such a card reduce to a single id, while two cards for the same date and
    // foreman with different local_only_guid values stay separate.
    _stringBuilder.append("GROUP BY ixnotia.date, ixnotia.foreman_code, ixnotia.local_only_guid");
    _stringBuilder.append(")");
    // The subquery is aliased ixnotia, so the later references to ixnotia.date and
    // ixnotia.foreman_code read the latest-revision rows, not the whole table. An entry is
    // kept only when both its quantity and its resource point at that same card, because the WHERE
    // clause then needs a non-NULL date.
    _stringBuilder.append("ixnotia ON ixnotia_quantity.time_card_id = ixnotia._id AND ixnotia_resource.time_card_id = ixnotia._id LEFT JOIN CostCode ON ixnotia_quantity.cost_code_id = CostCode.ID LEFT JOIN Job ON CostCode.JobID = Job.ID LEFT JOIN ixnotia_attendance_code ON ixnotia_entry.attendance_code_id = ixnotia_attendance_code._id LEFT JOIN employee ON ixnotia_resource.employee_id = employee._id");
    _stringBuilder.append(" ");
    // The employee is reached through the entry's resource, so entries whose resource has no
    // employee row cannot match employee._id.
    _stringBuilder.append("WHERE employee._id =? AND ixnotia.date IN (");
    final int _inputSize = dates.size();
    H3.d_2.b(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND ixnotia.foreman_code=");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    // Hours are summed per date and attendance code; two entries of 4 and 3.5 hours on one date
    // with the same code give total_hours 7.5. Rows come out by date, then by code.
    _stringBuilder.append(" GROUP BY ixnotia.date, ixnotia_attendance_code.code ORDER BY ixnotia.date ASC, ixnotia_attendance_code.code");
    final String _sql = _stringBuilder.toString();
    // One value for the employee, one per date and one for the foreman code; with 3 dates that is
    // 5 arguments.
    final int _argCount = 1 + _inputSize + 1;
    final F3.w_2 _statement = F3.w_2.d(_argCount, _sql);
    int _argIndex = 1;
    _statement.t(_argIndex, employeeId);
    _argIndex = 2;
    // Dates are bound in list order starting at position 2, so with 3 dates they occupy positions
    // 2 to 4; a repeated date is simply bound again.
    for (String _item : dates) {
      _statement.f(_argIndex, _item);
      _argIndex++;
    }
    // Recomputed from the size rather than taken from the loop counter; with 3 dates both give 5,
    // and with an empty list the foreman code lands at position 2.
    _argIndex = 1 + _inputSize + 1;
    _statement.f(_argIndex, foremanCode);
    // The array names the same eight tables the SQL reads, the subquery's included.
    return F3.D_2.a(__db, true, new String[] {"ixnotia_entry",
        "ixnotia_resource",
        "ixnotia_quantity",
        "ixnotia",
        "CostCode",
        "Job",
        "ixnotia_attendance_code",
        "employee"}, new ResultCallable(this, _statement, 3));
  }

  /**
   * Returns day-signature rows matching the date, the foreman code and any of the given employee
   * ids; the SQL sets no ORDER BY, so row order is not fixed by the query.
   */
  @Override
  public ArrayList<CyroLiaDaySignature> getDaySignatures(final String date, final String foremanCode,
      final ArrayList<Long> employeeIds) {
    final StringBuilder _stringBuilder = E3.b_2.d("SELECT ixnotia_day_signature.* FROM ixnotia_day_signature WHERE date =? AND foreman_code =? AND employee_id IN(");
    final int _inputSize = employeeIds.size();
    H3.d_2.b(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Two fixed values plus one per employee id; with 2 ids the statement takes 4 arguments.
    final int _argCount = 2 + _inputSize;
    final F3.w_2 _statement = F3.w_2.d(_argCount, _sql);
    int _argIndex = 1;
    _statement.f(_argIndex, date);
    _argIndex = 2;
    _statement.f(_argIndex, foremanCode);
    _argIndex = 3;
    // Employee ids follow date and foreman code, filling positions 3 onward in list order.
    for (Long _item : employeeIds) {
      _statement.t(_argIndex, _item);
      _argIndex++;
    }
    // As in getTimeCardsForJob, this read is not bracketed by __db.c() and __db.l().
    __db.b();
    final Cursor _cursor = H3.c_2.d(__db, _statement, false);
    try {
      final int _cursorIndexOfId = H3.a_2.b(_cursor, "ID");
      final int _cursorIndexOfEmployeeId = H3.a_2.b(_cursor, "employee_id");
      final int _cursorIndexOfForemanCode = H3.a_2.b(_cursor, "foreman_code");
      final int _cursorIndexOfContentUri = H3.a_2.b(_cursor, "content_uri");
      final int _cursorIndexOfStorageUrl = H3.a_2.b(_cursor, "storage_url");
      final int _cursorIndexOfDate = H3.a_2.b(_cursor, "date");
      final int _cursorIndexOfNonTaggedHours = H3.a_2.b(_cursor, "non_tagged_hours");
      final int _cursorIndexOfTaggedHours = H3.a_2.b(_cursor, "tagged_hours");
      final int _cursorIndexOfLastSyncDate = H3.a_2.b(_cursor, "last_sync_date");
      final int _cursorIndexOfLastEditDate = H3.a_2.b(_cursor, "last_edit_date");
      final int _cursorIndexOfReadyToSend = H3.a_2.b(_cursor, "ready_to_send");
      final int _cursorIndexOfIsCurrent = H3.a_2.b(_cursor, "is_current");
      final ArrayList<CyroLiaDaySignature> _result = new ArrayList<CyroLiaDaySignature>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CyroLiaDaySignature _item_1;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
        final String _tmpForemanCode;
        _tmpForemanCode = _cursor.getString(_cursorIndexOfForemanCode);
        final String _tmpContentUri;
        _tmpContentUri = _cursor.getString(_cursorIndexOfContentUri);
        // storage_url and the two hour columns may be NULL and are null-checked, while
        // content_uri, date and foreman_code are read as they stand.
        final String _tmpStorageUrl;
        if (_cursor.isNull(_cursorIndexOfStorageUrl)) {
          _tmpStorageUrl = null;
        } else {
          _tmpStorageUrl = _cursor.getString(_cursorIndexOfStorageUrl);
        }
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpNonTaggedHours;
        if (_cursor.isNull(_cursorIndexOfNonTaggedHours)) {
          _tmpNonTaggedHours = null;
        } else {
          _tmpNonTaggedHours = _cursor.getString(_cursorIndexOfNonTaggedHours);
        }
        final String _tmpTaggedHours;
        if (_cursor.isNull(_cursorIndexOfTaggedHours)) {
          _tmpTaggedHours = null;
        } else {
          _tmpTaggedHours = _cursor.getString(_cursorIndexOfTaggedHours);
        }
        final long _tmpLastSyncDate;
        _tmpLastSyncDate = _cursor.getLong(_cursorIndexOfLastSyncDate);
        final long _tmpLastEditDate;
        _tmpLastEditDate = _cursor.getLong(_cursorIndexOfLastEditDate);
        final boolean _tmpReadyToSend;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfReadyToSend);
        _tmpReadyToSend = _tmp != 0;
        final boolean _tmpIsCurrent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrent);
        // Same flag rule as ready_to_send: nonzero is true.
        _tmpIsCurrent = _tmp_1 != 0;
        _item_1 = new CyroLiaDaySignature(_tmpId,_tmpEmployeeId,_tmpForemanCode,_tmpContentUri,_tmpStorageUrl,_tmpDate,_tmpNonTaggedHours,_tmpTaggedHours,_tmpLastSyncDate,_tmpLastEditDate,_tmpReadyToSend,_tmpIsCurrent);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.e();
    }
  }

  /**
   * Returns every card flagged ready to send that was edited after its last sync, each wrapped
   * with its employees, business unit, quantities, resources and jobs as left in the key maps by
   * the five load methods.
   */
  @Override
  public ArrayList<TimeCardRelation> getAllEntries() {
    // This sync test is the opposite of the one in getTimeCardsForJob: a card with ready_to_send
    // 1, last_edit_date 120 and last_sync_date 100 is returned here and never there.
    final String _sql = "SELECT * FROM ixnotia WHERE ready_to_send=1 AND last_edit_date > last_sync_date";
    final F3.w_2 _statement = F3.w_2.d(0, _sql);
    __db.b();
    __db.c();
    try {
      final Cursor _cursor = H3.c_2.d(__db, _statement, true);
      try {
        final int _cursorIndexOfId = H3.a_2.b(_cursor, "_id");
        final int _cursorIndexOfBusinessUnitId = H3.a_2.b(_cursor, "business_unit_id");
        final int _cursorIndexOfRevision = H3.a_2.b(_cursor, "revision");
        final int _cursorIndexOfDate = H3.a_2.b(_cursor, "date");
        final int _cursorIndexOfForemanCode = H3.a_2.b(_cursor, "foreman_code");
        final int _cursorIndexOfLastSyncDate = H3.a_2.b(_cursor, "last_sync_date");
        final int _cursorIndexOfLastEditDate = H3.a_2.b(_cursor, "last_edit_date");
        final int _cursorIndexOfReadyToSend = H3.a_2.b(_cursor, "ready_to_send");
        final int _cursorIndexOfShift = H3.a_2.b(_cursor, "shift");
        final int _cursorIndexOfIsApproved = H3.a_2.b(_cursor, "is_approved");
        final int _cursorIndexOfApprovedById = H3.a_2.b(_cursor, "approved_by_id");
        final int _cursorIndexOfApprovedDate = H3.a_2.b(_cursor, "approved_date");
        final int _cursorIndexOfIsReviewed = H3.a_2.b(_cursor, "is_reviewed");
        final int _cursorIndexOfReviewedById = H3.a_2.b(_cursor, "reviewed_by_id");
        final int _cursorIndexOfReviewedDate = H3.a_2.b(_cursor, "reviewed_date");
        final int _cursorIndexOfIsAccepted = H3.a_2.b(_cursor, "is_accepted");
        final int _cursorIndexOfAcceptedById = H3.a_2.b(_cursor, "accepted_by_id");
        final int _cursorIndexOfAcceptedDate = H3.a_2.b(_cursor, "accepted_date");
        final int _cursorIndexOfIsRejected = H3.a_2.b(_cursor, "is_rejected");
        final int _cursorIndexOfRejectedById = H3.a_2.b(_cursor, "rejected_by_id");
        final int _cursorIndexOfRejectedDate = H3.a_2.b(_cursor, "rejected_date");
        final int _cursorIndexOfRejectionNote = H3.a_2.b(_cursor, "rejection_note");
        final int _cursorIndexOfWarningsActive = H3.a_2.b(_cursor, "warnings_active");
        final int _cursorIndexOfMultijobLinkGuid = H3.a_2.b(_cursor, "multijob_link_guid");
        final int _cursorIndexOfLocalOnlyGuid = H3.a_2.b(_cursor, "local_only_guid");
        final int _cursorIndexOfServerGuid = H3.a_2.b(_cursor, "server_guid");
        final int _cursorIndexOfLastMyfieldSync = H3.a_2.b(_cursor, "last_myfield_sync");
        final int _cursorIndexOfMyfieldSyncStatus = H3.a_2.b(_cursor, "myfield_sync_status");
        // One map per related set: employee lists keyed by foreman code, a single business unit
        // keyed by business unit id, and quantity, resource and job lists keyed by card id.
        final androidx.collection.a_2<String, ArrayList<Employee>> _collectionEmployee = new androidx.collection.a_2<String, ArrayList<Employee>>();
        final androidx.collection.s_2<BusinessUnit> _collectionBusinessUnit = new androidx.collection.s_2<BusinessUnit>();
        final androidx.collection.s_2<ArrayList<QuantityWithCostCode>> _collectionQuantityWithCostCode = new androidx.collection.s_2<ArrayList<QuantityWithCostCode>>();
        final androidx.collection.s_2<ArrayList<ResourceWithDetails>> _collectionResourceWithDetails = new androidx.collection.s_2<ArrayList<ResourceWithDetails>>();
        final androidx.collection.s_2<ArrayList<TimeCardJob>> _collectionJob = new androidx.collection.s_2<ArrayList<TimeCardJob>>();
        // First pass: collect the keys of the related rows so they can be loaded in bulk.
        while (_cursor.moveToNext()) {
          // Cards with the same foreman code share one entry, so the list stored under that code
          // is created only once.
          final String _tmpKey = _cursor.getString(_cursorIndexOfForemanCode);
          if (!_collectionEmployee.containsKey(_tmpKey)) {
            _collectionEmployee.put(_tmpKey, new ArrayList<Employee>());
          }
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfBusinessUnitId);
          // Registered with a null value; the second pass reads whatever loadBusinessUnitsByIds
          // leaves under this key.
          _collectionBusinessUnit.i(_tmpKey_1, null);
          final Long _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          }
          // A card whose _id is NULL registers no quantity, resource or job key; the second pass
          // gives such a card new empty lists instead.
          if (_tmpKey_2 != null) {
            if (!_collectionQuantityWithCostCode.d(_tmpKey_2)) {
               _collectionQuantityWithCostCode.i(_tmpKey_2, new ArrayList<QuantityWithCostCode>());
            }
          }
          final Long _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_3 != null) {
            if (!_collectionResourceWithDetails.d(_tmpKey_3)) {
               _collectionResourceWithDetails.i(_tmpKey_3, new ArrayList<ResourceWithDetails>());
            }
          }
          final Long _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_4 != null) {
            if (!_collectionJob.d(_tmpKey_4)) {
               _collectionJob.i(_tmpKey_4, new ArrayList<TimeCardJob>());
            }
          }
        }
        // Moves the cursor back before its first row; without this the second loop's moveToNext
        // would find no row and the result would stay empty.
        _cursor.moveToPosition(-1);
        // The load methods run after every key has been gathered and before the second pass, which
        // only reads the maps and issues no queries of its own.
        loadEmployeesByCodes(_collectionEmployee);
        loadBusinessUnitsByIds(_collectionBusinessUnit);
        loadQuantities(_collectionQuantityWithCostCode);
        loadResources(_collectionResourceWithDetails);
        loadJobsForTimeCards(_collectionJob);
        // Sized to the row count; with no card ready to send the method returns an empty list.
        final ArrayList<TimeCardRelation> _result = new ArrayList<TimeCardRelation>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TimeCardRelation _item;
          final CyroLia _tmpCyroLia;
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final long _tmpBusinessUnitId;
          _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
          final long _tmpRevision;
          _tmpRevision = _cursor.getLong(_cursorIndexOfRevision);
          final String _tmpDate;
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
          final String _tmpForemanCode;
          _tmpForemanCode = _cursor.getString(_cursorIndexOfForemanCode);
          final long _tmpLastSyncDate;
          _tmpLastSyncDate = _cursor.getLong(_cursorIndexOfLastSyncDate);
          final long _tmpLastEditDate;
          _tmpLastEditDate = _cursor.getLong(_cursorIndexOfLastEditDate);
          final boolean _tmpReadyToSend;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfReadyToSend);
          _tmpReadyToSend = _tmp != 0;
          final long _tmpShift;
          _tmpShift = _cursor.getLong(_cursorIndexOfShift);
          final boolean _tmpIsApproved;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsApproved);
          _tmpIsApproved = _tmp_1 != 0;
          final Long _tmpApprovedById;
          if (_cursor.isNull(_cursorIndexOfApprovedById)) {
            _tmpApprovedById = null;
          } else {
            _tmpApprovedById = _cursor.getLong(_cursorIndexOfApprovedById);
          }
          final long _tmpApprovedDate;
          _tmpApprovedDate = _cursor.getLong(_cursorIndexOfApprovedDate);
          final boolean _tmpIsReviewed;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsReviewed);
          _tmpIsReviewed = _tmp_2 != 0;
          final Long _tmpReviewedById;
          if (_cursor.isNull(_cursorIndexOfReviewedById)) {
            _tmpReviewedById = null;
          } else {
            _tmpReviewedById = _cursor.getLong(_cursorIndexOfReviewedById);
          }
          final long _tmpReviewedDate;
          _tmpReviewedDate = _cursor.getLong(_cursorIndexOfReviewedDate);
          final boolean _tmpIsAccepted;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsAccepted);
          _tmpIsAccepted = _tmp_3 != 0;
          final Long _tmpAcceptedById;
          if (_cursor.isNull(_cursorIndexOfAcceptedById)) {
            _tmpAcceptedById = null;
          } else {
            _tmpAcceptedById = _cursor.getLong(_cursorIndexOfAcceptedById);
          }
          final long _tmpAcceptedDate;
          _tmpAcceptedDate = _cursor.getLong(_cursorIndexOfAcceptedDate);
          final boolean _tmpIsRejected;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsRejected);
          _tmpIsRejected = _tmp_4 != 0;
          final Long _tmpRejectedById;
          if (_cursor.isNull(_cursorIndexOfRejectedById)) {
            _tmpRejectedById = null;
          } else {
            _tmpRejectedById = _cursor.getLong(_cursorIndexOfRejectedById);
          }
          final long _tmpRejectedDate;
          _tmpRejectedDate = _cursor.getLong(_cursorIndexOfRejectedDate);
          final String _tmpRejectionNote;
          if (_cursor.isNull(_cursorIndexOfRejectionNote)) {
            _tmpRejectionNote = null;
          } else {
            _tmpRejectionNote = _cursor.getString(_cursorIndexOfRejectionNote);
          }
          final long _tmpWarningsActive;
          _tmpWarningsActive = _cursor.getLong(_cursorIndexOfWarningsActive);
          final String _tmpMultijobLinkGuid;
          if (_cursor.isNull(_cursorIndexOfMultijobLinkGuid)) {
            _tmpMultijobLinkGuid = null;
          } else {
            _tmpMultijobLinkGuid = _cursor.getString(_cursorIndexOfMultijobLinkGuid);
          }
          final String _tmpLocalOnlyGuid;
          if (_cursor.isNull(_cursorIndexOfLocalOnlyGuid)) {
            _tmpLocalOnlyGuid = null;
          } else {
            _tmpLocalOnlyGuid = _cursor.getString(_cursorIndexOfLocalOnlyGuid);
          }
          final String _tmpServerGuid;
          if (_cursor.isNull(_cursorIndexOfServerGuid)) {
            _tmpServerGuid = null;
          } else {
            _tmpServerGuid = _cursor.getString(_cursorIndexOfServerGuid);
          }
          final long _tmpLastMyfieldSync;
          _tmpLastMyfieldSync = _cursor.getLong(_cursorIndexOfLastMyfieldSync);
          final SyncStatus2 _tmpMyfieldSyncStatus;
          _tmpMyfieldSyncStatus = syncStatusFromString(_cursor.getString(_cursorIndexOfMyfieldSyncStatus));
          _tmpCyroLia = new CyroLia(_tmpId,_tmpBusinessUnitId,_tmpRevision,_tmpDate,_tmpForemanCode,_tmpLastSyncDate,_tmpLastEditDate,_tmpReadyToSend,_tmpShift,_tmpIsApproved,_tmpApprovedById,_tmpApprovedDate,_tmpIsReviewed,_tmpReviewedById,_tmpReviewedDate,_tmpIsAccepted,_tmpAcceptedById,_tmpAcceptedDate,_tmpIsRejected,_tmpRejectedById,_tmpRejectedDate,_tmpRejectionNote,_tmpWarningsActive,_tmpMultijobLinkGuid,_tmpLocalOnlyGuid,_tmpServerGuid,_tmpLastMyfieldSync,_tmpMyfieldSyncStatus);
          final ArrayList<Employee> _tmpEmployeeCollection;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfForemanCode);
          // Looked up by the same foreman code used as the key in the first pass, so every card
          // with that code receives the list stored under it.
          _tmpEmployeeCollection = _collectionEmployee.get(_tmpKey_5);
          final BusinessUnit _tmpBusinessUnitCollection;
          final long _tmpKey_6;
          _tmpKey_6 = _cursor.getLong(_cursorIndexOfBusinessUnitId);
          _tmpBusinessUnitCollection = _collectionBusinessUnit.e(_tmpKey_6);
          final ArrayList<QuantityWithCostCode> _tmpQuantitiesCollection;
          final Long _tmpKey_7;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_7 = null;
          } else {
            _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
          }
          // Mirrors the first pass: a card with a NULL _id has no key in the map and gets a new
          // empty list rather than a lookup.
          if (_tmpKey_7 != null) {
            _tmpQuantitiesCollection = _collectionQuantityWithCostCode.e(_tmpKey_7);
          } else {
            _tmpQuantitiesCollection = new ArrayList<QuantityWithCostCode>();
          }
          final ArrayList<ResourceWithDetails> _tmpResourcesCollection;
          final Long _tmpKey_8;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_8 = null;
          } else {
            _tmpKey_8 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_8 != null) {
            _tmpResourcesCollection = _collectionResourceWithDetails.e(_tmpKey_8);
          } else {
            _tmpResourcesCollection = new ArrayList<ResourceWithDetails>();
          }
          final ArrayList<TimeCardJob> _tmpJobsCollection;
          final Long _tmpKey_9;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_9 = null;
          } else {
            _tmpKey_9 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_9 != null) {
            _tmpJobsCollection = _collectionJob.e(_tmpKey_9);
          } else {
            _tmpJobsCollection = new ArrayList<TimeCardJob>();
          }
          // The relation bundles the card with the five related values gathered from the maps, in
          // constructor order.
          _item = new TimeCardRelation(_tmpCyroLia,_tmpEmployeeCollection,_tmpBusinessUnitCollection,_tmpQuantitiesCollection,_tmpResourcesCollection,_tmpJobsCollection);
          _result.add(_item);
        }
        // Reached only when every row has been assembled; on an exception the finally blocks still
        // close the cursor, release the statement and run __db.l().
        __db.q();
        return _result;
      } finally {
        _cursor.close();
        _statement.e();
      }
    } finally {
      __db.l();
    }
  }
}
