package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.migrations.TypeConverters;
import app.model3.EmployeeType;
import app.model3.SignatureQuestions;
import app.model3.TMReport;
import app.model3.CyroLia;
import app.model3.CyroLiaDaySignature;
import app.model3.CyroLiaEmployeeHour;
import app.model3.CyroLiaEntry;
import app.model3.CyroLiaQuantity;
import app.model3.CyroLiaResource;
import app.model3.TransmissionType;
import app.timecard.SignatureQuestionWeekAnswer;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO over MobileRoomDatabase_Impl. Blocking methods assert they are not inside a suspending
 * transaction, and each write wraps its adapter call in a transaction. Flow-returning methods
 * re-query when their listed tables change.
 */
public final class TimeCardDaoImpl implements CyroLiaDao {
    public final MobileRoomDatabase_Impl database;

    public final TimeCardCleanupQuery activityDeleteAdapter;

    public final TimeCardServerGuidUpdateAdapter attendanceDao;

    public final ResourceDeleteStatement deleteResourceStatement;

    public final TypeConverters converter = new TypeConverters();

    public final TimeCardUpdateAdapter entryDeleter;

    public final MultiTableUpdateAdapter payAdjustmentInserter;

    public final TimeCardSignatureInserter employeeInsertAdapter;

    public final DiaryMaintenanceTimeCardInsertAdapter transmissionInserter;

    public final PhotoInsertAdapter entryDao;

    public final EmployeeInsertAdapter jobDao;

    public final MeetingAttachmentSignatureUpdateAdapter entryUpdater;

    public final TmReportUpdater diaryStore;

    public final TimeCardEntryInserter resourceDeleter;

    public final FormSectionInsertAdapter quantityAdapter;

    public final UpdateDeleteAdapter jobDao2;

