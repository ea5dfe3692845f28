package app.data;

import android.accounts.Account;
import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.db.migrations.EquipmentFuelerMigration;
import app.db.migrations.FormTablesMigration;
import app.db.migrations.FormTempTableMigration;
import app.db.migrations.MeetingAttachmentGuidMigration;
import app.db.migrations.PhotoMigration;
import app.db.migrations.TimeCardMigration;
import app.db.migrations.TimeCardSignatureMigration2;
import app.db.migrations.TimecardMigration;

import com.solbetor.hcssmobile.room.MobileRoomDatabase;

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
            DatabaseHelper helper = new DatabaseHelper(context, name);
            helper.getWritableDatabase();
            helper.close();
            database = Room.databaseBuilder(context, MobileRoomDatabase.class, name)
                    .addMigrations(migrations(context))
                    .build();
            databases.put(account.name, database);
        }
        return database;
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

    /** The manual migrations from version 53 on; the automatic ones come from the database. */
    public static Migration[] migrations(Context context) {
        return new Migration[]{
                new PhotoMigration(context),
                new TimecardMigration(context),
                new TimeCardMigration(context),
                new TimeCardSignatureMigration2(context),
                new MeetingAttachmentGuidMigration(context),
                new EquipmentFuelerMigration(context),
                new FormTablesMigration(context),
                new FormTempTableMigration(context),
        };
    }
}
