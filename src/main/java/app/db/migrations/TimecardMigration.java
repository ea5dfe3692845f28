/*
 * Room migration that moves timecard data from the old tables into the ixnotia tables, then drops
 * the old tables. Reference data runs first: time categories become attendance codes, then pay
 * adjustments and default pay adjustments are upserted by their keys. Timecards are copied only
 * when ixnotia is empty and Timecard has rows. Only if that copy succeeds are quantities,
 * resources, entries, quantity tags and per-resource pay adjustments copied. Each copy method
 * reads its source rows into a list of ContentValues and closes the cursor, then writes the list
 * inside one transaction with conflict algorithm 5, which is SQLiteDatabase.CONFLICT_REPLACE. Old
 * row IDs are kept as _id, so the later copies that carry old timecard, resource and quantity IDs
 * still point at the right rows.
 */
package app.db.migrations;

import injection.DependencyInjector;

import app.db.CollectionFormatter;
import cursor.ColumnCopier;
import app.injection2.NetworkUtils;

import account.AccountUtils;

import com.solbetor.hcssmobile.businessobjects.AccountUser;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;
import androidx.sqlite.db.SupportSQLiteDatabase;
import android.accounts.Account;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.HashMap;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

/**
 * Room runs this migration when it opens a database at schema version 59 and must bring it to
 * version 60.
 */
public final class TimecardMigration extends Migration {
    /**
     * Needed only by migratePayAdjustments and migrateTimecards, for the config store and account
     * lookups; the static copy methods work on the database alone.
     */
    public final Context context;

    public TimecardMigration(Context context) {
        // Declares the version step this migration covers, from 59 to 60.
        super(59, 60);
        this.context = context;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // The three upserts run on every pass. The timecard copy below only runs while
        // ixnotia is empty, so running the migration again never inserts timecards twice.
        try {
            migrateTimeCategories(db);
            migratePayAdjustments(db);
            migrateDefaultPayAdjustments(db);

            // COUNT(*) always yields exactly one row, so moveToFirst only guards the read, and the
            // count stays 0 if it somehow fails.
            Cursor newTimecardCheckCursor = db.query("SELECT COUNT(*) FROM ixnotia");
            int numNewTimecards = 0;
            if (newTimecardCheckCursor.moveToFirst()) {
                numNewTimecards = newTimecardCheckCursor.getInt(0);
            }
            newTimecardCheckCursor.close();
            if (numNewTimecards == 0) {
                Cursor timecardCheckCursor = db.query("SELECT COUNT(*) FROM Timecard");
                int numTimecards = 0;
                if (timecardCheckCursor.moveToFirst()) {
                    numTimecards = timecardCheckCursor.getInt(0);
                }
                timecardCheckCursor.close();
                // The && short-circuits, so the account and job lookups in migrateTimecards are
                // skipped when Timecard is empty. The five dependent copies run only after a true
                // result, so no quantity, resource or entry is written without its timecards.
                if (numTimecards > 0 && migrateTimecards(db)) {
                    migrateQuantities(db);
                    migrateResources(db);
                    migrateEntries(db);
                    migrateQuantityTags(db);
                    migrateTimecardPayAdjustments(db);
                }
            }
        } catch (SQLiteException e) {
            // Only SQLiteException is caught here. Any other exception, such as a
            // NumberFormatException from parsing entry hours, leaves migrate before the drops
            // below.
            e.printStackTrace();
        }

        // The drop statements from here to the UserConfig drop are reached whether the copy ran,
        // was skipped because ixnotia already had rows, returned false, or stopped on an
        // SQLiteException.
        CollectionFormatter.execute(
                db,
                "DROP TABLE TimecardEntry",
                "DROP TABLE TimecardPayAdjustments",
                "DROP TABLE TimecardQuantity",
                "DROP TABLE TimecardResource"
        );
        CollectionFormatter.execute(
                db,
                "DROP TABLE Timecard",
                "DROP TABLE TimeCategory",
                "DROP TABLE TimecardResourceDefaultPayAdjustments",
                "DROP TABLE PayAdjustments"
        );
        CollectionFormatter.execute(
                db,
                "DROP TABLE TimecardEntryType",
                "DROP TABLE ScheduleTemplate",
                "DROP TABLE SignatureTable",
                "DROP TABLE ContactInformation"
        );
        CollectionFormatter.execute(
                db,
                "DROP TABLE EntityByJob",
                "DROP TABLE HDMCache",
                "DROP TABLE TimeType",
                "DROP TABLE User"
        );
        db.execSQL("DROP TABLE UserConfig");

        // Removes the note-index rows of timecard quantities, which migrateQuantityTags read
        // earlier in this call. The filter uses the enum ordinal, so it must stay the same value
        // as the selection in migrateQuantityTags.
        db.execSQL(
                "DELETE FROM EntityNoteIndex WHERE EntityTypeID=?",
                new String[]{String.valueOf(NetworkUtils.EntityType.TimecardQuantity.ordinal())});
    }

