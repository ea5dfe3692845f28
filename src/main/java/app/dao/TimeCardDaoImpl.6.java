/*
 * Reads and writes a set of time card tables through Room, binding parameters to queries and
 * turning the returned cursor rows into model objects column by column. Writes go one of two ways:
 * through prepared statement holders that are bound, run and then released, or through adapter
 * fields that receive whole model objects. Each synchronous method first calls b() on the shared
 * database field. Every write, and the two-pass summary read, brackets its work with c() and q()
 * and puts l() in a finally block, so l() runs even when the work throws. One query instead hands
 * its work, with a CancellationSignal, to D4.p_2.d and returns that call's result.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.data.DaySignatureUpdateAdapter;
import app.database.migrations.TypeConverters;
import app.model3.EmployeeType;
import app.model3.SyncStatus2;
import app.model3.CyroLia;
import app.model3.CyroLiaDaySignature;
import app.model3.CyroLiaJob;
import app.model3.CyroLiaResource;
import app.model3.TimeCardWeekSignature;
import app.model3.TimeCardWeekSignatureAnswer;
import app.sync.TimeCardJobSync;
import app.timecard.TimeCardWithJobs;
import app.util.LongAppender;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import java.time.LocalDate;
import java.util.ArrayList;

/**
 * All methods share one database reference, and each write method uses its own adapter or
 * statement holder from the fields below. The cursor readers use none of those fields and build
 * their SQL inline.
 */
public final class TimeCardDaoImpl implements CyroLiaDao {
  public final TypeConverters converter = new TypeConverters();

  /**
   * Each synchronous method below calls b() on this before it binds, queries or calls an adapter.
   */
  public final MobileRoomDatabase_Impl database;

  public final TimeCardInsertAdapter timeCardInsertAdapter;

  /**
   * insertTimeCard passes its TimeCardWeekSignatureAnswer to this adapter's f().
   */
  public final SignatureAnswerInsertAdapter employeeInsertAdapter;

  public final ResourceInsertAdapter resourceInsertAdapter;

  public final JobInsertAdapter jobInsertAdapter;

  /**
   * updateDaySignature returns whatever int this adapter's e() produces.
   */
  public final DaySignatureUpdateAdapter daySignatureUpdateAdapter;

  /**
   * updateWeekSignature returns whatever int this adapter's e() produces.
   */
  public final WeekSignatureUpdateAdapter weekSignatureUpdateAdapter;

  /**
   * insertResource passes a CyroLia to this adapter's e().
   */
  public final TimeCardUpdateAdapter resourceDetailAdapterRevision;

  public final DeleteResourceStatement deleteResourceStatement;

  public final UpdateResourceStatement updateResourceStatement;

  /**
   * updateResourceString binds the string at placeholder 1 and the id at placeholder 2 of this
   * holder's statement.
   */
  public final UpdateResourceStringStatement updateResourceStringStatement;

  /**
   * updateResourceStringById uses the same binding order as updateResourceString: the string
   * first, the card id second.
   */
  public final UpdateResourceStringByIdStatement updateResourceStringByIdStatement;

  public final JobDeleteAdapter jobDeleteAdapter;

  public final ActivityInsertAdapter activityInsertAdapter;

  public final ResourceDeleteAdapter resourceDeleteAdapter;

  /**
   * deleteTimeCardById binds the card id at placeholder 1 of this holder's statement.
   */
  public final DeleteTimeCardStatement deleteTimeCardStatement;

