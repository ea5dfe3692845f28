/*
 * Database migration from 53 to 54 that splits the old Photo table in two. Photos listed in
 * PhotoAssociation become associated_photo rows and are then deleted from Photo, all in one
 * transaction. The remaining Photo rows are read into a list of ContentValues and their files are
 * copied into the app's files directory. That list is inserted into a new photo table after the
 * old one is dropped. Stored paths become FileProvider content URIs, and rows whose file is
 * missing or not covered by the provider are left out.
 */
package app.db.migrations;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;
import androidx.sqlite.db.SupportSQLiteDatabase;
public final class PhotoMigration extends Migration {

    /**
     * Supplies the files directory, the FileProvider lookups and the content resolver used while
     * moving files.
     */
    public final Context context;

    public PhotoMigration(Context context) {
        super(53, 54);
        this.context = context;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // create associated_photo table here
        database.execSQL("CREATE TABLE associated_photo " +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "associated_id INTEGER NOT NULL, " +
                "association_enum INTEGER NOT NULL, " +
                "content_uri TEXT NOT NULL, " +
                "last_edit_time_stamp INTEGER NOT NULL, " +
                "last_sync_time_stamp INTEGER NOT NULL)"
        );

        // Get old associated Photo info
        SupportSQLiteQueryBuilder associationPhotoQuery = SupportSQLiteQueryBuilder.builder("PhotoAssociation INNER JOIN Photo ON PhotoId = Photo.ID");
        // Read by index below: 0 InstanceId to associated_id, 1 AppId to association_enum, 2
        // PhotoURI, 3 DateTimeStamp, 4 DateTimeSent.
        associationPhotoQuery.columns(new String[]{"InstanceId", "AppId", "PhotoURI", "DateTimeStamp", "DateTimeSent"});
        Cursor associatedPhotoCursor = database.query(associationPhotoQuery.create());

        // Places the cursor before the first row so the loop's first moveToNext lands on row 0.
        associatedPhotoCursor.moveToPosition(-1);

        // The inserts and the delete of the associated Photo rows commit together at
        // setTransactionSuccessful.
        database.beginTransaction();

        while (associatedPhotoCursor.moveToNext()) {
            ContentValues associatedPhotoValues = new ContentValues();
            String string = associatedPhotoCursor.getString(2);

            File photoFile;
            // Values starting with signature are bare file names resolved in the app's files
            // directory; anything else is parsed as a URI and its path is used.
            if (string.startsWith("signature")) {
                photoFile = context.getFileStreamPath(string);
            } else {
                photoFile = new File(Uri.parse(string).getPath());
            }

            // A missing file only skips the associated_photo row; its Photo row is still deleted
            // below, since the delete selects by PhotoAssociation.
            if (!photoFile.exists()) {
                continue;
            }

            String str;
            try {
                // getUriForFile throws IllegalArgumentException for a file outside the provider's
                // configured paths; the row is then logged to Crashlytics and skipped.
                str = FileProvider.getUriForFile(context,
                        "com.solbetor.hcssmobile.file", photoFile).toString();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().log(e.toString());
                continue;
            }

            associatedPhotoValues.put("associated_id", associatedPhotoCursor.getLong(0));
            associatedPhotoValues.put("association_enum", associatedPhotoCursor.getLong(1));
            associatedPhotoValues.put("content_uri", str);
            // Old stamps are in seconds and the new ones in milliseconds, so 1500000000 becomes
            // 1500000000000.
            associatedPhotoValues.put("last_edit_time_stamp", associatedPhotoCursor.getLong(3) * 1000);
            associatedPhotoValues.put("last_sync_time_stamp", associatedPhotoCursor.getLong(4) * 1000);

            database.insert("associated_photo", 5, associatedPhotoValues);
        }

        associatedPhotoCursor.close();
        database.delete("Photo", "ID IN (SELECT PhotoId FROM PhotoAssociation)", null);

        database.setTransactionSuccessful();
        database.endTransaction();

        // select new Photo data and create ContentValues for new Photo contents and store in an array
        SupportSQLiteQueryBuilder photoQuery = SupportSQLiteQueryBuilder.builder("Photo");
        photoQuery.columns(new String[]{"ID", "JobID", "EntryDate", "DateTimeSent", "PhotoURI", "Comment"});
        Cursor photoQueryCursor = QueryCursors.queryAt(photoQuery, database, -1);

        ArrayList<ContentValues> temporaryPhotoStore = new ArrayList<>();
        while (photoQueryCursor.moveToNext()) {
            ContentValues newPhotoContentValues = new ContentValues();
            newPhotoContentValues.put("_id", photoQueryCursor.getLong(0));
            newPhotoContentValues.put("job_id", photoQueryCursor.getLong(1));
            long entryDate = photoQueryCursor.getLong(2);
            // EntryDate is in seconds; after scaling, LocalDate in UTC prints yyyy-MM-dd, so 86400
            // becomes 1970-01-02.
            newPhotoContentValues.put("date", new LocalDate(entryDate * 1000, DateTimeZone.UTC).toString());
            newPhotoContentValues.put("last_edit_time_stamp", System.currentTimeMillis());
            long dateTimeSent = photoQueryCursor.getLong(3);
            // A non-zero DateTimeSent marks the photo as sent, with the sync stamp set to now and
            // ready_to_send 1; otherwise both are 0.
            newPhotoContentValues.put("last_sync_time_stamp", dateTimeSent == 0 ? 0 : System.currentTimeMillis());
            newPhotoContentValues.put("ready_to_send", dateTimeSent == 0 ? 0 : 1);

            // store photo file
            String photoContentURI = "file://" + photoQueryCursor.getString(4);

            File photoFile = new File(Uri.parse(photoContentURI).getPath());
            if (!photoFile.exists()) {
                continue;
            } else {
                String str;
                try {
                    str = FileProvider.getUriForFile(context, "com.solbetor.hcssmobile.file", photoFile).toString();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(e.toString());
                    continue;
                }

                String photoDisplayName;

                // Asks the provider for the file's display name, which becomes the name of the
                // copy in the files directory.
                Cursor cursor = context.getContentResolver().query(Uri.parse(str), new String[]{"_display_name"}, null, null, null);

                if (cursor == null) {
                    return;
                }
                // With no result row the photo is not added to the list and its file is not
                // copied.
                if (cursor.moveToFirst()) {
                    photoDisplayName = cursor.getString(0);
                    File file = new File(Uri.parse(photoContentURI).getPath());
                    File photoFile0 = new File(context.getFilesDir(), photoDisplayName);

                    try (InputStream in = new FileInputStream(file);
                         OutputStream out = new FileOutputStream(photoFile0)) {

                        // Copies in 1 KB chunks until read returns -1 at end of file.
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = in.read(buf)) > 0) {
                            out.write(buf, 0, len);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // On a failed copy the source file is used instead, so it is kept and the
                        // stored URI points at it.
                        photoFile0 = file;
                    }
                    // Delete file from original location after it is copied.
                    if (photoFile0 != file) {
                        file.delete();
                    }
                    // The stored URI points at the copy, or at the source if the copy failed.
                    photoContentURI = FileProvider.getUriForFile(context, "com.solbetor.hcssmobile.file", photoFile0).toString();

                    newPhotoContentValues.put("content_uri", photoContentURI);
                    newPhotoContentValues.put("notes", photoQueryCursor.getString(5));

                    temporaryPhotoStore.add(newPhotoContentValues);
                }
                cursor.close();
            }
        }