    /**
     * Upserts old pay adjustments into ixnotia_pay_adjustment, stamping each with the
     * current company's business unit.
     */
    public final void migratePayAdjustments(SupportSQLiteDatabase db) {
        // Resolves the business unit of the current session through the dependency graph; -1 is
        // taken to mean there is none.
        long businessUnitId = DependencyInjector
                .get(context)
                .accountSessionComponent()
                .getConfigStore()
                .getCurrentBusinessUnitFor(context);
        // Without a business unit no pay adjustment is upserted. migrateTimecardPayAdjustments
        // then finds no ixnotia_pay_adjustment row in its LEFT JOIN for any old row.
        if (businessUnitId == -1) {
            return;
        }

        SupportSQLiteQueryBuilder queryBuilder = SupportSQLiteQueryBuilder.builder("PayAdjustments");
        queryBuilder.columns(new String[]{
                "GUID",
                "Code",
                "Description",
                "Type",
                "IsFreeForm",
                "IsActive"
        });
        Cursor cursor = db.query(queryBuilder.create());
        ArrayList<ContentValues> insertValues = new ArrayList<>();
        // Places the cursor before the first row so the moveToNext loop visits every row, starting
        // with row 0.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            ContentValues values = new ContentValues();
            values.put("guid", cursor.getString(0));
            // Every upserted row gets the same session business unit, whatever unit the old row
            // belonged to.
            values.put("business_unit_id", businessUnitId);
            values.put("description", ColumnCopier.copyColumn(cursor, 1, values, "code", 2));
            values.put("type", cursor.getLong(3));
            values.put("is_free_form", cursor.getInt(4));
            values.put("is_active", cursor.getInt(5));
            insertValues.add(values);
        }
        cursor.close();
        // All rows are already in memory and the cursor is closed before the writes begin, so the
        // old table is not being read while rows are written.
        db.beginTransaction();
        for (ContentValues values : insertValues) {
            // update returns the number of rows it changed. 0 means no row has this guid yet, so
            // the row is inserted instead. For example, a guid already present is updated in place
            // and gets no second row.
            if (db.update("ixnotia_pay_adjustment", 5, values, "guid=?", new String[]{values.getAsString("guid")}) == 0) {
                db.insert("ixnotia_pay_adjustment", 5, values);
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Copies every old timecard into ixnotia, keeping its ID as _id. Returns false,
     * inserting nothing, when there is no account, when the user has no employee code, or when any
     * timecard's job is missing from Job.
     */
    public final boolean migrateTimecards(SupportSQLiteDatabase db) {
        // With no signed-in account there is no foreman to stamp on the timecards, so the copy is
        // refused.
        Account account = AccountUtils.getAccount(context);
        if (account == null) {
            return false;
        }
        AccountUser accountUser = AccountUser.AccountUserFactory.fromAccount(context, account);
        // This employee code becomes foreman_code on every copied timecard.
        String foremanCode = accountUser.getEmployeeCode();
        if (foremanCode == null) {
            return false;
        }

        // Maps each Job ID to its BusinessUnitID before the timecards are read, so each timecard
        // resolves its business unit with an in-memory lookup.
        LongSparseArray<Long> businessUnitIds = new LongSparseArray<>();
        SupportSQLiteQueryBuilder jobQueryBuilder = SupportSQLiteQueryBuilder.builder("Job");
        jobQueryBuilder.columns(new String[]{"ID", "BusinessUnitID"});
        Cursor jobCursor = QueryCursors.queryAt(jobQueryBuilder, db, -1);
        while (jobCursor.moveToNext()) {
            businessUnitIds.put(jobCursor.getLong(0), jobCursor.getLong(1));
        }
        jobCursor.close();

        SupportSQLiteQueryBuilder queryBuilder = SupportSQLiteQueryBuilder.builder("Timecard");
        queryBuilder.columns(new String[]{
                "ID",
                "JobID",
                "Revision",
                "Date",
                "isSent",
                "Shift",
                "IsApproved",
                "ApprovedByID",
                "ApprovedDateTime",
                "IsReviewed",
                "ReviewedByID",
                "ReviewedDateTime",
                "IsAccepted",
                "AcceptedByID",
                "AcceptedDateTime",
                "IsRejected",
                "RejectedByID",
                "RejectedDateTime",
                "RejectionNote"
        });
        Cursor cursor = db.query(queryBuilder.create());
        ArrayList<ContentValues> insertValues = new ArrayList<>();
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            long jobId = cursor.getLong(1);
            Long businessUnitId = businessUnitIds.get(jobId);
            // Returning here writes nothing, because rows are only collected in insertValues and
            // inserted after the loop. A single timecard whose job is not in Job discards the
            // whole copy.
            if (businessUnitId == null) {
                cursor.close();
                return false;
            }
            // Date is stored in seconds and is multiplied to get milliseconds; 86400 becomes
            // 86,400,000.
            long dateInMillis = cursor.getLong(3) * 1000L;
            boolean isSent = cursor.getInt(4) == 1;
            // Read once per row, so rows copied in the same pass can differ by a few milliseconds
            // in last_edit_date.
            long now = System.currentTimeMillis();
            long lastSyncDate = 0;
            if (isSent) {
                // Sent timecards get a sync date later than their edit date
                lastSyncDate = now + 1;
            }

            ContentValues values = new ContentValues();
            // Keeping the old ID means rows in TimecardQuantity and TimecardResource that carry
            // this TimecardID still match after they are copied.
            values.put("_id", cursor.getLong(0));
            values.put("business_unit_id", businessUnitId);
            long revision = ContentValuesHelper.putAndGetLong(values, "job_id", jobId, cursor, 2);
            values.put("revision", revision);
            // Built in UTC so the stored day does not shift with the device's zone.
            // LocalDate.toString gives the ISO yyyy-MM-dd form; 86,400,000 ms becomes the day
            // after the epoch day.
            values.put("date", new LocalDate(dateInMillis, DateTimeZone.UTC).toString());
            values.put("last_sync_date", lastSyncDate);
            values.put("last_edit_date", now);
            // ready_to_send mirrors the old isSent flag, so a timecard that was sent stays marked
            // as sent.
            values.put("ready_to_send", isSent ? 1 : 0);
            values.put("shift", cursor.getInt(5));
            values.put("is_approved", cursor.getInt(6));
            values.put("approved_date", ContentValuesHelper.putAndGetLong(values, "approved_by_id", cursor.getLong(7), cursor, 8));
            values.put("is_reviewed", cursor.getInt(9));
            values.put("reviewed_date", ContentValuesHelper.putAndGetLong(values, "reviewed_by_id", cursor.getLong(10), cursor, 11));
            values.put("is_accepted", cursor.getInt(12));
            values.put("accepted_date", ContentValuesHelper.putAndGetLong(values, "accepted_by_id", cursor.getLong(13), cursor, 14));
            values.put("is_rejected", cursor.getInt(15));
            values.put("rejected_date", ContentValuesHelper.putAndGetLong(values, "rejected_by_id", cursor.getLong(16), cursor, 17));
            values.put("rejection_note", cursor.getString(18));
            values.put("foreman_code", foremanCode);
            // ContentValues stores the Boolean, and SQLite keeps it as 0.
            values.put("warnings_active", false);
            insertValues.add(values);
        }
        cursor.close();
        db.beginTransaction();
        for (ContentValues values : insertValues) {
            // With conflict algorithm 5 (REPLACE), a row whose _id already exists in ixnotia is
            // replaced rather than failing the insert.
            db.insert("ixnotia", 5, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        // Reached only after every collected timecard has been inserted, which lets migrate go on
        // to the dependent copies.
        return true;
    }

    /**
     * Copies TimecardQuantity rows into ixnotia_quantity, keeping ID as _id so that entry
     * and tag rows pointing at the old ID still match.
     */
    public static void migrateQuantities(SupportSQLiteDatabase db) {
        SupportSQLiteQueryBuilder queryBuilder = SupportSQLiteQueryBuilder.builder("TimecardQuantity");
        queryBuilder.columns(new String[]{
                "ID",
                "TimecardID",
                "CostCodeID",
                "Slot",
                "Quantity",
                "Note",
                "InspNote",
                "Rework",
                "TandM",
                "Tag"
        });
        Cursor cursor = db.query(queryBuilder.create());
        ArrayList<ContentValues> insertValues = new ArrayList<>();
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            ContentValues values = new ContentValues();
            // The old ID is kept so TimecardEntry.TimeCardQuantityID and the EntityRecordID of
            // note-index rows still refer to this quantity.
            values.put("_id", cursor.getLong(0));
            long timecardId = ContentValuesHelper.putAndGetLong(values, "time_card_id", cursor.getLong(1), cursor, 2);
            long costCodeId = ContentValuesHelper.putAndGetLong(values, "cost_code_id", timecardId, cursor, 3);
            values.put("position", costCodeId);
            // Quantity is read as a double, so fractional amounts carry over.
            values.put("quantity", cursor.getDouble(4));
            values.put("inspector_note", ColumnCopier.copyColumn(cursor, 5, values, "private_note", 6));
            values.put("is_rework", cursor.getInt(7));
            values.put("is_tm", cursor.getInt(8));
            values.put("tag_guid", cursor.getString(9));
            insertValues.add(values);
        }
        cursor.close();
        db.beginTransaction();
        for (ContentValues values : insertValues) {
            db.insert("ixnotia_quantity", 5, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Copies TimecardResource into ixnotia_resource and expands the linked schedule template
     * into concrete times on the timecard's date.
     */
    public static void migrateResources(SupportSQLiteDatabase db) {
        // Schedule templates are loaded into memory first, keyed by ScheduleID, so each resource
        // below can pick up its template without another query.
        LongSparseArray<ContentValues> scheduleValues = new LongSparseArray<>();
        SupportSQLiteQueryBuilder scheduleQueryBuilder = SupportSQLiteQueryBuilder.builder("ScheduleTemplate");
        scheduleQueryBuilder.columns(new String[]{
                "ScheduleID",
                "StartTime",
                "EndTime",
                "IsLunch",
                "LunchStart",
                "LunchEnd",
                "IsMeal2",
                "Meal2Start",
                "Meal2End",
                "Break1",
                "Break2"
        });
        Cursor scheduleCursor = QueryCursors.queryAt(scheduleQueryBuilder, db, -1);
        while (scheduleCursor.moveToNext()) {
            long scheduleId = scheduleCursor.getLong(0);
            ContentValues values = new ContentValues();
            values.put("end_time", ColumnCopier.copyColumn(scheduleCursor, 1, values, "start_time", 2));
            // worked_through is the inverse of IsLunch. IsLunch 0 gives true and IsLunch 1 gives
            // false.
            values.put("meal_one_worked_through", scheduleCursor.getInt(3) == 0);
            // Meal times stay as raw time strings here. They become timestamps per resource in
            // putTimeOnDate, once the timecard's date is known.
            values.put("meal_one_start_time", scheduleCursor.getString(4));
            values.put("meal_one_end_time", scheduleCursor.getString(5));
            values.put("meal_two_worked_through", scheduleCursor.getInt(6) == 0);
            values.put("meal_two_start_time", scheduleCursor.getString(7));
            // Only the exact string "Yes" maps to 1; any other text, including "yes", maps to 2.
            // The comparison is case-sensitive.
            values.put("break_one", ColumnCopier.copyColumn(scheduleCursor, 8, values, "meal_two_end_time", 9).equals("Yes") ? 1 : 2);
            values.put("break_two", scheduleCursor.getString(10).equals("Yes") ? 1 : 2);
            scheduleValues.put(scheduleId, values);
        }
        scheduleCursor.close();

        // The LEFT JOIN brings in each resource's Timecard.Date, which is needed to place the
        // schedule times on a day. TimecardResource.ID is qualified because both tables have an ID
        // column.
        SupportSQLiteQueryBuilder queryBuilder = SupportSQLiteQueryBuilder.builder("TimecardResource LEFT JOIN Timecard ON TimecardID=Timecard.ID");
        queryBuilder.columns(new String[]{
                "TimecardResource.ID",
                "TimecardID",
                "EmployeeID",
                "EquipmentID",
                "Slot",
                "PayClassID",
                "LinkedToTimecardResourceID",
                "Note",
                "Perdiem",
                "Subsistence",
                "meterOn",
                "meterOff",
                "ScheduleID",
                "Date"
        });
        Cursor cursor = db.query(queryBuilder.create());
        ArrayList<ContentValues> insertValues = new ArrayList<>();
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            ContentValues values = new ContentValues();
            values.put("_id", cursor.getLong(0));
            values.put("time_card_id", cursor.getLong(1));
            long employeeId = cursor.getLong(2);
            // -1 marks no employee, and the column is then left unset rather than stored as -1.
            // The equipment and parent checks below use the same rule.
            if (employeeId != -1) {
                values.put("employee_id", employeeId);
            }
            long equipmentId = cursor.getLong(3);
            if (equipmentId != -1) {
                values.put("equipment_id", equipmentId);
            }
            values.put("position", cursor.getLong(4));
            // Copied as it is, with no -1 check, unlike the employee, equipment and parent IDs.
            values.put("pay_class_id", cursor.getLong(5));
            long parentResourceId = cursor.getLong(6);
            if (parentResourceId != -1) {
                values.put("parent_resource_id", parentResourceId);
            }
            values.put("note", cursor.getString(7));
            values.put("per_diem", cursor.getDouble(8));
            values.put("subsistence", cursor.getDouble(9));
            values.put("meter_on", cursor.getDouble(10));
            values.put("meter_off", cursor.getDouble(11));
            // A resource with no matching template gets no time, meal or break columns at all.
            ContentValues otherValues = scheduleValues.get(cursor.getLong(12));
            if (otherValues != null) {
                // Uses the same seconds-to-UTC-day rule as migrateTimecards, so the times land on
                // the same day that is stored as the timecard's date.
                LocalDate date = new LocalDate(cursor.getLong(13) * 1000L, DateTimeZone.UTC);
                // Each of the six time columns is converted separately. An empty template time
                // leaves only that column unset.
                putTimeOnDate(values, otherValues, "start_time", date);
                putTimeOnDate(values, otherValues, "end_time", date);
                putTimeOnDate(values, otherValues, "meal_one_start_time", date);
                putTimeOnDate(values, otherValues, "meal_one_end_time", date);
                putTimeOnDate(values, otherValues, "meal_two_start_time", date);
                putTimeOnDate(values, otherValues, "meal_two_end_time", date);
                // The meal and break flags come straight from the template and do not depend on
                // the date.
                values.put("meal_one_worked_through", otherValues.getAsBoolean("meal_one_worked_through"));
                values.put("meal_two_worked_through", otherValues.getAsBoolean("meal_two_worked_through"));
                values.put("break_one", otherValues.getAsInteger("break_one"));
                values.put("break_two", otherValues.getAsInteger("break_two"));
            }
            insertValues.add(values);
        }
        cursor.close();
        db.beginTransaction();
        for (ContentValues values : insertValues) {
            db.insert("ixnotia_resource", 5, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Sets key to the epoch millis of the "HH:mm" time from otherValues on date, in the device's
     * default zone, so "07:30" gives 07:30 local time on that day. An empty or null time leaves key
     * unset. A non-empty value must have a two-digit hour at positions 0–1 and a two-digit minute at
     * 3–4.
     */
    public static void putTimeOnDate(ContentValues values, ContentValues otherValues, String key, LocalDate date) {
        String timeString = otherValues.getAsString(key);
        if (timeString != null && !timeString.isEmpty()) {
            // Starting from the start of the day leaves seconds and milliseconds at zero, so the
            // result is always a whole minute. For "07:30", substring(0, 2) gives 7 and
            // substring(3, 5) gives 30.
            values.put(key, date
                    .toDateTimeAtStartOfDay(DateTimeZone.getDefault())
                    .withHourOfDay(Integer.parseInt(timeString.substring(0, 2)))
                    .withMinuteOfHour(Integer.parseInt(timeString.substring(3, 5)))
                    .getMillis());
        }
    }

    /**
     * Turns each TimecardEntry row into ixnotia_entry rows. Entry1, Entry2 and Entry3 feed hours,
     * overtime_hours and double_hours. Plain numbers go on one base row, and each known one-letter
     * attendance code gets a row of its own. Codes are resolved against ixnotia_attendance_code,
     * so migrateTimeCategories must already have filled it.
     */
    public static void migrateEntries(SupportSQLiteDatabase db) {
        SupportSQLiteQueryBuilder attendanceCodeQueryBuilder = SupportSQLiteQueryBuilder
                .builder("ixnotia_attendance_code");
        attendanceCodeQueryBuilder.columns(new String[]{
                "_id",
                "code"
        });
        Cursor attendanceCodeCursor = db.query(attendanceCodeQueryBuilder.create());
        // Maps each code to its _id. If two rows share a code, the one read last wins.
        HashMap<String, Long> attendanceCodeIds = new HashMap<>();
        attendanceCodeCursor.moveToPosition(-1);
        while (attendanceCodeCursor.moveToNext()) {
            attendanceCodeIds.put(
                    attendanceCodeCursor.getString(1),
                    attendanceCodeCursor.getLong(0)
            );
        }
        attendanceCodeCursor.close();

        SupportSQLiteQueryBuilder queryBuilder = SupportSQLiteQueryBuilder.builder("TimecardEntry");
        queryBuilder.columns(new String[]{
                "TimeCardResourceID",
                "TimeCardQuantityID",
                "Entry1",
                "Entry2",
                "Entry3"
        });
        Cursor cursor = db.query(queryBuilder.create());
        ArrayList<ContentValues> insertValues = new ArrayList<>();
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            long resourceId = cursor.getLong(0);
            long quantityId = cursor.getLong(1);
            String entry1 = cursor.getString(2);
            String entry2 = cursor.getString(3);
            String entry3 = cursor.getString(4);

            ContentValues values = new ContentValues();

            // Hours that carry a one-letter attendance code, keyed by attendance code id
            LongSparseArray<ContentValues> otherValues = new LongSparseArray<>();

            String codeAndValue;
            // Normal hours
            for (String entryPart : entry1.split("(?=[a-zA-Z])")) {
                codeAndValue = entryPart.trim();
                if (codeAndValue.isEmpty()) {
                    continue;
                }
                // After the split, only the first part can start with something other than a
                // letter, so at most one plain number per column reaches the base row.
                if (codeAndValue.matches("^[a-zA-Z].*$")) {
                    String code = codeAndValue.substring(0, 1);
                    // A letter with nothing after it, like "V", carries no hours and is skipped.
                    if (codeAndValue.length() == 1) {
                        continue;
                    }
                    // If the text after the letter is not a number, Double.parseDouble throws a
                    // NumberFormatException.
                    double hour = Double.parseDouble(codeAndValue.substring(1));
                    Long attendanceCodeId = attendanceCodeIds.get(code);
                    // A letter with no matching attendance code drops its hours entirely, and no
                    // row is created for it.
                    if (attendanceCodeId != null) {
                        ContentValues attendanceCodeHours = otherValues.get(attendanceCodeId);
                        if (attendanceCodeHours == null) {
                            attendanceCodeHours = new ContentValues();
                            otherValues.put(attendanceCodeId, attendanceCodeHours);
                        }
                        // If the same code appears twice in one column, the later value overwrites
                        // the earlier one. The same ContentValues collects the code's overtime and
                        // double hours from the other two columns.
                        attendanceCodeHours.put("hours", hour);
                    }
                } else {
                    // Surrounding spaces were trimmed above, so "8 V2" still parses 8 here.
                    values.put("hours", Double.parseDouble(codeAndValue));
                }
            }

            // Overtime hours
            for (String entryPart : entry2.split("(?=[a-zA-Z])")) {
                codeAndValue = entryPart.trim();
                if (codeAndValue.isEmpty()) {
                    continue;
                }
                if (codeAndValue.matches("^[a-zA-Z].*$")) {
                    String code = codeAndValue.substring(0, 1);
                    if (codeAndValue.length() == 1) {
                        continue;
                    }
                    double hour = Double.parseDouble(codeAndValue.substring(1));
                    Long attendanceCodeId = attendanceCodeIds.get(code);
                    if (attendanceCodeId != null) {
                        ContentValues attendanceCodeHours = otherValues.get(attendanceCodeId);
                        if (attendanceCodeHours == null) {
                            attendanceCodeHours = new ContentValues();
                            otherValues.put(attendanceCodeId, attendanceCodeHours);
                        }
                        attendanceCodeHours.put("overtime_hours", hour);
                    }
                } else {
                    values.put("overtime_hours", Double.parseDouble(codeAndValue));
                }
            }

            // Double hours
            for (String entryPart : entry3.split("(?=[a-zA-Z])")) {
                codeAndValue = entryPart.trim();
                if (codeAndValue.isEmpty()) {
                    continue;
                }
                if (codeAndValue.matches("^[a-zA-Z].*$")) {
                    String code = codeAndValue.substring(0, 1);
                    if (codeAndValue.length() == 1) {
                        continue;
                    }
                    double hour = Double.parseDouble(codeAndValue.substring(1));
                    Long attendanceCodeId = attendanceCodeIds.get(code);
                    if (attendanceCodeId != null) {
                        ContentValues attendanceCodeHours = otherValues.get(attendanceCodeId);
                        if (attendanceCodeHours == null) {
                            attendanceCodeHours = new ContentValues();
                            otherValues.put(attendanceCodeId, attendanceCodeHours);
                        }
                        attendanceCodeHours.put("double_hours", hour);
                    }
                } else {
                    values.put("double_hours", Double.parseDouble(codeAndValue));
                }
            }

            // The base row is always added, even when every part carried a code; such a row then
            // holds only the two IDs.
            values.put("time_card_resource_id", resourceId);
            values.put("time_card_quantity_id", quantityId);
            insertValues.add(values);

            // Other attendance code hours
            for (int i = 0; i < otherValues.size(); i++) {
                values = otherValues.valueAt(i);
                values.put("time_card_resource_id", resourceId);
                values.put("time_card_quantity_id", quantityId);
                // The key of the sparse array becomes the row's attendance code. This is the only
                // column that tells a code row apart from the base row.
                values.put("attendance_code_id", otherValues.keyAt(i));
                insertValues.add(values);
            }
        }
        cursor.close();
        db.beginTransaction();
        for (ContentValues values : insertValues) {
            db.insert("ixnotia_entry", 5, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Copies the EntityNoteIndex rows of timecard quantities, taking EntityRecordID as the quantity id.
     */
    public static void migrateQuantityTags(SupportSQLiteDatabase db) {
        SupportSQLiteQueryBuilder queryBuilder = SupportSQLiteQueryBuilder.builder("EntityNoteIndex");
        queryBuilder.columns(new String[]{
                "EntityRecordID",
                "NoteIndexPhraseGUID",
                "Note"
        });
        // The filter matches the enum constant's ordinal, so reordering the constants of
        // NetworkUtils.EntityType changes which rows match here and in the delete in migrate.
        queryBuilder.selection("EntityTypeID=?",
                new Object[]{String.valueOf(NetworkUtils.EntityType.TimecardQuantity.ordinal())});
        Cursor cursor = db.query(queryBuilder.create());
        ArrayList<ContentValues> insertValues = new ArrayList<>();
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            ContentValues values = new ContentValues();
            // EntityRecordID is the old quantity ID. It matches the _id that migrateQuantities
            // kept.
            values.put("quantity_id", cursor.getLong(0));
            values.put("tag_guid", cursor.getString(1));
            values.put("contents", cursor.getString(2));
            insertValues.add(values);
        }
        cursor.close();
        db.beginTransaction();
        for (ContentValues values : insertValues) {
            db.insert("ixnotia_quantity_tag", 5, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Rewrites each resource's pay adjustment to point at the new ixnotia_pay_adjustment
     * row, found through the shared guid, so migratePayAdjustments must have run first.
     */
    public static void migrateTimecardPayAdjustments(SupportSQLiteDatabase db) {
        // The LEFT JOIN on the shared guid maps each old PayAdjustments._ID to the _id of its new
        // row.
        SupportSQLiteQueryBuilder selectAllQueryBuilder = SupportSQLiteQueryBuilder.builder("PayAdjustments LEFT JOIN ixnotia_pay_adjustment ON PayAdjustments.GUID=ixnotia_pay_adjustment.guid");
        selectAllQueryBuilder.columns(new String[]{
                "PayAdjustments._ID",
                "ixnotia_pay_adjustment._id"
        });
        Cursor selectAllCursor = db.query(selectAllQueryBuilder.create());
        LongSparseArray<Long> associations = new LongSparseArray<>();
        selectAllCursor.moveToPosition(-1);
        while (selectAllCursor.moveToNext()) {
            // Maps old ID to new ID, for rewriting PayAdjustmentID below.
            associations.put(selectAllCursor.getLong(0), selectAllCursor.getLong(1));
        }
        selectAllCursor.close();
        SupportSQLiteQueryBuilder queryBuilder = SupportSQLiteQueryBuilder.builder("TimecardPayAdjustments");
        queryBuilder.columns(new String[]{
                "TimeCardResourceID",
                "PayAdjustmentID",
                "Value"
        });
        Cursor cursor = db.query(queryBuilder.create());
        ArrayList<ContentValues> insertValues = new ArrayList<>();
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            ContentValues values = new ContentValues();
            values.put("resource_id", cursor.getLong(0));
            // When the old PayAdjustmentID has no entry, get returns null, and the row is stored
            // with a null pay_adjustment_id.
            values.put("pay_adjustment_id", associations.get(cursor.getLong(1)));
            values.put("value", cursor.getDouble(2));
            insertValues.add(values);
        }
        cursor.close();
        db.beginTransaction();
        for (ContentValues values : insertValues) {
            db.insert("ixnotia_time_card_pay_adjustment", 5, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Upserts TimeCategory rows into ixnotia_attendance_code by guid. This runs first in
     * migrate because migrateEntries resolves entry codes against this table.
     */
    public static void migrateTimeCategories(SupportSQLiteDatabase db) {
        SupportSQLiteQueryBuilder queryBuilder = SupportSQLiteQueryBuilder.builder("TimeCategory");
        queryBuilder.columns(new String[]{
                "Guid",
                "BusinessUnitID",
                "IsEmployeeCategory",
                "Slot",
                "Code",
                "Description",
                "exclude",
                "IsActive"
        });
        Cursor cursor = db.query(queryBuilder.create());
        ArrayList<ContentValues> insertValues = new ArrayList<>();
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            ContentValues values = new ContentValues();
            values.put("guid", cursor.getString(0));
            // The business unit comes from each source row. migratePayAdjustments instead stamps
            // the session's unit on every row.
            values.put("business_unit_id", cursor.getLong(1));
            values.put("is_employee", cursor.getInt(2));
            values.put("position", cursor.getInt(3));
            values.put("description", ColumnCopier.copyColumn(cursor, 4, values, "code", 5));
            values.put("is_excluded", cursor.getInt(6));
            values.put("is_active", cursor.getInt(7));
            insertValues.add(values);
        }
        cursor.close();
        db.beginTransaction();
        for (ContentValues values : insertValues) {
            // Upsert keyed on guid: update first, and insert only when no row had that guid.
            // Running this again does not create duplicate attendance codes.
            if (db.update("ixnotia_attendance_code", 5, values, "guid=?", new String[]{values.getAsString("guid")}) == 0) {
                db.insert("ixnotia_attendance_code", 5, values);
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Upserts TimecardResourceDefaultPayAdjustments into ixnotia_default_pay_adjustment. It needs
     * no account or business unit, so it still runs when migratePayAdjustments returns early.
     */
    public static void migrateDefaultPayAdjustments(SupportSQLiteDatabase db) {
        SupportSQLiteQueryBuilder queryBuilder = SupportSQLiteQueryBuilder.builder("TimecardResourceDefaultPayAdjustments");
        queryBuilder.columns(new String[]{
                "TimeCardResourceMasterGuid",
                "PayAdjustmentCode",
                "ActiveByDefault"
        });
        Cursor cursor = db.query(queryBuilder.create());
        ArrayList<ContentValues> insertValues = new ArrayList<>();
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            ContentValues values = new ContentValues();
            values.put("pay_adjustment_code", ColumnCopier.copyColumn(cursor, 0, values, "employee_master_guid", 1));
            values.put("active_by_default", cursor.getInt(2));
            insertValues.add(values);
        }
        cursor.close();
        db.beginTransaction();
        for (ContentValues values : insertValues) {
            // The key is the pair of employee master guid and pay adjustment code. A row is
            // inserted only when no row has both values.
            if (db.update("ixnotia_default_pay_adjustment", 5, values, "employee_master_guid=? AND pay_adjustment_code=?",
                    new String[]{values.getAsString("employee_master_guid"), values.getAsString("pay_adjustment_code")}) == 0) {
                db.insert("ixnotia_default_pay_adjustment", 5, values);
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }
}