  /**
   * Returns every resource row whose time_card_id equals the argument, in cursor order. A card
   * with no resources gives an empty list, not null.
   */
  @Override
  public final ArrayList getResourcesByTimeCardId(final long timeCardId) {
    final String reference = "SELECT ixnotia_resource.* FROM ixnotia_resource WHERE time_card_id =? ";
    final RoomSQLiteQuery array = RoomSQLiteQuery.d(1, reference);
    array.bindLong(1, timeCardId);
    this.database.b();
    // The cursor is opened before the try, so the finally block only ever closes a cursor that
    // exists.
    Cursor direct = DBUtil.query(this.database, array, false);
    try {
      // Each index is worked out once, before the loop, and reused for every row.
      int idIndex = CursorUtil.b(direct, "_id");
      int timeCardIdIndex = CursorUtil.b(direct, "time_card_id");
      int employeeIdIndex = CursorUtil.b(direct, "employee_id");
      int equipmentIdIndex = CursorUtil.b(direct, "equipment_id");
      int positionIndex = CursorUtil.b(direct, "position");
      int automaticPayClassIdIndex = CursorUtil.b(direct, "automatic_pay_class_id");
      int manualPayClassIdIndex = CursorUtil.b(direct, "manual_pay_class_id");
      int parentResourceIdIndex = CursorUtil.b(direct, "parent_resource_id");
      int noteIndex = CursorUtil.b(direct, "note");
      int perDiemIndex = CursorUtil.b(direct, "per_diem");
      int subsistenceIndex = CursorUtil.b(direct, "subsistence");
      int meterOnIndex = CursorUtil.b(direct, "meter_on");
      int meterOffIndex = CursorUtil.b(direct, "meter_off");
      int startTimeIndex = CursorUtil.b(direct, "start_time");
      int endTimeIndex = CursorUtil.b(direct, "end_time");
      int mealOneStartTimeIndex = CursorUtil.b(direct, "meal_one_start_time");
      int mealOneEndTimeIndex = CursorUtil.b(direct, "meal_one_end_time");
      int mealOneWorkedThroughIndex = CursorUtil.b(direct, "meal_one_worked_through");
      int mealTwoStartTimeIndex = CursorUtil.b(direct, "meal_two_start_time");
      int mealTwoEndTimeIndex = CursorUtil.b(direct, "meal_two_end_time");
      int mealTwoWorkedThroughIndex = CursorUtil.b(direct, "meal_two_worked_through");
      int breakOneIndex = CursorUtil.b(direct, "break_one");
      int breakTwoIndex = CursorUtil.b(direct, "break_two");
      int breakDurationIndex = CursorUtil.b(direct, "break_duration");
      int importSourceIndex = CursorUtil.b(direct, "import_source");

      // The list is sized from the row count, so it does not need to grow while rows are added.
      final ArrayList<CyroLiaResource> resources = new ArrayList<>(direct.getCount());
      while (direct.moveToNext()) {
        // Nullable columns are tested with isNull first and then boxed, so a SQL NULL becomes a
        // Java null. Columns read straight into primitives (time_card_id, position, break_one,
        // break_two and the flags) get no such test.
        Long id = direct.isNull(idIndex) ? null : Long.valueOf(direct.getLong(idIndex));
        long resourceTimeCardId = direct.getLong(timeCardIdIndex);
        Long employeeId = direct.isNull(employeeIdIndex) ? null : Long.valueOf(direct.getLong(employeeIdIndex));
        Long equipmentId = direct.isNull(equipmentIdIndex) ? null : Long.valueOf(direct.getLong(equipmentIdIndex));
        long position = direct.getLong(positionIndex);
        Long automaticPayClassId = direct.isNull(automaticPayClassIdIndex) ? null : Long.valueOf(direct.getLong(automaticPayClassIdIndex));
        Long manualPayClassId = direct.isNull(manualPayClassIdIndex) ? null : Long.valueOf(direct.getLong(manualPayClassIdIndex));
        Long parentResourceId = direct.isNull(parentResourceIdIndex) ? null : Long.valueOf(direct.getLong(parentResourceIdIndex));
        String note = direct.isNull(noteIndex) ? null : direct.getString(noteIndex);
        // Flags are stored as integers and any non-zero value counts as true: 1 and 2 both give
        // true, and only 0 gives false.
        boolean perDiem = direct.getInt(perDiemIndex) != 0;
        Double subsistence = direct.isNull(subsistenceIndex) ? null : Double.valueOf(direct.getDouble(subsistenceIndex));
        Long meterOn = direct.isNull(meterOnIndex) ? null : Long.valueOf(direct.getLong(meterOnIndex));
        Long meterOff = direct.isNull(meterOffIndex) ? null : Long.valueOf(direct.getLong(meterOffIndex));
        Long startTime = direct.isNull(startTimeIndex) ? null : Long.valueOf(direct.getLong(startTimeIndex));
        Long endTime = direct.isNull(endTimeIndex) ? null : Long.valueOf(direct.getLong(endTimeIndex));
        Long mealOneStartTime = direct.isNull(mealOneStartTimeIndex) ? null : Long.valueOf(direct.getLong(mealOneStartTimeIndex));
        Long mealOneEndTime = direct.isNull(mealOneEndTimeIndex) ? null : Long.valueOf(direct.getLong(mealOneEndTimeIndex));
        boolean mealOneWorkedThrough = direct.getInt(mealOneWorkedThroughIndex) != 0;
        Long mealTwoStartTime = direct.isNull(mealTwoStartTimeIndex) ? null : Long.valueOf(direct.getLong(mealTwoStartTimeIndex));
        Long mealTwoEndTime = direct.isNull(mealTwoEndTimeIndex) ? null : Long.valueOf(direct.getLong(mealTwoEndTimeIndex));
        boolean mealTwoWorkedThrough = direct.getInt(mealTwoWorkedThroughIndex) != 0;
        long breakOne = direct.getLong(breakOneIndex);
        long breakTwo = direct.getLong(breakTwoIndex);
        Long breakDuration = direct.isNull(breakDurationIndex) ? null : Long.valueOf(direct.getLong(breakDurationIndex));
        // import_source stays an Integer, possibly null, until TypeConverters.toEmployeeType turns
        // it into an EmployeeType.
        Integer importSourceValue = direct.isNull(importSourceIndex) ? null : Integer.valueOf(direct.getInt(importSourceIndex));
        EmployeeType importSource = TypeConverters.toEmployeeType(importSourceValue);

        // The arguments must follow the constructor's positional order exactly. Many neighbouring
        // parameters share the type Long, so swapping two would still compile but put values into
        // the wrong fields.
        resources.add(new CyroLiaResource(id, resourceTimeCardId, employeeId, equipmentId, position, automaticPayClassId,
          manualPayClassId, parentResourceId, note, perDiem, subsistence, meterOn, meterOff, startTime, endTime,
          mealOneStartTime, mealOneEndTime, mealOneWorkedThrough, mealTwoStartTime, mealTwoEndTime, mealTwoWorkedThrough,
          breakOne, breakTwo, breakDuration, importSource));
      }
      return resources;
    } finally {
      // The cursor is closed before e() is called on the query. Both run even when a row fails
      // part way through the loop.
      direct.close();
      array.e();
    }
  }

