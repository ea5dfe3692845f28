/*
 * Watches one recorded JHA and turns an already sent record back into an unsent new revision when
 * its content changes. The constructor and StatusReceiver both call reload, which refreshes the
 * cached SentDate and Revision from the database, and onChange uses that cache to decide whether
 * to write.
 */
package app.jha;

import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.solbetor.hcssmobile.provider.HdmContract;
import com.solbetor.hcssmobile.utility.BaseActivity;

public final class JhaSentStatusObserver extends ContentObserver {
    public final BaseActivity activity;
    /**
     * Re-reads the cached status on any broadcast it receives, keeping sentDate in step with
     * changes made outside this observer.
     */
    public final StatusReceiver receiver = new StatusReceiver();
    public int revision;
    public long sentDate;
    public final Uri uri;

    final class StatusReceiver extends BroadcastReceiver {
        StatusReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            JhaSentStatusObserver.this.reload();
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        onChange(selfChange, this.uri);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // The cache is cleared before the update so that, if this observer watches the same URI,
        // the notification caused by its own write finds sentDate 0 and writes nothing again.
        if (this.sentDate != 0) {
            this.sentDate = 0;
            ContentValues contentValues = new ContentValues();
            contentValues.put("SentDate", Integer.valueOf(0));
            // Revision rises by one from the cached value, e.g. 2 becomes 3.
            contentValues.put("Revision", Integer.valueOf(this.revision + 1));
            this.activity.getContentResolver().update(this.uri, contentValues, null, null);
        }
    }

    public interface SentStatusColumns {
        String[] projection = new String[]{"SentDate", "Revision"};
    }

    public JhaSentStatusObserver(Handler handler, long id, BaseActivity baseActivity) {
        super(handler);
        this.activity = baseActivity;
        this.uri = ContentUris.withAppendedId(HdmContract.JhaRecordedActivityColumns.uri, id);
        reload();
    }

    public final void reload() {
        Cursor query = this.activity.getContentResolver().query(this.uri, SentStatusColumns.projection, null, null, null);
        // With no row, the cached values are left as they were.
        if (query.moveToFirst()) {
            this.sentDate = query.getLong(0);
            this.revision = query.getInt(1);
        }
        query.close();
    }
}