    @Override
    public CyroLiaResource getResourceByTimeCardAndEquipment(long timeCardId, long equipmentId) {
        RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("SELECT * FROM ixnotia_resource WHERE time_card_id=? AND equipment_id=?", 2);
        rawQuery.bindLong(1, timeCardId);
        rawQuery.bindLong(2, equipmentId);
        final RoomDatabase database = this.database;
        // Blocking reads and writes must not run from a coroutine that inherits a suspending
        // transaction; Room throws IllegalStateException in that case.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, rawQuery, false);
        try {
            // Columns are looked up by name, so a missing column throws IllegalArgumentException
            // instead of silently shifting indexes.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int timeCardIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_card_id");
            int employeeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "employee_id");
            int equipmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipment_id");
            int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int automaticPayClassIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "automatic_pay_class_id");
            int manualPayClassIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "manual_pay_class_id");
            int parentResourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent_resource_id");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int perDiemIndex = CursorUtil.getColumnIndexOrThrow(cursor, "per_diem");
            int subsistenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subsistence");
            int meterOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meter_on");
            int meterOffIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meter_off");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
            int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
            int mealOneStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meal_one_start_time");
            int mealOneEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meal_one_end_time");
            int mealOneWorkedThroughIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meal_one_worked_through");
            int mealTwoStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meal_two_start_time");
            int mealTwoEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meal_two_end_time");
            int mealTwoWorkedThroughIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meal_two_worked_through");
            int breakOneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "break_one");
            int breakTwoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "break_two");
            int breakDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "break_duration");
            int importSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "import_source");

            Integer nullImportSource = null;

            CyroLiaResource nullableRow = null;
            // Only the first matching row is mapped. Null is returned when no row matches.
            if (cursor.moveToFirst()) {

                Long id = cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
                // time_card_id, position, break_one and break_two are read without a null check,
                // unlike the nullable columns around them.
                long timeCardId2 = cursor.getLong(timeCardIdIndex);
                Long employeeId = cursor.isNull(employeeIdIndex) ? null : cursor.getLong(employeeIdIndex);
                Long equipmentId2 = cursor.isNull(equipmentIdIndex) ? null : cursor.getLong(equipmentIdIndex);
                long position = cursor.getLong(positionIndex);
                Long automaticPayClassId = cursor.isNull(automaticPayClassIdIndex) ? null : cursor.getLong(automaticPayClassIdIndex);
                Long manualPayClassId = cursor.isNull(manualPayClassIdIndex) ? null : cursor.getLong(manualPayClassIdIndex);
                Long parentResourceId = cursor.isNull(parentResourceIdIndex) ? null : cursor.getLong(parentResourceIdIndex);
                String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
                // Booleans are stored as integers, and any non-zero value reads as true.
                boolean perDiem = cursor.getInt(perDiemIndex) != 0;
                Double subsistence = cursor.isNull(subsistenceIndex) ? null : cursor.getDouble(subsistenceIndex);
                Long meterOn = cursor.isNull(meterOnIndex) ? null : cursor.getLong(meterOnIndex);
                Long meterOff = cursor.isNull(meterOffIndex) ? null : cursor.getLong(meterOffIndex);

                Long startTime = cursor.isNull(startTimeIndex) ? null : cursor.getLong(startTimeIndex);
                Long endTime = cursor.isNull(endTimeIndex) ? null : cursor.getLong(endTimeIndex);
                Long mealOneStartTime = cursor.isNull(mealOneStartTimeIndex) ? null : cursor.getLong(mealOneStartTimeIndex);
                Long mealOneEndTime = cursor.isNull(mealOneEndTimeIndex) ? null : cursor.getLong(mealOneEndTimeIndex);
                boolean mealOneWorkedThrough = cursor.getInt(mealOneWorkedThroughIndex) != 0;
                Long mealTwoStartTime = cursor.isNull(mealTwoStartTimeIndex) ? null : cursor.getLong(mealTwoStartTimeIndex);
                Long mealTwoEndTime = cursor.isNull(mealTwoEndTimeIndex) ? null : cursor.getLong(mealTwoEndTimeIndex);
                boolean mealTwoWorkedThrough = cursor.getInt(mealTwoWorkedThroughIndex) != 0;
                long breakOne = cursor.getLong(breakOneIndex);
                long breakTwo = cursor.getLong(breakTwoIndex);
                Long breakDuration = cursor.isNull(breakDurationIndex) ? null : cursor.getLong(breakDurationIndex);

                Integer importSourceValue2 = !cursor.isNull(importSourceIndex) ? Integer.valueOf(cursor.getInt(importSourceIndex)) : nullImportSource;
                // This call only requires converter to be non-null; the conversion itself is a
                // static method.
                converter.getClass();
                // import_source is stored as the EmployeeType ordinal, so reordering the enum's
                // constants changes how existing rows are read.
                EmployeeType importSource = TypeConverters.toEnumByOrdinal(importSourceValue2);
                nullableRow = new CyroLiaResource(id, timeCardId2, employeeId, equipmentId2, position, automaticPayClassId, manualPayClassId, parentResourceId, note, perDiem, subsistence, meterOn, meterOff, startTime, endTime, mealOneStartTime, mealOneEndTime, mealOneWorkedThrough, mealTwoStartTime, mealTwoEndTime, mealTwoWorkedThrough, breakOne, breakTwo, breakDuration, importSource);

            }
            return nullableRow;
        } finally {
            cursor.close();
            rawQuery.release();
        }
    }

    @Override
    public void deleteResources(CyroLiaEntry... resources) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        // The adapter call and its commit form one transaction. An exception skips
        // setTransactionSuccessful, so endTransaction rolls the work back.
        database.beginTransaction();
        try {
            resourceDeleter.handle(resources);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long insertTransmission(CyroLiaQuantity transmission) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the row id produced by the insert adapter, committed with the transaction.
            long l = transmissionInserter.insertAndReturnId(transmission);
            database.setTransactionSuccessful();
            return l;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteResourceByTimeCardAndEquipment(long timeCardId, long equipmentId) {
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        // The shared statement is reused across calls. It is released in the outer finally even
        // when the delete or the transaction throws, so later calls can reuse it.
        final SharedSQLiteStatement statement = this.deleteResourceStatement;
        SupportSQLiteStatement connection = statement.acquire();
        connection.bindLong(1, timeCardId);
        connection.bindLong(2, equipmentId);
        try {
            database.beginTransaction();
            try {
                connection.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(connection);
        }
    }

    @Override
    public void saveEntries(ArrayList entries) {
        RoomDatabase database = this.database;
        // The outer transaction makes the whole list one unit. The per-entry transactions below
        // are nested inside it, and their work is committed only when this outer one ends
        // successfully. An exception on any entry rolls back the entries already saved. An empty
        // list commits an empty transaction.
        database.beginTransaction();
        try {
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                // Every element must be a SignatureQuestions. Any other type throws
                // ClassCastException, which also rolls back the outer transaction.
                SignatureQuestions next = (SignatureQuestions) iterator.next();
                {
                    // Update the row first; insert it only when nothing was updated
                    database.assertNotSuspendingTransaction();
                    database.beginTransaction();
                    int updatedRows = 0;
                    try {
                        updatedRows = entryUpdater.handleAndReturn(next);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // Zero updated rows means no existing row matched, so the entry is inserted
                    // instead. A non-zero count skips the insert.
                    if (updatedRows == 0) {
                        database.assertNotSuspendingTransaction();
                        database.beginTransaction();
                        try {
                            entryDao.insert(next);
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    }
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateQuantity(TMReport report) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            diaryStore.handle(report);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public ArrayList getTotalHoursByDay(long timeCardId, String date, String foremanCode) {
        // The revision subquery filters only by date and has no LIMIT, and SQLite takes its first
        // row, so a card counts only when it carries the highest revision stored for that date
        // across every foreman and job. The ixnotia join needs both the quantity and the
        // resource to point at the same card. Rows are grouped by job master GUID, date and
        // attendance code, so one row comes back per job and code.
        RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("SELECT SUM(ixnotia_entry.hours) as total_hours, SUM(ixnotia_entry.overtime_hours) as total_overtime_hours, SUM(ixnotia_entry.double_hours) as total_double_hours, ixnotia_attendance_code.code AS attendance_code_code, " +
                "ixnotia_attendance_code.description AS attendance_code_description, ixnotia_attendance_code.is_excluded AS is_excluded, ixnotia.date, Job.Guid AS job_guid " +
                " FROM ixnotia_entry LEFT JOIN ixnotia_resource ON ixnotia_entry.time_card_resource_id = ixnotia_resource._id LEFT JOIN ixnotia_quantity ON ixnotia_entry.time_card_quantity_id = ixnotia_quantity._id" +
                " LEFT JOIN ixnotia ON ixnotia_quantity.time_card_id = ixnotia._id AND ixnotia_resource.time_card_id = ixnotia._id" +
                " LEFT JOIN CostCode ON ixnotia_quantity.cost_code_id = CostCode.ID LEFT JOIN Job ON CostCode.JobID = Job.ID LEFT JOIN ixnotia_attendance_code ON ixnotia_entry.attendance_code_id = ixnotia_attendance_code._id LEFT JOIN employee ON ixnotia_resource.employee_id = employee._id" +
                " WHERE employee._id =? AND ixnotia.date =? AND ixnotia.foreman_code =? AND ixnotia.revision =(SELECT revision FROM ixnotia WHERE date =? ORDER BY revision DESC)" +
                " GROUP BY Job.MasterGuid, ixnotia.date, ixnotia_attendance_code.code ORDER BY ixnotia_attendance_code.code", 4);
        // The first argument is matched against employee._id. The date is bound twice because it
        // appears both in the outer WHERE and in the revision subquery; placeholders are numbered
        // in the order they appear in the text.
        rawQuery.bindLong(1, timeCardId);
        rawQuery.bindString(2, date);
        rawQuery.bindString(3, foremanCode);
        rawQuery.bindString(4, date);
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, rawQuery, false);
            try {
                ArrayList result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Columns are read by position, so this order must match the SELECT list: sums
                    // first, then code, description, exclusion flag, date and job GUID.
                    double totalHours = cursor.getDouble(0);
                    double totalOvertimeHours = cursor.getDouble(1);
                    double totalDoubleHours = cursor.getDouble(2);
                    String attendanceCodeCode = cursor.isNull(3) ? null : cursor.getString(3);
                    String attendanceCodeDescription = cursor.isNull(4) ? null : cursor.getString(4);
                    boolean isExcluded = cursor.getInt(5) != 0;
                    String tcDate = cursor.getString(6);
                    String jobGuid = cursor.getString(7);

                    CyroLiaEmployeeHour nullableRow = new CyroLiaEmployeeHour(totalHours, totalOvertimeHours, totalDoubleHours, attendanceCodeCode, attendanceCodeDescription, isExcluded, tcDate, jobGuid);
                    result.add(nullableRow);
                }
                // The read runs in a transaction that is marked successful only after every row is
                // mapped. The cursor and query are released before the transaction ends.
                database.setTransactionSuccessful();
                return result;
            } finally {
                cursor.close();
                rawQuery.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteEntries(CyroLia.TimeCardSyncState.MyFieldSyncStatusOnly... entries) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            entryDeleter.handleMultiple(entries);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Flow observeTimeCardDates(long jobId) {
        // Re-emits the date list whenever either listed table changes. The job_id condition in the
        // WHERE keeps only cards linked to that job, despite the LEFT JOIN.
        final RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("\n        SELECT ixnotia.date FROM ixnotia\n        LEFT JOIN ixnotia_job ON time_card_id = ixnotia._id\n        WHERE job_id=?\n        ", 1);
        rawQuery.bindLong(1, jobId);
        return CoroutinesRoom.createFlow(database, false, new String[] { "ixnotia", "ixnotia_job" }, new QueryCallable6(this, rawQuery, 3));
    }

    @Override
    public ArrayList getSignatureQuestionsWithAnswers(long businessUnitId, String beginDate, String endDate, String foremanCode) {
        // The date and foreman filters sit in the ON clause rather than the WHERE. Every question
        // of the business unit is therefore returned even when no answer exists for that week,
        // with its answer columns null. Moving them into the WHERE would drop unanswered
        // questions.
        RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("SELECT _id AS question_id, ixnotia_signature_questions.guid AS question_guid, ixnotia_signature_questions.question, ixnotia_signature_questions.is_yes_no," +
                " ixnotia_signature_questions.slot, ixnotia_signature_questions.business_unit_id, ixnotia_week_signature_answer.ID AS signature_week_answer_id," +
                " ixnotia_week_signature_answer.guid AS signature_week_answer_guid, ixnotia_week_signature_answer.employee_id, ixnotia_week_signature_answer.begin_date," +
                " ixnotia_week_signature_answer.end_date, ixnotia_week_signature_answer.foreman_code, ixnotia_week_signature_answer.answer" +
                " FROM ixnotia_signature_questions" +
                " LEFT JOIN ixnotia_week_signature_answer ON ixnotia_signature_questions._id=ixnotia_week_signature_answer.signature_question_id AND begin_date =? AND end_date =?  AND foreman_code =? " +
                " WHERE ixnotia_signature_questions.business_unit_id =?  ORDER BY slot ASC", 4);
        // Placeholders are numbered in text order, so the three ON-clause values come before the
        // business unit id.
        rawQuery.bindString(1, beginDate);
        rawQuery.bindString(2, endDate);
        rawQuery.bindString(3, foremanCode);
        rawQuery.bindLong(4, businessUnitId);
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, rawQuery, false);
            try {
                ArrayList result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Columns are read by position and must follow the SELECT list order.
                    long questionId = cursor.getLong(0);
                    String questionGuid = cursor.getString(1);
                    String question = cursor.getString(2);
                    boolean isYesNo = cursor.getInt(3) != 0;
                    long slot = cursor.getLong(4);
                    // Column 5 is the question's business_unit_id, not an answer id.
                    long id = cursor.getLong(5);
                    Long signatureAnswerId = cursor.isNull(6) ? null : cursor.getLong(6);
                    String signatureAnswerGuid = cursor.isNull(7) ? null : cursor.getString(7);
                    long employeeId = cursor.getLong(8);
                    String beginDate2 = cursor.isNull(9) ? null : cursor.getString(9);
                    String endDate2 = cursor.isNull(10) ? null : cursor.getString(10);
                    String foremanCode2 = cursor.isNull(11) ? null : cursor.getString(11);
                    String answer = cursor.isNull(12) ? null : cursor.getString(12);

                    SignatureQuestionWeekAnswer nullableRow = new SignatureQuestionWeekAnswer(questionId, questionGuid, question, isYesNo, slot, id, signatureAnswerId, signatureAnswerGuid, employeeId, beginDate2, endDate2, foremanCode2, answer);
                    result.add(nullableRow);
                }
                database.setTransactionSuccessful();
                return result;
            } finally {
                cursor.close();
                rawQuery.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Flow observeWeekSignature(long employeeId, String beginDate, String endDate, String foremanCode) {
        RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("SELECT * FROM ixnotia_week_signature WHERE employee_id =? AND begin_date =? AND end_date =? AND foreman_code =? ", 4);
        rawQuery.bindLong(1, employeeId);
        rawQuery.bindString(2, beginDate);
        rawQuery.bindString(3, endDate);
        rawQuery.bindString(4, foremanCode);

        // Re-emits whenever the week signature table changes.
        return CoroutinesRoom.createFlow(database, false, new String[] { "ixnotia_week_signature" }, new EntityQueryCallable2(3, this, rawQuery));
    }

    @Override
    public Object getTransmissionByAssociatedId(Long transmissionId, Continuation continuation) {
        // Only time card transmissions are looked up here
        TransmissionType transmissionType = TransmissionType.TIME_CARD;
        RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("SELECT * FROM transmission WHERE associated_id=? AND transmission_type=?", 2);

        // Binding NULL turns the condition into associated_id = NULL, which is never true in SQL,
        // so a null id finds no row.
        if (transmissionId == null) {
            rawQuery.bindNull(1);
        } else {
            rawQuery.bindLong(1, transmissionId);
        }

        // The transmission_type column stores the enum constant's name. A TransmissionType
        // constant without a case here makes this lookup throw IllegalArgumentException.
        String transmissionTypeString;
        switch (transmissionType) {
            case NONE:
                transmissionTypeString = "NONE";
                break;
            case DIARY:
                transmissionTypeString = "DIARY";
                break;
            case TM_REPORT:
                transmissionTypeString = "TM_REPORT";
                break;
            case JHA:
                transmissionTypeString = "JHA";
                break;
            case MEETING:
                transmissionTypeString = "MEETING";
                break;
            case INSPECTION:
                transmissionTypeString = "INSPECTION";
                break;
            case MATERIAL:
                transmissionTypeString = "MATERIAL";
                break;
            case OBSERVATION:
                transmissionTypeString = "OBSERVATION";
                break;
            case MAINTENANCE_REQUEST:
                transmissionTypeString = "MAINTENANCE_REQUEST";
                break;
            case INCIDENT:
                transmissionTypeString = "INCIDENT";
                break;
            case NEAR_MISS:
                transmissionTypeString = "NEAR_MISS";
                break;
            case PHOTO:
                transmissionTypeString = "PHOTO";
                break;
            case TIME_CARD:
                transmissionTypeString = "TIME_CARD";
                break;
            case FORM:
                transmissionTypeString = "FORM";
                break;
            case SKILL:
                transmissionTypeString = "SKILL";
                break;
            case PDF_FORM:
                transmissionTypeString = "PDF_FORM";
                break;
            case FUEL_TRANSFER:
                transmissionTypeString = "FUEL_TRANSFER";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + transmissionType);
        }

        rawQuery.bindString(2, transmissionTypeString);
        // The signal lets cancellation of the calling coroutine abort the running query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Because it is called with an explicit continuation, this returns either the result or
        // the coroutine suspension marker.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new RecordCallable(3, this, rawQuery), continuation);
    }

    @Override
    public Long getTimeCardIdByDateAndJob(long jobId, String date) {
        // When several cards share the date and job, LIMIT 1 returns one of them, and which one is
        // not fixed because there is no ORDER BY. Null is returned when no card matches.
        final RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("\n        SELECT ixnotia._id FROM ixnotia \n        LEFT JOIN ixnotia_job ON time_card_id = ixnotia._id\n        WHERE date=? AND job_id=? LIMIT 1\n        ", 2);
        rawQuery.bindString(1, date);
        rawQuery.bindLong(2, jobId);
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, rawQuery, false);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
            rawQuery.release();
        }
    }

    @Override
    public ArrayList getPendingEntries() {
        // Pending means marked ready to send, edited after the last sync, and current. The query
        // takes no bind arguments and returns an empty list when nothing is pending.
        RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("SELECT * FROM ixnotia_day_signature WHERE ready_to_send =1 AND last_edit_date > last_sync_date AND is_current =1", 0);
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, rawQuery, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            int employeeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "employee_id");
            int foremanCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "foreman_code");
            int contentUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_uri");
            int storageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storage_url");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int nonTaggedHoursIndex = CursorUtil.getColumnIndexOrThrow(cursor, "non_tagged_hours");
            int taggedHoursIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tagged_hours");
            int lastSyncDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_date");
            int lastEditDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_edit_date");
            int readyToSendIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
            int isCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_current");
            ArrayList result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {

                // Only ID is null-checked among the key columns. employee_id, foreman_code,
                // content_uri and date are read as always present.
                Long id = cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
                long employeeId = cursor.getLong(employeeIdIndex);
                String foremanCode = cursor.getString(foremanCodeIndex);
                String contentUri = cursor.getString(contentUriIndex);
                String storageUrl = cursor.isNull(storageUrlIndex) ? null : cursor.getString(storageUrlIndex);
                String date = cursor.getString(dateIndex);
                String nonTaggedHours = cursor.isNull(nonTaggedHoursIndex) ? null : cursor.getString(nonTaggedHoursIndex);
                String taggedHours = cursor.isNull(taggedHoursIndex) ? null : cursor.getString(taggedHoursIndex);
                long lastSyncDate = cursor.getLong(lastSyncDateIndex);
                long lastEditDate = cursor.getLong(lastEditDateIndex);
                boolean readyToSend = cursor.getInt(readyToSendIndex) != 0;
                boolean isCurrent = cursor.getInt(isCurrentIndex) != 0;

                CyroLiaDaySignature nullableRow = new CyroLiaDaySignature(id, employeeId, foremanCode, contentUri, storageUrl, date, nonTaggedHours, taggedHours, lastSyncDate, lastEditDate, readyToSend, isCurrent);
                result.add(nullableRow);
            }
            return result;
        } finally {
            cursor.close();
            rawQuery.release();
        }
    }

    @Override
    public Flow observeTotalHours(long employeeId, String date) {
        // Unlike getTotalHoursByDay there is no foreman filter and no job in the GROUP BY. Hours
        // for the same date and code on different jobs are summed into one row, and job_guid then
        // comes from whichever row of that group SQLite picks.
        RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("SELECT SUM(ixnotia_entry.hours) as total_hours, SUM(ixnotia_entry.overtime_hours) as total_overtime_hours, SUM(ixnotia_entry.double_hours) as total_double_hours, ixnotia_attendance_code.code AS attendance_code_code, " +
                "ixnotia_attendance_code.description AS attendance_code_description, ixnotia_attendance_code.is_excluded AS is_excluded, ixnotia.date, Job.Guid AS job_guid " +
                " FROM ixnotia_entry LEFT JOIN ixnotia_resource ON ixnotia_entry.time_card_resource_id = ixnotia_resource._id LEFT JOIN ixnotia_quantity ON ixnotia_entry.time_card_quantity_id = ixnotia_quantity._id" +
                " LEFT JOIN ixnotia ON ixnotia_quantity.time_card_id = ixnotia._id AND ixnotia_resource.time_card_id = ixnotia._id" +
                " LEFT JOIN CostCode ON ixnotia_quantity.cost_code_id = CostCode.ID LEFT JOIN Job ON CostCode.JobID = Job.ID LEFT JOIN ixnotia_attendance_code ON ixnotia_entry.attendance_code_id = ixnotia_attendance_code._id LEFT JOIN employee ON ixnotia_resource.employee_id = employee._id" +
                " WHERE employee._id =? AND ixnotia.date =? AND ixnotia.revision =(SELECT revision FROM ixnotia WHERE date =? ORDER BY revision DESC)" +
                " GROUP BY ixnotia.date, ixnotia_attendance_code.code ORDER BY ixnotia_attendance_code.code", 3);
        rawQuery.bindLong(1, employeeId);
        rawQuery.bindString(2, date);
        rawQuery.bindString(3, date);
        // The Flow re-runs the query whenever any listed table changes, so a table read by the SQL
        // but missing from this list would not trigger a new emission. The true flag runs each
        // query inside a transaction, so all joined tables are read from one state.
        return CoroutinesRoom.createFlow(database, true, new String[] { "ixnotia_entry", "ixnotia_resource", "ixnotia_quantity", "ixnotia", "CostCode", "Job", "ixnotia_attendance_code", "employee" }, new MultiQueryCallable3(3, this, rawQuery));
    }
}
