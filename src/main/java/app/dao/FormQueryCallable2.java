/*
 * Runs a prepared Room query against the incident DAO's database and maps each result row into a
 * Feature, returning them as a list. Column positions are looked up by name once, before any row
 * is read. Each row is then read with per-column null handling, a converter for the application
 * type, and a fixed text-to-FormEnum mapping. call() closes only the cursor; the query is released
 * in finalize, when the callable is collected.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.migrations.TypeConverters;
import app.model3.Feature;
import app.model3.FormEnum;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FormQueryCallable2 implements Callable {
    /**
     * DAO whose __db field supplies the database the query runs on.
     */
    public final IncidentDaoImpl source;
    /**
     * Query with its arguments already bound by the caller. It is not released by call(), only by
     * finalize.
     */
    public final RoomSQLiteQuery query;

    public FormQueryCallable2(IncidentDaoImpl incidentDao, RoomSQLiteQuery query) {
        this.source = incidentDao;
        this.query = query;
    }

    @Override
    public Object call() {
        RoomDatabase _db = source.__db;
        final Cursor _cursor = DBUtil.query(_db, query, false);
        try {
            // A result set missing any of these sixteen columns makes getColumnIndexOrThrow throw
            // IllegalArgumentException before the loop starts.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfFormLinkGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "form_link_guid");
            final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
            final int _cursorIndexOfOverallFormVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "overall_form_version");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_id");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
            final int _cursorIndexOfCreatedByApplication = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_application");
            final int _cursorIndexOfApplicationEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "application_enum");
            final int _cursorIndexOfFormEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "form_enum");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final int _cursorIndexOfHasSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "has_signature");
            final int _cursorIndexOfPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_url");
            final int _cursorIndexOfLocalPdfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "local_pdf_uri");
            final int _cursorIndexOfRequiresUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "requires_update");
            // The list is presized from getCount, so an empty result yields an empty list.
            final ArrayList<Feature> _result = new ArrayList<Feature>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Feature _item;
                final long _tmpId;
                // id, guid, form_link_guid, revision and overall_form_version are read with no
                // null check. In contrast, name, user_type, pdf_url and local_pdf_uri below map
                // NULL to null.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpGuid;
                _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                final String _tmpFormLinkGuid;
                _tmpFormLinkGuid = _cursor.getString(_cursorIndexOfFormLinkGuid);
                final long _tmpRevision;
                _tmpRevision = _cursor.getLong(_cursorIndexOfRevision);
                final long _tmpOverallFormVersion;
                _tmpOverallFormVersion = _cursor.getLong(_cursorIndexOfOverallFormVersion);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final long _tmpBusinessUnitId;
                _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                final String _tmpUserType;
                if (_cursor.isNull(_cursorIndexOfUserType)) {
                    _tmpUserType = null;
                } else {
                    _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
                }
                final Feature.FeatureType _tmpCreatedByApplication;
                final String _tmp;
                // created_by_application is read as raw text and turned into a Feature.FeatureType
                // by TypeConverters.toFeatureType; how unknown text is handled is left to that
                // converter.
                _tmp = _cursor.getString(_cursorIndexOfCreatedByApplication);
                _tmpCreatedByApplication = TypeConverters.toFeatureType(_tmp);
                final long _tmpApplicationEnum;
                _tmpApplicationEnum = _cursor.getLong(_cursorIndexOfApplicationEnum);
                final FormEnum _tmpFormEnum;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfFormEnum);
                // Only the four exact, case-sensitive names map to FormEnum. Any other text, for
                // example "pdf" or "Hybrid", throws IllegalArgumentException and aborts the whole
                // query, not just this row.
                switch (_tmp_1) {
                    case "PDF": {
                        _tmpFormEnum = FormEnum.PDF;
                        break;
                    }
                    case "CREATED": {
                        _tmpFormEnum = FormEnum.CREATED;
                        break;
                    }
                    case "NON_FILLABLE_PDF": {
                        _tmpFormEnum = FormEnum.NON_FILLABLE_PDF;
                        break;
                    }
                    case "HYBRID": {
                        _tmpFormEnum = FormEnum.HYBRID;
                        break;
                    }
                    default: {
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_1);
                    }
                }
                final boolean _tmpIsActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
                // Each flag is a SQLite integer: 0 gives false and any non-zero value gives true.
                _tmpIsActive = _tmp_2 != 0;
                final boolean _tmpHasSignature;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfHasSignature);
                _tmpHasSignature = _tmp_3 != 0;
                final String _tmpPdfUrl;
                if (_cursor.isNull(_cursorIndexOfPdfUrl)) {
                    _tmpPdfUrl = null;
                } else {
                    _tmpPdfUrl = _cursor.getString(_cursorIndexOfPdfUrl);
                }
                final String _tmpLocalPdfUri;
                if (_cursor.isNull(_cursorIndexOfLocalPdfUri)) {
                    _tmpLocalPdfUri = null;
                } else {
                    _tmpLocalPdfUri = _cursor.getString(_cursorIndexOfLocalPdfUri);
                }
                final boolean _tmpRequiresUpdate;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfRequiresUpdate);
                _tmpRequiresUpdate = _tmp_4 != 0;
                // Arguments follow Feature's constructor order, so a reordered constructor needs
                // the same change here.
                _item = new Feature(_tmpId,_tmpGuid,_tmpFormLinkGuid,_tmpRevision,_tmpOverallFormVersion,_tmpName,_tmpBusinessUnitId,_tmpUserType,_tmpCreatedByApplication,_tmpApplicationEnum,_tmpFormEnum,_tmpIsActive,_tmpHasSignature,_tmpPdfUrl,_tmpLocalPdfUri,_tmpRequiresUpdate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The query is deliberately left bound here; releasing it is left to finalize.
            _cursor.close();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
