/*
 * Converts the Inspection table's Date column from a stored number to ISO date text and adds
 * scheduling columns. It reads every row into memory, drops and recreates the table with its
 * indexes, then reinserts the rows with their old IDs inside one transaction. For every migrated
 * row, IsScheduled, IsScheduledForJob, schedule_scope and has_started start at 0 and schedule_guid
 * starts null.
 */
package app.db.migrations;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;

import org.joda.time.LocalDate;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;
import androidx.sqlite.db.SupportSQLiteDatabase;
public final class InspectionMigration extends Migration
{
    public InspectionMigration(int i, int j)
    {
        super(i, j);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase sqldatabase)
    {
        SupportSQLiteQueryBuilder querybuilder = SupportSQLiteQueryBuilder.builder("Inspection");
        // Positions in this array are the cursor columns read below, from ID at 0 to PdfFileName
        // at 12.
        querybuilder.columns(new String[] {
            "ID", "JobId", "Date", "FormId", "Note", "SentDate", "CreationTime", "Guid", "EquipmentId", "OperatorId", 
            "IsDeleted", "IsReadyToSend", "PdfFileName"
        });
        Cursor cursor = QueryCursors.queryAt(querybuilder, sqldatabase, -1);
        ArrayList arraylist = new ArrayList();
        while (cursor.moveToNext()) 
        {
            ContentValues contentvalues = new ContentValues();
            contentvalues.put("ID", Long.valueOf(cursor.getLong(0)));
            contentvalues.put("JobId", Long.valueOf(cursor.getLong(1)));
            // The stored number is divided by 1000 and passed to Joda's LocalDate(long), which
            // reads it as milliseconds since the epoch in the default time zone; LocalDate's
            // string form is yyyy-MM-dd. For example, a stored 5,000 becomes 5 ms, and integer
            // division drops any remainder, so 5,999 also gives 5 ms.
            contentvalues.put("Date", String.valueOf(new LocalDate(cursor.getLong(2) / 1000L)));
            contentvalues.put("FormId", Long.valueOf(cursor.getLong(3)));
            contentvalues.put("Note", cursor.getString(4));
            // The call takes column 5 under SentDate, and column 6; its result is stored as
            // CreationTime. The EquipmentId and OperatorId pair below uses the same pattern with
            // columns 8 and 9.
            contentvalues.put("CreationTime", ContentValuesHelper.putAndGetLong(contentvalues, "SentDate", Long.valueOf(cursor.getLong(5)), cursor, 6));
            contentvalues.put("Guid", cursor.getString(7));
            contentvalues.put("OperatorId", ContentValuesHelper.putAndGetLong(contentvalues, "EquipmentId", Long.valueOf(cursor.getLong(8)), cursor, 9));
            contentvalues.put("IsDeleted", Integer.valueOf(cursor.getInt(10)));
            contentvalues.put("IsReadyToSend", Integer.valueOf(cursor.getInt(11)));
            contentvalues.put("PdfFileName", cursor.getString(12));
            arraylist.add(contentvalues);
        }
        cursor.close();
        sqldatabase.execSQL("DROP TABLE Inspection");
        sqldatabase.execSQL("CREATE TABLE Inspection (ID INTEGER PRIMARY KEY AUTOINCREMENT, JobId INTEGER NOT NULL DEFAULT 0, Date TEXT NOT NULL DEFAULT '', FormId INTEGER NOT NULL DEFAULT 0, Note TEXT NOT NULL DEFAULT '', SentDate INTEGER NOT NULL DEFAULT 0, CreationTime INTEGER NOT NULL DEFAULT 0, Guid TEXT NOT NULL DEFAULT '', EquipmentId INTEGER NOT NULL DEFAULT 0, OperatorId INTEGER NOT NULL DEFAULT 0, IsDeleted INTEGER NOT NULL DEFAULT 0, IsReadyToSend INTEGER NOT NULL DEFAULT 0, PdfFileName TEXT, IsScheduled INTEGER NOT NULL DEFAULT 0, IsScheduledForJob INTEGER NOT NULL DEFAULT 0, schedule_guid TEXT, schedule_scope INTEGER NOT NULL DEFAULT 0, has_started INTEGER NOT NULL DEFAULT 0,  FOREIGN KEY(JobId) REFERENCES Job(ID) ON DELETE CASCADE,  FOREIGN KEY(FormId) REFERENCES InspectionForm(ID) ON DELETE CASCADE)");
        sqldatabase.execSQL("CREATE INDEX IF NOT EXISTS index_Inspection_JobId ON Inspection(JobId)");
        sqldatabase.execSQL("CREATE INDEX IF NOT EXISTS index_Inspection_FormId ON Inspection(FormId)");
        // SQLite treats NULLs in a unique index as distinct, so migrated rows, whose schedule_guid
        // is null, never collide here even when they share a JobId; only non-null schedule_guid
        // values must be unique within a job.
        sqldatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_Inspection_JobId_schedule_guid ON Inspection(JobId, schedule_guid)");
        sqldatabase.beginTransaction();
        // Conflict algorithm 1 is CONFLICT_ROLLBACK. Each row keeps its old ID, so AUTOINCREMENT
        // assigns none here.
        for (Iterator iterator = arraylist.iterator(); iterator.hasNext(); sqldatabase.insert("Inspection", 1, (ContentValues)iterator.next())) { }
        sqldatabase.setTransactionSuccessful();
        sqldatabase.endTransaction();
    }
}