  /**
   * Binds value at placeholder 1 and id at placeholder 2 of the statement from
   * updateResourceStringStatement, then calls b0() on it between c() and q(). Nothing is returned
   * to the caller.
   */
  @Override
  public final void updateResourceString(final long id, final String value) {
    this.database.b();
    final SupportSQLiteStatement statement = this.updateResourceStringStatement.a();
    statement.bindString(1, value);
    statement.bindLong(2, id);
    try {
      this.database.c();
      try {
        // If b0() throws, q() is skipped, but the inner finally still calls l() and the outer
        // finally still calls release.
        statement.b0();
        this.database.q();
      } finally {
        this.database.l();
      }
    } finally {
      // Because release sits in the outer finally, it runs on success and on failure alike.
      this.updateResourceStringStatement.release(statement);
    }
  }

  /**
   * Returns each distinct non-null employee_id among the card's resources. GROUP BY collapses
   * repeats, so ids 5, 5 and 7 plus one NULL give just two entries, 5 and 7.
   */
  @Override
  public final ArrayList getEmployeeIdsForTimeCard(final long timeCardId) {
    final String reference = "SELECT employee_id FROM ixnotia_resource WHERE time_card_id = ? AND employee_id IS NOT NULL GROUP BY employee_id";
    final RoomSQLiteQuery room2 = RoomSQLiteQuery.d(1, reference);
    room2.bindLong(1, timeCardId);
    this.database.b();
    Cursor direct = DBUtil.query(this.database, room2, false);
    try {
      ArrayList<Long> employeeIds = new ArrayList<>(direct.getCount());
      while (direct.moveToNext()) {
        // Reading column 0 is enough because the query selects exactly one column. The WHERE
        // clause already removes NULLs, so getLong never meets one here.
        employeeIds.add(Long.valueOf(direct.getLong(0)));
      }
      return employeeIds;
    } finally {
      direct.close();
      room2.e();
    }
  }

