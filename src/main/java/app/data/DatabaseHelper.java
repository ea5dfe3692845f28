/*
 * Opens, creates and migrates the app's SQLite database through the SQLiteOpenHelper callbacks.
 * onConfigure switches off foreign-key enforcement and turns on write-ahead logging for each
 * connection. onCreate builds a new database by running a raw resource one line per statement, and
 * onUpgrade brings an older file up to version 53. The upgrade first replays newline-separated
 * legacy scripts for versions below 40, logging and skipping any statement that fails, then enters
 * a fall-through switch whose cases abort the whole upgrade on the first SQL error. Several steps
 * reshape a table by building a replacement, copying rows and swapping names, either inline or
 * through the static rebuildTable helper fed with ColumnDefinition lists.
 */
package app.data;

import injection.DependencyInjector;

import app.injection2.NetworkUtils;

import android.accounts.Account;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.Log;

import androidx.collection.LongSparseArray;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Each instance is tied to one database file name and always declares schema version 53.
 * SQLiteOpenHelper therefore calls onCreate for a file with no version yet and onUpgrade for a
 * file stamped lower. A file stamped higher than 53 goes to onDowngrade, which this class does not
 * override, and SQLiteOpenHelper's default implementation throws for it.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Filled by DependencyInjector in the constructor. onUpgrade reads it only in the step to
     * version 53, where it receives the business unit and job the old tables held for the current
     * user. It is null until injection runs, so that step depends on the constructor having
     * finished injection first.
     */
    @Inject
    public AccountStoreProvider accountManager;

    /**
     * Kept for the lifetime of the helper. onCreate reads the schema resource through it, and the
     * step to version 52 uses its files directory and FileProvider to turn stored signature file
     * names into content URIs.
     */
    public final Context context;

    public DatabaseHelper(Context context, String name) {
        // The null factory selects the default cursor implementation. SQLiteOpenHelper compares
        // the version passed here with the file's stored version. The switch in onUpgrade
        // dispatches on oldVersion + 1 and its last real case is 53, so raising this number needs
        // a new case after 53; otherwise the new version would be stamped with no schema change.
        super(context, name, null, 53);

        this.context = context;
        // SQLiteOpenHelper does not open the file in its constructor, only on the first
        // getWritableDatabase or getReadableDatabase call. Injecting here therefore sets
        // accountManager before onUpgrade can reach the step that uses it.
        DependencyInjector.get(context).inject(this);
    }

    /**
     * Describes one column for rebuildTable. The name is written into both the new table's
     * definition and the SELECT list that copies old rows. The type is raw SQL appended after the
     * name unchanged, so it may carry constraints: ("ID", "INTEGER PRIMARY KEY AUTOINCREMENT")
     * produces the fragment "ID INTEGER PRIMARY KEY AUTOINCREMENT". Neither part is quoted or
     * escaped.
     */
    public static final class ColumnDefinition {
        /**
         * The copy step selects this name from the existing table, so it must already be a column
         * there. SQLite matches it without regard to letter case.
         */
        public final String name;
        /**
         * Holds everything after the column name in the definition, such as "TEXT NOT NULL DEFAULT
         * ''". rebuildTable never inspects it, so if old rows violate a constraint written here,
         * the copy fails.
         */
        public final String type;

        public ColumnDefinition(String name, String type) {
            this.name = name;
            this.type = type;
        }
    }

    // Recreates the table with the given columns and copies the existing rows over.
    public static void rebuildTable(SQLiteDatabase database, String tableName, ArrayList<ColumnDefinition> columns, ArrayList<String> foreignKeys) {
        // The new definition is built under the name temp_ plus tableName, so the old table stays
        // readable while rows are copied. With columns (a INTEGER, b TEXT) and no foreign keys,
        // the finished statement is "CREATE TABLE temp_T(a INTEGER,b TEXT)". Adding the single
        // clause "FOREIGN KEY(a) REFERENCES P(ID)" gives "CREATE TABLE temp_T(a INTEGER,b
        // TEXT,FOREIGN KEY(a) REFERENCES P(ID))".
        StringBuilder sb = new StringBuilder("CREATE TABLE temp_" + tableName + "(");

        for (int i = 0; i < columns.size(); i++) {
            ColumnDefinition columnDefinition = columns.get(i);

            // The closing parenthesis follows the last column only when there is no foreign-key
            // list. Otherwise the last column ends with a comma, and the parenthesis is written
            // after the final foreign-key clause instead. Callers therefore pass null, not an
            // empty list, when a table has no foreign keys.
            boolean last = (i == columns.size() - 1) && foreignKeys == null;

            sb.append(columnDefinition.name).append(" ").append(columnDefinition.type).append(last ? ")" : ",");
        }

        // Foreign-key clauses are appended verbatim after the columns, separated by ", ", because
        // SQLite requires table constraints to follow all column definitions.
        if (foreignKeys != null) {
            for (int i = 0; i < foreignKeys.size(); i++) {
                sb.append(foreignKeys.get(i));

                sb.append(i == (foreignKeys.size() - 1) ? ")" : ", ");
            }
        }

        // CREATE TABLE is issued without IF NOT EXISTS, so a leftover temp_ table of the same name
        // makes this throw before anything is copied.
        database.execSQL(sb.toString());

        // The INSERT names no target columns, so values land in the new table by position.
        // Building the SELECT list from the same columns list, in the same order, keeps each value
        // under its own column.
        sb = new StringBuilder("INSERT INTO temp_" + tableName + " SELECT ");

        for (int i = 0; i < columns.size(); i++) {
            ColumnDefinition columnDefinition = columns.get(i);

            sb.append(columnDefinition.name);

            // A separator follows every name except the last, so three columns give "a, b, c" with
            // no trailing comma.
            sb.append(i == (columns.size() - 1) ? "" : ", ");
        }

        // Only the listed columns are read from the old table. Any other column it has is left
        // behind and disappears with the DROP below, which is how the migrations remove columns.
        sb.append(" FROM ").append(tableName);

        // Constraint failures surface here, for example a NOT NULL column whose old value is NULL,
        // or a UNIQUE column holding duplicates. The exception leaves the old table in place and
        // propagates to onUpgrade.
        database.execSQL(sb.toString());

        // Foreign-key enforcement is switched off in onConfigure, so dropping the old table
        // neither deletes nor checks rows in tables that reference it.
        database.execSQL("DROP TABLE " + tableName);

        // The new table is renamed into place rather than the old table being renamed away first.
        // This keeps other tables' foreign-key clauses that name tableName unchanged, since
        // SQLite's RENAME can rewrite references to a table that is itself renamed.
        database.execSQL("ALTER TABLE temp_" + tableName + " RENAME TO " + tableName);
    }

    /**
     * Runs four statements in the given order with no error handling. The first one that throws
     * stops the rest, and the exception propagates to the caller. The onUpgrade cases use it to
     * group related statements.
     */
    static void executeAll(SQLiteDatabase database, String sql1, String sql2, String sql3, String sql4) {
        database.execSQL(sql1);
        database.execSQL(sql2);
        database.execSQL(sql3);
        database.execSQL(sql4);
    }

    /**
     * SQLiteOpenHelper calls this each time it opens a connection, before onCreate or onUpgrade,
     * so the settings below are in force during migrations as well as normal use.
     */
    @Override
    public final void onConfigure(SQLiteDatabase database) {
        // The schema declares many REFERENCES and ON DELETE CASCADE clauses. With enforcement off
        // on this connection, SQLite neither checks them nor cascades deletes. As a result, the
        // table drops and row deletions in onUpgrade leave rows in other tables that point at them
        // untouched.
        database.setForeignKeyConstraintsEnabled(false);

        setWriteAheadLoggingEnabled(true);
    }

    /**
     * Called only for a file with no schema yet. SQLiteOpenHelper then stamps the file with
     * version 53 without calling onUpgrade, so the resource read here must already describe the
     * full current schema rather than an early version.
     */
    @Override
    public final void onCreate(SQLiteDatabase database) {
        // The raw resource ID is a compiled constant, and the resource is opened from the app's
        // own resources on each call.
        InputStream inputStream = this.context.getResources().openRawResource(2131951616);

        // Reading by line passes each line of the resource to execSQL as one statement. execSQL
        // runs a single statement per call, so the resource must hold exactly one complete
        // statement per line.
        Scanner scanner = new Scanner(inputStream);

        try {
            while (scanner.hasNextLine()) {
                // Nothing catches here. A failing line throws out of onCreate, SQLiteOpenHelper's
                // surrounding transaction is rolled back, and the version stays unset. The next
                // open then runs onCreate again from the first line.
                database.execSQL(scanner.nextLine());
            }
        } finally {
            // Closing the Scanner also closes the resource stream it wraps. The finally block does
            // this even when a statement throws.
            scanner.close();
        }
    }

    /**
     * Moves a file from oldVersion to 53 in two phases. Versions below 40 are first brought to 40
     * by the legacy string scripts, where a failing statement is only logged. Then the switch
     * applies each numbered step from oldVersion + 1 up to 53, and any failure there throws. For
     * example, a file at version 38 runs scripts 38 and 39, reaches 40 and enters the switch at
     * case 41, while a file at version 47 skips the loop and enters at case 48.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Index k holds the statements that take version k to version k + 1, separated by "\n".
        // Only indexes 0 to 39 are assigned, and the loop below reads no higher index, so the
        // remaining slots stay null.
        String[] upgradeScripts = new String[53];

        upgradeScripts[0] = "";
        // Added as a nullable INTEGER with default 1, so existing TimeCategory rows read back as
        // 1.
        upgradeScripts[1] = "ALTER TABLE \"main\".\"TimeCategory\" ADD COLUMN \"IsActive\" INTEGER DEFAULT 1";
        upgradeScripts[2] = "";
        // Split on "\n", this entry yields eleven ALTER TABLE statements: three for TimecardEntry
        // and eight for CostCode. Each is run and error-checked on its own.
        upgradeScripts[3] = "ALTER TABLE \"main\".\"TimecardEntry\" ADD COLUMN \"Entry1\" TEXT NOT NULL DEFAULT ''\nALTER TABLE \"main\".\"TimecardEntry\" ADD COLUMN \"Entry2\" TEXT NOT NULL DEFAULT ''\nALTER TABLE \"main\".\"TimecardEntry\" ADD COLUMN \"Entry3\" TEXT NOT NULL DEFAULT ''\nALTER TABLE \"main\".\"CostCode\" ADD COLUMN \"WorkType\" TEXT NOT NULL DEFAULT ''\nALTER TABLE \"main\".\"CostCode\" ADD COLUMN \"Filter1\" TEXT NOT NULL DEFAULT ''\nALTER TABLE \"main\".\"CostCode\" ADD COLUMN \"Filter2\" TEXT NOT NULL DEFAULT ''\nALTER TABLE \"main\".\"CostCode\" ADD COLUMN \"Filter3\" TEXT NOT NULL DEFAULT ''\nALTER TABLE \"main\".\"CostCode\" ADD COLUMN \"Segment1\" TEXT NOT NULL DEFAULT ''\nALTER TABLE \"main\".\"CostCode\" ADD COLUMN \"Segment2\" TEXT NOT NULL DEFAULT ''\nALTER TABLE \"main\".\"CostCode\" ADD COLUMN \"Segment3\" TEXT NOT NULL DEFAULT ''\nALTER TABLE \"main\".\"CostCode\" ADD COLUMN \"Segment4\" TEXT NOT NULL DEFAULT ''";
        // Besides new columns, this entry creates NoteIndex_Phrases and Photo, both reshaped later
        // in the switch, and renames Module row 5 in place.
        upgradeScripts[4] = "ALTER TABLE \"main\".\"TimecardQuantity\" ADD COLUMN \"Rework\" INTEGER NOT NULL DEFAULT 0\nALTER TABLE \"main\".\"TimecardQuantity\" ADD COLUMN \"TandM\" INTEGER NOT NULL DEFAULT 0\nALTER TABLE \"main\".\"CostCode\" ADD COLUMN \"Rework\" INTEGER NOT NULL DEFAULT 0\nALTER TABLE \"main\".\"CostCode\" ADD COLUMN \"TandM\" INTEGER NOT NULL DEFAULT 0\nCREATE TABLE \"main\".\"NoteIndex_Phrases\" (\"GUID\" TEXT PRIMARY KEY NOT NULL, \"JobID\" INTEGER DEFAULT -1, \"BusinessUnitID\" INTEGER DEFAULT -1, \"Code\" TEXT NOT NULL DEFAULT '', \"Description\" TEXT NOT NULL DEFAULT '', \"Type\" CHAR NOT NULL DEFAULT '', \"Sort\" INTEGER DEFAULT -1, \"ParentGUID\" TEXT NOT NULL DEFAULT '',  \"IsActive\" INTEGER DEFAULT 0)\nCREATE TABLE \"main\".\"Photo\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT NOT NULL  DEFAULT 0, \"UserID\" INTEGER NOT NULL  DEFAULT 0, \"JobID\" INTEGER  NOT NULL DEFAULT 0, \"EntryDate\" INTEGER  NOT NULL DEFAULT 0, \"Comment\" TEXT  NOT NULL DEFAULT '', \"DateTimeSent\" INTEGER  NOT NULL DEFAULT 0, \"DateTimeStamp\" INTEGER  NOT NULL DEFAULT 0, \"PhotoURI\" TEXT, \"IsActive\" INTEGER NOT NULL DEFAULT 1)\nUPDATE \"main\".\"Module\" SET \"Name\" = 'Production Analysis' WHERE \"ID\" = 5\nALTER TABLE \"main\".\"Employee\" ADD COLUMN \"JobID\" INTEGER NOT NULL DEFAULT 0\nALTER TABLE \"main\".\"Equipment\" ADD COLUMN \"JobID\" INTEGER NOT NULL DEFAULT 0\nALTER TABLE \"main\".\"PayClass\" ADD COLUMN \"JobID\" INTEGER NOT NULL DEFAULT 0";
        // ScheduleID is added to TimecardResource with default -1, the same default
        // ScheduleTemplate gives its BusinessUnitID and TimecardID.
        upgradeScripts[5] = "ALTER TABLE \"main\".\"Equipment\" ADD COLUMN \"Group\" TEXT NOT NULL DEFAULT ''\nCREATE TABLE \"main\".\"ScheduleTemplate\" (\"ScheduleID\" INTEGER PRIMARY KEY  AUTOINCREMENT NOT NULL DEFAULT 0, \"BusinessUnitID\" INTEGER NOT NULL DEFAULT -1, \"TimecardID\" INTEGER NOT NULL DEFAULT -1, \"Description\" TEXT NOT NULL DEFAULT '', \"StartTime\" TEXT NOT NULL DEFAULT '', \"EndTime\" TEXT NOT NULL DEFAULT '', \"IsLunch\" INTEGER NOT NULL DEFAULT 0, \"LunchStart\" TEXT NOT NULL DEFAULT '', \"LunchEnd\" TEXT NOT NULL DEFAULT '',  \"IsMeal2\" INTEGER NOT NULL DEFAULT 0, \"Meal2Start\" TEXT NOT NULL DEFAULT '', \"Meal2End\" TEXT NOT NULL DEFAULT '', \"Break1\" TEXT NOT NULL DEFAULT '', \"Break2\" TEXT NOT NULL DEFAULT '', \"IsTemplate\" INTEGER NOT NULL DEFAULT 0)\nALTER TABLE \"main\".\"TimecardResource\" ADD COLUMN \"ScheduleID\" INTEGER NOT NULL DEFAULT -1";
        upgradeScripts[6] = "ALTER TABLE \"main\".\"TimecardResource\" ADD COLUMN \"Perdiem\" INTEGER NOT NULL DEFAULT 0";
        // Module rows are inserted here and in later entries, but the switch drops the whole
        // Module table in the step to version 43.
        upgradeScripts[7] = "INSERT INTO \"main\".\"Module\" (Name, AlwaysShow, Deprecated, Webview, DateTimeStamp, TabletOnly) VALUES (\"jobcontacts\", 0, 0, 1, 0, 0)";
        upgradeScripts[8] = "ALTER TABLE \"main\".\"CostCode\" ADD COLUMN \"TotalLaborEquipmentCost\" REAL NOT NULL DEFAULT 0";
        // TimecardMaterials is dropped again in the step to 43, and CostCodeMaterials is rebuilt
        // with fewer columns in the step to 47.
        upgradeScripts[9] = "CREATE TABLE  \"main\".\"TimecardMaterials\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , \"TCQuantity\" INTEGER NOT NULL, \"Code\" TEXT NOT NULL  DEFAULT '', \"Description\" TEXT NOT NULL  DEFAULT '', \"AccountingCode\" TEXT NOT NULL  DEFAULT '', \"QuantityPerCCUnit\" DOUBLE, \"InstalledQuantity\" DOUBLE, \"Units\" TEXT NOT NULL DEFAULT '', \"UnitsDescription\" TEXT NOT NULL DEFAULT '', \"TimecardID\" INTEGER NOT NULL  DEFAULT 0, \"Active\" INTEGER NOT NULL DEFAULT 0, \"TandM\" INTEGER NOT NULL  DEFAULT (0), \"ReceivedQuantity\" DOUBLE, \"Vendor\" TEXT NOT NULL  DEFAULT '')\nCREATE TABLE \"CostCodeMaterials\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , \"CostCode\" TEXT NOT NULL  DEFAULT '', \"Code\" TEXT NOT NULL  DEFAULT '', \"Description\" TEXT NOT NULL  DEFAULT '', \"AccountingCode\" TEXT NOT NULL  DEFAULT '', \"QuantityPerCCUnit\" DOUBLE, \"Job\" TEXT, \"BusinessUnit\" TEXT, \"Units\" TEXT NOT NULL DEFAULT '', \"UnitsDescription\" TEXT NOT NULL DEFAULT '', \"Active\" INTEGER NOT NULL  DEFAULT 0, \"TandM\" INTEGER NOT NULL  DEFAULT (0))";
        upgradeScripts[10] = "ALTER TABLE \"main\".\"TimecardResource\" ADD COLUMN \"Subsistence\" FLOAT NOT NULL DEFAULT 0";
        // Creates PayItem, SafetyMeeting and SafetyMeetingPhotos, links CostCode to a pay item
        // number with default -1, and adds a Safety module row.
        upgradeScripts[11] = "ALTER TABLE \"main\".\"TimecardQuantity\" ADD COLUMN \"TagCode\" TEXT NOT NULL  DEFAULT ''\nALTER TABLE \"main\".\"TimecardQuantity\" ADD COLUMN \"TagDesc\" TEXT NOT NULL  DEFAULT ''\nCREATE TABLE \"main\".\"PayItem\" (\"ID\" INTEGER PRIMARY KEY  NOT NULL  DEFAULT (0) ,\"PayItemNumber\" INTEGER NOT NULL DEFAULT 0,\"OwnerCode\" TEXT NOT NULL ,\"Description\" TEXT NOT NULL ,\"JobID\" INTEGER NOT NULL  DEFAULT 0,\"DateTimeStamp\" INTEGER, \"IsActive\" INTEGER NOT NULL  DEFAULT 1)\nALTER TABLE \"main\".\"CostCode\" ADD COLUMN \"PayItemNumber\" INTEGER NOT NULL DEFAULT -1\nCREATE TABLE \"main\".\"SafetyMeeting\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT NOT NULL  DEFAULT (0),\"TimeCardID\" INTEGER NOT NULL DEFAULT 0, \"SafetyJobID\" INTEGER NOT NULL DEFAULT 0,\"ReportURI\" TEXT)\nCREATE TABLE \"main\".\"SafetyMeetingPhotos\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT NOT NULL  DEFAULT (0),\"SafetyMeetingID\" INTEGER NOT NULL DEFAULT 0, \"PhotoURI\" TEXT,\"DateTimeStamp\" INTEGER  NOT NULL DEFAULT 0, \"SentDate\" INTEGER  NOT NULL DEFAULT 0,\"TimecardQuantityID\" INTEGER NOT NULL DEFAULT 0)\nALTER TABLE \"main\".\"Job\" ADD COLUMN \"IsSafety\" INTEGER NOT NULL DEFAULT 0\nINSERT INTO \"main\".\"Module\" (Name, AlwaysShow, Deprecated, Webview, DateTimeStamp, TabletOnly) VALUES (\"Safety\", 0, 0, 0, 0, 0)";
        // The last statement ends with a semicolon. execSQL accepts a single statement with a
        // trailing semicolon, so splitting on "\n" alone is enough here.
        upgradeScripts[12] = "ALTER TABLE \"main\".\"Employee\" ADD COLUMN \"SyncTimestamp\" INTEGER DEFAULT 0\nALTER TABLE \"main\".\"Equipment\" ADD COLUMN \"SyncTimestamp\" INTEGER DEFAULT 0\nALTER TABLE \"main\".\"PayClass\" ADD COLUMN \"SyncTimestamp\" INTEGER DEFAULT 0\nALTER TABLE \"main\".\"CostCode\" ADD COLUMN \"SyncTimestamp\" INTEGER DEFAULT 0\nALTER TABLE \"main\".\"PayItem\" ADD COLUMN \"SyncTimestamp\" INTEGER DEFAULT 0\nALTER TABLE \"main\".\"Job\" ADD COLUMN \"SyncTimestamp\" INTEGER DEFAULT 0\nALTER TABLE \"main\".\"Timecard\" ADD COLUMN \"isSent\" INTEGER NOT NULL DEFAULT 0\nALTER TABLE \"main\".\"CostCode\" ADD COLUMN \"EstimateResourceNote\" TEXT NOT NULL  DEFAULT ''\nALTER TABLE \"main\".\"CostCode\" ADD COLUMN \"AdvNote\" TEXT NOT NULL  DEFAULT ''\nCREATE TABLE \"main\".\"SignatureTable\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , \"EmployeeID\" INTEGER NOT NULL  DEFAULT 0, \"ValidSig\" INTEGER NOT NULL  DEFAULT 0, \"StartDate\" INTEGER NOT NULL  DEFAULT 0, \"EndDate\" INTEGER NOT NULL  DEFAULT 0, \"SignatureLocation\" TEXT NOT NULL  DEFAULT '', \"DateTimeSent\" INTEGER NOT NULL  DEFAULT 0, \"DateTimeSigned\" INTEGER NOT NULL  DEFAULT 0, \"DateTimeStamp\" INTEGER NOT NULL  DEFAULT 0, \"HoursWorked\" TEXT NOT NULL  DEFAULT '', \"NonWorkedHours\" TEXT NOT NULL  DEFAULT '', \"ForemanID\" INTEGER NOT NULL  DEFAULT 0)\nCREATE TABLE \"main\".\"SignatureQuestions\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE , \"Question\" TEXT NOT NULL  DEFAULT '', \"isYesNo\" INTEGER NOT NULL  DEFAULT 0, \"Slot\" INTEGER NOT NULL  DEFAULT 0,\"BusinessUnitID\" INTEGER NOT NULL  DEFAULT 0)\nALTER TABLE \"main\".\"TimecardResource\" ADD COLUMN \"WeekSignatureID\" INTEGER NOT NULL  DEFAULT 0\nALTER TABLE \"main\".\"TimecardResource\" ADD COLUMN \"DaySignatureID\" INTEGER NOT NULL  DEFAULT 0;";
        upgradeScripts[13] = "CREATE TABLE \"NearMissOption\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE , \"Guid\" TEXT NOT NULL  DEFAULT '', \"Name\" TEXT NOT NULL  DEFAULT '', \"Type\" TEXT NOT NULL  DEFAULT '', \"IsActive\" INTEGER NOT NULL  DEFAULT 1, \"BusinessUnit\" INTEGER NOT NULL  DEFAULT 0, \"ItemOrder\" INTEGER NOT NULL  DEFAULT 0)";
        // The final UPDATE back-fills the newly added ForemanCode. For each Timecard still holding
        // '', it copies AppID from the USER row whose ID equals the timecard's ForemanID. It has
        // to come after the ADD COLUMN in the same entry, because the column does not exist before
        // that.
        upgradeScripts[14] = "ALTER TABLE \"main\".\"Job\" ADD COLUMN \"Guid\" INTEGER NOT NULL  DEFAULT 0;\nALTER TABLE \"main\".\"Employee\" ADD COLUMN \"MasterGuid\" TEXT NOT NULL  DEFAULT '';\nALTER TABLE \"main\".\"Job\" ADD COLUMN \"MasterGuid\" TEXT NOT NULL  DEFAULT '';\nALTER TABLE \"main\".\"Job\" ADD COLUMN \"startOfPayweek\" INTEGER NOT NULL  DEFAULT 0;\nALTER TABLE \"main\".\"Equipment\" ADD COLUMN \"MasterGuid\" TEXT NOT NULL  DEFAULT '';\nALTER TABLE \"main\".\"BusinessUnit\" ADD COLUMN \"MasterGuid\" TEXT NOT NULL  DEFAULT '';\nALTER TABLE \"main\".\"PayClass\" ADD COLUMN \"MasterGuid\" TEXT NOT NULL  DEFAULT '';\nALTER TABLE \"main\".\"Employee\" ADD COLUMN \"isForeman\" INTEGER NOT NULL  DEFAULT 0;\nALTER TABLE \"main\".\"Employee\" ADD COLUMN \"isLibrary\" INTEGER NOT NULL  DEFAULT 0;\nALTER TABLE \"main\".\"BusinessUnit\" ADD COLUMN \"UserID\" INTEGER NOT NULL  DEFAULT 1;\nALTER TABLE \"main\".\"Timecard\" ADD COLUMN \"ForemanCode\" TEXT NOT NULL  DEFAULT '';\nUPDATE Timecard SET ForemanCode=( SELECT AppID FROM USER Where ID=Timecard.ForemanID ) WHERE ForemanCode='';";
        upgradeScripts[15] = "ALTER TABLE \"main\".\"CostCode\" ADD COLUMN \"ActivityDescription\" TEXT NOT NULL  DEFAULT '';\nALTER TABLE \"main\".\"CostCode\" ADD COLUMN \"BidItemDescription\" TEXT NOT NULL  DEFAULT '';\nALTER TABLE \"main\".\"CostCode\" ADD COLUMN \"OtherDescription\" TEXT NOT NULL  DEFAULT '';\nALTER TABLE \"main\".\"CostCode\" ADD COLUMN \"PhaseDescription\" TEXT NOT NULL  DEFAULT '';\nCREATE TABLE \"SkillsList\" (\"id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  DEFAULT 0, \"companyGuid\" TEXT NOT NULL  DEFAULT '', \"description\" TEXT NOT NULL  DEFAULT '', \"expirationAlertThreshold\" INTEGER NOT NULL  DEFAULT 0, \"hasExpiration\" INTEGER NOT NULL  DEFAULT 0, \"guid\" TEXT NOT NULL  DEFAULT '', \"isDeleted\" INTEGER NOT NULL  DEFAULT 0, \"name\" TEXT NOT NULL  DEFAULT '', \"skillTypeID\" TEXT NOT NULL  DEFAULT '', \"isActive\" INTEGER NOT NULL  DEFAULT 0);\nCREATE TABLE \"EmpSkills\" (\"id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  DEFAULT 0, \"guid\" TEXT NOT NULL  DEFAULT '', \"businessUnitID\" INTEGER NOT NULL  DEFAULT 0, \"employeeID\" INTEGER NOT NULL  DEFAULT 0, \"employeeCode\" TEXT NOT NULL  DEFAULT '', \"employeeName\" TEXT NOT NULL  DEFAULT '', \"skillName\" TEXT NOT NULL  DEFAULT '', \"skillDescription\" TEXT NOT NULL  DEFAULT '', \"doesExpire\" INTEGER NOT NULL  DEFAULT 0, \"skillExpirationDate\" INTEGER NOT NULL  DEFAULT 0, \"skillExpirationAlertThreshold\" INTEGER NOT NULL  DEFAULT '', \"skillSkillTypeID\" TEXT NOT NULL  DEFAULT '', \"skillID\" TEXT NOT NULL  DEFAULT '', \"isDeleted\" INTEGER NOT NULL  DEFAULT 0, \"isDismissed\" INTEGER NOT NULL  DEFAULT 0, \"isActive\" INTEGER NOT NULL  DEFAULT 0, \"certificationDate\" INTEGER NOT NULL  DEFAULT 0, \"lastUpdate\" INTEGER NOT NULL  DEFAULT CURRENT_TIMESTAMP, \"skillNote\" TEXT NOT NULL  DEFAULT '', \"skillIsDeleted\" INTEGER NOT NULL  DEFAULT 0);\nCREATE TABLE \"JobSettings\" (\"id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE  DEFAULT 0, \"jobId\" INTEGER NOT NULL  DEFAULT 0, \"setting\" TEXT NOT NULL  DEFAULT '', \"value\" TEXT NOT NULL  DEFAULT '', \"isLoaded\" INTEGER NOT NULL  DEFAULT 0);";
        // Creates the ten SafetyMeeting2 tables. The step to 48 inserts a fixed row into
        // SafetyMeeting2TopicGroup, and the step to 53 rebuilds SafetyMeeting2Meeting.
        upgradeScripts[16] = "CREATE TABLE \"SafetyMeeting2CoveredTopic\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE , \"MeetingID\" INTEGER NOT NULL  DEFAULT 0, \"TopicID\" INTEGER NOT NULL  DEFAULT 0, \"Guid\" TEXT NOT NULL  DEFAULT '');\nCREATE TABLE \"SafetyMeeting2Employee\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE , \"EmployeeID\" INTEGER NOT NULL  DEFAULT 0, \"MeetingID\" INTEGER NOT NULL  DEFAULT 0, \"Attended\" INTEGER NOT NULL  DEFAULT 0, \"OnSite\" INTEGER NOT NULL  DEFAULT 0, \"Name\" TEXT NOT NULL  DEFAULT '', \"Code\" TEXT NOT NULL  DEFAULT '');\nCREATE TABLE \"SafetyMeeting2Media\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE , \"MeetingID\" INTEGER NOT NULL  DEFAULT 0, \"MediaURI\" TEXT NOT NULL  DEFAULT '', \"Description\" TEXT NOT NULL  DEFAULT '', \"DateTimeStamp\" INTEGER NOT NULL  DEFAULT 0);\nCREATE TABLE \"SafetyMeeting2Meeting\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE , \"JobID\" INTEGER NOT NULL  DEFAULT 0, \"RecorderID\" INTEGER NOT NULL  DEFAULT 0, \"Duration\" INTEGER NOT NULL  DEFAULT 0, \"MeetingDate\" INTEGER NOT NULL  DEFAULT 0, \"MeetingTypeID\" INTEGER NOT NULL  DEFAULT 0, \"SentDate\" INTEGER NOT NULL  DEFAULT 0, \"Note\" TEXT NOT NULL  DEFAULT '', \"BusinessUnitId\" INTEGER NOT NULL  DEFAULT 0, \"Guid\" TEXT NOT NULL  DEFAULT '', \"MeetingCreationTime\" INTEGER NOT NULL DEFAULT 0, \"UTCOffsetMinutes\" INTEGER NOT NULL DEFAULT 0);\nCREATE TABLE \"SafetyMeeting2NonEmployee\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE , \"SubCompanyID\" INTEGER NOT NULL  DEFAULT 0, \"MeetingID\" INTEGER NOT NULL  DEFAULT 0, \"Attended\" INTEGER NOT NULL  DEFAULT 0, \"OnSite\" INTEGER NOT NULL  DEFAULT 0, \"Name\" TEXT NOT NULL  DEFAULT '', \"Note\" TEXT NOT NULL  DEFAULT '', \"Guid\" TEXT NOT NULL  DEFAULT '');\nCREATE TABLE \"SafetyMeeting2Topic\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE , \"Name\" TEXT NOT NULL  DEFAULT '', \"Description\" TEXT NOT NULL  DEFAULT '', \"GroupID\" INTEGER NOT NULL  DEFAULT 0, \"Guid\" TEXT NOT NULL  DEFAULT '', \"BusinessUnitID\" INTEGER NOT NULL  DEFAULT 0, \"IsActive\" INTEGER NOT NULL  DEFAULT 0, \"IsFree\" INTEGER NOT NULL  DEFAULT 0);\nCREATE TABLE \"SafetyMeeting2TopicGroup\" (\"ID\" INTEGER PRIMARY KEY  NOT NULL ,\"Name\" TEXT NOT NULL  DEFAULT ('') , \"Guid\" TEXT NOT NULL  DEFAULT '', \"BusinessUnitID\" INTEGER NOT NULL  DEFAULT 0, \"IsActive\" INTEGER NOT NULL  DEFAULT 0, \"IsFree\" INTEGER NOT NULL  DEFAULT 0, \"MeetingTypeGuid\" TEXT NOT NULL  DEFAULT '');\nCREATE TABLE \"SafetyMeeting2TopicMedia\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE , \"TopicID\" INTEGER NOT NULL  DEFAULT 0, \"MediaURI\" TEXT NOT NULL  DEFAULT '', \"Description\" TEXT NOT NULL  DEFAULT '', \"DateTimeStamp\" INTEGER NOT NULL  DEFAULT 0, \"IsActive\" INTEGER NOT NULL  DEFAULT 0);\nCREATE TABLE \"SafetyMeeting2Type\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE , \"Name\" TEXT NOT NULL  DEFAULT '', \"Guid\" TEXT NOT NULL  DEFAULT '', \"BusinessUnitID\" INTEGER NOT NULL  DEFAULT 0, \"IsActive\" INTEGER NOT NULL  DEFAULT 0, \"IsFree\" INTEGER NOT NULL  DEFAULT 0);\nCREATE TABLE \"SafetyMeeting2UsedTopicMedia\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE , \"MeetingID\" INTEGER NOT NULL  DEFAULT 0, \"TopicMediaID\" INTEGER NOT NULL  DEFAULT 0, \"Guid\" TEXT NOT NULL  DEFAULT '');";
        upgradeScripts[17] = "ALTER TABLE \"main\".\"TimecardResource\" ADD COLUMN \"meterOn\" NUMERIC NOT NULL  DEFAULT 0;\nALTER TABLE \"main\".\"TimecardResource\" ADD COLUMN \"meterOff\" NUMERIC NOT NULL  DEFAULT 0;\nALTER TABLE \"main\".\"TimecardQuantity\" ADD COLUMN \"Tag\" TEXT NOT NULL  DEFAULT '';\nALTER TABLE \"main\".\"TimecardQuantity\" ADD COLUMN \"InspNote\" TEXT NOT NULL  DEFAULT '';";
        upgradeScripts[18] = "CREATE TABLE \"main\".\"PhotoAssociation\" (\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL  UNIQUE , \"PhotoId\" INTEGER NOT NULL  DEFAULT 0, \"AppId\" INTEGER NOT NULL  DEFAULT 0, \"InstanceId\" INTEGER NOT NULL  DEFAULT 0)";
        // Creates the inspection tables. Later steps multiply their time columns by 1000, add
        // signatures, and rebuild Inspection.
        upgradeScripts[19] = "CREATE TABLE \"Inspection\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE  DEFAULT 0, \"JobId\" INTEGER NOT NULL  DEFAULT 0, \"Date\" INTEGER NOT NULL  DEFAULT 0, \"RecorderId\" INTEGER NOT NULL  DEFAULT 0, \"FormId\" INTEGER NOT NULL  DEFAULT 0, \"Note\" TEXT NOT NULL DEFAULT '', \"SentDate\" INTEGER NOT NULL  DEFAULT 0, \"CreationTime\" INTEGER NOT NULL  DEFAULT 0, \"Guid\" TEXT NOT NULL  DEFAULT '', \"IsRevised\" INTEGER NOT NULL DEFAULT 0, \"EquipmentId\" INTEGER NOT NULL  DEFAULT 0)\nCREATE TABLE \"InspectionForm\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE  DEFAULT 0, \"Name\" TEXT NOT NULL  DEFAULT '', \"Version\" INTEGER NOT NULL  DEFAULT 0, \"InspectionType\" TEXT NOT NULL  DEFAULT '', \"RecentlySelected\" INTEGER NOT NULL  DEFAULT 0, \"Guid\" TEXT NOT NULL  DEFAULT '', \"BusinessUnitId\" INTEGER NOT NULL  DEFAULT 0, \"IsActive\" INTEGER NOT NULL  DEFAULT 0, \"IsFree\" INTEGER NOT NULL  DEFAULT 0)\nCREATE TABLE \"InspectionFormCategory\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE  DEFAULT 0, \"InspectionFormId\" INTEGER NOT NULL  DEFAULT 0, \"SortOrder\" INTEGER NOT NULL  DEFAULT 0, \"Name\" TEXT NOT NULL  DEFAULT '', \"Guid\" TEXT NOT NULL  DEFAULT '', \"IsActive\" INTEGER NOT NULL  DEFAULT 0)\nCREATE TABLE \"InspectionFormItem\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE  DEFAULT 0, \"InspectionCategoryId\" INTEGER NOT NULL  DEFAULT 0, \"Name\" TEXT NOT NULL  DEFAULT '', \"SortOrder\" INTEGER NOT NULL  DEFAULT 0, \"Guid\" TEXT NOT NULL  DEFAULT '', \"IsActive\" INTEGER NOT NULL  DEFAULT 0)\nCREATE TABLE \"InspectionItem\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE  DEFAULT 0, \"InspectionFormItemId\" INTEGER NOT NULL  DEFAULT 0, \"ReportedDate\" INTEGER NOT NULL  DEFAULT 0, \"ResolvedDate\" INTEGER NOT NULL  DEFAULT 0, \"InspectionNotes\" TEXT NOT NULL  DEFAULT '', \"FollowUpNotes\" TEXT NOT NULL  DEFAULT '', \"FollowUpStatus\" INTEGER NOT NULL  DEFAULT 0, \"InspectionStatus\" INTEGER NOT NULL  DEFAULT 0, \"NeedsFollowUp\" INTEGER NOT NULL  DEFAULT 0, \"InspectionId\" INTEGER NOT NULL DEFAULT 0, \"InspectionImageSendDate\" INTEGER NOT NULL  DEFAULT 0, \"FollowUpImageSendDate\" INTEGER NOT NULL  DEFAULT 0, \"Guid\" TEXT NOT NULL  DEFAULT '');";
        upgradeScripts[20] = "ALTER TABLE \"main\".\"Employee\" ADD COLUMN \"Guid\" TEXT NOT NULL  DEFAULT '' ;\nALTER TABLE \"main\".\"CostCode\" ADD COLUMN \"Guid\" TEXT NOT NULL DEFAULT '';\nALTER TABLE \"main\".\"Equipment\" ADD COLUMN \"Guid\" TEXT NOT NULL DEFAULT '';\nALTER TABLE \"main\".\"PayClass\" ADD COLUMN \"Guid\" TEXT NOT NULL DEFAULT '';\nALTER TABLE \"main\".\"TimeCategory\" ADD COLUMN \"Guid\" TEXT NOT NULL  DEFAULT '';\nALTER TABLE \"main\".\"Timecard\" ADD COLUMN \"IsRejected\" INTEGER NOT NULL DEFAULT 0;\nALTER TABLE \"main\".\"Timecard\" ADD COLUMN \"RejectedByID\" TEXT NOT NULL DEFAULT '';\nALTER TABLE \"main\".\"Timecard\" ADD COLUMN \"RejectedDateTime\" INTEGER NOT NULL DEFAULT 0;";
        // Also renames Module row 6. Skill and EmployeeSkill exist alongside SkillsList and
        // EmpSkills from entry 15.
        upgradeScripts[21] = "CREATE TABLE \"Skill\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT NOT NULL  UNIQUE  DEFAULT 0, \"companyGuid\" TEXT NOT NULL  DEFAULT '', \"description\" TEXT NOT NULL  DEFAULT '', \"expirationAlertThreshold\" INTEGER NOT NULL  DEFAULT 0, \"hasExpiration\" INTEGER NOT NULL  DEFAULT 0, \"guid\" TEXT NOT NULL  DEFAULT '', \"isDeleted\" INTEGER NOT NULL  DEFAULT 0, \"name\" TEXT NOT NULL  DEFAULT '', \"skillTypeID\" TEXT NOT NULL  DEFAULT '', \"isActive\" INTEGER NOT NULL  DEFAULT 0)\nCREATE TABLE \"EmployeeSkill\" (\"id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  DEFAULT 0, \"guid\" TEXT NOT NULL  DEFAULT '', \"businessUnitID\" INTEGER NOT NULL  DEFAULT 0, \"employeeID\" INTEGER NOT NULL  DEFAULT 0, \"expirationDate\" INTEGER NOT NULL  DEFAULT 0, \"skillID\" TEXT NOT NULL  DEFAULT '', \"note\" TEXT NOT NULL  DEFAULT '', \"isDeleted\" INTEGER NOT NULL  DEFAULT 0, \"isDismissed\" INTEGER NOT NULL  DEFAULT 0, \"isActive\" INTEGER NOT NULL  DEFAULT 0, \"certificationDate\" INTEGER NOT NULL  DEFAULT 0, \"lastUpdate\" INTEGER NOT NULL  DEFAULT CURRENT_TIMESTAMP);\nUPDATE \"main\".\"Module\" SET \"Name\" = 'skills' WHERE \"ID\" = 6";
        upgradeScripts[22] = "INSERT INTO \"main\".\"Module\" (Name, AlwaysShow, Deprecated, Webview, DateTimeStamp, TabletOnly) VALUES (\"safetymeeting\", 0, 0, 0, 0, 0);\nINSERT INTO \"main\".\"Module\" (Name, AlwaysShow, Deprecated, Webview, DateTimeStamp, TabletOnly) VALUES (\"safetyinspections\", 0, 0, 0, 0, 0);\nINSERT INTO \"main\".\"Module\" (Name, AlwaysShow, Deprecated, Webview, DateTimeStamp, TabletOnly) VALUES (\"nearmisses\", 0, 0, 0, 0, 0);\nINSERT INTO \"main\".\"Module\" (Name, AlwaysShow, Deprecated, Webview, DateTimeStamp, TabletOnly) VALUES (\"incidents\", 0, 0, 1, 0, 0);";
        upgradeScripts[23] = "ALTER TABLE \"main\".\"Timecard\" ADD COLUMN \"CreatedByImport\" INTEGER NOT NULL  DEFAULT 0;";
        upgradeScripts[24] = "ALTER TABLE \"main\".\"Equipment\" ADD COLUMN \"PayClass\" TEXT NOT NULL DEFAULT '';\nALTER TABLE \"main\".\"PayClass\" ADD COLUMN \"BaseRate\" DOUBLE NOT NULL DEFAULT 0;";
        // Seeds two Config settings, both with Value '1'.
        upgradeScripts[25] = "INSERT  INTO Config (Setting, Value) VALUES ('forceUpdateData', '1')\nINSERT  INTO Config (Setting, Value) VALUES ('DeleteSentTimeCardData', '1')";
        upgradeScripts[26] = "CREATE TABLE \"HDMCache\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE , \"Command\" TEXT NOT NULL DEFAULT '', \"Data\" TEXT NOT NULL DEFAULT '');";
        // Creates the form definition and form answer tables. FormAnswers is rebuilt in the step
        // to 53.
        upgradeScripts[27] = "CREATE TABLE \"M_Form\" (\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE DEFAULT 0, \"Name\" TEXT NOT NULL DEFAULT '', \"Guid\" TEXT NOT NULL DEFAULT '', \"UserDefinedTypeGuid\" TEXT NOT NULL DEFAULT '', \"ApplicationEnum\" INTEGER NOT NULL DEFAULT 0, \"BusinessUnitGuid\" TEXT NOT NULL DEFAULT '', \"IsCanned\" INTEGER NOT NULL DEFAULT 0, \"FormLinkGuid\" TEXT NOT NULL DEFAULT '', \"Revision\" INTEGER NOT NULL DEFAULT 0, \"IsDeleted\" INTEGER DEFAULT 0, \"DeletedDate\" INTEGER NOT NULL DEFAULT 0, \"AllowSync\" INTEGER NOT NULL DEFAULT 0, \"OverallFormVersion\" INTEGER NOT NULL DEFAULT 0, \"Status\" INTEGER NOT NULL DEFAULT 0, \"DeletedBy\" TEXT NOT NULL DEFAULT '');\nCREATE TABLE \"M_FormQuestion\" (\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE DEFAULT 0, \"Guid\" TEXT NOT NULL DEFAULT '', \"SectionLinkGuid\" TEXT NOT NULL DEFAULT '', \"FormLinkGuid\" TEXT NOT NULL DEFAULT '', \"Question\" TEXT NOT NULL DEFAULT '', \"AnswerTypeEnum\" INTEGER NOT NULL DEFAULT 0, \"IsRequired\" INTEGER NOT NULL DEFAULT 0, \"OtherListOpt\" TEXT NOT NULL DEFAULT '', \"IsMultipleAllowed\" INTEGER NOT NULL DEFAULT 0, \"Sort\" INTEGER NOT NULL DEFAULT 0, \"QuestionLinkGuid\" TEXT NOT NULL DEFAULT '', \"Revision\" INTEGER NOT NULL DEFAULT 0, \"CreatedByApplication\" INTEGER NOT NULL DEFAULT 0, \"IsDeleted\" INTEGER NOT NULL DEFAULT 0, \"DeletedBy\" INTEGER NOT NULL DEFAULT 0, \"DeletedDate\" INTEGER NOT NULL DEFAULT 0, \"AllowSync\" INTEGER NOT NULL DEFAULT 0, \"SyncTimeStamp\" INTEGER NOT NULL DEFAULT 0);\nCREATE TABLE \"M_FormSection\" (\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE DEFAULT 0, \"Guid\" TEXT NOT NULL DEFAULT '', \"FormLinkGuid\" TEXT NOT NULL DEFAULT '', \"Name\" TEXT NOT NULL DEFAULT '', \"Sort\" INTEGER NOT NULL DEFAULT 0, \"SectionLinkGuid\" TEXT NOT NULL DEFAULT '', \"Revision\" INTEGER DEFAULT 0, \"CreatedByApplication\" INTEGER NOT NULL DEFAULT 0, \"IsDeleted\" INTEGER DEFAULT 0, \"DeletedBy\" TEXT NOT NULL DEFAULT '', \"DeletedDate\", INTEGER NOT NULL DEFAULT 0, \"AllowSync\" INTEGER NOT NULL DEFAULT 0, \"SyncTimeStamp\" INTEGER NOT NULL DEFAULT 0);\nCREATE TABLE \"M_UserDefinedFormType\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  DEFAULT 0, \"Guid\" TEXT NOT NULL  DEFAULT '', \"BusinessUnitID\" TEXT NOT NULL  DEFAULT '', \"CreatedByApplication\" INTEGER NOT NULL  DEFAULT 0, \"IsDeleted\" INTEGER NOT NULL  DEFAULT 0, \"DeletedBy\" TEXT NOT NULL  DEFAULT '', \"DeletedDate\" INTEGER NOT NULL  DEFAULT 0, \"AllowSync\" INTEGER NOT NULL  DEFAULT 0, \"SyncTimeStamp\" INTEGER NOT NULL  DEFAULT 0);\nCREATE TABLE \"FormAnswers\" (\"ID\" INTEGER PRIMARY KEY  NOT NULL  DEFAULT (0) ,\"UserID\" INTEGER NOT NULL  DEFAULT (0) ,\"FormGuid\" TEXT NOT NULL  DEFAULT ('') ,\"FormLinkGuid\" TEXT NOT NULL  DEFAULT ('') ,\"SentDate\" INTEGER NOT NULL  DEFAULT (0) ,\"LastRevisedDate\" INTEGER NOT NULL  DEFAULT (0) ,\"Name\" TEXT NOT NULL  DEFAULT ('') ,\"BusinessUnitID\" INTEGER NOT NULL  DEFAULT (0) ,\"ApplicationEnum\" INTEGER NOT NULL  DEFAULT 0, \"JobID\" INTEGER NOT NULL DEFAULT 0, \"FormDate\" INTEGER NOT NULL DEFAULT 0, \"UserDefinedType\" TEXT NOT NULL DEFAULT '');\nCREATE TABLE \"FormAnswersQuestion\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  DEFAULT 0, \"SectionAnswerID\" INTEGER NOT NULL  DEFAULT 0, \"FormAnswerID\" INTEGER NOT NULL  DEFAULT 0, \"QuestionGuid\" TEXT NOT NULL  DEFAULT '', \"FormLinkGuid\" TEXT NOT NULL  DEFAULT '', \"QuestionLinkGuid\" TEXT NOT NULL  DEFAULT '', \"Question\" TEXT NOT NULL  DEFAULT '', \"Answer\" TEXT NOT NULL  DEFAULT '', \"AnswerType\" INTEGER NOT NULL  DEFAULT 0, \"IsRequired\" INTEGER NOT NULL  DEFAULT 0, \"Sort\" INTEGER NOT NULL  DEFAULT 0, \"OtherListOpt\" TEXT NOT NULL  DEFAULT '', \"SectionLinkGuid\" TEXT NOT NULL  DEFAULT '');\nCREATE TABLE \"FormAnswersSection\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE  DEFAULT 0, \"FormAnswerID\" INTEGER NOT NULL  DEFAULT 0, \"SectionGuid\" TEXT NOT NULL  DEFAULT '', \"FormLinkGuid\" TEXT NOT NULL  DEFAULT '', \"SectionLinkGuid\" TEXT NOT NULL  DEFAULT '', \"Name\" TEXT NOT NULL  DEFAULT '', \"Sort\" INTEGER NOT NULL  DEFAULT 0);\nCREATE TABLE \"FormHeaders\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  DEFAULT 0, \"FormGuid\" TEXT NOT NULL  DEFAULT '', \"FormLinkGuid\" TEXT NOT NULL  DEFAULT '', \"BusinessUnitID\" INTEGER NOT NULL  DEFAULT 0, \"BusinessUnitGuid\" TEXT NOT NULL  DEFAULT '', \"Name\" TEXT NOT NULL  DEFAULT '', \"OverallFormVersion\" INTEGER NOT NULL  DEFAULT 0, \"IsActive\" INTEGER NOT NULL  DEFAULT 0, \"Revision\" INTEGER NOT NULL  DEFAULT 0, \"UserType\" TEXT NOT NULL  DEFAULT '', \"UserTypeGuid\" TEXT NOT NULL  DEFAULT '', \"ApplicationEnum\" INTEGER NOT NULL  DEFAULT 0);";
        upgradeScripts[28] = "INSERT INTO \"main\".\"Module\" (Name, AlwaysShow, Deprecated, Webview, DateTimeStamp, TabletOnly) VALUES (\"fillinformsmobile\", 0, 0, 0, 0, 1);";
        upgradeScripts[29] = "ALTER TABLE \"main\".\"Timecard\" ADD COLUMN \"Guid\" TEXT NOT NULL DEFAULT '';";
        upgradeScripts[30] = "CREATE  TABLE \"main\".\"Attachment\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE,\"AttachmentUrl\" TEXT NOT NULL  DEFAULT '', \"DisplayName\" TEXT NOT NULL  DEFAULT '', \"AppId\" INTEGER NOT NULL DEFAULT 0, \"InstanceId\" INTEGER NOT NULL  DEFAULT 0, \"IsActive\" INTEGER NOT NULL DEFAULT 0, \"BusinessUnitId\" INTEGER NOT NULL DEFAULT 0);";
        upgradeScripts[31] = "ALTER TABLE \"main\".\"Photo\" ADD COLUMN \"Name\" TEXT NOT NULL DEFAULT '';";
        // Creates the incident tables plus FormByAppAndInstance and
        // FormAnswerQuestionMultiLevelAnswer.
        upgradeScripts[32] = "CREATE TABLE \"Incident\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE, \"Date\" INTEGER NOT NULL DEFAULT 0, \"JobId\" INTEGER NOT NULL  DEFAULT 0, \"Location\" TEXT NOT NULL  DEFAULT '', \"IncidentDescription\" TEXT NOT NULL  DEFAULT '', \"BusinessUnitId\" INTEGER NOT NULL  DEFAULT 0, \"CreatedByID\" INTEGER NOT NULL  DEFAULT 0, \"PersonInChargeID\" INTEGER NOT NULL  DEFAULT 0, \"note\" TEXT NOT NULL  DEFAULT '', \"Guid\" TEXT NOT NULL  DEFAULT '',\"IsActive\" INTEGER NOT NULL  DEFAULT 0, \"CreatedOnDevice\" INTEGER NOT NULL  DEFAULT 0, \"RecordedIncidentGuid\" TEXT NOT NULL  DEFAULT '', \"UTCOffsetMinutes\" INTEGER NOT NULL  DEFAULT 0, \"RecordedDate\" INTEGER NOT NULL  DEFAULT 0, \"SentDate\" INTEGER NOT NULL  DEFAULT 0, \"OwnerGuid\" TEXT NOT NULL  DEFAULT '', \"RecorderGuid\" TEXT NOT NULL  DEFAULT '')\nCREATE TABLE \"IncidentPassenger\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE  DEFAULT 0, \"Name\" TEXT NOT NULL  DEFAULT '', \"Address\" TEXT NOT NULL  DEFAULT '', \"HomePhone\" TEXT NOT NULL  DEFAULT '', \"MobilePhone\" TEXT NOT NULL  DEFAULT '', \"Guid\" TEXT NOT NULL  DEFAULT '', \"ParentID\" INTEGER NOT NULL  DEFAULT 0, \"ParentType\" INTEGER NOT NULL  DEFAULT 0)\nCREATE TABLE \"FormByAppAndInstance\" (\"ID\" INTEGER PRIMARY KEY  NOT NULL  UNIQUE , \"InstanceID\" INTEGER NOT NULL  DEFAULT 0, \"FormID\" INTEGER NOT NULL  DEFAULT 0, \"AppType\" INTEGER NOT NULL  DEFAULT 0 , \"Status\" INTEGER NOT NULL  DEFAULT 0, \"ExtraFormInfo\" TEXT NOT NULL  DEFAULT '')\nCREATE TABLE \"FormAnswerQuestionMultiLevelAnswer\" (\"ID\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  DEFAULT 0, \"QuestionAnswerID\" INTEGER NOT NULL  DEFAULT 0, \"Guid\" TEXT NOT NULL  DEFAULT '', \"Answer\" TEXT NOT NULL  DEFAULT '', \"SortOrder\" INTEGER NOT NULL  DEFAULT 0)";
        upgradeScripts[33] = "ALTER TABLE \"main\".\"FormAnswersQuestion\" ADD COLUMN \"IsManager\" INTEGER NOT NULL  DEFAULT 0;\nALTER TABLE \"main\".\"M_FormQuestion\" ADD COLUMN \"IsManager\" INTEGER NOT NULL  DEFAULT 0;\nALTER TABLE \"main\".\"FormAnswers\" ADD COLUMN \"Guid\" TEXT NOT NULL  DEFAULT '';\nALTER TABLE \"main\".\"FormAnswersQuestion\" ADD COLUMN \"Guid\" TEXT NOT NULL  DEFAULT '';";
        upgradeScripts[34] = "INSERT INTO \"main\".\"Module\" (Name, AlwaysShow, Deprecated, Webview, DateTimeStamp, TabletOnly) VALUES (\"jhajsaaha\", 0, 0, 0, 0, 0);";
        // These JHA tables declare REFERENCES with cascading actions. With enforcement switched
        // off in onConfigure, the clauses are stored in the schema but not applied on this
        // connection.
        upgradeScripts[35] = "CREATE TABLE \"JHATemplateActivityCategory\" (\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, \"BusinessUnitId\" INTEGER NOT NULL REFERENCES BusinessUnit(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"MeetingTopicId\" INTEGER NOT NULL REFERENCES SafetyMeeting2TopicGroup(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"Name\" TEXT NOT NULL DEFAULT '', \"Type\" TEXT NOT NULL DEFAULT '', \"Guid\" TEXT NOT NULL DEFAULT '');\nCREATE TABLE \"JHATemplateActivity\" (\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, \"TemplateActivityCategoryId\" INTEGER NOT NULL REFERENCES JHATemplateActivityCategory(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"Name\" TEXT NOT NULL DEFAULT '', \"Notes\" TEXT NOT NULL DEFAULT '', \"FormName\" TEXT NOT NULL DEFAULT '', \"ScopeOfWork\" TEXT NOT NULL DEFAULT '', \"ShowSteps\" BOOL NOT NULL DEFAULT 1, \"ShowHazards\" BOOL NOT NULL DEFAULT 1, \"ShowControls\" BOOL NOT NULL DEFAULT 1, \"Guid\" TEXT NOT NULL DEFAULT '', \"MeetingSubjectId\" INTEGER NOT NULL REFERENCES SafetyMeeting2Topic(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE);\nCREATE TABLE \"JHARecordedActivity\" (\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE , \"ActivityTemplateId\" INTEGER NOT NULL DEFAULT 0, \"JobId\" INTEGER NOT NULL REFERENCES Job(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"RecorderId\" INTEGER NOT NULL REFERENCES Employee(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"BusinessUnitId\" INTEGER NOT NULL REFERENCES BusinessUnit(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"Revision\" INTEGER NOT NULL  DEFAULT 0, \"Date\" INTEGER NOT NULL  DEFAULT 0, \"SentDate\" INTEGER NOT NULL  DEFAULT 0, \"ShowSteps\" BOOL NOT NULL  DEFAULT 1, \"ShowHazards\" BOOL NOT NULL  DEFAULT 1, \"ShowControls\" BOOL NOT NULL  DEFAULT 1, \"Name\" TEXT NOT NULL  DEFAULT '', \"Notes\" TEXT NOT NULL  DEFAULT '', \"FormName\" TEXT NOT NULL  DEFAULT '', \"LocationNote\" TEXT NOT NULL  DEFAULT '', \"ScopeOfWorkNote\" TEXT NOT NULL  DEFAULT '', \"SupervisorNote\" TEXT NOT NULL  DEFAULT '', \"TaskNote\" TEXT NOT NULL  DEFAULT '', \"Format\" INTEGER NOT NULL  DEFAULT 0);";
        // Some tables reference JHATemplatePPECheckboxItem and JHATemplateHazardsCheckboxItem
        // before those tables are created later in the same entry. SQLite resolves foreign-key
        // targets only when rows are checked, so this creation order is accepted.
        upgradeScripts[36] = "CREATE TABLE \"JHARecordedPPECheckboxItem\" (\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, \"RecordedActivityId\" INTEGER NOT NULL REFERENCES JHARecordedActivity(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"TemplateCheckboxItemId\" INTEGER NOT NULL REFERENCES JHATemplatePPECheckboxItem(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"Name\" TEXT NOT NULL DEFAULT '');\nCREATE TABLE \"JHARecordedHazardsCheckboxItem\" (\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, \"RecordedActivityId\" INTEGER NOT NULL REFERENCES JHARecordedActivity(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"TemplateCheckboxItemId\" INTEGER NOT NULL REFERENCES JHATemplateHazardsCheckboxItem(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"Name\" TEXT NOT NULL DEFAULT '');\nCREATE TABLE \"JHATemplatePPECheckboxCategory\" (\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, \"Name\" TEXT NOT NULL DEFAULT '', \"BusinessUnitId\" INTEGER NOT NULL REFERENCES BusinessUnit(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"Guid\" TEXT NOT NULL DEFAULT '', \"SortOrder\" INTEGER NOT NULL DEFAULT 0);\nCREATE TABLE \"JHATemplateHazardsCheckboxCategory\" (\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, \"Name\" TEXT NOT NULL DEFAULT '', \"BusinessUnitId\" INTEGER NOT NULL REFERENCES BusinessUnit(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"Guid\" TEXT NOT NULL DEFAULT '', \"SortOrder\" INTEGER NOT NULL DEFAULT 0);\nCREATE TABLE \"JHATemplatePPECheckboxItem\" (\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE , \"TemplateCategoryId\" INTEGER NOT NULL REFERENCES JHATemplatePPECheckboxCategory(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"Name\" TEXT NOT NULL DEFAULT '', \"Guid\" TEXT NOT NULL DEFAULT '', \"SortOrder\" INTEGER NOT NULL DEFAULT 0);\nCREATE TABLE \"JHATemplateHazardsCheckboxItem\" (\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE , \"TemplateCategoryId\" INTEGER NOT NULL REFERENCES JHATemplateHazardsCheckboxCategory(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"Name\" TEXT NOT NULL DEFAULT '', \"Guid\" TEXT NOT NULL DEFAULT '', \"SortOrder\" INTEGER NOT NULL DEFAULT 0);";
        // Adds the step, step detail, tools and signature tables on both the template and the
        // recorded side of JHA activities.
        upgradeScripts[37] = "CREATE TABLE \"JHARecordedStep\" (\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, \"RecordedActivityId\" INTEGER NOT NULL REFERENCES JHARecordedActivity(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"Name\" TEXT NOT NULL DEFAULT '', \"SortOrder\" INTEGER NOT NULL DEFAULT 0);\nCREATE TABLE \"JHARecordedStepDetail\" (\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, \"RecordedStepId\" INTEGER NOT NULL REFERENCES JHARecordedStep(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"HazardText\" TEXT NOT NULL DEFAULT '', \"ControlText\" TEXT NOT NULL DEFAULT '', \"RiskAssessmentCode\" INTEGER NOT NULL DEFAULT 0, \"SortOrder\" INTEGER NOT NULL DEFAULT 0);\nCREATE TABLE \"JHATemplateStep\" (\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, \"ActivityTemplateId\" INTEGER NOT NULL REFERENCES JHATemplateActivity(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"Name\" TEXT NOT NULL DEFAULT '', \"Guid\" TEXT NOT NULL DEFAULT '', \"SortOrder\" INTEGER NOT NULL DEFAULT 0);\nCREATE TABLE \"JHATemplateStepDetail\" (\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, \"TemplateStepId\" INTEGER NOT NULL REFERENCES JHATemplateStep(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"HazardText\" TEXT NOT NULL DEFAULT '', \"ControlText\" TEXT NOT NULL DEFAULT '', \"RiskAssessmentCode\" INTEGER NOT NULL DEFAULT 0, \"Guid\" TEXT NOT NULL DEFAULT '', \"SortOrder\" INTEGER NOT NULL DEFAULT 0);\nCREATE TABLE \"JHARecordedToolsEquipment\" (\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, \"RecordedActivityId\" INTEGER NOT NULL REFERENCES JHARecordedActivity(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"EquipmentText\" TEXT NOT NULL DEFAULT '', \"InspectionText\" TEXT NOT NULL DEFAULT '', \"TrainingText\" TEXT NOT NULL DEFAULT '', \"SortOrder\" INTEGER NOT NULL DEFAULT 0);\nCREATE TABLE \"JHATemplateToolsEquipment\" (\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, \"TemplateActivityId\" INTEGER NOT NULL REFERENCES JHATemplateActivity(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"EquipmentText\" TEXT NOT NULL DEFAULT '', \"InspectionText\" TEXT NOT NULL DEFAULT '', \"TrainingText\" TEXT NOT NULL DEFAULT '', \"Guid\" TEXT NOT NULL DEFAULT '', \"SortOrder\" INTEGER NOT NULL DEFAULT 0);\nCREATE TABLE \"JHATemplateActivityPPECheckboxItem\" (\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, \"TemplateActivityId\" INTEGER NOT NULL REFERENCES JHATemplateActivity(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"TemplateCheckboxItemId\" INTEGER NOT NULL REFERENCES JHATemplatePPECheckboxItem(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"Guid\" TEXT NOT NULL DEFAULT '');\nCREATE TABLE \"JHATemplateActivityHazardsCheckboxItem\" (\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, \"TemplateActivityId\" INTEGER NOT NULL REFERENCES JHATemplateActivity(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"TemplateCheckboxItemId\" INTEGER NOT NULL REFERENCES JHATemplateHazardsCheckboxItem(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"Guid\" TEXT NOT NULL DEFAULT '');\nCREATE TABLE \"JHARecordedSignature\" (\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, \"RecordedActivityId\" INTEGER NOT NULL REFERENCES JHARecordedActivity(\"ID\") ON DELETE CASCADE ON UPDATE CASCADE, \"Name\" TEXT NOT NULL DEFAULT '', \"EmployeeID\" INTEGER NOT NULL DEFAULT 0, \"PhotoURI\" TEXT NOT NULL DEFAULT '', \"DateSigned\" INTEGER NOT NULL DEFAULT 0);";
        // OperatorId is added here with default 0 and filled from RecorderId in the step to
        // version 42.
        upgradeScripts[38] = "ALTER TABLE \"main\".\"SafetyMeeting2Employee\" ADD COLUMN \"SignatureURI\" TEXT NOT NULL DEFAULT ''\nALTER TABLE \"main\".\"SafetyMeeting2NonEmployee\" ADD COLUMN \"SignatureURI\" TEXT NOT NULL DEFAULT ''\nALTER TABLE \"main\".\"InspectionItem\" ADD COLUMN \"FollowUpEmail\" TEXT NOT NULL DEFAULT ''\nALTER TABLE \"main\".\"Inspection\" ADD COLUMN \"OperatorId\" INTEGER NOT NULL  DEFAULT 0;";
        // The two child deletes look up FormLinkGuid in M_Form, so M_Form must be cleared last.
        // Deleting it first would leave the subqueries empty, and the questions and sections of
        // ApplicationEnum 40 forms would stay in place.
        upgradeScripts[39] = "DELETE FROM M_FormQuestion WHERE FormLinkGuid IN (SELECT FormLinkGuid FROM M_Form WHERE ApplicationEnum = 40);\nDELETE FROM M_FormSection WHERE FormLinkGuid IN (SELECT FormLinkGuid FROM M_Form WHERE ApplicationEnum = 40);\nDELETE FROM M_Form WHERE ApplicationEnum = 40;";

        // Legacy scripts hold one statement per line; oldVersion is advanced here so the switch below starts at 41 for old databases.
        for (; oldVersion < 40; oldVersion++) {
            // Splitting on "\n" turns one entry into its statements; an entry with no newline
            // yields a single statement.
            String[] statements = upgradeScripts[oldVersion].split("\n");
            for (int statementIndex = 0; statementIndex < statements.length; statementIndex++) {
                try {
                    // Each statement gets its own try. One failure, such as adding a column that
                    // already exists, skips only that statement, and the rest of the script still
                    // runs.
                    database.execSQL(statements[statementIndex]);
                } catch (SQLException e) {
                    // Logs the version being upgraded from and the zero-based index of the failing
                    // statement within that script. If the third statement of script 14 fails, the
                    // message shows from:14 and to:2.
                    Log.d("DataBaseHelper", " Upgrade Error from:" + oldVersion + "to:" + statementIndex);
                    e.printStackTrace();
                }
            }
        }

        // Cases fall through so every later migration runs in order.
        switch (oldVersion + 1){
            // Case labels are target versions, since the switch value is oldVersion + 1. None of
            // these statements is inside a try. The first exception leaves onUpgrade,
            // SQLiteOpenHelper rolls back its transaction, and the stored version stays at
            // oldVersion, so the whole upgrade is attempted again on the next open.
            case 41:
                // Header rows are unique by guid and by form_link_guid. This table is renamed to
                // FillablePdfFormHeader in the step to 53.
                database.execSQL("CREATE TABLE fillable_pdf_form_header (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, guid TEXT NOT NULL UNIQUE,is_deleted BOOLEAN NOT NULL DEFAULT 0,form_link_guid TEXT NOT NULL UNIQUE,form_version INTEGER NOT NULL,category_name TEXT NOT NULL,category_guid TEXT NOT NULL,app_type INTEGER NOT NULL,form_type INTEGER NOT NULL,pdf_file_name TEXT NOT NULL,pdf_remote_url TEXT NOT NULL,pdf_local_uri TEXT)");
                // Renamed to FillablePdfForm and rebuilt without recorder_id in the step to 53.
                // Its ON DELETE CASCADE on job_id is not enforced while foreign keys are off.
                database.execSQL("CREATE TABLE fillable_pdf_form (_id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT NOT NULL,guid TEXT NOT NULL UNIQUE,job_id INTEGER NOT NULL,recorder_id INTEGER NOT NULL,form_link_guid TEXT NOT NULL,form_header_guid TEXT NOT NULL,created_date INTEGER NOT NULL DEFAULT 0,last_modified INTEGER NOT NULL DEFAULT 0,last_synced INTEGER NOT NULL DEFAULT 0,ready_to_send BOOLEAN NOT NULL DEFAULT 0,pdf_local_uri TEXT NOT NULL UNIQUE,pdf_remote_url TEXT UNIQUE,app_type INTEGER NOT NULL,form_type INTEGER NOT NULL,FOREIGN KEY(job_id) REFERENCES Job(ID) ON DELETE CASCADE)");
            case 42:
                // Adds SortOrder, IsFavorite and LastUsed to InspectionForm and IsDeleted to
                // Inspection, all defaulting to 0 for existing rows.
                executeAll(database,
                        "ALTER TABLE InspectionForm ADD COLUMN SortOrder INTEGER NOT NULL DEFAULT 0",
                        "ALTER TABLE InspectionForm ADD COLUMN IsFavorite BOOLEAN NOT NULL DEFAULT 0",
                        "ALTER TABLE InspectionForm ADD COLUMN LastUsed INTEGER NOT NULL DEFAULT 0",
                        "ALTER TABLE Inspection ADD COLUMN IsDeleted BOOLEAN NOT NULL DEFAULT 0"
                );

                // The two UPDATE statements multiply every stored time in Inspection and
                // InspectionItem by 1000, so a CreationTime of 1500 becomes 1500000. They run
                // unconditionally, so this step must run exactly once per file or the values would
                // be multiplied again.
                executeAll(database,
                        "ALTER TABLE Inspection ADD COLUMN IsReadyToSend BOOLEAN NOT NULL DEFAULT 0",
                        "ALTER TABLE Inspection ADD COLUMN PdfFileName TEXT ",
                        "UPDATE Inspection SET CreationTime = (CreationTime * 1000),Date = (Date * 1000),SentDate = (SentDate * 1000)",
                        "UPDATE InspectionItem SET ReportedDate = (ReportedDate * 1000),ResolvedDate = (ResolvedDate * 1000)"
                );

                // Copies RecorderId into OperatorId only where OperatorId still holds the default
                // 0 from script 38, keeping any operator already set.
                database.execSQL("UPDATE Inspection SET OperatorId = RecorderId WHERE OperatorId = 0");
                // SignatureFileName holds a bare file name when the row is created here. The step
                // to version 52 rewrites each one into a content URI string.
                database.execSQL("CREATE TABLE InspectionSignature (ID INTEGER PRIMARY KEY AUTOINCREMENT,InspectionId INTEGER NOT NULL,SignerName TEXT,SignatureFileName TEXT NOT NULL UNIQUE,SignatureOverlayRemoteUrl TEXT UNIQUE,ReadyToSend BOOLEAN NOT NULL DEFAULT 0,FOREIGN KEY(InspectionId) REFERENCES Inspection(ID) ON DELETE CASCADE)");
            case 43:
                // Adds GPS identifiers and job coordinates, defaulting to '' or 0 for existing
                // rows, and a nullable jhaId on safety meetings.
                executeAll(database,
                        "ALTER TABLE Equipment ADD COLUMN gpsID TEXT NOT NULL DEFAULT ''",
                        "ALTER TABLE Job ADD COLUMN Latitude NUMERIC NOT NULL DEFAULT 0",
                        "ALTER TABLE Job ADD COLUMN Longitude NUMERIC NOT NULL DEFAULT 0",
                        "ALTER TABLE SafetyMeeting2Meeting ADD COLUMN jhaId INTEGER"
                );

                // Adds JHA link columns and two Timecard flags. The new guid on
                // JHARecordedActivity stays NULL for existing rows.
                executeAll(database,
                        "ALTER TABLE SafetyMeeting2Meeting ADD COLUMN jha_recorded_url TEXT",
                        "ALTER TABLE JHARecordedActivity ADD COLUMN guid TEXT",
                        "ALTER TABLE Timecard ADD COLUMN IsTimeCardApproval INTEGER NOT NULL DEFAULT 0",
                        "ALTER TABLE Timecard ADD COLUMN warnings_active INTEGER NOT NULL DEFAULT 0"

                );

                // ContactInformation and JobReview are new tables. JobReview declares a cascading
                // foreign key to Job, which is not enforced while foreign keys are off.
                executeAll(database,
                        "ALTER TABLE TimecardResource ADD COLUMN gpsID TEXT NOT NULL DEFAULT ''",
                        "ALTER TABLE TimeCategory ADD COLUMN exclude INTEGER NOT NULL DEFAULT 0",
                        "CREATE TABLE ContactInformation (_id INTEGER PRIMARY KEY AUTOINCREMENT,Guid TEXT NOT NULL DEFAULT '',ParentId INTEGER NOT NULL DEFAULT 0,ParentType INTEGER NOT NULL DEFAULT 0,ContactInformationContents TEXT NOT NULL DEFAULT '',ContactInformationType INTEGER NOT NULL DEFAULT 0)",
                        "CREATE TABLE JobReview (_id INTEGER PRIMARY KEY AUTOINCREMENT,item INTEGER NOT NULL,description TEXT NOT NULL,type INTEGER NOT NULL,hard_stop INTEGER NOT NULL DEFAULT 0,components TEXT,job_id INTEGER NOT NULL,is_active INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(job_id) REFERENCES Job(ID) ON DELETE CASCADE)"
                );

                // MaterialEntry is created here with no date column. The step to 47 adds and fills
                // a date, then rebuilds the table with date NOT NULL.
                executeAll(database,
                        "CREATE TABLE MaterialEntry (_id INTEGER PRIMARY KEY AUTOINCREMENT,job_id INTEGER NOT NULL,material_template_id INTEGER NOT NULL,cost_code_id INTEGER,cost_code_tag_guid TEXT,time_card_id INTEGER,vendor_id INTEGER,loads INTEGER,received REAL,installed REAL,t_and_m INTEGER,purchase_order TEXT,note TEXT NOT NULL DEFAULT '',estimator_note TEXT,sent_date INTEGER,reference_number TEXT,on_site INTEGER NOT NULL DEFAULT 0,number_of_people INTEGER,on_site_hours REAL,stamp TEXT,revision INTEGER NOT NULL DEFAULT 0)",
                        "CREATE TABLE MaterialTemplate (_id INTEGER PRIMARY KEY AUTOINCREMENT,guid TEXT NOT NULL,job_id INTEGER NOT NULL,material_code TEXT NOT NULL,vendor_id INTEGER NOT NULL DEFAULT 0,date INTEGER NOT NULL,type TEXT NOT NULL,accounting_code TEXT NOT NULL,description TEXT NOT NULL,unit TEXT NOT NULL,purchase_order TEXT NOT NULL,is_active INTEGER NOT NULL DEFAULT 0)",
                        "CREATE TABLE Vendor (_id INTEGER PRIMARY KEY AUTOINCREMENT,guid TEXT NOT NULL,business_unit_id INTEGER NOT NULL,code TEXT NOT NULL,description TEXT NOT NULL,accounting_code TEXT NOT NULL,is_active BOOLEAN NOT NULL DEFAULT 0)",
                        "CREATE TABLE available_module (_id INTEGER PRIMARY KEY AUTOINCREMENT,module_name TEXT NOT NULL,is_available INTEGER NOT NULL DEFAULT 0,user_id TEXT NOT NULL)"
                );

                // IF EXISTS stops these drops from throwing when a table was never created, which
                // matters because an exception here rolls back the whole upgrade.
                database.execSQL("DROP TABLE IF EXISTS UserModule");
                database.execSQL("DROP TABLE IF EXISTS Module");
                database.execSQL("DROP TABLE IF EXISTS TimecardMaterials");
            case 44:
                // Re-tags EntityNoteIndex rows: every row whose EntityTypeID is 1 gets the ordinal
                // of NetworkUtils.EntityType.Diary.
                ContentValues contentValues = new ContentValues();

                // ordinal() is the constant's position in its enum declaration. Reordering or
                // inserting constants in that enum changes the number written here for any file
                // upgraded afterwards.
                contentValues.put("EntityTypeID", NetworkUtils.EntityType.Diary.ordinal());
                // The condition is written inline and whereArgs is null. Rows that already hold
                // the Diary ordinal are unaffected unless that ordinal is itself 1.
                database.update("EntityNoteIndex", contentValues, "EntityTypeID=1", null);
            case 45:
                // Rebuilds Diary by renaming the old table away, creating the new definition, and
                // copying the nine named columns across. Any other Diary column stays in the
                // temporary table and is dropped with it.
                executeAll(database,
                        "ALTER TABLE Diary RENAME TO DIARY_TEMPORARY_TABLE",
                        "CREATE TABLE Diary (ID INTEGER PRIMARY KEY AUTOINCREMENT, UserID INTEGER NOT NULL DEFAULT 0, JobID INTEGER NOT NULL DEFAULT 0, EntryDate INTEGER NOT NULL DEFAULT 0, Revision INTEGER NOT NULL DEFAULT 0, WorkingConditions TEXT NOT NULL DEFAULT '', Note TEXT NOT NULL DEFAULT '', DateTimeSent INTEGER NOT NULL DEFAULT 0, WeatherIconName TEXT)",
                        "INSERT INTO Diary(ID, UserID, JobID, EntryDate, Revision, WorkingConditions, Note, DateTimeSent, WeatherIconName) SELECT ID, UserID, JobID, EntryDate, Revision, WorkingConditions, Note, DateTimeSent, WeatherIconName FROM DIARY_TEMPORARY_TABLE",
                        "DROP TABLE DIARY_TEMPORARY_TABLE"
                );

                // SELECT * copies by position. That works because the old NoteIndex_Phrases from
                // script 4 has the same nine columns in the same order; the new definition only
                // relaxes NOT NULL on Type and ParentGUID and declares IsActive BOOLEAN. Adding a
                // column to either side would shift every later value.
                executeAll(database,
                        "ALTER TABLE NoteIndex_Phrases RENAME TO NOTE_INDEX_TEMPORARY_TABLE",
                        "CREATE TABLE NoteIndex_Phrases (GUID TEXT PRIMARY KEY NOT NULL, JobID INTEGER DEFAULT -1, BusinessUnitID INTEGER DEFAULT -1, Code TEXT NOT NULL DEFAULT '', Description TEXT NOT NULL DEFAULT '', Type CHAR DEFAULT '', Sort INTEGER DEFAULT -1, ParentGUID TEXT DEFAULT '', IsActive BOOLEAN DEFAULT 0)",
                        "INSERT INTO NoteIndex_Phrases SELECT * FROM NOTE_INDEX_TEMPORARY_TABLE",
                        "DROP TABLE NOTE_INDEX_TEMPORARY_TABLE"
                );

                // PayAdjustments rows are unique by GUID. The other two tables link adjustments to
                // time card resources, one by ID and one by code.
                database.execSQL("CREATE TABLE PayAdjustments (_ID INTEGER PRIMARY KEY AUTOINCREMENT, GUID TEXT NOT NULL UNIQUE, Code TEXT NOT NULL, Description TEXT NOT NULL DEFAULT '', IsActive BOOLEAN NOT NULL DEFAULT 0, IsFreeForm BOOLEAN NOT NULL DEFAULT 0, Type INTEGER NOT NULL DEFAULT 0)");
                database.execSQL("CREATE TABLE TimecardPayAdjustments (_ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, TimeCardID INTEGER NOT NULL DEFAULT 0, TimeCardResourceID INTEGER NOT NULL DEFAULT 0, PayAdjustmentID INTEGER NOT NULL DEFAULT 0, Value TEXT DEFAULT '', IsActive INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE TimecardResourceDefaultPayAdjustments (ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, TimeCardResourceMasterGuid TEXT NOT NULL, PayAdjustmentCode TEXT NOT NULL, ActiveByDefault BOOLEAN NOT NULL DEFAULT 0)");
            case 46:
                // Both columns default to 0, so existing forms and items read as false.
                database.execSQL("ALTER TABLE InspectionForm ADD COLUMN IsEquipmentType BOOLEAN NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE InspectionItem ADD COLUMN NotifyShop BOOLEAN NOT NULL DEFAULT 0");
            case 47:
                // Adds the columns the back-fill below writes. They must exist before the update
                // calls, or those calls would throw.
                executeAll(database,
                        "ALTER TABLE MaterialEntry ADD COLUMN date TEXT",
                        "ALTER TABLE MaterialEntry ADD COLUMN last_edit_time_stamp INTEGER NOT NULL DEFAULT 0",
                        "ALTER TABLE MaterialEntry ADD COLUMN last_sync_time_stamp INTEGER NOT NULL DEFAULT 0",
                        "ALTER TABLE MaterialEntry ADD COLUMN ready_to_send INTEGER NOT NULL DEFAULT 0"
                );

                // Reads every Timecard once, up front, so each MaterialEntry can be matched by ID
                // from memory instead of with one query per entry.
                Cursor timecardCursor = database.query("Timecard", new String[]{
                        "ID", "Date", "isSent"
                }, null, null, null, null, null);

                // Keyed by Timecard ID. LongSparseArray.get returns null for an ID that was never
                // put, and the check below uses that to detect entries pointing at no timecard.
                LongSparseArray<Long> timecardDates = new LongSparseArray<>();

                LongSparseArray<Boolean> timecardSent = new LongSparseArray<>();

                // Positions the cursor before the first row so the first moveToNext lands on row
                // 0.
                timecardCursor.moveToPosition(-1);

                while (timecardCursor.moveToNext()) {
                    // The stored Date is multiplied by 1000 because the DateTime constructor below
                    // takes milliseconds since the epoch. A Date of 86400 becomes 86400000,
                    // exactly one day after the epoch.
                    timecardDates.put(timecardCursor.getLong(0), timecardCursor.getLong(1) * 1000);

                    // Only an isSent of exactly 1 counts as sent; 0 or any other value maps to
                    // false.
                    timecardSent.put(timecardCursor.getLong(0), timecardCursor.getInt(2) == 1);
                }

                timecardCursor.close();

                // Taken once, so every entry marked sent, and every entry's edit time further
                // down, share one timestamp.
                long now = System.currentTimeMillis();

                Cursor entryCursor = database.query("MaterialEntry", new String[]{
                        "_id", "time_card_id"
                }, null, null, null, null, null);

                entryCursor.moveToPosition(-1);

                while (entryCursor.moveToNext()) {
                    long entryId = entryCursor.getLong(0);

                    long timeCardId = entryCursor.getLong(1);

                    // An entry is kept only when its time_card_id matches a Timecard; otherwise it
                    // is deleted. The rebuilt MaterialEntry below declares date NOT NULL, and an
                    // entry without a timecard would have no date to copy.
                    if (timecardDates.get(timeCardId) != null
                            && timecardSent.get(timeCardId) != null) {
                        // Converts the milliseconds to a calendar date in UTC, not the device
                        // zone. LocalDate.toString writes it as ISO yyyy-MM-dd, so 86400000
                        // becomes the day after the epoch.
                        String date = new DateTime(timecardDates.get(entryCursor.getLong(1)), DateTimeZone.UTC).toLocalDate().toString();

                        boolean isSent = timecardSent.get(entryCursor.getLong(1));

                        ContentValues entryValues = new ContentValues();

                        entryValues.put("date", date);

                        // Sent entries record now as their last sync time; unsent entries get 0.
                        entryValues.put("last_sync_time_stamp", Long.valueOf(isSent ? now : 0));

                        // ContentValues binds the Boolean so that SQLite stores it as 1 or 0.
                        entryValues.put("ready_to_send", Boolean.valueOf(isSent));

                        database.update("MaterialEntry", entryValues, "_id=?", new String[] {
                                String.valueOf(entryCursor.getLong(0))
                        });
                    } else {
                        // Removes entries whose time_card_id matches no Timecard, so no row
                        // reaches the rebuild without a date.
                        database.delete("MaterialEntry", "_id=?", new String[]{
                                String.valueOf(entryId)
                        });
                    }
                }

                entryCursor.close();

                ContentValues editValues = new ContentValues();

                // Written with no WHERE clause, so every remaining MaterialEntry row, sent or not,
                // gets the same edit time.
                editValues.put("last_edit_time_stamp", Long.valueOf(now));

                database.update("MaterialEntry", editValues, null, null);

                // The new MaterialEntry omits estimator_note and sent_date, which are dropped with
                // temp_entries. It also declares date NOT NULL, which the copy satisfies only
                // because every surviving row received a date above.
                executeAll(database,
                        "ALTER TABLE MaterialEntry RENAME TO temp_entries",
                        "CREATE TABLE MaterialEntry (_id INTEGER PRIMARY KEY AUTOINCREMENT,job_id INTEGER NOT NULL,date TEXT NOT NULL,material_template_id INTEGER NOT NULL,cost_code_id INTEGER,cost_code_tag_guid TEXT,vendor_id INTEGER,loads INTEGER,received REAL,installed REAL,t_and_m INTEGER,purchase_order TEXT,note TEXT NOT NULL DEFAULT '',reference_number TEXT,on_site INTEGER NOT NULL DEFAULT 0,number_of_people INTEGER,on_site_hours REAL,stamp TEXT,revision INTEGER NOT NULL DEFAULT 0,last_edit_time_stamp INTEGER NOT NULL DEFAULT 0, last_sync_time_stamp INTEGER NOT NULL DEFAULT 0, ready_to_send INTEGER NOT NULL DEFAULT 0)",
                        "INSERT INTO MaterialEntry SELECT _id, job_id, date, material_template_id, cost_code_id, cost_code_tag_guid, vendor_id, loads, received, installed, t_and_m, purchase_order, note, reference_number, on_site, number_of_people, on_site_hours, stamp, revision, last_edit_time_stamp, last_sync_time_stamp, ready_to_send FROM temp_entries",
                        "DROP TABLE temp_entries"
                );

                // SQLite matches identifiers without regard to case. So id, businessUnit, job,
                // costCode, code, quantityPerCCUnit and active read the old ID, BusinessUnit, Job,
                // CostCode, Code, QuantityPerCCUnit and Active columns. Description,
                // AccountingCode, the unit columns and TandM are not copied.
                executeAll(database,
                        "ALTER TABLE CostCodeMaterials RENAME TO temp_cost_code_materials",
                        "CREATE TABLE CostCodeMaterials (_id INTEGER PRIMARY KEY AUTOINCREMENT,businessUnit INTEGER NOT NULL,job INTEGER NOT NULL,costCode TEXT NOT NULL,code TEXT NOT NULL,quantityPerCCUnit REAL NOT NULL DEFAULT 0,active INTEGER NOT NULL DEFAULT 0)",
                        "INSERT INTO CostCodeMaterials SELECT id, businessUnit, job, costCode, code, quantityPerCCUnit, active FROM temp_cost_code_materials",
                        "DROP TABLE temp_cost_code_materials"
                );

                // vendor_id, date and accounting_code are not copied, so they disappear from
                // MaterialTemplate.
                executeAll(database,
                        "ALTER TABLE MaterialTemplate RENAME TO temp_material_templates",
                        "CREATE TABLE MaterialTemplate (_id INTEGER PRIMARY KEY AUTOINCREMENT,guid TEXT NOT NULL,job_id INTEGER NOT NULL,material_code TEXT NOT NULL,type TEXT NOT NULL,description TEXT NOT NULL,unit TEXT NOT NULL,purchase_order TEXT NOT NULL,is_active INTEGER NOT NULL DEFAULT 0)",
                        "INSERT INTO MaterialTemplate SELECT _id, guid, job_id, material_code, type, description, unit, purchase_order, is_active FROM temp_material_templates",
                        "DROP TABLE temp_material_templates"
                );

            case 48:
                // One timestamp serves the whole Diary migration, as in the MaterialEntry step.
                long diaryNow = System.currentTimeMillis();

                // Date is first added as nullable so it can be filled row by row. The rebuild at
                // the end of this step makes it NOT NULL.
                database.execSQL("ALTER TABLE Diary ADD COLUMN last_edit_time_stamp INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE Diary ADD COLUMN last_sync_time_stamp INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE Diary ADD COLUMN ready_to_send INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE Diary ADD COLUMN Date TEXT");

                Cursor diaryCursor = database.query("Diary", new String[]{
                        "ID", "EntryDate", "DateTimeSent"
                }, null, null, null, null, null);

                LongSparseArray<Long> diaryDates = new LongSparseArray<>();

                LongSparseArray<Boolean> diarySent = new LongSparseArray<>();

                diaryCursor.moveToPosition(-1);

                while (diaryCursor.moveToNext()) {
                    // EntryDate is multiplied by 1000 for the millisecond DateTime constructor,
                    // just as Timecard dates are.
                    diaryDates.put(diaryCursor.getLong(0), diaryCursor.getLong(1) * 1000);

                    // Unlike Timecard.isSent, any nonzero DateTimeSent counts as sent here.
                    diarySent.put(diaryCursor.getLong(0), diaryCursor.getInt(2) != 0);
                }

                diaryCursor.close();

                // This second query walks the same Diary rows that filled both maps. Each ID found
                // here is therefore already in both maps, and every row receives a Date.
                Cursor diaryIdCursor = database.query("Diary", new String[]{
                        "ID"
                }, null, null, null, null, null);

                diaryIdCursor.moveToPosition(-1);

                while (diaryIdCursor.moveToNext()) {
                    long diaryId = diaryIdCursor.getLong(0);

                    if (diaryDates.get(diaryId) != null && diarySent.get(diaryId) != null) {
                        // Produces a UTC calendar date in yyyy-MM-dd form, matching the
                        // MaterialEntry conversion.
                        String diaryDate = new DateTime(diaryDates.get(diaryIdCursor.getLong(0)), DateTimeZone.UTC).toLocalDate().toString();

                        boolean diaryIsSent = diarySent.get(diaryIdCursor.getLong(0));

                        ContentValues diaryValues = new ContentValues();

                        diaryValues.put("Date", diaryDate);

                        diaryValues.put("last_sync_time_stamp", Long.valueOf(diaryIsSent ? diaryNow : 0));

                        diaryValues.put("ready_to_send", Boolean.valueOf(diaryIsSent));

                        database.update("Diary", diaryValues, "ID=?", new String[]{
                                String.valueOf(diaryIdCursor.getLong(0))
                        });
                    }
                }

                diaryIdCursor.close();

                ContentValues diaryEditValues = new ContentValues();

                diaryEditValues.put("last_edit_time_stamp", Long.valueOf(diaryNow));

                // No WHERE clause, so every Diary row gets diaryNow as its edit time.
                database.update("Diary", diaryEditValues, null, null);

                // The new Diary has no DateTimeSent column, so that value survives only through
                // the ready_to_send and last_sync_time_stamp set above. Date becomes NOT NULL,
                // which the fill above satisfies.
                executeAll(database,
                        "ALTER TABLE Diary RENAME TO temp_diaries",
                        "CREATE TABLE Diary (ID INTEGER PRIMARY KEY AUTOINCREMENT, UserID INTEGER NOT NULL DEFAULT 0, JobID INTEGER NOT NULL DEFAULT 0, EntryDate INTEGER NOT NULL DEFAULT 0, Date TEXT NOT NULL, Revision INTEGER NOT NULL DEFAULT 0, WorkingConditions TEXT NOT NULL DEFAULT '', Note TEXT NOT NULL DEFAULT '', WeatherIconName TEXT, last_edit_time_stamp INTEGER NOT NULL DEFAULT 0, last_sync_time_stamp INTEGER NOT NULL DEFAULT 0, ready_to_send INTEGER NOT NULL DEFAULT 0)",
                        "INSERT INTO Diary SELECT ID, UserID, JobID, EntryDate, Date, Revision, WorkingConditions, Note, WeatherIconName, last_edit_time_stamp, last_sync_time_stamp, ready_to_send FROM temp_diaries",
                        "DROP TABLE temp_diaries"
                );
                // Inserts a fixed SafetyMeeting2TopicGroup row with ID 0 and BusinessUnitID -1. ID
                // is the table's primary key, so this throws, and aborts the upgrade, if a row
                // with ID 0 already exists.
                database.execSQL("INSERT INTO SafetyMeeting2TopicGroup (ID, Name, Guid, BusinessUnitID, IsActive, IsFree, MeetingTypeGuid) VALUES (0, 'Unknown Group', '00000000-0000-0000-0000-000000000000', -1, 1, 0, '00000000-0000-0000-0000-000000000000')");

            case 49:
                // Creates the ixnotia table family. Child tables reference ixnotia(_id) and one
                // another, but these clauses are not applied while enforcement is off.
                executeAll(database,
                        "CREATE TABLE ixnotia (_id INTEGER PRIMARY KEY AUTOINCREMENT, business_unit_id INTEGER NOT NULL, revision INTEGER NOT NULL DEFAULT 0, date TEXT NOT NULL, last_sync_date INTEGER NOT NULL DEFAULT 0, last_edit_date INTEGER NOT NULL DEFAULT 0, ready_to_send BOOLEAN NOT NULL DEFAULT 0, shift INTEGER NOT NULL DEFAULT 1, is_approved BOOLEAN NOT NULL DEFAULT 0, approved_by_id INTEGER, approved_date INTEGER NOT NULL DEFAULT 0, is_reviewed BOOLEAN NOT NULL DEFAULT 0, reviewed_by_id INTEGER, reviewed_date INTEGER NOT NULL DEFAULT 0, is_accepted BOOLEAN NOT NULL DEFAULT 0, accepted_by_id INTEGER, accepted_date INTEGER NOT NULL DEFAULT 0, is_rejected BOOLEAN NOT NULL DEFAULT 0, rejected_by_id INTEGER, rejected_date INTEGER NOT NULL DEFAULT 0, rejection_note TEXT, warnings_active INTEGER NOT NULL DEFAULT 0,  FOREIGN KEY(business_unit_id) REFERENCES BusinessUnit(ID) ON DELETE CASCADE)",
                        "CREATE TABLE ixnotia_quantity (_id INTEGER PRIMARY KEY AUTOINCREMENT, time_card_id INTEGER NOT NULL, cost_code_id INTEGER NOT NULL, position REAL NOT NULL DEFAULT 0, quantity REAL, private_note TEXT, inspector_note TEXT, is_rework INTEGER NOT NULL DEFAULT 0, is_tm INTEGER NOT NULL DEFAULT 0, tag_guid TEXT,  FOREIGN KEY(time_card_id) REFERENCES ixnotia(_id) ON DELETE CASCADE,  FOREIGN KEY(cost_code_id) REFERENCES CostCode(ID) ON DELETE CASCADE)",
                        "CREATE TABLE ixnotia_resource (_id INTEGER PRIMARY KEY AUTOINCREMENT, time_card_id INTEGER NOT NULL, employee_id INTEGER, equipment_id INTEGER, position INTEGER NOT NULL DEFAULT 0, pay_class_id INTEGER, parent_resource_id INTEGER, note TEXT, per_diem BOOLEAN NOT NULL DEFAULT 0, subsistence INTEGER, meter_on INTEGER, meter_off INTEGER, start_time INTEGER, end_time INTEGER, meal_one_start_time INTEGER, meal_one_end_time INTEGER, meal_one_worked_through BOOLEAN NOT NULL DEFAULT 0, meal_two_start_time INTEGER, meal_two_end_time INTEGER, meal_two_worked_through BOOLEAN NOT NULL DEFAULT 0, break_one INTEGER NOT NULL DEFAULT 0, break_two INTEGER NOT NULL DEFAULT 0, break_duration INTEGER,  FOREIGN KEY(time_card_id) REFERENCES ixnotia(_id) ON DELETE CASCADE,  FOREIGN KEY(employee_id) REFERENCES Employee(ID) ON DELETE CASCADE,  FOREIGN KEY(equipment_id) REFERENCES Equipment(ID) ON DELETE CASCADE,  FOREIGN KEY(pay_class_id) REFERENCES PayClass(ID) ON DELETE CASCADE,  FOREIGN KEY(parent_resource_id) REFERENCES ixnotia_resource(_id) ON DELETE CASCADE)",
                        "CREATE TABLE ixnotia_schedule_template (_id INTEGER PRIMARY KEY AUTOINCREMENT, template_name TEXT NOT NULL, is_employee_template BOOLEAN NOT NULL DEFAULT 0, start_time INTEGER, end_time INTEGER, meal_one_start_time INTEGER, meal_one_end_time INTEGER, meal_one_worked_through BOOLEAN NOT NULL DEFAULT 0, meal_two_start_time INTEGER, meal_two_end_time INTEGER, meal_two_worked_through BOOLEAN NOT NULL DEFAULT 0, break_one TEXT, break_two TEXT, break_duration INTEGER)"
                );

                // ixnotia_attendance_code.guid is UNIQUE because ixnotia_attendance_code_job
                // references it by guid rather than by _id. SQLite requires a foreign key's parent
                // column to be a primary key or to carry a unique index.
                executeAll(database,
                        "CREATE TABLE ixnotia_attendance_code (_id INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT NOT NULL UNIQUE, business_unit_id INTEGER NOT NULL, is_employee INTEGER NOT NULL DEFAULT 0, position INTEGER NOT NULL DEFAULT 0, code TEXT NOT NULL, description TEXT NOT NULL, is_excluded INTEGER NOT NULL DEFAULT 0, is_active INTEGER NOT NULL DEFAULT 1,  FOREIGN KEY(business_unit_id) REFERENCES BusinessUnit(ID) ON DELETE CASCADE)",
                        "CREATE TABLE ixnotia_attendance_code_job (_id INTEGER PRIMARY KEY AUTOINCREMENT, attendance_code_guid TEXT NOT NULL, job_id INTEGER NOT NULL, is_excluded BOOLEAN NOT NULL DEFAULT 0, rate REAL NOT NULL DEFAULT 1,  FOREIGN KEY(attendance_code_guid) REFERENCES ixnotia_attendance_code(guid) ON DELETE CASCADE,  FOREIGN KEY(job_id) REFERENCES Job(ID) ON DELETE CASCADE)",
                        "CREATE TABLE ixnotia_entry (_id INTEGER PRIMARY KEY AUTOINCREMENT, time_card_resource_id INTEGER NOT NULL, time_card_quantity_id INTEGER NOT NULL, attendance_code_id INTEGER, hours REAL, overtime_hours REAL, double_hours REAL,  FOREIGN KEY(time_card_resource_id) REFERENCES ixnotia_resource(_id) ON DELETE CASCADE,  FOREIGN KEY(time_card_quantity_id) REFERENCES ixnotia_quantity(_id) ON DELETE CASCADE,  FOREIGN KEY(attendance_code_id) REFERENCES ixnotia_attendance_code(_id) ON DELETE CASCADE)",
                        "CREATE TABLE ixnotia_quantity_tag (_id INTEGER PRIMARY KEY AUTOINCREMENT, quantity_id INTEGER NOT NULL, tag_guid TEXT NOT NULL, contents TEXT,  FOREIGN KEY(quantity_id) REFERENCES ixnotia_quantity(_id) ON DELETE CASCADE,  FOREIGN KEY(tag_guid) REFERENCES NoteIndex_Phrases(GUID) ON DELETE CASCADE)"
                );

                // ixnotia_warning.guid is UNIQUE under the same rule, because ixnotia_warning_job
                // refers to it. components_json_array defaults to the empty JSON array '[]'.
                executeAll(database,
                        "CREATE TABLE ixnotia_pay_adjustment (_id INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT NOT NULL, business_unit_id INTEGER NOT NULL, code TEXT NOT NULL, description TEXT NOT NULL, is_active INTEGER NOT NULL DEFAULT 1, is_free_form INTEGER NOT NULL DEFAULT 0, type INTEGER NOT NULL,  FOREIGN KEY(business_unit_id) REFERENCES BusinessUnit(ID) ON DELETE CASCADE)",
                        "CREATE TABLE ixnotia_default_pay_adjustment (_id INTEGER PRIMARY KEY AUTOINCREMENT, employee_master_guid TEXT NOT NULL, pay_adjustment_code TEXT NOT NULL, active_by_default INTEGER NOT NULL DEFAULT 1)",
                        "CREATE TABLE ixnotia_time_card_pay_adjustment (_id INTEGER PRIMARY KEY AUTOINCREMENT, resource_id INTEGER NOT NULL, pay_adjustment_id INTEGER NOT NULL, value TEXT,  FOREIGN KEY(resource_id) REFERENCES ixnotia_resource(_id) ON DELETE CASCADE,  FOREIGN KEY(pay_adjustment_id) REFERENCES ixnotia_pay_adjustment(_id) ON DELETE CASCADE)",
                        "CREATE TABLE ixnotia_warning (_id INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT NOT NULL UNIQUE, description TEXT NOT NULL DEFAULT '', is_hard_stop BOOLEAN NOT NULL, item_number INTEGER NOT NULL, review_item_type INTEGER NOT NULL, is_custom BOOLEAN NOT NULL, custom_item_type INTEGER NOT NULL, components_json_array TEXT NOT NULL DEFAULT '[]')"
                );

                // warning_guid points at ixnotia_warning.guid, which is declared UNIQUE for
                // the same reason.
                database.execSQL("CREATE TABLE ixnotia_warning_job (_id INTEGER PRIMARY KEY AUTOINCREMENT, warning_guid TEXT NOT NULL, job_id INTEGER NOT NULL,  FOREIGN KEY(warning_guid) REFERENCES ixnotia_warning(guid) ON DELETE CASCADE,  FOREIGN KEY(job_id) REFERENCES Job(ID) ON DELETE CASCADE)");

            case 50:
                // The column is added as nullable. Each ixnotia row then gets the AppID of the
                // User whose ID is the UserID of the BusinessUnit matching business_unit_id, and
                // the inner LIMIT 1 takes a single BusinessUnit row. A row whose business unit or
                // user is missing keeps NULL.
                executeAll(database,
                        "ALTER TABLE ixnotia ADD COLUMN foreman_code TEXT",
                        "UPDATE ixnotia SET foreman_code = (SELECT AppID FROM User WHERE ID IN (SELECT UserID FROM BusinessUnit WHERE BusinessUnit.ID = ixnotia.business_unit_id LIMIT 1))",
                        "PRAGMA foreign_keys = OFF;",
                        "CREATE TABLE ixnotia_temp (_id INTEGER PRIMARY KEY AUTOINCREMENT, business_unit_id INTEGER NOT NULL, revision INTEGER NOT NULL DEFAULT 0, date TEXT NOT NULL, foreman_code TEXT NOT NULL, last_sync_date INTEGER NOT NULL DEFAULT 0, last_edit_date INTEGER NOT NULL DEFAULT 0, ready_to_send BOOLEAN NOT NULL DEFAULT 0, shift INTEGER NOT NULL DEFAULT 1, is_approved BOOLEAN NOT NULL DEFAULT 0, approved_by_id INTEGER, approved_date INTEGER NOT NULL DEFAULT 0, is_reviewed BOOLEAN NOT NULL DEFAULT 0, reviewed_by_id INTEGER, reviewed_date INTEGER NOT NULL DEFAULT 0, is_accepted BOOLEAN NOT NULL DEFAULT 0, accepted_by_id INTEGER, accepted_date INTEGER NOT NULL DEFAULT 0, is_rejected BOOLEAN NOT NULL DEFAULT 0, rejected_by_id INTEGER, rejected_date INTEGER NOT NULL DEFAULT 0, rejection_note TEXT, warnings_active INTEGER NOT NULL DEFAULT 0,  FOREIGN KEY(business_unit_id) REFERENCES BusinessUnit(ID) ON DELETE CASCADE)"
                );

                // The explicit column list puts foreman_code right after date, where the new
                // definition declares it, whereas ADD COLUMN left it last in the old table; SELECT
                // * would misalign every column. foreman_code is NOT NULL in ixnotia_temp, so a
                // row the back-fill left NULL makes this INSERT throw and rolls back the upgrade.
                executeAll(database,
                        "INSERT INTO ixnotia_temp SELECT _id, business_unit_id, revision, date, foreman_code, last_sync_date, last_edit_date, ready_to_send, shift, is_approved, approved_by_id, approved_date, is_reviewed, reviewed_by_id, reviewed_date, is_accepted, accepted_by_id, accepted_date, is_rejected, rejected_by_id, rejected_date, rejection_note, warnings_active FROM ixnotia",
                        "DROP TABLE ixnotia",
                        "ALTER TABLE ixnotia_temp RENAME TO ixnotia",
                        "PRAGMA foreign_keys = ON;"
                );

            case 51:
                // The new column has no default, so existing rows hold NULL.
                database.execSQL("ALTER TABLE ixnotia ADD COLUMN multijob_link_guid TEXT");

            case 52:
                // Applies to photos still at UserID 0. It follows PhotoAssociation.InstanceId to
                // an InspectionItem, then to that item's Inspection, and takes the inspection's
                // RecorderId. COALESCE keeps the current UserID when the chain finds nothing,
                // leaving the row unchanged.
                database.execSQL("UPDATE Photo SET UserID = COALESCE((SELECT RecorderId FROM Inspection WHERE ID IN (SELECT InspectionId FROM InspectionItem WHERE ID IN (SELECT InstanceId FROM PhotoAssociation WHERE PhotoId = Photo.ID))), UserID) WHERE UserID = 0");
                // Uses the same lookup chain to take the inspection's JobId. Each UPDATE touches
                // only rows still at 0.
                database.execSQL("UPDATE Photo SET JobID = COALESCE((SELECT JobId FROM Inspection WHERE ID IN (SELECT InspectionId FROM InspectionItem WHERE ID IN (SELECT InstanceId FROM PhotoAssociation WHERE PhotoId = Photo.ID))), JobID) WHERE JobID = 0");

                // Reads every signature so each stored file name can be rewritten as a URI string.
                Cursor signatureCursor = database.query("InspectionSignature", new String[]{
                        "ID", "SignatureFileName"
                }, null, null, null, null, null);

                signatureCursor.moveToPosition(-1);

                while (signatureCursor.moveToNext()) {
                    // Resolves the name against the app's files directory and asks FileProvider
                    // for a content URI under the given authority. getUriForFile throws
                    // IllegalArgumentException when the file lies outside the paths configured for
                    // that authority, which aborts the upgrade. Running this step twice would
                    // treat an already rewritten URI string as a file name.
                    Uri uriForFile = FileProvider.getUriForFile(this.context, "com.solbetor.hcssmobile.file", new File(this.context.getFilesDir(), signatureCursor.getString(1)));

                    ContentValues signatureValues = new ContentValues();

                    signatureValues.put("SignatureFileName", uriForFile.toString());

                    database.update("InspectionSignature", signatureValues, "ID=?", new String[]{String.valueOf(signatureCursor.getLong(0))});
                }

                signatureCursor.close();

            // This last step keeps only the current user's data, moves that user's business-unit
            // and job settings to the account store, and then rebuilds tables without their
            // per-user columns.
            case 53:
                // -1 means no current user was found. It stays -1 when Config has no CurrentUserID
                // row.
                long currentUserId = -1;

                // Config stores settings as Setting/Value pairs, and the current user's ID is the
                // Value of the CurrentUserID row.
                Cursor configCursor = database.query("Config", new String[]{
                        "Value"
                }, "Setting=?", new String[]{"CurrentUserID"}, null, null, null);

                if (configCursor != null
                        && configCursor.moveToFirst()) {
                    // Value is text; the cursor converts it, so '42' reads as 42.
                    currentUserId = configCursor.getLong(0);
                }

                if (configCursor != null) {
                    configCursor.close();
                }

                // The account hand-over below runs only when a current user was found. The
                // deletions after it run either way.
                if (currentUserId != -1) {
                    Cursor userCursor = database.query("User", new String[] {
                            "UserName"
                    }, "ID=?", new String[]{String.valueOf(currentUserId)}, null, null, null);

                    String userName = null;
                    if (userCursor != null && userCursor.moveToFirst()) {
                        userName = userCursor.getString(0);
                    }

                    if (userCursor != null) {
                        userCursor.close();
                    }

                    // Both settings are carried over only when the user row and its UserName
                    // exist, because the Account is built from that name.
                    if (userName != null) {
                        // The account type string is fixed. The Account serves only as the key for
                        // accountManager's config store.
                        Account account = new Account(userName, "com.solbetor.hcssmobile");

                        Cursor businessUnitCursor = database.query("UserConfig", new String[]{
                                "Value"
                        }, "UserID=? AND Setting=?", new String[]{String.valueOf(currentUserId), "CurrentBusinessUnitID"}, null, null, null);

                        if (businessUnitCursor != null && businessUnitCursor.moveToFirst()) {
                            // Hands the business-unit ID from UserConfig to the config store that
                            // accountManager returns for this account. This has to happen before
                            // the UserConfig rebuild below, which drops the UserID column this
                            // query filters on.
                            this.accountManager.getConfigStoreFor(account).setBusinessUnit(account, businessUnitCursor.getLong(0));
                        }

                        if (businessUnitCursor != null) {
                            businessUnitCursor.close();
                        }

                        Cursor jobCursor = database.query("UserConfig", new String[]{
                                "Value"
                        }, "UserID=? AND Setting=?", new String[]{String.valueOf(currentUserId), "CurrentJobID"}, null, null, null);

                        if (jobCursor != null && jobCursor.moveToFirst()) {
                            // The same hand-over for the current job ID.
                            this.accountManager.getConfigStoreFor(account).setJob(account, jobCursor.getLong(0));
                        }

                        if (jobCursor != null) {
                            jobCursor.close();
                        }
                    }
                }

                // Keeps only the current user's rows in these tables. With no current user,
                // currentUserId is -1, so every row whose UserID is not -1 is deleted. This
                // pruning must come before the rebuilds further down, which drop the UserID
                // columns it filters on.
                for (String table : new String[]{
                        "BusinessUnit", "form_answers", "Photo", "TrxQueue", "UserConfig"
                }) {
                    // The ID is bound as a string, and SQLite applies the column's integer
                    // affinity to the comparison, so a UserID of 5 equals the bound '5'.
                    database.execSQL("DELETE FROM " + table + " WHERE UserID != ?", new String[]{String.valueOf(currentUserId)});
                }

                // user_id here is a TEXT column compared with the string form of the ID.
                // available_module is rebuilt below without user_id.
                database.execSQL("DELETE FROM available_module WHERE user_id!=?", new String[]{String.valueOf(currentUserId)});

                // Leaves at most the current user's row in User.
                database.execSQL("DELETE FROM User WHERE ID!=?", new String[]{String.valueOf(currentUserId)});

                // BusinessUnit now holds only the current user's units, so these tables lose every
                // row whose BusinessUnitId names a removed unit. SQLite ignores identifier case,
                // so BusinessUnitId also matches columns spelled BusinessUnitID or businessUnitID.
                for (String table : new String[]{
                        "Attachment", "EmpSkills", "EmployeeSkill", "FormAnswers", "FormHeaders", "JHARecordedActivity",
                        "JHATemplatePPECheckboxCategory", "JHATemplateHazardsCheckboxCategory", "JHATemplateActivityCategory", "Job",
                        "M_UserDefinedFormType", "SafetyMeeting2Meeting", "SafetyMeeting2Topic", "SafetyMeeting2TopicGroup",
                        "SafetyMeeting2Type", "ScheduleTemplate", "SignatureQuestions", "TimeCategory", "NoteIndex_Phrases", "InspectionForm"
                }) {
                    database.execSQL("DELETE FROM " + table + " WHERE BusinessUnitId NOT IN (SELECT ID FROM BusinessUnit)");
                }

                // CostCodeMaterials and Vendor name their business-unit column differently, so
                // they are pruned by separate statements.
                database.execSQL("DELETE FROM CostCodeMaterials WHERE businessUnit NOT IN (SELECT ID FROM BusinessUnit)");

                database.execSQL("DELETE FROM Vendor WHERE business_unit_id NOT IN (SELECT ID FROM BusinessUnit)");

                // Job was pruned by business unit just above, so this pass removes rows tied to
                // jobs of removed units. The two passes have to run in this order.
                for (String table : new String[]{
                        "EntityByJob", "FormAnswers", "JHARecordedActivity", "JobSettings", "PayItem",
                        "Photo", "SafetyMeeting2Meeting", "EntityNoteIndex", "NoteIndex_Phrases", "Diary"
                }) {
                    // A row whose JobID is 0 is deleted as well, unless a Job row has ID 0.
                    database.execSQL("DELETE FROM " + table + " WHERE JobID NOT IN (SELECT ID FROM Job)");
                }

                // CostCodeMaterials calls its job column job, so it is pruned separately.
                database.execSQL("DELETE FROM CostCodeMaterials WHERE job NOT IN (SELECT ID FROM Job)");

                ArrayList<ColumnDefinition> moduleColumns = new ArrayList<>();

                ArrayList<String> pdfFormForeignKeys = new ArrayList<>();

                // onUpgrade already runs inside the transaction SQLiteOpenHelper opens, so this
                // one nests within it. If it ended without setTransactionSuccessful, the outer
                // transaction would be marked failed and the whole upgrade rolled back.
                database.beginTransaction();

                // available_module is rebuilt with three columns, dropping user_id now that only
                // the current user's rows remain.
                moduleColumns.add(new ColumnDefinition("_id", "INTEGER PRIMARY KEY AUTOINCREMENT"));
                
                moduleColumns.add(new ColumnDefinition("module_name", "TEXT NOT NULL"));
                
                moduleColumns.add(new ColumnDefinition("is_available", "BOOLEAN NOT NULL DEFAULT 0"));
                
                rebuildTable(database, "available_module", moduleColumns, null);

                // BusinessUnit is rebuilt without UserID, after the deletes above have used that
                // column.
                ArrayList<ColumnDefinition> businessUnitColumns = new ArrayList<>();

                businessUnitColumns.add(new ColumnDefinition("ID", "INTEGER PRIMARY KEY AUTOINCREMENT"));
                
                businessUnitColumns.add(new ColumnDefinition("CompanyGUID", "TEXT"));
                
                businessUnitColumns.add(new ColumnDefinition("AccountingCode", "TEXT"));
                
                businessUnitColumns.add(new ColumnDefinition("Code", "TEXT NOT NULL"));
                
                businessUnitColumns.add(new ColumnDefinition("Description", "TEXT"));
                
                businessUnitColumns.add(new ColumnDefinition("Name", "TEXT"));
                
                businessUnitColumns.add(new ColumnDefinition("DateTimeStamp", "INTEGER"));
                
                businessUnitColumns.add(new ColumnDefinition("IsActive", "INTEGER NOT NULL DEFAULT 0"));
                
                businessUnitColumns.add(new ColumnDefinition("MasterGuid", "TEXT NOT NULL DEFAULT ''"));
                
                rebuildTable(database, "BusinessUnit", businessUnitColumns, null);

                // The FillablePdfForm column list leaves out recorder_id, which the step to 41
                // created, so that column is dropped.
                ArrayList<ColumnDefinition> pdfFormColumns = new ArrayList<>();

                pdfFormColumns.add(new ColumnDefinition("_id", "INTEGER PRIMARY KEY AUTOINCREMENT"));
                
                pdfFormColumns.add(new ColumnDefinition("guid", "TEXT UNIQUE NOT NULL"));
                
                pdfFormColumns.add(new ColumnDefinition("name", "TEXT NOT NULL"));
                
                pdfFormColumns.add(new ColumnDefinition("job_id", "INTEGER NOT NULL"));
                
                pdfFormColumns.add(new ColumnDefinition("form_header_guid", "TEXT NOT NULL"));
                
                pdfFormColumns.add(new ColumnDefinition("form_link_guid", "TEXT NOT NULL"));
                
                pdfFormColumns.add(new ColumnDefinition("created_date", "INTEGER NOT NULL DEFAULT 0"));
                
                pdfFormColumns.add(new ColumnDefinition("last_modified", "INTEGER NOT NULL DEFAULT 0"));
                
                pdfFormColumns.add(new ColumnDefinition("last_synced", "INTEGER NOT NULL DEFAULT 0"));
                
                pdfFormColumns.add(new ColumnDefinition("ready_to_send", "BOOLEAN NOT NULL DEFAULT 0"));
                
                pdfFormColumns.add(new ColumnDefinition("pdf_local_uri", "TEXT NOT NULL UNIQUE"));
                
                pdfFormColumns.add(new ColumnDefinition("pdf_remote_url", "TEXT UNIQUE"));
                
                pdfFormColumns.add(new ColumnDefinition("app_type", "INTEGER NOT NULL"));
                
                pdfFormColumns.add(new ColumnDefinition("form_type", "INTEGER NOT NULL"));
                
                // This is the only foreign-key clause, so the CREATE statement ends with it and
                // its closing parenthesis.
                pdfFormForeignKeys.add("FOREIGN KEY(job_id) REFERENCES Job(ID) ON DELETE CASCADE");
                
                // rebuildTable copies from, and renames into, the name it is given, so the table
                // must already carry its new name before the call.
                database.execSQL("ALTER TABLE fillable_pdf_form RENAME TO FillablePdfForm");
                // The header table only changes its name; its columns stay as created in the step
                // to 41.
                database.execSQL("ALTER TABLE fillable_pdf_form_header RENAME TO FillablePdfFormHeader");

                rebuildTable(database, "FillablePdfForm", pdfFormColumns, pdfFormForeignKeys);

                // FormAnswers loses UserID, which the pruning above used. Guid, added by script
                // 33, is kept.
                ArrayList<ColumnDefinition> formAnswerColumns = new ArrayList<>();

                formAnswerColumns.add(new ColumnDefinition("ID", "INTEGER PRIMARY KEY AUTOINCREMENT"));
                
                formAnswerColumns.add(new ColumnDefinition("FormGuid", "TEXT NOT NULL DEFAULT ''"));
                
                formAnswerColumns.add(new ColumnDefinition("FormLinkGuid", "TEXT NOT NULL DEFAULT ''"));
                
                formAnswerColumns.add(new ColumnDefinition("SentDate", "INTEGER NOT NULL DEFAULT 0"));
                
                formAnswerColumns.add(new ColumnDefinition("LastRevisedDate", "INTEGER NOT NULL DEFAULT 0"));
                
                formAnswerColumns.add(new ColumnDefinition("Name", "TEXT NOT NULL DEFAULT ''"));
                
                formAnswerColumns.add(new ColumnDefinition("BusinessUnitID", "INTEGER NOT NULL DEFAULT 0"));
                
                formAnswerColumns.add(new ColumnDefinition("ApplicationEnum", "INTEGER NOT NULL DEFAULT 0"));
                
                formAnswerColumns.add(new ColumnDefinition("JobID", "INTEGER NOT NULL DEFAULT 0"));
                
                formAnswerColumns.add(new ColumnDefinition("FormDate", "INTEGER NOT NULL DEFAULT 0"));
                
                formAnswerColumns.add(new ColumnDefinition("UserDefinedType", "TEXT NOT NULL DEFAULT ''"));
                
                formAnswerColumns.add(new ColumnDefinition("Guid", "TEXT NOT NULL DEFAULT ''"));
                
                rebuildTable(database, "FormAnswers", formAnswerColumns, null);

                // Inspection loses RecorderId. OperatorId, filled from RecorderId in the step to
                // 42, is kept.
                ArrayList<ColumnDefinition> inspectionColumns = new ArrayList<>();

                inspectionColumns.add(new ColumnDefinition("ID", "INTEGER PRIMARY KEY AUTOINCREMENT"));
                
                inspectionColumns.add(new ColumnDefinition("JobId", "INTEGER NOT NULL DEFAULT 0"));
                
                inspectionColumns.add(new ColumnDefinition("Date", "INTEGER NOT NULL DEFAULT 0"));
                
                inspectionColumns.add(new ColumnDefinition("FormId", "INTEGER NOT NULL DEFAULT 0"));
                
                inspectionColumns.add(new ColumnDefinition("Note", "TEXT NOT NULL DEFAULT ''"));
                
                inspectionColumns.add(new ColumnDefinition("SentDate", "INTEGER NOT NULL DEFAULT 0"));
                
                inspectionColumns.add(new ColumnDefinition("CreationTime", "INTEGER NOT NULL DEFAULT 0"));
                
                inspectionColumns.add(new ColumnDefinition("Guid", "TEXT NOT NULL DEFAULT ''"));
                
                inspectionColumns.add(new ColumnDefinition("IsRevised", "INTEGER NOT NULL DEFAULT 0"));
                
                inspectionColumns.add(new ColumnDefinition("EquipmentId", "INTEGER NOT NULL DEFAULT 0"));
                
                inspectionColumns.add(new ColumnDefinition("OperatorId", "INTEGER NOT NULL DEFAULT 0"));
                
                inspectionColumns.add(new ColumnDefinition("IsDeleted", "BOOLEAN NOT NULL DEFAULT 0"));
                
                inspectionColumns.add(new ColumnDefinition("IsReadyToSend", "BOOLEAN NOT NULL DEFAULT 0"));
                
                inspectionColumns.add(new ColumnDefinition("PdfFileName", "TEXT"));
                
                rebuildTable(database, "Inspection", inspectionColumns, null);

                // JHARecordedActivity loses RecorderId and gains foreign keys to Job and
                // BusinessUnit. guid from the step to 43 is kept.
                ArrayList<ColumnDefinition> jhaColumns = new ArrayList<>();

                jhaColumns.add(new ColumnDefinition("ID", "INTEGER PRIMARY KEY AUTOINCREMENT"));
                
                jhaColumns.add(new ColumnDefinition("guid", "TEXT"));
                
                jhaColumns.add(new ColumnDefinition("ActivityTemplateId", "INTEGER NOT NULL DEFAULT 0"));
                
                jhaColumns.add(new ColumnDefinition("JobId", "INTEGER NOT NULL"));
                
                jhaColumns.add(new ColumnDefinition("BusinessUnitId", "INTEGER NOT NULL"));
                
                jhaColumns.add(new ColumnDefinition("Revision", "INTEGER NOT NULL DEFAULT 0"));
                
                jhaColumns.add(new ColumnDefinition("Date", "INTEGER NOT NULL DEFAULT 0"));
                
                jhaColumns.add(new ColumnDefinition("SentDate", "INTEGER NOT NULL DEFAULT 0"));
                
                jhaColumns.add(new ColumnDefinition("ShowSteps", "BOOL NOT NULL DEFAULT 1"));
                
                jhaColumns.add(new ColumnDefinition("ShowHazards", "BOOL NOT NULL DEFAULT 1"));
                
                jhaColumns.add(new ColumnDefinition("ShowControls", "BOOL NOT NULL DEFAULT 1"));
                
                jhaColumns.add(new ColumnDefinition("Name", "TEXT NOT NULL DEFAULT ''"));
                
                jhaColumns.add(new ColumnDefinition("Notes", "TEXT NOT NULL DEFAULT ''"));
                
                jhaColumns.add(new ColumnDefinition("FormName", "TEXT NOT NULL DEFAULT ''"));
                
                jhaColumns.add(new ColumnDefinition("LocationNote", "TEXT NOT NULL DEFAULT ''"));
                
                jhaColumns.add(new ColumnDefinition("ScopeOfWorkNote", "TEXT NOT NULL DEFAULT ''"));
                
                jhaColumns.add(new ColumnDefinition("SupervisorNote", "TEXT NOT NULL DEFAULT ''"));
                
                jhaColumns.add(new ColumnDefinition("TaskNote", "TEXT NOT NULL DEFAULT ''"));
                
                jhaColumns.add(new ColumnDefinition("Format", "INTEGER NOT NULL DEFAULT 0"));
                
                ArrayList<String> jhaForeignKeys = new ArrayList<>();
                
                // Both clauses cascade on delete and update, but they are not enforced while
                // foreign keys stay off on connections this helper configures.
                jhaForeignKeys.add("FOREIGN KEY(JobId)REFERENCES Job(ID) ON DELETE CASCADE ON UPDATE CASCADE");
                
                jhaForeignKeys.add("FOREIGN KEY(BusinessUnitId)REFERENCES BusinessUnit(ID) ON DELETE CASCADE ON UPDATE CASCADE");
                
                rebuildTable(database, "JHARecordedActivity", jhaColumns, jhaForeignKeys);

                // Photo loses UserID after the photo pruning above. Name from script 31 is kept.
                ArrayList<ColumnDefinition> photoColumns = new ArrayList<>();

                photoColumns.add(new ColumnDefinition("ID", "INTEGER PRIMARY KEY AUTOINCREMENT"));
                
                photoColumns.add(new ColumnDefinition("JobID", "INTEGER NOT NULL DEFAULT 0"));
                
                photoColumns.add(new ColumnDefinition("EntryDate", "INTEGER NOT NULL DEFAULT 0"));
                
                photoColumns.add(new ColumnDefinition("Comment", "TEXT NOT NULL DEFAULT ''"));
                
                photoColumns.add(new ColumnDefinition("DateTimeSent", "INTEGER NOT NULL DEFAULT 0"));
                
                photoColumns.add(new ColumnDefinition("DateTimeStamp", "INTEGER NOT NULL DEFAULT 0"));
                
                photoColumns.add(new ColumnDefinition("PhotoURI", "TEXT"));
                
                photoColumns.add(new ColumnDefinition("IsActive", "INTEGER NOT NULL DEFAULT 1"));
                
                photoColumns.add(new ColumnDefinition("Name", "TEXT NOT NULL DEFAULT ''"));
                
                rebuildTable(database, "Photo", photoColumns, null);

                // SafetyMeeting2Meeting loses RecorderID. jhaId and jha_recorded_url from the step
                // to 43 are kept.
                ArrayList<ColumnDefinition> meetingColumns = new ArrayList<>();

                meetingColumns.add(new ColumnDefinition("ID", "INTEGER PRIMARY KEY AUTOINCREMENT"));
                
                meetingColumns.add(new ColumnDefinition("JobID", "INTEGER NOT NULL DEFAULT 0"));
                
                meetingColumns.add(new ColumnDefinition("Duration", "INTEGER NOT NULL DEFAULT 0"));
                
                meetingColumns.add(new ColumnDefinition("MeetingDate", "INTEGER NOT NULL DEFAULT 0"));
                
                meetingColumns.add(new ColumnDefinition("MeetingTypeID", "INTEGER NOT NULL DEFAULT 0"));
                
                meetingColumns.add(new ColumnDefinition("SentDate", "INTEGER NOT NULL DEFAULT 0"));
                
                meetingColumns.add(new ColumnDefinition("Note", "TEXT NOT NULL DEFAULT ''"));
                
                meetingColumns.add(new ColumnDefinition("BusinessUnitId", "INTEGER NOT NULL DEFAULT 0"));
                
                meetingColumns.add(new ColumnDefinition("Guid", "TEXT NOT NULL DEFAULT ''"));
                
                meetingColumns.add(new ColumnDefinition("MeetingCreationTime", "INTEGER NOT NULL DEFAULT 0"));
                
                meetingColumns.add(new ColumnDefinition("UTCOffsetMinutes", "INTEGER NOT NULL DEFAULT 0"));
                
                meetingColumns.add(new ColumnDefinition("jhaId", "INTEGER"));
                
                meetingColumns.add(new ColumnDefinition("jha_recorded_url", "TEXT"));
                
                rebuildTable(database, "SafetyMeeting2Meeting", meetingColumns, null);

                // EmployeeID and ForemanID are not listed, so they are dropped. Each listed name
                // must already exist in the old table for the copy to succeed.
                ArrayList<ColumnDefinition> signatureColumns = new ArrayList<>();

                signatureColumns.add(new ColumnDefinition("ID", "INTEGER PRIMARY KEY AUTOINCREMENT"));
                
                signatureColumns.add(new ColumnDefinition("EmployeeCode", "TEXT NOT NULL DEFAULT ''"));
                
                signatureColumns.add(new ColumnDefinition("ValidSig", "INTEGER NOT NULL DEFAULT 0"));
                
                signatureColumns.add(new ColumnDefinition("StartDate", "INTEGER NOT NULL DEFAULT 0"));
                
                signatureColumns.add(new ColumnDefinition("EndDate", "INTEGER NOT NULL DEFAULT 0"));
                
                signatureColumns.add(new ColumnDefinition("SignatureLocation", "TEXT NOT NULL DEFAULT ''"));
                
                signatureColumns.add(new ColumnDefinition("DateTimeSent", "INTEGER NOT NULL DEFAULT 0"));
                
                signatureColumns.add(new ColumnDefinition("DateTimeSigned", "INTEGER NOT NULL DEFAULT 0"));
                
                signatureColumns.add(new ColumnDefinition("DateTimeStamp", "INTEGER NOT NULL DEFAULT 0"));
                
                signatureColumns.add(new ColumnDefinition("HoursWorked", "TEXT NOT NULL DEFAULT ''"));
                
                signatureColumns.add(new ColumnDefinition("NonWorkedHours", "TEXT NOT NULL DEFAULT ''"));
                
                rebuildTable(database, "SignatureTable", signatureColumns, null);

                // Timecard keeps only the listed columns. ForemanCode, added and filled by script
                // 14, is not listed, so it is dropped.
                ArrayList<ColumnDefinition> timecardColumns = new ArrayList<>();

                timecardColumns.add(new ColumnDefinition("ID", "INTEGER PRIMARY KEY AUTOINCREMENT"));
                
                timecardColumns.add(new ColumnDefinition("Guid", "TEXT NOT NULL DEFAULT ''"));
                
                timecardColumns.add(new ColumnDefinition("JobID", "INTEGER NOT NULL DEFAULT 0"));
                
                timecardColumns.add(new ColumnDefinition("Revision", "INTEGER NOT NULL DEFAULT 0"));
                
                timecardColumns.add(new ColumnDefinition("Date", "INTEGER"));
                
                timecardColumns.add(new ColumnDefinition("DateTimeStamp", "INTEGER"));
                
                timecardColumns.add(new ColumnDefinition("SentDate", "INTEGER"));
                
                timecardColumns.add(new ColumnDefinition("EmployeeCost", "NUMERIC"));
                
                timecardColumns.add(new ColumnDefinition("EmployeeHours", "NUMERIC"));
                
                timecardColumns.add(new ColumnDefinition("EquipmentHours", "NUMERIC"));
                
                timecardColumns.add(new ColumnDefinition("EquipmentCost", "NUMERIC"));
                
                timecardColumns.add(new ColumnDefinition("Shift", "INTEGER"));
                
                timecardColumns.add(new ColumnDefinition("isSent", "INTEGER NOT NULL DEFAULT 0"));
                
                timecardColumns.add(new ColumnDefinition("IsTimeCardApproval", "INTEGER NOT NULL DEFAULT 0"));
                
                timecardColumns.add(new ColumnDefinition("IsApproved", "INTEGER"));
                
                timecardColumns.add(new ColumnDefinition("ApprovedByID", "INTEGER"));
                
                timecardColumns.add(new ColumnDefinition("ApprovedDateTime", "INTEGER"));
                
                timecardColumns.add(new ColumnDefinition("IsReviewed", "INTEGER"));
                
                timecardColumns.add(new ColumnDefinition("ReviewedByID", "INTEGER"));
                
                timecardColumns.add(new ColumnDefinition("ReviewedDateTime", "INTEGER"));
                
                timecardColumns.add(new ColumnDefinition("IsAccepted", "INTEGER"));
                
                timecardColumns.add(new ColumnDefinition("AcceptedByID", "INTEGER"));
                
                timecardColumns.add(new ColumnDefinition("AcceptedDateTime", "INTEGER"));
                
                timecardColumns.add(new ColumnDefinition("IsRejected", "INTEGER NOT NULL DEFAULT 0"));
                
                timecardColumns.add(new ColumnDefinition("RejectedByID", "TEXT NOT NULL DEFAULT 0"));
                
                timecardColumns.add(new ColumnDefinition("RejectedDateTime", "INTEGER NOT NULL DEFAULT 0"));
                
                timecardColumns.add(new ColumnDefinition("RejectionNote", "TEXT"));
                
                timecardColumns.add(new ColumnDefinition("CreatedByImport", "INTEGER NOT NULL DEFAULT 0"));
                
                timecardColumns.add(new ColumnDefinition("warnings_active", "INTEGER NOT NULL DEFAULT 0"));
                
                timecardColumns.add(new ColumnDefinition("IsActive", "INTEGER NOT NULL DEFAULT 1"));
                
                rebuildTable(database, "Timecard", timecardColumns, null);

                // TrxQueue keeps only the listed queue fields, so its UserID column disappears
                // after the per-user delete above.
                ArrayList<ColumnDefinition> trxQueueColumns = new ArrayList<>();

                trxQueueColumns.add(new ColumnDefinition("ID", "INTEGER PRIMARY KEY AUTOINCREMENT"));
                
                trxQueueColumns.add(new ColumnDefinition("QueueDate", "INTEGER NOT NULL DEFAULT 0"));
                
                trxQueueColumns.add(new ColumnDefinition("CompleteDate", "INTEGER NOT NULL DEFAULT 0"));
                
                trxQueueColumns.add(new ColumnDefinition("TransferType", "TEXT"));
                
                trxQueueColumns.add(new ColumnDefinition("Data", "TEXT"));
                
                trxQueueColumns.add(new ColumnDefinition("Status", "INTEGER NOT NULL DEFAULT 0"));
                
                trxQueueColumns.add(new ColumnDefinition("FileAttachment", "TEXT"));
                
                trxQueueColumns.add(new ColumnDefinition("Message", "TEXT"));
                
                rebuildTable(database, "TrxQueue", trxQueueColumns, null);

                // UserConfig keeps ID, Setting, Value and DateTimeStamp and loses UserID. The
                // business-unit and job lookups and the delete above all needed that column, so
                // they must run first.
                ArrayList<ColumnDefinition> userConfigColumns = new ArrayList<>();

                userConfigColumns.add(new ColumnDefinition("ID", "INTEGER PRIMARY KEY AUTOINCREMENT"));
                
                userConfigColumns.add(new ColumnDefinition("Setting", "TEXT"));
                
                userConfigColumns.add(new ColumnDefinition("Value", "TEXT"));
                
                userConfigColumns.add(new ColumnDefinition("DateTimeStamp", "INTEGER"));
                
                rebuildTable(database, "UserConfig", userConfigColumns, null);

                // Marks the nested transaction successful so that ending it does not fail the
                // outer upgrade transaction. The outer commit still happens only when onUpgrade
                // returns normally.
                database.setTransactionSuccessful();

                database.endTransaction();

            // Reached only when oldVersion + 1 is above 53. SQLiteOpenHelper does not pass such a
            // value given the version declared in the constructor, and nothing runs here.
            default:
                break;
        }
    }
}
