package tasks;

import android.content.ContentValues;
import android.net.Uri;
import android.view.View;

/**
 * Writes a list's rows through its content provider off the main thread. The time card lists hand
 * it the new positions of their rows after a drag (kind 1): bulkInsert upserts them by id, and the
 * uri's query parameter makes the provider renumber the card's positions afterwards.
 */
public final class ContentWriteTask implements Runnable {
    public final View view;
    public final Uri uri;
    public final ContentValues[] values;
    public final int kind;

    public ContentWriteTask(View view, Uri uri, ContentValues[] values, int kind) {
        this.view = view;
        this.uri = uri;
        this.values = values;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.getContext().getContentResolver().bulkInsert(uri, values);
    }
}
