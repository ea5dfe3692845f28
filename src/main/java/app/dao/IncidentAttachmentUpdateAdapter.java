/*
 * Updates only the remote_url column of one incident_attachment row, taking an
 * IncidentAttachment.RemoteUrl that carries an id and a Uri. The Uri is stored in its string form,
 * and the id is bound twice: once in SET and once in WHERE.
 */
package app.dao;

import android.net.Uri;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.IncidentAttachment;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

public final class IncidentAttachmentUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final IncidentDaoImpl dao;

    public IncidentAttachmentUpdateAdapter(IncidentDaoImpl incidentDaoImpl, MobileRoomDatabase_Impl mobileRoomDatabase) {
        super(mobileRoomDatabase);
        this.dao = incidentDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `incident_attachment` SET `id` = ?,`remote_url` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement connection, Object obj) {
        String str;
        IncidentAttachment.RemoteUrl remoteUrl = (IncidentAttachment.RemoteUrl) obj;
        connection.bindLong(1, remoteUrl.id);
        // The result is unused. The call only throws NullPointerException when the DAO's
        // __typeConverters field is null, which happens before the Uri is bound.
        this.dao.__typeConverters.getClass();
        Uri uri = remoteUrl.remoteUrl;
        // A null Uri becomes SQL NULL. Otherwise its toString text is stored.
        if (uri != null) {
            str = uri.toString();
        } else {
            str = null;
        }
        if (str == null) {
            connection.bindNull(2);
        } else {
            connection.bindString(2, str);
        }
        connection.bindLong(3, remoteUrl.id);
    }
}