  /**
   * Builds one TimeCardJobSync per distinct mix of card id, sync time, date, job guid and foreman
   * guid, for cards dated within the inclusive range from startDate to endDate.
   */
  @Override
  public final ArrayList getTimeCardJobsBetween(final LocalDate startDate, final LocalDate endDate) {
    // The joins are inner joins. A card whose foreman_code matches no employee.code, or whose
    // job_id matches no Job.ID, is left out. A NULL myfield_sync_status is also dropped, because
    // NULL != 'NEEDS_UPDATE' is not true in SQL.
    final String string = "\n        SELECT DISTINCT\n            ixnotia._id AS timecard_id,\n            ixnotia.last_myfield_sync AS myfield_last_sync_time,\n            ixnotia.date AS date,\n            Job.MasterGuid AS job_guid,\n            employee.master_guid AS foreman_guid\n        FROM ixnotia_job\n        JOIN ixnotia ON ixnotia._id = ixnotia_job.time_card_id\n        JOIN Job ON Job.ID = ixnotia_job.job_id\n        JOIN employee ON employee.code = ixnotia.foreman_code\n        WHERE ixnotia.date <= ?\n            AND ixnotia.date >= ?\n            AND ixnotia.myfield_sync_status != 'NEEDS_UPDATE'\n    ";
    final RoomSQLiteQuery array = RoomSQLiteQuery.d(2, string);
    // Placeholder 1 is the upper bound (date <= ?) and so takes endDate; placeholder 2 is the
    // lower bound and takes startDate. The binding order is therefore the reverse of the argument
    // order.
    final String endDateString = TypeConverters.fromLocalDate(endDate);
    // A null converted string is bound as NULL. Any SQL comparison with NULL is unknown, so in
    // that case no row passes the date filter.
    if (endDateString == null) {
      array.bindNull(1);
    } else {
      array.bindString(1, endDateString);
    }
    final String startDateString = TypeConverters.fromLocalDate(startDate);
    if (startDateString == null) {
      array.bindNull(2);
    } else {
      array.bindString(2, startDateString);
    }
    this.database.b();
    Cursor direct = DBUtil.query(this.database, array, false);
    try {
      ArrayList<TimeCardJobSync> res = new ArrayList<>(direct.getCount());
      while (direct.moveToNext()) {
        // Columns are read by position, 0 to 4, which matches the order of the aliases in the
        // SELECT list.
        long timeCardId = direct.getLong(0);
        long lastSyncTime = direct.getLong(1);
        // The stored date text goes through TypeConverters.toLocalDate. A null result throws,
        // which ends the whole call without a list, though the finally still closes the cursor.
        LocalDate localDateFromString = TypeConverters.toLocalDate(direct.isNull(2) ? null : direct.getString(2));
        if (localDateFromString == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
        }
        String jobGuid = direct.getString(3);
        String foremanGuid = direct.getString(4);

        res.add(new TimeCardJobSync(timeCardId, lastSyncTime, localDateFromString, jobGuid, foremanGuid));
      }
      return res;
    } finally {
      direct.close();
      array.e();
    }
  }

