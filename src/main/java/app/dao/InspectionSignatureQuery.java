/*
 * Reads the rows of a prepared query through the DAO's database into a list of InspectionSignature
 * objects. The six columns are located by name, so their order in the query does not matter, but a
 * missing one fails the call. Each call opens and closes its own cursor on the same statement.
 */
package app.dao;

import android.database.Cursor;

import app.model3.InspectionSignature;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each row to an InspectionSignature. As with the other queries, _statement.release() is left to
 * finalize.
 */
public final class InspectionSignatureQuery implements Callable {
    public final InspectionDao dao;
    public final androidx.room.RoomSQLiteQuery _statement;

    public InspectionSignatureQuery(InspectionDao dao, androidx.room.RoomSQLiteQuery statement) {
        super();
        this.dao = dao;
        this._statement = statement;
    }

    @Override
    public final Object call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, _statement, false);
        try {
            // getColumnIndexOrThrow throws before any row is read if a named column is absent from
            // the result.
            final var _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final var _cursorIndexOfInspectionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "InspectionId");
            final var _cursorIndexOfSignerName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "SignerName");
            final var _cursorIndexOfSignatureFileName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureFileName");
            final var _cursorIndexOfSignatureOverlayRemoteUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "SignatureOverlayRemoteUrl");
            final var _cursorIndexOfReadyToSend = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ReadyToSend");
            List it = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // ID may be NULL and then stays a null Long.
                Long _tmpId = null;
                if (!(_cursor.isNull(_cursorIndexOfId))) {
                    _tmpId = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                }
                final var _tmpInspectionId = _cursor.getLong(_cursorIndexOfInspectionId);
                final String _tmpSignerName;
                // SignerName and SignatureOverlayRemoteUrl are nullable and passed on as null,
                // while SignatureFileName is read without a check.
                if (_cursor.isNull(_cursorIndexOfSignerName)) {
                    _tmpSignerName = null;
                } else {
                    _tmpSignerName = _cursor.getString(_cursorIndexOfSignerName);
                }
                final var _tmpSignatureFileName = _cursor.getString(_cursorIndexOfSignatureFileName);
                final String _tmpSignatureOverlayRemoteUrl;
                if (_cursor.isNull(_cursorIndexOfSignatureOverlayRemoteUrl)) {
                    _tmpSignatureOverlayRemoteUrl = null;
                } else {
                    _tmpSignatureOverlayRemoteUrl = _cursor.getString(_cursorIndexOfSignatureOverlayRemoteUrl);
                }
                final boolean _tmpReadyToSend;
                // Any nonzero value means ready; for example, 1 gives true and 0 gives false.
                _tmpReadyToSend = _cursor.getInt(_cursorIndexOfReadyToSend) != 0;
                final var _item = new InspectionSignature(_tmpId, _tmpInspectionId, _tmpSignerName, _tmpSignatureFileName, _tmpSignatureOverlayRemoteUrl, _tmpReadyToSend);
                it.add(_item);
            }
            // A query with no rows returns an empty list.
            return it;
        } finally {
            // The cursor is closed even when reading a row throws.
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        _statement.release();
    }
}
