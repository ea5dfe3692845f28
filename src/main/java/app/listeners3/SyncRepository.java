package app.listeners3;

import android.content.Context;

/**
 * What the hour entry screen needs to start a time card sync: the application context the
 * sync worker is queued with.
 */
public final class SyncRepository {
    public final Context context;

    public SyncRepository(Context context) {
        this.context = context.getApplicationContext();
    }
}
