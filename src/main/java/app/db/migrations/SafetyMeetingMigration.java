/*
 * Converts the old SafetyMeeting2 tables, keyed by integer IDs, into new meeting_* tables. In
 * those tables catalogue rows are keyed by GUID and per-meeting rows keep their old integer ID as
 * _id. It also rebuilds the two JHA template tables so their topic references hold GUIDs. migrate
 * first loads three ID-to-GUID lookups from the type, topic-group and topic tables, and later
 * steps translate old foreign keys through them. Each step creates a new table and its indexes,
 * reads every old row into a list of ContentValues, inserts the list inside one transaction, and
 * then drops the old table. Every parent created here is filled before any child that references
 * it, and no old table is dropped while a later step still reads it.
 */
package app.db.migrations;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.collection.LongSparseArray;
import java.util.ArrayList;
import java.util.Iterator;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import androidx.room.migration.Migration;
import app.db.CollectionFormatter;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.model3.AssociationType;
import cursor.ColumnCopier;

/**
 * Moves the SafetyMeeting2 tables into the meeting tables keyed by GUID and
 * rebuilds the JHA template tables so they reference the new topic GUIDs.
 */
public final class SafetyMeetingMigration extends Migration {
    public SafetyMeetingMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    /**
     * Room calls this once to move the schema from startVersion to endVersion; the whole
     * conversion happens in this one method, top to bottom.
     */
    @Override
    public final void migrate(SupportSQLiteDatabase sqLiteDatabase) {
        // Old integer IDs mapped to GUIDs, used to rewrite references in dependent tables
        LongSparseArray<String> sparseArray = new LongSparseArray<>();
        // Each lookup holds one entry per row of its old table, keyed by the old integer ID. A
        // later get on an ID with no row returns null, which then flows into the new row.
        SupportSQLiteQueryBuilder forTable = SupportSQLiteQueryBuilder.builder("SafetyMeeting2Type");
        forTable.columns(new String[]{"ID", "Guid"});
        // Each cursor is read to the end and closed before the next query is opened.
        Cursor queryAt = QueryCursors.queryAt(forTable, sqLiteDatabase, -1);
        while (queryAt.moveToNext()) {
            sparseArray.put(queryAt.getLong(0), queryAt.getString(1));
        }
        queryAt.close();
        // The topic-group lookup serves two steps: JHATemplateActivityCategory.MeetingTopicId and
        // meeting_topic.topic_group_guid.
        LongSparseArray<String> sparseArray2 = new LongSparseArray<>();
        SupportSQLiteQueryBuilder forTable2 = SupportSQLiteQueryBuilder.builder("SafetyMeeting2TopicGroup");
        forTable2.columns(new String[]{"ID", "Guid"});
        Cursor queryAt2 = QueryCursors.queryAt(forTable2, sqLiteDatabase, -1);
        while (queryAt2.moveToNext()) {
            sparseArray2.put(queryAt2.getLong(0), queryAt2.getString(1));
        }
        queryAt2.close();
        // The topic lookup serves JHATemplateActivity.MeetingSubjectId,
        // meeting_topic_attachment.topic_guid and meeting_topic_selected.topic_guid.
        LongSparseArray<String> sparseArray3 = new LongSparseArray<>();
        SupportSQLiteQueryBuilder forTable3 = SupportSQLiteQueryBuilder.builder("SafetyMeeting2Topic");
        forTable3.columns(new String[]{"ID", "Guid"});
        Cursor queryAt3 = QueryCursors.queryAt(forTable3, sqLiteDatabase, -1);
        while (queryAt3.moveToNext()) {
            sparseArray3.put(queryAt3.getLong(0), queryAt3.getString(1));
        }
        queryAt3.close();
        // meeting_type has no integer key at all, so anything that used to point at a type ID must
        // be rewritten to the GUID. The meeting step does this through the first lookup.
        sqLiteDatabase.execSQL("CREATE TABLE meeting_type (guid TEXT NOT NULL PRIMARY KEY, name TEXT NOT NULL, business_unit_id INTEGER NOT NULL, is_active INTEGER NOT NULL, is_free INTEGER NOT NULL,  FOREIGN KEY(business_unit_id) REFERENCES BusinessUnit(ID) ON DELETE CASCADE ON UPDATE CASCADE)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS index_meeting_type_business_unit_id ON meeting_type(business_unit_id)");
        SupportSQLiteQueryBuilder forTable4 = SupportSQLiteQueryBuilder.builder("SafetyMeeting2Type");
        forTable4.columns(new String[]{"Guid", "Name", "BusinessUnitID", "IsActive", "IsFree"});
        Cursor queryAt4 = QueryCursors.queryAt(forTable4, sqLiteDatabase, -1);
        // Rows are collected in memory first, so the read cursor is closed before any insert runs.
        ArrayList arrayList = new ArrayList();
        while (queryAt4.moveToNext()) {
            ContentValues contentValues = new ContentValues();
            // Cursor indexes follow the projection order Guid, Name, BusinessUnitID, IsActive,
            // IsFree. Here index 0 is paired with "guid", and the value returned for index 1 is
            // stored as "name".
            contentValues.put("name", ColumnCopier.copyColumn(queryAt4, 0, contentValues, "guid", 1));
            // The innermost call runs first, so keys fill in projection order: business_unit_id
            // from index 2, is_active from index 3, and is_free from the value read at index 4.
            contentValues.put("is_free", ContentValuesHelper.putAndGetLong(contentValues, "is_active", ContentValuesHelper.putAndGetLong(contentValues, "business_unit_id", Long.valueOf(queryAt4.getLong(2)), queryAt4, 3), queryAt4, 4));
            arrayList.add(contentValues);
        }
        queryAt4.close();
        // All rows of one table are inserted in a single transaction, so the copy for that table
        // commits as a unit.
        sqLiteDatabase.beginTransaction();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            sqLiteDatabase.insert("meeting_type", 1, (ContentValues) it.next());
        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        // The old type table can go now, because its GUIDs are already held in the first lookup
        // for the meeting step further down.
        sqLiteDatabase.execSQL("DROP TABLE SafetyMeeting2Type");
        // meeting_topic_group references meeting_type(guid), which is why meeting_type is created
        // and filled before this table.
        sqLiteDatabase.execSQL("CREATE TABLE meeting_topic_group (guid TEXT NOT NULL PRIMARY KEY, business_unit_id INTEGER NOT NULL, meeting_type_guid TEXT NOT NULL, name TEXT NOT NULL, is_active INTEGER NOT NULL, is_free INTEGER NOT NULL,  FOREIGN KEY(business_unit_id) REFERENCES BusinessUnit(ID) ON DELETE CASCADE ON UPDATE CASCADE,  FOREIGN KEY(meeting_type_guid) REFERENCES meeting_type(guid) ON DELETE CASCADE ON UPDATE CASCADE)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS index_meeting_topic_group_business_unit_id ON meeting_topic_group(business_unit_id)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS index_meeting_topic_group_meeting_type_guid ON meeting_topic_group(meeting_type_guid)");
        SupportSQLiteQueryBuilder forTable5 = SupportSQLiteQueryBuilder.builder("SafetyMeeting2TopicGroup");
        forTable5.columns(new String[]{"Guid", "BusinessUnitID", "MeetingTypeGuid", "Name", "IsActive", "IsFree"});
        Cursor queryAt5 = QueryCursors.queryAt(forTable5, sqLiteDatabase, -1);
        ArrayList arrayList2 = new ArrayList();
        while (queryAt5.moveToNext()) {
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put("guid", queryAt5.getString(0));
            contentValues2.put("business_unit_id", Long.valueOf(queryAt5.getLong(1)));
            // MeetingTypeGuid is copied as stored, with no lookup, because the old group table
            // already held the type's GUID. Index 2 goes to meeting_type_guid and index 3 to name.
            contentValues2.put("name", ColumnCopier.copyColumn(queryAt5, 2, contentValues2, "meeting_type_guid", 3));
            // is_active comes from index 4, and the value read at index 5 becomes is_free.
            contentValues2.put("is_free", ContentValuesHelper.putAndGetLong(contentValues2, "is_active", Long.valueOf(queryAt5.getLong(4)), queryAt5, 5));
            arrayList2.add(contentValues2);
        }
        queryAt5.close();
        sqLiteDatabase.beginTransaction();
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            sqLiteDatabase.insert("meeting_topic_group", 1, (ContentValues) it2.next());
        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        // Rebuild the JHA category table so MeetingTopicId holds the topic group GUID
        sqLiteDatabase.execSQL("PRAGMA foreign_keys = OFF");
        // Foreign keys stay off until JHATemplateActivityCategory has been dropped, recreated and
        // refilled. With enforcement on, SQLite runs an implicit delete on DROP TABLE, which could
        // cascade into or be refused by tables that reference this one.
        SupportSQLiteQueryBuilder forTable6 = SupportSQLiteQueryBuilder.builder("JHATemplateActivityCategory");
        forTable6.columns(new String[]{"ID", "BusinessUnitId", "MeetingTopicId", "Name", "Type", "Guid"});
        Cursor queryAt6 = QueryCursors.queryAt(forTable6, sqLiteDatabase, -1);
        ArrayList arrayList3 = new ArrayList();
        while (queryAt6.moveToNext()) {
            ContentValues contentValues3 = new ContentValues();
            // The old ID is written back explicitly, so
            // JHATemplateActivity.TemplateActivityCategoryId values still match after the rebuild.
            contentValues3.put("ID", Long.valueOf(queryAt6.getLong(0)));
            contentValues3.put("BusinessUnitId", Long.valueOf(queryAt6.getLong(1)));
            // The old integer MeetingTopicId is a topic-group ID and is swapped for that group's
            // GUID. For example, a category with MeetingTopicId 7 gets the Guid of the
            // SafetyMeeting2TopicGroup row whose ID is 7; an ID with no such row gives null.
            contentValues3.put("MeetingTopicId", sparseArray2.get(queryAt6.getLong(2)));
            // Index 3 goes to Name, and the value returned for index 4 is stored as Type.
            contentValues3.put("Type", ColumnCopier.copyColumn(queryAt6, 3, contentValues3, "Name", 4));
            contentValues3.put("Guid", queryAt6.getString(5));
            arrayList3.add(contentValues3);
        }
        queryAt6.close();
        // The old table is dropped before it is recreated under the same name, which is why every
        // row was buffered in arrayList3 first.
        sqLiteDatabase.execSQL("DROP TABLE JHATemplateActivityCategory");
        // MeetingTopicId becomes TEXT referencing meeting_topic_group(guid), so the groups must
        // already be in place before these rows are inserted.
        sqLiteDatabase.execSQL("CREATE TABLE JHATemplateActivityCategory (ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, BusinessUnitId INTEGER NOT NULL REFERENCES BusinessUnit(ID) ON DELETE CASCADE ON UPDATE CASCADE, MeetingTopicId TEXT NOT NULL REFERENCES meeting_topic_group(guid) ON DELETE CASCADE ON UPDATE CASCADE, Name TEXT NOT NULL DEFAULT '', Type TEXT NOT NULL DEFAULT '', Guid TEXT NOT NULL DEFAULT '')");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS index_JHATemplateActivityCategory_MeetingTopicId ON JHATemplateActivityCategory(MeetingTopicId)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS index_JHATemplateActivityCategory_BusinessUnitId ON JHATemplateActivityCategory(BusinessUnitId)");
        sqLiteDatabase.beginTransaction();
        Iterator it3 = arrayList3.iterator();
        while (it3.hasNext()) {
            sqLiteDatabase.insert("JHATemplateActivityCategory", 1, (ContentValues) it3.next());
        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        // Enforcement is turned back on before the next table is built, so the meeting_topic
        // inserts are checked against meeting_topic_group.
        sqLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
        sqLiteDatabase.execSQL("DROP TABLE SafetyMeeting2TopicGroup");
        sqLiteDatabase.execSQL("CREATE TABLE meeting_topic (guid TEXT NOT NULL PRIMARY KEY, business_unit_id INTEGER NOT NULL, topic_group_guid TEXT, name TEXT NOT NULL, description TEXT NOT NULL, is_active INTEGER NOT NULL, is_free INTEGER NOT NULL,  FOREIGN KEY(business_unit_id) REFERENCES BusinessUnit(ID) ON DELETE CASCADE ON UPDATE CASCADE,  FOREIGN KEY(topic_group_guid) REFERENCES meeting_topic_group(guid) ON DELETE CASCADE ON UPDATE CASCADE)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS index_meeting_topic_business_unit_id ON meeting_topic(business_unit_id)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS index_meeting_topic_topic_group_guid ON meeting_topic(topic_group_guid)");
        SupportSQLiteQueryBuilder forTable7 = SupportSQLiteQueryBuilder.builder("SafetyMeeting2Topic");
        forTable7.columns(new String[]{"Guid", "BusinessUnitID", "GroupID", "Name", "Description", "IsActive", "IsFree"});
        Cursor queryAt7 = QueryCursors.queryAt(forTable7, sqLiteDatabase, -1);
        ArrayList arrayList4 = new ArrayList();
        while (queryAt7.moveToNext()) {
            ContentValues contentValues4 = new ContentValues();
            contentValues4.put("guid", queryAt7.getString(0));
            contentValues4.put("business_unit_id", Long.valueOf(queryAt7.getLong(1)));
            // GroupID is translated to the group's GUID. topic_group_guid allows null, so a topic
            // whose GroupID has no matching group row is stored with no group.
            contentValues4.put("topic_group_guid", sparseArray2.get(queryAt7.getLong(2)));
            // Index 3 goes to name, and the value returned for index 4 is stored as description.
            contentValues4.put("description", ColumnCopier.copyColumn(queryAt7, 3, contentValues4, "name", 4));
            // is_active comes from index 5, and the value read at index 6 becomes is_free.
            contentValues4.put("is_free", ContentValuesHelper.putAndGetLong(contentValues4, "is_active", Long.valueOf(queryAt7.getLong(5)), queryAt7, 6));
            arrayList4.add(contentValues4);
        }
        queryAt7.close();
        sqLiteDatabase.beginTransaction();
        Iterator it4 = arrayList4.iterator();
        while (it4.hasNext()) {
            sqLiteDatabase.insert("meeting_topic", 1, (ContentValues) it4.next());
        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        // Rebuild the JHA activity table so MeetingSubjectId holds the topic GUID
        sqLiteDatabase.execSQL("PRAGMA foreign_keys = OFF");
        // Foreign keys are off again for the same reason as the category rebuild:
        // JHATemplateActivity is dropped and recreated under the same name.
        SupportSQLiteQueryBuilder forTable8 = SupportSQLiteQueryBuilder.builder("JHATemplateActivity");
        forTable8.columns(new String[]{"ID", "TemplateActivityCategoryId", "Name", "Notes", "FormName", "ScopeOfWork", "ShowSteps", "ShowHazards", "ShowControls", "Guid", "MeetingSubjectId"});
        Cursor queryAt8 = QueryCursors.queryAt(forTable8, sqLiteDatabase, -1);
        ArrayList arrayList5 = new ArrayList();
        while (queryAt8.moveToNext()) {
            ContentValues contentValues5 = new ContentValues();
            // The ID is written back explicitly, so each rebuilt row keeps its old key.
            contentValues5.put("ID", Long.valueOf(queryAt8.getLong(0)));
            contentValues5.put("TemplateActivityCategoryId", Long.valueOf(queryAt8.getLong(1)));
            // The pairs follow the projection: Name and Notes come from indexes 2 and 3.
            contentValues5.put("Notes", ColumnCopier.copyColumn(queryAt8, 2, contentValues5, "Name", 3));
            // FormName and ScopeOfWork come from indexes 4 and 5.
            contentValues5.put("ScopeOfWork", ColumnCopier.copyColumn(queryAt8, 4, contentValues5, "FormName", 5));
            // The nesting fills ShowSteps from index 6, ShowHazards from index 7 and ShowControls
            // from the value read at index 8.
            contentValues5.put("ShowControls", ContentValuesHelper.putAndGetLong(contentValues5, "ShowHazards", ContentValuesHelper.putAndGetLong(contentValues5, "ShowSteps", Long.valueOf(queryAt8.getLong(6)), queryAt8, 7), queryAt8, 8));
            contentValues5.put("Guid", queryAt8.getString(9));
            // MeetingSubjectId is an old topic ID and is replaced with the GUID from the topic
            // lookup, matching the new reference to meeting_topic(guid).
            contentValues5.put("MeetingSubjectId", sparseArray3.get(queryAt8.getLong(10)));
            arrayList5.add(contentValues5);
        }
        queryAt8.close();
        // The drop comes before the create because the name is reused; the rows are already held
        // in arrayList5.
        sqLiteDatabase.execSQL("DROP TABLE JHATemplateActivity");
        sqLiteDatabase.execSQL("CREATE TABLE JHATemplateActivity (ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, TemplateActivityCategoryId INTEGER NOT NULL REFERENCES JHATemplateActivityCategory(ID) ON DELETE CASCADE ON UPDATE CASCADE, Name TEXT NOT NULL DEFAULT '', Notes TEXT NOT NULL DEFAULT '', FormName TEXT NOT NULL DEFAULT '', ScopeOfWork TEXT NOT NULL DEFAULT '', ShowSteps INTEGER NOT NULL DEFAULT 1, ShowHazards INTEGER NOT NULL DEFAULT 1, ShowControls INTEGER NOT NULL DEFAULT 1, Guid TEXT NOT NULL DEFAULT '', MeetingSubjectId TEXT NOT NULL REFERENCES meeting_topic(guid) ON DELETE CASCADE ON UPDATE CASCADE)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS index_JHATemplateActivity_MeetingSubjectId ON JHATemplateActivity(MeetingSubjectId)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS index_JHATemplateActivity_TemplateActivityCategoryId ON JHATemplateActivity(TemplateActivityCategoryId)");
        sqLiteDatabase.beginTransaction();
        Iterator it5 = arrayList5.iterator();
        while (it5.hasNext()) {
            sqLiteDatabase.insert("JHATemplateActivity", 1, (ContentValues) it5.next());
        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        sqLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
        // The old topic table is dropped after the JHA activity rebuild. Its GUIDs are still
        // needed for attachments and selected topics, and they come from the in-memory lookup.
        sqLiteDatabase.execSQL("DROP TABLE SafetyMeeting2Topic");
        sqLiteDatabase.execSQL("CREATE TABLE meeting_topic_attachment (_id INTEGER PRIMARY KEY AUTOINCREMENT, topic_guid TEXT NOT NULL, media_uri TEXT NOT NULL, description TEXT NOT NULL, is_active INTEGER NOT NULL,  FOREIGN KEY(topic_guid) REFERENCES meeting_topic(guid) ON DELETE CASCADE ON UPDATE CASCADE)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS index_meeting_topic_attachment_topic_guid ON meeting_topic_attachment(topic_guid)");
        // Topic media rows become meeting_topic_attachment rows. Their old ID is kept as _id, and
        // TopicID is translated to the topic GUID.
        SupportSQLiteQueryBuilder forTable9 = SupportSQLiteQueryBuilder.builder("SafetyMeeting2TopicMedia");
        forTable9.columns(new String[]{"ID", "TopicID", "MediaURI", "Description", "IsActive"});
        Cursor queryAt9 = QueryCursors.queryAt(forTable9, sqLiteDatabase, -1);
        ArrayList arrayList6 = new ArrayList();
        while (queryAt9.moveToNext()) {
            ContentValues contentValues6 = new ContentValues();
            contentValues6.put("_id", Long.valueOf(queryAt9.getLong(0)));
            contentValues6.put("topic_guid", sparseArray3.get(queryAt9.getLong(1)));
            // Index 2 goes to media_uri, and the value returned for index 3 is stored as
            // description.
            contentValues6.put("description", ColumnCopier.copyColumn(queryAt9, 2, contentValues6, "media_uri", 3));
            contentValues6.put("is_active", Long.valueOf(queryAt9.getLong(4)));
            arrayList6.add(contentValues6);
        }
        queryAt9.close();
        sqLiteDatabase.beginTransaction();
        Iterator it6 = arrayList6.iterator();
        while (it6.hasNext()) {
            sqLiteDatabase.insert("meeting_topic_attachment", 1, (ContentValues) it6.next());
        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        sqLiteDatabase.execSQL("DROP TABLE SafetyMeeting2TopicMedia");
        sqLiteDatabase.execSQL("CREATE TABLE meeting (_id INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT NOT NULL, business_unit_id INTEGER NOT NULL, job_id INTEGER, meeting_type_guid TEXT, date TEXT NOT NULL, hour INTEGER, minute INTEGER, duration INTEGER, ready_to_send INTEGER NOT NULL, sync_time_stamp INTEGER NOT NULL, is_scheduled INTEGER NOT NULL, is_scheduled_for_job INTEGER NOT NULL, schedule_guid TEXT, has_started INTEGER NOT NULL, note TEXT, jha_id INTEGER, jha_recorded_url TEXT, FOREIGN KEY(business_unit_id) REFERENCES BusinessUnit(ID) ON DELETE CASCADE ON UPDATE CASCADE,  FOREIGN KEY(job_id) REFERENCES Job(ID) ON DELETE CASCADE ON UPDATE CASCADE,  FOREIGN KEY(meeting_type_guid) REFERENCES meeting_type(guid) ON DELETE CASCADE ON UPDATE CASCADE)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS index_meeting_business_unit_id ON meeting(business_unit_id)");
        // The unique index covers the pair (job_id, schedule_guid). Migrated rows never set
        // schedule_guid, so it stays null, and SQLite treats nulls as distinct, so several
        // migrated meetings may share one job_id.
        sqLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_meeting_job_id ON meeting(job_id, schedule_guid)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS index_meeting_meeting_type_guid ON meeting(meeting_type_guid)");
        SupportSQLiteQueryBuilder forTable10 = SupportSQLiteQueryBuilder.builder("SafetyMeeting2Meeting");
        forTable10.columns(new String[]{"ID", "Guid", "BusinessUnitID", "JobID", "MeetingTypeID", "MeetingDate", "Duration", "SentDate", "Note", "jhaId", "jha_recorded_url"});
        Cursor queryAt10 = QueryCursors.queryAt(forTable10, sqLiteDatabase, -1);
        ArrayList arrayList7 = new ArrayList();
        while (queryAt10.moveToNext()) {
            ContentValues contentValues7 = new ContentValues();
            contentValues7.put("_id", Long.valueOf(queryAt10.getLong(0)));
            contentValues7.put("guid", queryAt10.getString(1));
            contentValues7.put("business_unit_id", Long.valueOf(queryAt10.getLong(2)));
            // The isNull check keeps a missing job as SQL null instead of whatever getLong returns
            // for a null column.
            contentValues7.put("job_id", queryAt10.isNull(3) ? null : Long.valueOf(queryAt10.getLong(3)));
            // MeetingTypeID is translated through the first lookup. When there is no match the key
            // is left out entirely, so the nullable meeting_type_guid column stays null.
            String e = sparseArray.get(queryAt10.getLong(4));
            if (e != null) {
                contentValues7.put("meeting_type_guid", e);
            }
            // MeetingDate is stored in seconds
            DateTime dateTime = new DateTime(queryAt10.getLong(5) * 1000, DateTimeZone.UTC);
            // Seconds times 1000 gives Joda's milliseconds, read in UTC. For example, 5,400
            // becomes 5,400,000 ms, which is hour 1, minute 30 on the epoch day. date, hour and
            // minute are therefore all UTC values.
            contentValues7.put("date", dateTime.toString("yyyy-MM-dd"));
            contentValues7.put("hour", Integer.valueOf(dateTime.getHourOfDay()));
            contentValues7.put("minute", Integer.valueOf(dateTime.getMinuteOfHour()));
            contentValues7.put("duration", Long.valueOf(queryAt10.getLong(6)));
            // SentDate drives two columns. Any non-zero value marks the meeting ready_to_send, and
            // 0 leaves it false.
            contentValues7.put("ready_to_send", Boolean.valueOf(queryAt10.getLong(7) != 0));
            // The raw SentDate value is also kept as the sync timestamp.
            contentValues7.put("sync_time_stamp", Long.valueOf(queryAt10.getLong(7)));
            // Every migrated meeting is recorded as not scheduled, not scheduled for a job, and
            // already started.
            Boolean bool = Boolean.FALSE;
            contentValues7.put("is_scheduled", bool);
            contentValues7.put("is_scheduled_for_job", bool);
            contentValues7.put("has_started", Boolean.TRUE);
            contentValues7.put("note", queryAt10.getString(8));
            boolean isNull = queryAt10.isNull(9);
            String str = null;
            // jha_id and jha_recorded_url keep null as null, just as job_id does.
            contentValues7.put("jha_id", isNull ? null : Long.valueOf(queryAt10.getLong(9)));
            contentValues7.put("jha_recorded_url", queryAt10.isNull(10) ? str : queryAt10.getString(10));
            arrayList7.add(contentValues7);
        }
        queryAt10.close();
        sqLiteDatabase.beginTransaction();
        Iterator it7 = arrayList7.iterator();
        while (it7.hasNext()) {
            sqLiteDatabase.insert("meeting", 1, (ContentValues) it7.next());
        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        sqLiteDatabase.execSQL("DROP TABLE SafetyMeeting2Meeting");
        sqLiteDatabase.execSQL("CREATE TABLE meeting_photo (_id INTEGER PRIMARY KEY AUTOINCREMENT, meeting_id INTEGER NOT NULL, photo_uri TEXT NOT NULL, photo_upload_url TEXT, sync_time_stamp INTEGER, FOREIGN KEY(meeting_id) REFERENCES meeting(_id) ON DELETE CASCADE ON UPDATE CASCADE)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS index_meeting_photo_meeting_id ON meeting_photo(meeting_id)");
        // Meeting photos live in the shared associated_photo table. Only rows whose
        // association_enum equals the MEETINGS association value are selected, and associated_id
        // holds the meeting's old ID.
        SupportSQLiteQueryBuilder forTable11 = SupportSQLiteQueryBuilder.builder("associated_photo");
        forTable11.columns(new String[]{"associated_id", "content_uri", "last_sync_time_stamp"});
        String[] strArr = {String.valueOf(AssociationType.MEETINGS.getAssociation())};
        forTable11.selection("association_enum=?", strArr);
        Cursor queryAt11 = QueryCursors.queryAt(forTable11, sqLiteDatabase, -1);
        ArrayList arrayList8 = new ArrayList();
        while (queryAt11.moveToNext()) {
            ContentValues contentValues8 = new ContentValues();
            // associated_id is used directly as meeting_id; this is valid because meeting._id kept
            // the old meeting IDs.
            contentValues8.put("meeting_id", Long.valueOf(queryAt11.getLong(0)));
            contentValues8.put("photo_uri", queryAt11.getString(1));
            contentValues8.put("sync_time_stamp", Long.valueOf(queryAt11.getLong(2)));
            arrayList8.add(contentValues8);
        }
        queryAt11.close();
        sqLiteDatabase.beginTransaction();
        Iterator it8 = arrayList8.iterator();
        while (it8.hasNext()) {
            sqLiteDatabase.insert("meeting_photo", 1, (ContentValues) it8.next());
        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        // Once copied, only the meeting-associated photo rows are deleted. Rows for other
        // associations stay in associated_photo.
        sqLiteDatabase.execSQL("DELETE FROM associated_photo WHERE association_enum=?", new String[]{String.valueOf(AssociationType.MEETINGS.getAssociation())});
        sqLiteDatabase.execSQL("CREATE TABLE meeting_employee (_id INTEGER PRIMARY KEY AUTOINCREMENT, employee_id INTEGER NOT NULL, meeting_id INTEGER NOT NULL, attended INTEGER NOT NULL, on_site INTEGER NOT NULL, signature_uri TEXT,  FOREIGN KEY(employee_id) REFERENCES employee(_id) ON DELETE CASCADE ON UPDATE CASCADE, FOREIGN KEY(meeting_id) REFERENCES meeting(_id) ON DELETE CASCADE ON UPDATE CASCADE)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS index_meeting_employee_employee_id ON meeting_employee(employee_id)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS index_meeting_employee_meeting_id ON meeting_employee(meeting_id)");
        SupportSQLiteQueryBuilder forTable12 = SupportSQLiteQueryBuilder.builder("SafetyMeeting2Employee");
        forTable12.columns(new String[]{"ID", "EmployeeID", "MeetingID", "Attended", "OnSite", "SignatureURI"});
        Cursor queryAt12 = QueryCursors.queryAt(forTable12, sqLiteDatabase, -1);
        ArrayList arrayList9 = new ArrayList();
        while (queryAt12.moveToNext()) {
            ContentValues contentValues9 = new ContentValues();
            contentValues9.put("_id", Long.valueOf(queryAt12.getLong(0)));
            // The nesting fills employee_id from index 1, meeting_id from 2 and attended from 3,
            // and the value read at index 4 becomes on_site.
            contentValues9.put("on_site", ContentValuesHelper.putAndGetLong(contentValues9, "attended", ContentValuesHelper.putAndGetLong(contentValues9, "meeting_id", ContentValuesHelper.putAndGetLong(contentValues9, "employee_id", Long.valueOf(queryAt12.getLong(1)), queryAt12, 2), queryAt12, 3), queryAt12, 4));
            contentValues9.put("signature_uri", queryAt12.getString(5));
            arrayList9.add(contentValues9);
        }
        queryAt12.close();
        sqLiteDatabase.beginTransaction();
        Iterator it9 = arrayList9.iterator();
        while (it9.hasNext()) {
            sqLiteDatabase.insert("meeting_employee", 1, (ContentValues) it9.next());
        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        sqLiteDatabase.execSQL("DROP TABLE SafetyMeeting2Employee");
        sqLiteDatabase.execSQL("CREATE TABLE meeting_attendee (_id INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT NOT NULL, meeting_id INTEGER NOT NULL, attended INTEGER NOT NULL, on_site INTEGER NOT NULL, name TEXT NOT NULL, note TEXT, signature_uri TEXT,  FOREIGN KEY(meeting_id) REFERENCES meeting(_id) ON DELETE CASCADE ON UPDATE CASCADE)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS index_meeting_attendee_meeting_id ON meeting_attendee(meeting_id)");
        // Non-employee attendees move into meeting_attendee, keeping their old ID as _id and their
        // Guid.
        SupportSQLiteQueryBuilder forTable13 = SupportSQLiteQueryBuilder.builder("SafetyMeeting2NonEmployee");
        forTable13.columns(new String[]{"ID", "Guid", "MeetingID", "Attended", "OnSite", "Name", "Note", "SignatureURI"});
        Cursor queryAt13 = QueryCursors.queryAt(forTable13, sqLiteDatabase, -1);
        ArrayList arrayList10 = new ArrayList();
        while (queryAt13.moveToNext()) {
            ContentValues contentValues10 = new ContentValues();
            contentValues10.put("_id", Long.valueOf(queryAt13.getLong(0)));
            contentValues10.put("guid", queryAt13.getString(1));
            // meeting_id comes from index 2 and attended from index 3, and the value read at index
            // 4 becomes on_site.
            contentValues10.put("on_site", ContentValuesHelper.putAndGetLong(contentValues10, "attended", ContentValuesHelper.putAndGetLong(contentValues10, "meeting_id", Long.valueOf(queryAt13.getLong(2)), queryAt13, 3), queryAt13, 4));
            // Index 5 goes to name, and the value returned for index 6 is stored as note.
            contentValues10.put("note", ColumnCopier.copyColumn(queryAt13, 5, contentValues10, "name", 6));
            contentValues10.put("signature_uri", queryAt13.getString(7));
            arrayList10.add(contentValues10);
        }
        queryAt13.close();
        sqLiteDatabase.beginTransaction();
        Iterator it10 = arrayList10.iterator();
        while (it10.hasNext()) {
            sqLiteDatabase.insert("meeting_attendee", 1, (ContentValues) it10.next());
        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        sqLiteDatabase.execSQL("DROP TABLE SafetyMeeting2NonEmployee");
        sqLiteDatabase.execSQL("CREATE TABLE meeting_topic_selected (_id INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT NOT NULL, meeting_id INTEGER NOT NULL, topic_guid TEXT NOT NULL,  FOREIGN KEY(meeting_id) REFERENCES meeting(_id) ON DELETE CASCADE ON UPDATE CASCADE, FOREIGN KEY(topic_guid) REFERENCES meeting_topic(guid) ON DELETE CASCADE ON UPDATE CASCADE)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS index_meeting_topic_selected_meeting_id ON meeting_topic_selected(meeting_id)");
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS index_meeting_topic_selected_topic_guid ON meeting_topic_selected(topic_guid)");
        // Covered topics become meeting_topic_selected rows. The meeting link stays an integer ID,
        // while the topic link becomes a GUID.
        SupportSQLiteQueryBuilder forTable14 = SupportSQLiteQueryBuilder.builder("SafetyMeeting2CoveredTopic");
        forTable14.columns(new String[]{"ID", "Guid", "MeetingID", "TopicID"});
        Cursor queryAt14 = QueryCursors.queryAt(forTable14, sqLiteDatabase, -1);
        ArrayList arrayList11 = new ArrayList();
        while (queryAt14.moveToNext()) {
            ContentValues contentValues11 = new ContentValues();
            contentValues11.put("_id", Long.valueOf(queryAt14.getLong(0)));
            contentValues11.put("guid", queryAt14.getString(1));
            contentValues11.put("meeting_id", Long.valueOf(queryAt14.getLong(2)));
            // TopicID is translated through the topic lookup to match the reference to
            // meeting_topic(guid).
            contentValues11.put("topic_guid", sparseArray3.get(queryAt14.getLong(3)));
            arrayList11.add(contentValues11);
        }
        queryAt14.close();
        sqLiteDatabase.beginTransaction();
        Iterator it11 = arrayList11.iterator();
        while (it11.hasNext()) {
            sqLiteDatabase.insert("meeting_topic_selected", 1, (ContentValues) it11.next());
        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        sqLiteDatabase.execSQL("DROP TABLE SafetyMeeting2CoveredTopic");
        // These old tables are dropped without copying, so their rows are discarded.
        sqLiteDatabase.execSQL("DROP TABLE SafetyMeeting2Media");
        sqLiteDatabase.execSQL("DROP TABLE SafetyMeeting2UsedTopicMedia");
        sqLiteDatabase.execSQL("DROP TABLE SafetyMeeting");
        // The remaining DROP and CREATE statements go through CollectionFormatter.execute, and
        // meeting_attachment is created empty because no rows are copied into it.
        CollectionFormatter.execute(sqLiteDatabase, "DROP TABLE SafetyMeetingPhotos", "CREATE TABLE meeting_attachment (_id INTEGER PRIMARY KEY AUTOINCREMENT, meeting_id INTEGER NOT NULL, attachment_url TEXT NOT NULL,  FOREIGN KEY(meeting_id) REFERENCES meeting(_id) ON DELETE CASCADE ON UPDATE CASCADE)", "CREATE INDEX IF NOT EXISTS index_meeting_attachment_meeting_id ON meeting_attachment(meeting_id)");
    }
}
