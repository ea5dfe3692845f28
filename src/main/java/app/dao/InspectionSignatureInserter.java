/*
 * Binds an InspectionSignature's six fields to an INSERT into InspectionSignature for Room's
 * EntityInsertionAdapter. Nullable values become SQL NULL, and ReadyToSend becomes 1 or 0.
 */
package app.dao;

import app.model3.InspectionSignature;

public final class InspectionSignatureInserter extends androidx.room.EntityInsertionAdapter {
    public InspectionSignatureInserter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a conflicting row, such as a duplicate ID, abort the statement with a
        // constraint error instead of being skipped or replaced.
        return "INSERT OR ABORT INTO `InspectionSignature` (`ID`,`InspectionId`,`SignerName`,`SignatureFileName`,`SignatureOverlayRemoteUrl`,`ReadyToSend`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object obj) {
        InspectionSignature inspectionSignature = (InspectionSignature) obj;
        Long id = inspectionSignature.getId();
        // A null ID binds NULL instead of 0.
        if (id == null) {
            connection.bindNull(1);
        } else {
            connection.bindLong(1, id.longValue());
        }
        connection.bindLong(2, inspectionSignature.getInspectionId());
        String signerName = inspectionSignature.getSignerName();
        if (signerName == null) {
            connection.bindNull(3);
        } else {
            connection.bindString(3, signerName);
        }
        // SignatureFileName has no null branch, unlike the other text fields, so it must be set
        // before insert.
        connection.bindString(4, inspectionSignature.getSignatureFileName());
        String overlayRemoteUrl = inspectionSignature.getSignatureOverlayRemoteUrl();
        if (overlayRemoteUrl == null) {
            connection.bindNull(5);
        } else {
            connection.bindString(5, overlayRemoteUrl);
        }
        connection.bindLong(6, inspectionSignature.getReadyToSend() ? 1L : 0L);
    }
}
