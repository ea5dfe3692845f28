/*
 * Turns rows from the form query into FormWithSections items in two passes over one cursor. The
 * first pass records each distinct id as a key in a LongSparseArray, mapped to an empty list. The
 * map then goes to formDaoImpl.loadSections. The second pass builds a Feature from each row and
 * attaches the list stored under its id. The bound query is kept so the callable can run again,
 * and it is released only when this object is finalized.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.migrations.TypeConverters;
import app.forms.FormWithSections;
import app.model3.Feature;
import app.model3.FormEnum;

import java.util.ArrayList;
import java.util.concurrent.Callable;

@SuppressWarnings({"deprecation", "unchecked"})
public final class DiaryWithNotesQuery implements Callable {
  public final RoomSQLiteQuery query;

  public final FormDaoImpl formDaoImpl;

  public DiaryWithNotesQuery(final FormDaoImpl formDaoImpl, final RoomSQLiteQuery _statement) {
    this.formDaoImpl = formDaoImpl;
    this.query = _statement;
  }

  @Override
  public final void finalize() {
    query.release();
  }

  @Override
  public final Object call() {
    final FormDaoImpl formDaoImpl = this.formDaoImpl;
    // The true flag lets DBUtil copy the cursor when needed, which matters here because the rows
    // are read in two separate passes.
    final Cursor _cursor = DBUtil.query(formDaoImpl.__db, query, true);
    try {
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
      // Keyed by form id; each value is the list that will become that form's sections.
      final LongSparseArray<ArrayList<FormWithSections.SectionWithQuestions>> _collectionSections = new LongSparseArray<>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        // A repeated id keeps its first list, so every row sharing an id gets the same list
        // object.
        if (!_collectionSections.containsKey(_tmpKey)) {
          _collectionSections.put(_tmpKey, new ArrayList<>());
        }
      }
      // Puts the cursor back before the first row so the second loop starts at row 0; without this
      // rewind the second loop would find no rows.
      _cursor.moveToPosition(-1);
      // Runs before any item is built, so whatever loadSections puts into the lists is already
      // there when the lists are attached below.
      formDaoImpl.loadSections(_collectionSections);
      final ArrayList<FormWithSections> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FormWithSections _item;
        final Feature _tmpFormEntity;
        final long _tmpId;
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
        _tmp = _cursor.getString(_cursorIndexOfCreatedByApplication);
        // created_by_application is stored as text and turned into a FeatureType by the shared
        // converter; form_enum goes through FormDaoImpl in the same way.
        _tmpCreatedByApplication = TypeConverters.toFeatureType(_tmp);
        final long _tmpApplicationEnum;
        _tmpApplicationEnum = _cursor.getLong(_cursorIndexOfApplicationEnum);
        final FormEnum _tmpFormEnum;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFormEnum);
        _tmpFormEnum = FormDaoImpl.stringToFormStatus(_tmp_1);
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        // Integer flags become booleans by a non-zero test, so 1 and 2 both give true and only 0
        // gives false.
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
        _tmpFormEntity = new Feature(_tmpId,_tmpGuid,_tmpFormLinkGuid,_tmpRevision,_tmpOverallFormVersion,_tmpName,_tmpBusinessUnitId,_tmpUserType,_tmpCreatedByApplication,_tmpApplicationEnum,_tmpFormEnum,_tmpIsActive,_tmpHasSignature,_tmpPdfUrl,_tmpLocalPdfUri,_tmpRequiresUpdate);
        // Looks up the list by this row's id; the first pass added every id, so each row finds the
        // list built for it.
        final ArrayList<FormWithSections.SectionWithQuestions> _tmpSectionsCollection = _collectionSections.get(_cursor.getLong(_cursorIndexOfId));
        _item = new FormWithSections(_tmpFormEntity,_tmpSectionsCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the query stays open for the next call and is released in
      // finalize.
      _cursor.close();
    }
  }
}