  /**
   * Returns each card with ready_to_send = 1, a non-zero revision, no server_guid and
   * last_edit_date greater than last_sync_date, each paired with its jobs. For example, edit 200
   * and sync 150 qualifies, while equal values do not.
   */
  @Override
  public final ArrayList getAllSummaries() {
    final String reference = "SELECT * FROM ixnotia WHERE ready_to_send=1 AND NOT revision = 0 AND last_edit_date > last_sync_date AND server_guid IS NULL";
    final RoomSQLiteQuery array = RoomSQLiteQuery.d(0, reference);
    this.database.b();
    this.database.c();
    try {
      // The whole two-pass read happens after c(). q() comes only after the last row is built, and
      // l() is in the outer finally.
      Cursor direct = DBUtil.query(this.database, array, true);
      try {
        int idIndex = CursorUtil.b(direct, "_id");
        int businessUnitIdIndex = CursorUtil.b(direct, "business_unit_id");
        int revisionIndex = CursorUtil.b(direct, "revision");
        int dateIndex = CursorUtil.b(direct, "date");
        int foremanCodeIndex = CursorUtil.b(direct, "foreman_code");
        int lastSyncDateIndex = CursorUtil.b(direct, "last_sync_date");
        int lastEditDateIndex = CursorUtil.b(direct, "last_edit_date");
        int readyToSendIndex = CursorUtil.b(direct, "ready_to_send");
        int shiftIndex = CursorUtil.b(direct, "shift");
        int isApprovedIndex = CursorUtil.b(direct, "is_approved");
        int approvedByIdIndex = CursorUtil.b(direct, "approved_by_id");
        int approvedDateIndex = CursorUtil.b(direct, "approved_date");
        int isReviewedIndex = CursorUtil.b(direct, "is_reviewed");
        int reviewedByIdIndex = CursorUtil.b(direct, "reviewed_by_id");
        int reviewedDateIndex = CursorUtil.b(direct, "reviewed_date");
        int isAcceptedIndex = CursorUtil.b(direct, "is_accepted");
        int acceptedByIdIndex = CursorUtil.b(direct, "accepted_by_id");
        int acceptedDateIndex = CursorUtil.b(direct, "accepted_date");
        int isRejectedIndex = CursorUtil.b(direct, "is_rejected");
        int rejectedByIdIndex = CursorUtil.b(direct, "rejected_by_id");
        int rejectedDateIndex = CursorUtil.b(direct, "rejected_date");
        int rejectionNoteIndex = CursorUtil.b(direct, "rejection_note");
        int warningsActiveIndex = CursorUtil.b(direct, "warnings_active");
        int multijobLinkGuidIndex = CursorUtil.b(direct, "multijob_link_guid");
        int localOnlyGuidIndex = CursorUtil.b(direct, "local_only_guid");
        int serverGuidIndex = CursorUtil.b(direct, "server_guid");
        int lastMyfieldSyncIndex = CursorUtil.b(direct, "last_myfield_sync");
        int myfieldSyncStatusIndex = CursorUtil.b(direct, "myfield_sync_status");

        // Collect the time card ids first so their jobs can be loaded in one pass.
        final LongSparseArray<ArrayList<CyroLiaJob>> map = new LongSparseArray<>();
        // A card with a NULL _id adds nothing to the map. The containsKey check stops a repeated
        // id from replacing a list that is already stored.
        while (direct.moveToNext()) {
          Long key = null;
          if (!direct.isNull(idIndex)) {
            key = direct.getLong(idIndex);
          }
          if (key != null && !map.containsKey(key)) {
            map.i(key, new ArrayList<>());
          }
        }
        // Rewinds the cursor to before the first row. Without this, the second loop would start
        // past the end and the result would always be empty.
        direct.moveToPosition(-1);
        // The second pass attaches the lists held in the map. So this call must come after every
        // id has been collected and before any TimeCardWithJobs is built.
        loadJobsForTimeCards(map);

        // getCount does not depend on cursor position, so the rewind has no effect on this sizing.
        final ArrayList<TimeCardWithJobs> destination = new ArrayList<>(direct.getCount());
        while (direct.moveToNext()) {
          Long extractedId = direct.isNull(idIndex) ? null : Long.valueOf(direct.getLong(idIndex));
          long extractedBusinessUnitId = direct.getLong(businessUnitIdIndex);
          long extractedRevision = direct.getLong(revisionIndex);
          // date and foreman_code are read with no isNull test, unlike the note and guid columns
          // below.
          String extractedDate = direct.getString(dateIndex);
          String extractedForemanCode = direct.getString(foremanCodeIndex);
          long extractedLastSyncDate = direct.getLong(lastSyncDateIndex);
          long extractedLastEditDate = direct.getLong(lastEditDateIndex);
          boolean extractedReadyToSend = direct.getInt(readyToSendIndex) != 0;
          long extractedShift = direct.getLong(shiftIndex);
          boolean extractedApproved = direct.getInt(isApprovedIndex) != 0;
          Long extractedApprovedId;
          if (direct.isNull(approvedByIdIndex)) {
            extractedApprovedId = null;
          } else {
            extractedApprovedId = direct.getLong(approvedByIdIndex);
          }
          long extractedApprovedDate = direct.getLong(approvedDateIndex);
          boolean extractedReviewed = direct.getInt(isReviewedIndex) != 0;
          Long extractedReviewedId;
          if (direct.isNull(reviewedByIdIndex)) {
            extractedReviewedId = null;
          } else {
            extractedReviewedId = direct.getLong(reviewedByIdIndex);
          }
          long extractedReviewedDate = direct.getLong(reviewedDateIndex);
          boolean extractedAccepted = direct.getInt(isAcceptedIndex) != 0;
          Long extractedAcceptedById;
          if (direct.isNull(acceptedByIdIndex)) {
            extractedAcceptedById = null;
          } else {
            extractedAcceptedById = direct.getLong(acceptedByIdIndex);
          }
          long extractedAcceptedDate = direct.getLong(acceptedDateIndex);
          boolean extractedRejected = direct.getInt(isRejectedIndex) != 0;
          Long extractedRejectedById;
          if (direct.isNull(rejectedByIdIndex)) {
            extractedRejectedById = null;
          } else {
            extractedRejectedById = direct.getLong(rejectedByIdIndex);
          }
          long extractedRejectedDate = direct.getLong(rejectedDateIndex);
          String extractedRejectionNote;
          if (direct.isNull(rejectionNoteIndex)) {
            extractedRejectionNote = null;
          } else {
            extractedRejectionNote = direct.getString(rejectionNoteIndex);
          }
          long extractedWarnings = direct.getLong(warningsActiveIndex);
          String extractedMultiJobGuid;
          if (direct.isNull(multijobLinkGuidIndex)) {
            extractedMultiJobGuid = null;
          } else {
            extractedMultiJobGuid = direct.getString(multijobLinkGuidIndex);
          }
          String extractedLocalOnlyGuid;
          if (direct.isNull(localOnlyGuidIndex)) {
            extractedLocalOnlyGuid = null;
          } else {
            extractedLocalOnlyGuid = direct.getString(localOnlyGuidIndex);
          }
          String extractedServerGuid;
          if (direct.isNull(serverGuidIndex)) {
            extractedServerGuid = null;
          } else {
            extractedServerGuid = direct.getString(serverGuidIndex);
          }
          long extractedLastSync = direct.getLong(lastMyfieldSyncIndex);
          // syncStatusFromString turns the stored text of myfield_sync_status into a SyncStatus2.
          SyncStatus2 extractedSyncStatus = syncStatusFromString(direct.getString(myfieldSyncStatusIndex));

          // The arguments are positional, and long and Long values sit next to each other. A swap
          // would still compile and put values into the wrong fields.
          CyroLia timeCard = new CyroLia(
                  extractedId,
                  extractedBusinessUnitId,
                  extractedRevision,
                  extractedDate,
                  extractedForemanCode,
                  extractedLastSyncDate,
                  extractedLastEditDate,
                  extractedReadyToSend,
                  extractedShift,
                  extractedApproved,
                  extractedApprovedId,
                  extractedApprovedDate,
                  extractedReviewed,
                  extractedReviewedId,
                  extractedReviewedDate,
                  extractedAccepted,
                  extractedAcceptedById,
                  extractedAcceptedDate,
                  extractedRejected,
                  extractedRejectedById,
                  extractedRejectedDate,
                  extractedRejectionNote,
                  extractedWarnings,
                  extractedMultiJobGuid,
                  extractedLocalOnlyGuid,
                  extractedServerGuid,
                  extractedLastSync,
                  extractedSyncStatus
          );

          // The id is read a second time here only to pick this card's list out of the map.
          Long extractedJobsKey;
          if (direct.isNull(idIndex)) {
            extractedJobsKey = null;
          } else {
            extractedJobsKey = direct.getLong(idIndex);
          }
          ArrayList<CyroLiaJob> jobs;
          // A card with a NULL id gets a new empty list. Any other card gets the list held under
          // its id in the map.
          if (extractedJobsKey != null) {
            jobs = map.get(extractedJobsKey);
          } else {
            jobs = new ArrayList<>();
          }

          destination.add(new TimeCardWithJobs(timeCard, jobs));
        }
        // This line is reached only if every row converted. An exception in the loop skips it and
        // leaves l() in the outer finally as the only closing call.
        this.database.q();
        return destination;
      } finally {
        // The cursor is closed and e() is called before the outer finally calls l().
        direct.close();
        array.e();
      }
    } finally {
      this.database.l();
    }
  }

