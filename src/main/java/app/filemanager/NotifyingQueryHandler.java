/*
 * Async content-resolver handler that, after a delete, insert or update completes, notifies
 * observers of the uri fixed at construction rather than any uri the operation touched; query
 * completions are not overridden and send nothing.
 */
package app.filemanager;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.net.Uri;

public final class NotifyingQueryHandler extends AsyncQueryHandler {
    public final ContentResolver resolver;
    public final Uri uri;

    public NotifyingQueryHandler(ContentResolver contentResolver, Uri uri) {
        super(contentResolver);
        this.resolver = contentResolver;
        this.uri = uri;
    }

    @Override // android.content.AsyncQueryHandler
    public final void onDeleteComplete(int i, Object obj, int i2) {
        // The base completion runs first, then notification; a null uri skips notification.
        super.onDeleteComplete(i, obj, i2);
        Uri uri = this.uri;
        if (uri != null) {
            // A null observer notifies every registered observer, and false keeps the change from
            // being requested for network sync.
            this.resolver.notifyChange(uri, null, false);
        }
    }

    @Override // android.content.AsyncQueryHandler
    public final void onInsertComplete(int i, Object obj, Uri uri) {
        super.onInsertComplete(i, obj, uri);
        Uri uri2 = this.uri;
        if (uri2 != null) {
            this.resolver.notifyChange(uri2, null, false);
        }
    }

    @Override // android.content.AsyncQueryHandler
    public final void onUpdateComplete(int i, Object obj, int i2) {
        super.onUpdateComplete(i, obj, i2);
        Uri uri = this.uri;
        if (uri != null) {
            this.resolver.notifyChange(uri, null, false);
        }
    }
}
