/*
 * Binds an IncidentAttachment to an INSERT OR ABORT into incident_attachment for Room's insertion
 * adapter, turning the type enum and both Uris into text first. A constraint conflict aborts the
 * statement with an error instead of skipping the row.
 */
package app.dao;

import android.net.Uri;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.IncidentAttachment;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

public final class IncidentAttachmentInsertionAdapter extends EntityInsertionAdapter {
    public final IncidentDaoImpl dao;

    public IncidentAttachmentInsertionAdapter(IncidentDaoImpl dao, MobileRoomDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `incident_attachment` (`id`,`incident_id`,`guid`,`name`,`type`,`content_uri`,`remote_url`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        IncidentAttachment entity = (IncidentAttachment) value;
        Long id = entity.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
        statement.bindLong(2, entity.incidentId);
        statement.bindString(3, entity.guid);
        statement.bindString(4, entity.name);
        String type;
        // Only DOCUMENT and PHOTO map to text. Any other type throws IllegalArgumentException
        // after positions 1 to 4 are bound and before 5 to 7, so the statement never runs for that
        // entity.
        switch (entity.type) {
            case DOCUMENT:
                type = "DOCUMENT";
                break;
            case PHOTO:
                type = "PHOTO";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + entity.type);
        }
        statement.bindString(5, type);
        Uri uri = entity.contentUri;
        // A Uri is stored as its toString text, and a null Uri becomes NULL; remoteUrl at position
        // 7 follows the same rule.
        String contentUriStr = uri != null ? uri.toString() : null;
        if (contentUriStr == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, contentUriStr);
        }
        Uri uri2 = entity.remoteUrl;
        String remoteUrlStr = uri2 != null ? uri2.toString() : null;
        if (remoteUrlStr == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, remoteUrlStr);
        }
    }
}