  /**
   * Passes the TimeCardWeekSignatureAnswer to employeeInsertAdapter.f() between c() and q(). l()
   * runs in the finally even if f() throws.
   */
  @Override
  public final void insertTimeCard(final TimeCardWeekSignatureAnswer cyroLia) {
    this.database.b();
    this.database.c();
    try {
      this.employeeInsertAdapter.f(cyroLia);
      this.database.q();
    } finally {
      this.database.l();
    }
  }

  /**
   * Returns whatever D4.p_2.d returns; the IDs are not read here. D4.p_2.d gets the database, a
   * CancellationSignal and an Incident built around this DAO and the query. The SQL keeps only
   * activities whose JobId belongs to one of this card's jobs and whose day matches the card's
   * date, so an activity on the same job but a different day is left out.
   */
  @Override
  public final Object getRecordedActivityIdsForTimeCard(final long id, _a_2$a_____ a2) {
    // The match relies on ixnotia.date being text in the same YYYY-MM-DD form. strftime with
    // 'unixepoch' reads JHARecordedActivity.Date as seconds since the epoch in UTC, so 86400
    // becomes '1970-01-02' and 1700000000 becomes '2023-11-14'.
    final String reference = "\n        SELECT JHARecordedActivity.ID \n        FROM JHARecordedActivity\n        JOIN ixnotia_job \n            ON JHARecordedActivity.JobId = ixnotia_job.job_id\n        JOIN ixnotia \n            ON ixnotia_job.time_card_id = ixnotia._id\n        WHERE time_card_id = ?\n            AND ixnotia.date = strftime('%Y-%m-%d', JHARecordedActivity.Date, 'unixepoch')\n    ";
    final RoomSQLiteQuery array = RoomSQLiteQuery.d(1, reference);
    // bindAndCreateSignal is given the query, placeholder index 1 and the card id, and the signal
    // it returns is passed on to D4.p_2.d.
    CancellationSignal signal = LongAppender.bindAndCreateSignal(array, 1, id);
    Incident callable = new Incident(2, this, array);
    return D4.p_2.d(this.database, false, signal, callable, a2);
  }