        photoQueryCursor.close();
        // Photo is dropped before photo is created because SQLite table names ignore ASCII case;
        // the rows survive only in temporaryPhotoStore.
        database.execSQL("DROP TABLE Photo");

        // create new Photo table
        database.execSQL("CREATE TABLE photo " +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "job_id INTEGER NOT NULL, " +
                "date TEXT NOT NULL, " +
                "last_sync_time_stamp INTEGER NOT NULL DEFAULT 0, " +
                "last_edit_time_stamp INTEGER NOT NULL DEFAULT 0, " +
                "ready_to_send INTEGER, " +
                "content_uri TEXT NOT NULL, " +
                "content_uri_annotations TEXT, " +
                "storage_url TEXT, " +
                "notes TEXT, " +
                " FOREIGN KEY(job_id) REFERENCES Job(ID) ON DELETE CASCADE)"
        );
        database.execSQL("CREATE INDEX IF NOT EXISTS index_Photo_job_id ON Photo(job_id)");

        // Insert data into new Photo table using stored ContentValues data
        database.beginTransaction();

        for (ContentValues values : temporaryPhotoStore) {
            // _id is carried over, so each photo keeps its old ID.
            database.insert("photo", 1, values);
        }

        database.setTransactionSuccessful();
        database.endTransaction();
    }
}
