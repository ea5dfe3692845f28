/*
 * One adapter class serves three Room statements, chosen by statementKind: 0 updates an
 * InspectionSignature row, 1 deletes a meeting row by _id, and any other value updates an
 * associated_photo row. createQuery and bind switch on the same final field, so for a given
 * instance the SQL text and the bound values always match. Each update binds the entity's id
 * twice, once in SET and once in WHERE, so the row keeps its id.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.AssociatedPhoto;
import app.model3.InspectionSignature;
import app.model3.Meeting;

public final class InspectionSignatureStatements extends EntityDeletionOrUpdateAdapter {
    // Selects which of the three generated statements this instance represents.
    public final int statementKind;

    public InspectionSignatureStatements(RoomDatabase database, int statementKind) {
        super(database);
        this.statementKind = statementKind;
    }

    @Override
    public final String createQuery() {
        // Any statementKind other than 0 or 1, not only 2, falls through to the associated_photo
        // update.
        switch (this.statementKind) {
            case 0:
                return "UPDATE OR ABORT `InspectionSignature` SET `ID` = ?,`InspectionId` = ?,`SignerName` = ?,`SignatureFileName` = ?,`SignatureOverlayRemoteUrl` = ?,`ReadyToSend` = ? WHERE `ID` = ?";
            case 1:
                return "DELETE FROM `meeting` WHERE `_id` = ?";
            default:
                return "UPDATE OR ABORT `associated_photo` SET `_id` = ?,`associated_id` = ?,`association_enum` = ?,`content_uri` = ?,`last_edit_time_stamp` = ?,`last_sync_time_stamp` = ?,`remote_uri` = ? WHERE `_id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        switch (this.statementKind) {
            case 0: {
                InspectionSignature signature = (InspectionSignature) value;
                Long id = signature.getId();
                // A null id binds NULL. Because NULL never equals a value in SQL, the matching
                // WHERE ID = NULL at index 7 updates no row, and handle reports zero.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id.longValue());
                }
                // InspectionId is a primitive and is always bound as a number.
                statement.bindLong(2, signature.getInspectionId());
                String signerName = signature.getSignerName();
                if (signerName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, signerName);
                }
                // SignatureFileName is bound without a null check, so the getter must not return
                // null.
                statement.bindString(4, signature.getSignatureFileName());
                String overlayUrl = signature.getSignatureOverlayRemoteUrl();
                if (overlayUrl == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, overlayUrl);
                }
                // ReadyToSend is written as 1 for true and 0 for false.
                statement.bindLong(6, (long) (signature.getReadyToSend() ? 1 : 0));
                Long whereId = signature.getId();
                if (whereId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, whereId.longValue());
                }
                break;
            }
            case 1: {
                // The delete binds only the meeting's id, so a null id deletes nothing.
                Long id = ((Meeting) value).getId();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id.longValue());
                }
                break;
            }
            default: {
                AssociatedPhoto photo = (AssociatedPhoto) value;
                Long id = photo.get_id();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id.longValue());
                }
                statement.bindLong(2, photo.getAssociatedId());
                statement.bindLong(3, photo.getAssociationEnum());
                // content_uri is bound without a null check, unlike remote_uri.
                statement.bindString(4, photo.getContentUri());
                statement.bindLong(5, photo.getLastEditTimeStamp());
                statement.bindLong(6, photo.getLastSyncTimeStamp());
                String remoteUri = photo.getRemoteUri();
                if (remoteUri == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, remoteUri);
                }
                // Index 8 is the WHERE key, read again from get_id rather than reusing the value
                // bound at index 1.
                Long whereId = photo.get_id();
                if (whereId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, whereId.longValue());
                }
                break;
            }
        }
    }
}