  /**
   * Binds cardId at placeholder 1 of the delete holder's statement and calls b0() between c() and
   * q(). The statement is released in the outer finally whatever happens.
   */
  @Override
  public final void deleteTimeCardById(final long cardId) {
    this.database.b();
    final SupportSQLiteStatement statement = this.deleteTimeCardStatement.a();
    statement.bindLong(1, cardId);
    try {
      this.database.c();
      try {
        statement.b0();
        this.database.q();
      } finally {
        this.database.l();
      }
    } finally {
      this.deleteTimeCardStatement.release(statement);
    }
  }

  /**
   * Keeps the int from weekSignatureUpdateAdapter.e() in a local so it can be returned after l()
   * has run in the finally. If e() throws, the exception propagates and no value is returned.
   */
  @Override
  public final int updateWeekSignature(final TimeCardWeekSignature signature) {
    this.database.b();
    this.database.c();
    int updated;
    try {
      updated = this.weekSignatureUpdateAdapter.e(signature);
      this.database.q();
    } finally {
      this.database.l();
    }
    return updated;
  }

  /**
   * Follows the same steps as updateWeekSignature, but uses daySignatureUpdateAdapter and a
   * CyroLiaDaySignature.
   */
  @Override
  public final int updateDaySignature(final CyroLiaDaySignature signature) {
    this.database.b();
    this.database.c();
    int updated;
    try {
      updated = this.daySignatureUpdateAdapter.e(signature);
      this.database.q();
    } finally {
      this.database.l();
    }
    return updated;
  }

  /**
   * Passes the CyroLia to resourceDetailAdapterRevision.e() between c() and q(), and returns
   * nothing to the caller.
   */
  @Override
  public final void insertResource(final CyroLia detail) {
    this.database.b();
    this.database.c();
    try {
      this.resourceDetailAdapterRevision.e(detail);
      this.database.q();
    } finally {
      this.database.l();
    }
  }

  /**
   * Follows the same steps as updateResourceString, but uses updateResourceStringByIdStatement.
   * value goes to placeholder 1 and timeCardId to placeholder 2.
   */
  @Override
  public final void updateResourceStringById(final long timeCardId, final String value) {
    this.database.b();
    final SupportSQLiteStatement statement = this.updateResourceStringByIdStatement.a();
    statement.bindString(1, value);
    statement.bindLong(2, timeCardId);
    try {
      this.database.c();
      try {
        statement.b0();
        this.database.q();
      } finally {
        this.database.l();
      }
    } finally {
      // Being in the outer finally, release runs even when b0() or the inner commit steps throw.
      this.updateResourceStringByIdStatement.release(statement);
    }
  }
}
