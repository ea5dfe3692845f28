package app.data;

import android.accounts.Account;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.db.migrations.AddFormSignatureMigration;
import app.db.migrations.AddMaintenanceDateMigration;
import app.db.migrations.CostCodeMigration;
import app.db.migrations.CreateEquipmentFuelMigration;
import app.db.migrations.CyroLiaJobMigration;
import app.db.migrations.CyroLiaMigration;
import app.db.migrations.CyroLiaRebuildMigration;
import app.db.migrations.DashboardUserPhotoMigration;
import app.db.migrations.DedupeTimeCardEntriesMigration;
import app.db.migrations.DeleteOrphanInspectionItemsMigration;
import app.db.migrations.DeleteSyncedFormsMigration;
import app.db.migrations.DeviceInfoMigration;
import app.db.migrations.EquipmentFuelerMigration;
import app.db.migrations.FormQuestionMigration;
import app.db.migrations.FormTablesMigration;
import app.db.migrations.FormTempTableMigration;
import app.db.migrations.IncidentSchemaMigration;
import app.db.migrations.InspectionMigration;
import app.db.migrations.LeadingIndicatorMigration;
import app.db.migrations.MaintenanceRequestMigration;
import app.db.migrations.MeetingAttachmentGuidMigration;
import app.db.migrations.MeetingFillablePdfMigration;
import app.db.migrations.MeetingJhaMigration;
import app.db.migrations.MeetingPdfMigration;
import app.db.migrations.MeetingTrainingMigration;
import app.db.migrations.NearMissMigration;
import app.db.migrations.ObservationSchemaMigration;
import app.db.migrations.PayAdjustmentJobMigration;
import app.db.migrations.PhotoMigration;
import app.db.migrations.SafetyMeetingMigration;
import app.db.migrations.TimeCardMigration;
import app.db.migrations.TimeCardRebuildMigration;
import app.db.migrations.TimeCardResourceImportMigration;
import app.db.migrations.TimeCardSignatureMigration;
import app.db.migrations.TimeCardSignatureMigration2;
import app.db.migrations.TimecardMigration;
import app.db.migrations.TmReportMigration;
import app.db.migrations.TransmissionTableMigration;

import com.solbetor.hcssmobile.room.MobileRoomDatabase;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hands each account its own database. The legacy DatabaseHelper creates the file at schema
 * version 53 (or upgrades an older one to 53); Room then opens the same file and carries it through
 * the migrations to its own version. One instance is kept per account name.
 */
@Singleton
public class DatabaseManager {
    private final Context context;

    private final HashMap<String, MobileRoomDatabase> databases = new HashMap<>();

    @Inject
    public DatabaseManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The file name of an account's database. */
    public static String databaseName(Account account) {
        return account.name + ".db";
    }

    public synchronized MobileRoomDatabase getDatabase(Account account) {
        MobileRoomDatabase database = databases.get(account.name);
        if (database == null) {
            String name = databaseName(account);
            // Room takes over from version 53 only; the helper brings a new or older file there.
            // A file Room has already carried past 53 (the app's next start, a backup's or a
            // restore's reopening) is Room's alone: the helper would refuse to downgrade it.
            if (storedVersion(context.getDatabasePath(name)) <= 53) {
                DatabaseHelper helper = new DatabaseHelper(context, name);
                helper.getWritableDatabase();
                helper.close();
            }
            database = Room.databaseBuilder(context, MobileRoomDatabase.class, name)
                    .addMigrations(migrations(context))
                    // The app's own screens and listeners call the synchronous DAOs on the main thread.
                    .allowMainThreadQueries()
                    .build();
            databases.put(account.name, database);
        }
        return database;
    }

    /** The schema version a database file holds; 0 when there is no file yet. */
    private static int storedVersion(File file) {
        if (!file.exists()) {
            return 0;
        }
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            return database.getVersion();
        }
    }

    public SupportSQLiteDatabase getWritableDatabase(Account account) {
        return getDatabase(account).getOpenHelper().getWritableDatabase();
    }

    public SupportSQLiteDatabase getReadableDatabase(Account account) {
        return getDatabase(account).getOpenHelper().getReadableDatabase();
    }

    /** Forgets the account's open database, so that the next call opens its file again. */
    public synchronized void resetDatabase(Account account) {
        MobileRoomDatabase database = databases.remove(account.name);
        if (database != null) {
            database.close();
        }
    }

    /**
     * The manual migrations from version 53 on; the automatic ones (86-87, 88-91, 92-93, 96-97,
     * 100-101) come from the database. Each step follows the ones whose tables and columns it
     * reads: a migration that alters or copies a table comes after the one that creates it.
     */
    public static Migration[] migrations(Context context) {
        return new Migration[]{
                new PhotoMigration(context),
                new CyroLiaMigration(54, 55),
                new TimeCardSignatureMigration(55, 56),
                new SafetyMeetingMigration(56, 57),
                new MeetingJhaMigration(57, 58),
                new MeetingPdfMigration(58, 59),
                new TimecardMigration(context),
                new TimeCardMigration(context),
                new PayAdjustmentJobMigration(61, 62),
                new NearMissMigration(62, 63),
                new TimeCardResourceImportMigration(63, 64),
                new TimeCardSignatureMigration2(context),
                new CyroLiaRebuildMigration(65, 66),
                new CyroLiaJobMigration(66, 67),
                new TransmissionTableMigration(67, 68),
                new TimeCardRebuildMigration(68, 69),
                new CostCodeMigration(69, 70),
                new MeetingFillablePdfMigration(70, 71),
                new MeetingAttachmentGuidMigration(context),
                new MaintenanceRequestMigration(72, 73),
                new AddMaintenanceDateMigration(73, 74),
                new TmReportMigration(74, 75),
                new EquipmentFuelerMigration(context),
                new CreateEquipmentFuelMigration(76, 77),
                new AddFormSignatureMigration(77, 78),
                new DeleteSyncedFormsMigration(78, 79),
                new DashboardUserPhotoMigration(79, 81),
                new DeviceInfoMigration(81, 83),
                new FormTablesMigration(context),
                new FormQuestionMigration(84, 85),
                new IncidentSchemaMigration(85, 86),
                new ObservationSchemaMigration(87, 88),
                new DedupeTimeCardEntriesMigration(91, 92),
                new InspectionMigration(93, 94),
                new DeleteOrphanInspectionItemsMigration(94, 96),
                new LeadingIndicatorMigration(97, 98),
                new MeetingTrainingMigration(98, 99),
                new FormTempTableMigration(context),
        };
    }
}
