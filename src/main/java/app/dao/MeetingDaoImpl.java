/*
 * Reads and writes meeting data in a Room database. Most methods do one of three things: run one
 * fixed SQL query and map cursor columns into model objects, wrap one adapter call or reusable
 * statement in a write transaction, or return a Flow, Flowable or LiveData that re-runs its query
 * when the listed tables change. The load methods take a map keyed by parent id or guid, run one
 * IN query, and add child rows into the value stored under each key. getMeetingsToSend drives
 * seven of them inside one transaction to build MeetingWithRelations objects. The only shared
 * state is the database handle and the adapters and statements made once in the constructor.
 */
package app.dao;

import binding.KeyBinder;

import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

import app.database.migrations.TypeConverters;
import app.model3.CodedEntity;
import app.model3.Employee;
import app.model3.JHARecordedActivity;
import app.model3.JhaRecordLink;
import app.model3.Meeting;
import app.model3.MeetingAttachment;
import app.model3.MeetingAttendee;
import app.model3.MeetingEmployee;
import app.model3.MeetingFillablePdf;
import app.model3.MeetingFillablePdfHeader;
import app.model3.MeetingPhoto;
import app.model3.MeetingTopic;
import app.model3.MeetingTopicAttachment;
import app.model3.MeetingTopicGroup;
import app.model3.MeetingTopicSelected;
import app.model3.MeetingType;
import app.model3.MeetingWithRelations;
import app.model3.SkillMeeting;
import app.model3.TransmissionType;
import kotlinx.coroutines.flow.Flow;
import keylists.InClause;
import kotlin.Unit;
import meeting.ListedEmployee;
import meeting.MeetingCount;
import kotlinx.coroutines.flow.Flow;
import androidx.room.util.RelationUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import app.db.chat.DeleteQueryStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import topicqueries.TopicsForTypeCallable;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import java.util.ArrayList;
import java.util.Set;

/**
 * Implements AppDao over one database handle. Every field is final and set in the constructor, so
 * the adapters and reusable statements live as long as this object does.
 */
public final class MeetingDaoImpl implements AppDao {
  /**
   * Used by getMeetingsToSend to turn the pdf_uri text of each meeting row into the Uri that
   * Meeting holds.
   */
  public final TypeConverters __typeConverters = TypeConverters.INSTANCE;

  /**
   * All queries, transactions and adapters in this class use this one handle, so a write through
   * any adapter joins whatever transaction is open on it.
   */
  public final MobileRoomDatabase_Impl __db;

  /**
   * Insert adapters. The insert methods and upsertMeetingTypes each call one of these inside their
   * own transaction. insertMeeting is the only caller that asks for the new row id.
   */
  public final MeetingInsertAdapter __insertionAdapterOfMeeting;

  public final TypeAndActivityInsertAdapter __insertionAdapterOfMeetingType;

  public final MeetingTopicGroupInsertAdapter __insertionAdapterOfMeetingTopicGroup;

  public final MeetingTopicInsertAdapter __insertionAdapterOfMeetingTopic;

  public final DeviceOrAttachmentInsertAdapter __insertionAdapterOfMeetingTopicAttachment;

  public final SelectedTopicInsertAdapter __insertionAdapterOfMeetingTopicSelected;

  public final PhotoAndQuantityTagInserter __insertionAdapterOfMeetingPhoto;

  public final MeetingEmployeeInserter __insertionAdapterOfMeetingEmployee;

  public final MeetingAttendeeInsertAdapter __insertionAdapterOfMeetingAttendee;

  public final MeetingAttachmentPhotoInsertAdapter __insertionAdapterOfMeetingAttachment;

  public final SkillMeetingAssociatedPhotoInsertAdapter __insertionAdapterOfSkillMeeting;

  public final MeetingFillablePdfHeaderInsertAdapter __insertionAdapterOfMeetingFillablePdfHeader;

  public final InspectionInsertAdapter __insertionAdapterOfMeetingFillablePdf;

  public final MeetingJhaInsertAdapter __insertionAdapterOfJhaRecordLink;

  /**
   * Delete adapters, each used through handle by one delete method: deleteMeeting, deletePhoto,
   * deleteAttendee, deleteFillablePdfHeader and deleteJhaRecordLink.
   */
  public final InspectionSignatureStatements __deletionAdapterOfMeeting;

  public final RecordDeleter __deletionAdapterOfMeetingPhoto;

  public final RecordedFormDeleteAdapter __deletionAdapterOfMeetingAttendee;

  public final FormQuestionDeleteAdapter __deletionAdapterOfMeetingFillablePdfHeader;

  public final FormSectionDeleteAdapter __deletionAdapterOfJhaRecordLink;

  /**
   * Update adapters. updateTopicGroup, updateTopic, updateTopicAttachment, updateFillablePdfHeader
   * and updateFillablePdf return the int that handle gives. updateMeeting, updatePhoto and
   * updateSkillMeeting discard it, and upsertMeetingTypes uses it to decide whether to insert.
   */
  public final TransmissionMeetingUpdater __updateAdapterOfMeeting;

  public final MeetingTypeUpdateAdapter __updateAdapterOfMeetingType;

  public final UpdateDeleteAdapter __updateAdapterOfMeetingTopicGroup;

  public final MultiTableUpdateAdapter __updateAdapterOfMeetingTopic;

  public final MeetingAttachmentSignatureUpdateAdapter __updateAdapterOfMeetingTopicAttachment;

  public final MeetingPhotoUpdateAdapter __updateAdapterOfMeetingPhoto;

  public final SkillMeetingUpdateAdapter __updateAdapterOfSkillMeeting;

  public final MultiEntityWriteAdapter __updateAdapterOfMeetingFillablePdfHeader;

  public final MultiEntityWriteAdapter2 __updateAdapterOfMeetingFillablePdf;

  /**
   * Reusable statements, each acquired, bound, run and released by exactly one method below. The
   * SQL text is held by each statement object, so the order in which a method binds its parameters
   * must match that text.
   */
  public final ScheduledMeetingDeleteStatement __preparedStmtOfDeleteAll;

  public final MixedUpdateQuery __preparedStmtOfDeleteSelectedTopics;

  public final DeleteQueryStatement __preparedStmtOfDeleteMeetingAttendees;

  public final DeleteOrUpdateQuery __preparedStmtOfDeleteMeetingJhas;

  public final TimeCardResourceStatement __preparedStmtOfUpdateEmployeeAttendance;

  public final MultiUpdateStatement __preparedStmtOfUpdateEmployeeSignature;

  public final KindedStatement __preparedStmtOfDeleteMeetingEmployees;

  public final SyncStatusUpdateStatement __preparedStmtOfUpdateAttendeeAttendance;

  public final UpdateQueryStatement __preparedStmtOfUpdateAttendeeSignature;

  public final MeetingDurationUpdate __preparedStmtOfUpdateJobId;

  public final MeetingJhaDeleteAdapter __preparedStmtOfDeleteMeetingById;

  /**
   * Binds every adapter and reusable statement field to the given database in one pass. The
   * meeting insert adapter and the meeting update adapter also receive this DAO.
   */
  public MeetingDaoImpl(MobileRoomDatabase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfMeeting = new MeetingInsertAdapter(this, __db);
    this.__insertionAdapterOfMeetingType = new TypeAndActivityInsertAdapter(__db, 0);
    this.__insertionAdapterOfMeetingTopicGroup = new MeetingTopicGroupInsertAdapter(__db);
    this.__insertionAdapterOfMeetingTopic = new MeetingTopicInsertAdapter(__db);
    this.__insertionAdapterOfMeetingTopicAttachment = new DeviceOrAttachmentInsertAdapter(__db, 1);
    this.__insertionAdapterOfMeetingTopicSelected = new SelectedTopicInsertAdapter(__db, 0);
    this.__insertionAdapterOfMeetingPhoto = new PhotoAndQuantityTagInserter(__db, 0);
    this.__insertionAdapterOfMeetingEmployee = new MeetingEmployeeInserter(__db);
    this.__insertionAdapterOfMeetingAttendee = new MeetingAttendeeInsertAdapter(__db);
    this.__insertionAdapterOfMeetingAttachment = new MeetingAttachmentPhotoInsertAdapter(__db, 0);
    this.__insertionAdapterOfSkillMeeting = new SkillMeetingAssociatedPhotoInsertAdapter(__db, 0);
    this.__insertionAdapterOfMeetingFillablePdfHeader = new MeetingFillablePdfHeaderInsertAdapter(__db);
    this.__insertionAdapterOfMeetingFillablePdf = new InspectionInsertAdapter(__db, 1);
    this.__insertionAdapterOfJhaRecordLink = new MeetingJhaInsertAdapter(__db);
    this.__deletionAdapterOfMeeting = new InspectionSignatureStatements(__db, 1);
    this.__deletionAdapterOfMeetingPhoto = new RecordDeleter(__db, 1);
    this.__deletionAdapterOfMeetingAttendee = new RecordedFormDeleteAdapter(__db, 1);
    this.__deletionAdapterOfMeetingFillablePdfHeader = new FormQuestionDeleteAdapter(__db, 1);
    this.__deletionAdapterOfJhaRecordLink = new FormSectionDeleteAdapter(__db, 1);
    new EntityDeleter(__db, 1);
    new FormPassengerDeleteAdapter(__db, 1);
    this.__updateAdapterOfMeeting = new TransmissionMeetingUpdater(this, __db, 1);
    this.__updateAdapterOfMeetingType = new MeetingTypeUpdateAdapter(__db);
    this.__updateAdapterOfMeetingTopicGroup = new UpdateDeleteAdapter(__db, 1);
    this.__updateAdapterOfMeetingTopic = new MultiTableUpdateAdapter(__db, 1);
    this.__updateAdapterOfMeetingTopicAttachment = new MeetingAttachmentSignatureUpdateAdapter(__db, 0);
    this.__updateAdapterOfMeetingPhoto = new MeetingPhotoUpdateAdapter(__db);
    new UpdateStatementAdapter(__db, 0);
    new EntityUpdateAdapter(__db, 0);
    new EntityUpdateAdapter2(__db, 0);
    this.__updateAdapterOfSkillMeeting = new SkillMeetingUpdateAdapter(__db, 0);
    this.__updateAdapterOfMeetingFillablePdfHeader = new MultiEntityWriteAdapter(__db, 1);
    this.__updateAdapterOfMeetingFillablePdf = new MultiEntityWriteAdapter2(__db, 1);
    this.__preparedStmtOfDeleteAll = new ScheduledMeetingDeleteStatement(__db);
    this.__preparedStmtOfDeleteSelectedTopics = new MixedUpdateQuery(__db, 0);
    this.__preparedStmtOfDeleteMeetingAttendees = new DeleteQueryStatement(__db, 1);
    this.__preparedStmtOfDeleteMeetingJhas = new DeleteOrUpdateQuery(__db, 0);
    this.__preparedStmtOfUpdateEmployeeAttendance = new TimeCardResourceStatement(__db, 0);
    this.__preparedStmtOfUpdateEmployeeSignature = new MultiUpdateStatement(__db, 0);
    this.__preparedStmtOfDeleteMeetingEmployees = new KindedStatement(__db, 0);
    this.__preparedStmtOfUpdateAttendeeAttendance = new SyncStatusUpdateStatement(__db, 0);
    this.__preparedStmtOfUpdateAttendeeSignature = new UpdateQueryStatement(__db, 0);
    this.__preparedStmtOfUpdateJobId = new MeetingDurationUpdate(__db);
    this.__preparedStmtOfDeleteMeetingById = new MeetingJhaDeleteAdapter(__db);
  }

  /**
   * Maps the exact enum name text to its TransmissionType. For example, "JHA" gives
   * TransmissionType.JHA, while any unlisted text, such as "jha", throws IllegalArgumentException.
   * A null string throws NullPointerException, because Java's switch on a String rejects null. It
   * is the reverse of the enum-to-text switch in getTransmissionByAssociatedId.
   */
  public static TransmissionType transmissionTypeFromString(final MeetingDaoImpl dao, final String str) {
    switch(str) {
      case "NONE": return TransmissionType.NONE;
      case "PHOTO": return TransmissionType.PHOTO;
      case "DIARY": return TransmissionType.DIARY;
      case "FORM": return TransmissionType.FORM;
      case "PDF_FORM": return TransmissionType.PDF_FORM;
      case "TM_REPORT": return TransmissionType.TM_REPORT;
      case "TIME_CARD": return TransmissionType.TIME_CARD;
      case "MATERIAL": return TransmissionType.MATERIAL;
      case "INSPECTION": return TransmissionType.INSPECTION;
      case "JHA": return TransmissionType.JHA;
      case "MEETING": return TransmissionType.MEETING;
      case "SKILL": return TransmissionType.SKILL;
      case "FUEL_TRANSFER": return TransmissionType.FUEL_TRANSFER;
      case "MAINTENANCE_REQUEST": return TransmissionType.MAINTENANCE_REQUEST;
      case "INCIDENT": return TransmissionType.INCIDENT;
      case "NEAR_MISS": return TransmissionType.NEAR_MISS;
      case "OBSERVATION": return TransmissionType.OBSERVATION;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: "
              + str);
    }
  }

  /**
   * Returns a Flowable that re-runs the lookup of one meeting_employee row by _id whenever that
   * table changes. QueryCallable7 maps the result of the bound statement, and LIMIT 1 caps the
   * read at one row. The false argument keeps the callable outside a transaction.
   */
  @Override
  public final io.reactivex.rxjava3.core.Flowable getMeetingEmployeeById(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM meeting_employee WHERE _id = ? LIMIT 1", 1);
    _statement.bindLong(1, id);
    final String[] _tables = {"meeting_employee"};
    final QueryCallable7 _callable = new QueryCallable7(this, _statement, 1);
    return androidx.room.rxjava3.RxRoom.createFlowable(__db, false, _tables, _callable);
  }

  /**
   * Fills each list in _map, keyed by meeting id, with the JHA activities linked to that meeting
   * through the meeting_jha junction table. One query covers all keys, and each row is routed to a
   * list by the junction's meeting_id rather than by any activity column.
   */
  public final void loadJhaActivities(final LongSparseArray<ArrayList<JHARecordedActivity>> _map) {
    // There is nothing to fill, so no query is built. Returning here also keeps an IN list with no
    // keys from being sent.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks to stay under SQLite's bound-variable limit.
    if (_map.size() > 999) {
      // recursiveFetchLongSparseArray splits the keys into sub-maps of at most 999, runs this
      // method on each one and copies the filled lists back. The true argument tells it that the
      // values are lists.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, _tmpInnerMap -> {
        loadJhaActivities(_tmpInnerMap);
        return Unit.INSTANCE;
      });
      return;
    }
    // The junction's meeting_id is selected last, as the 22nd column, so it can route each row
    // without being a field of JHARecordedActivity.
    final StringBuilder _sb = new StringBuilder("SELECT `JHARecordedActivity`.`ID` AS `ID`,`JHARecordedActivity`.`guid` AS `guid`,`JHARecordedActivity`.`ActivityTemplateId` AS `ActivityTemplateId`,`JHARecordedActivity`.`JobId` AS `JobId`,`JHARecordedActivity`.`BusinessUnitId` AS `BusinessUnitId`,`JHARecordedActivity`.`Revision` AS `Revision`,`JHARecordedActivity`.`Date` AS `Date`,`JHARecordedActivity`.`SentDate` AS `SentDate`,`JHARecordedActivity`.`ShowSteps` AS `ShowSteps`,`JHARecordedActivity`.`ShowHazards` AS `ShowHazards`,`JHARecordedActivity`.`ShowControls` AS `ShowControls`,`JHARecordedActivity`.`Name` AS `Name`,`JHARecordedActivity`.`Notes` AS `Notes`,`JHARecordedActivity`.`FormName` AS `FormName`,`JHARecordedActivity`.`LocationNote` AS `LocationNote`,`JHARecordedActivity`.`ScopeOfWorkNote` AS `ScopeOfWorkNote`,`JHARecordedActivity`.`SupervisorNote` AS `SupervisorNote`,`JHARecordedActivity`.`TaskNote` AS `TaskNote`,`JHARecordedActivity`.`Format` AS `Format`,`JHARecordedActivity`.`ReadyToSend` AS `ReadyToSend`,`JHARecordedActivity`.`PdfUrl` AS `PdfUrl`,_junction.`meeting_id` FROM `meeting_jha` AS _junction INNER JOIN `JHARecordedActivity` ON (_junction.`jha_id` = `JHARecordedActivity`.`ID`) WHERE _junction.`meeting_id` IN (");
    // The count that closeKeyList returns, after it finishes the IN list in _sb, sizes the
    // statement's argument slots. The loop below binds one map key per slot.
    final int _argCount = InClause.closeKeyList(_map, _sb, ")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sb.toString(), _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      // The returned index is passed back in for the next key, so each call continues from where
      // the previous one stopped.
      _argIndex = KeyBinder.bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1);
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Column positions are fixed by the SELECT order above rather than looked up by name.
      // Reordering the selected columns without changing these numbers would misread fields.
      final int _itemKeyIndex = 21;
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfGuid = 1;
      final int _cursorIndexOfActivityTemplateId = 2;
      final int _cursorIndexOfJobId = 3;
      final int _cursorIndexOfBusinessUnitId = 4;
      final int _cursorIndexOfRevision = 5;
      final int _cursorIndexOfDate = 6;
      final int _cursorIndexOfSentDate = 7;
      final int _cursorIndexOfShowSteps = 8;
      final int _cursorIndexOfShowHazards = 9;
      final int _cursorIndexOfShowControls = 10;
      final int _cursorIndexOfName = 11;
      final int _cursorIndexOfNotes = 12;
      final int _cursorIndexOfFormName = 13;
      final int _cursorIndexOfLocationNote = 14;
      final int _cursorIndexOfScopeOfWorkNote = 15;
      final int _cursorIndexOfSupervisorNote = 16;
      final int _cursorIndexOfTaskNote = 17;
      final int _cursorIndexOfFormat = 18;
      final int _cursorIndexOfReadyToSend = 19;
      final int _cursorIndexOfPdfUrl = 20;
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        // A junction row with a NULL meeting_id cannot be routed to any list, so it is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<JHARecordedActivity> _tmpRelation = _map.get(_tmpKey);
          // get returns null only for a key this map does not hold, and such a row adds nothing.
          if (_tmpRelation != null) {
            final JHARecordedActivity _item_1;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            final long _tmpActivityTemplateId;
            // ID, guid and PdfUrl are the only columns tested for NULL here. The long and boolean
            // columns are read as plain primitives.
            _tmpActivityTemplateId = _cursor.getLong(_cursorIndexOfActivityTemplateId);
            final long _tmpJobId;
            _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
            final long _tmpBusinessUnitId;
            _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
            final long _tmpRevision;
            _tmpRevision = _cursor.getLong(_cursorIndexOfRevision);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final long _tmpSentDate;
            _tmpSentDate = _cursor.getLong(_cursorIndexOfSentDate);
            final boolean _tmpShowSteps;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowSteps);
            // SQLite has no boolean type, so flags are stored as integers: 1 or any other nonzero
            // value reads as true, and 0 reads as false.
            _tmpShowSteps = _tmp != 0;
            final boolean _tmpShowHazards;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowHazards);
            _tmpShowHazards = _tmp_1 != 0;
            final boolean _tmpShowControls;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfShowControls);
            _tmpShowControls = _tmp_2 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            final String _tmpFormName;
            _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
            final String _tmpLocationNote;
            _tmpLocationNote = _cursor.getString(_cursorIndexOfLocationNote);
            final String _tmpScopeOfWorkNote;
            _tmpScopeOfWorkNote = _cursor.getString(_cursorIndexOfScopeOfWorkNote);
            final String _tmpSupervisorNote;
            _tmpSupervisorNote = _cursor.getString(_cursorIndexOfSupervisorNote);
            final String _tmpTaskNote;
            _tmpTaskNote = _cursor.getString(_cursorIndexOfTaskNote);
            final long _tmpFormat;
            _tmpFormat = _cursor.getLong(_cursorIndexOfFormat);
            final boolean _tmpReadyToSend;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReadyToSend);
            _tmpReadyToSend = _tmp_3 != 0;
            final String _tmpPdfUrl;
            if (_cursor.isNull(_cursorIndexOfPdfUrl)) {
              _tmpPdfUrl = null;
            } else {
              _tmpPdfUrl = _cursor.getString(_cursorIndexOfPdfUrl);
            }
            // One object is built per junction row, so an activity linked to two meetings in this
            // map is built twice, once for each meeting's list.
            _item_1 = new JHARecordedActivity(_tmpId,_tmpGuid,_tmpActivityTemplateId,_tmpJobId,_tmpBusinessUnitId,_tmpRevision,_tmpDate,_tmpSentDate,_tmpShowSteps,_tmpShowHazards,_tmpShowControls,_tmpName,_tmpNotes,_tmpFormName,_tmpLocationNote,_tmpScopeOfWorkNote,_tmpSupervisorNote,_tmpTaskNote,_tmpFormat,_tmpReadyToSend,_tmpPdfUrl);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed in finally, so an exception while mapping a row does not leave it
      // open.
      _cursor.close();
    }
  }

  /**
   * Deletes through the header delete adapter inside a transaction. setTransactionSuccessful is
   * reached only if handle returns normally; otherwise endTransaction rolls the change back. The
   * same commit-or-roll-back wrapper is used by the other single-adapter writes below.
   */
  @Override
  public final void deleteFillablePdfHeader(final MeetingFillablePdfHeader header) {
    // Throws if the current thread is inside a suspending Room transaction, because this blocking
    // transaction must not be nested in one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMeetingFillablePdfHeader.handle(header);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills each list in _map, keyed by Job ID, with the matching Job rows mapped to CodedEntity.
   * Unlike loadJhaActivities, it looks up the key column by name and stops without error if the
   * cursor has no such column.
   */
  public final void loadJobs(final LongSparseArray<ArrayList<CodedEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, _tmpInnerMap -> {
        loadJobs(_tmpInnerMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _sb = new StringBuilder("SELECT `ID`,`AccountingCode`,`BusinessUnitID`,`Code`,`Description`,`RecentlySelected`,`DateTimeStamp`,`IsActive`,`IsSafety`,`SyncTimestamp`,`Guid`,`MasterGuid`,`startOfPayweek`,`Latitude`,`Longitude` FROM `Job` WHERE `ID` IN (");
    final int _argCount = InClause.closeKeyList(_map, _sb, ")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sb.toString(), _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      _argIndex = KeyBinder.bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1);
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ID");
      // -1 means the cursor lacks the key column. The method then returns and leaves every list as
      // it was; the finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfAccountingCode = 1;
      final int _cursorIndexOfBusinessUnitId = 2;
      final int _cursorIndexOfCode = 3;
      final int _cursorIndexOfDescription = 4;
      final int _cursorIndexOfRecentlySelected = 5;
      final int _cursorIndexOfDateTimeStamp = 6;
      final int _cursorIndexOfIsActive = 7;
      final int _cursorIndexOfIsSafety = 8;
      final int _cursorIndexOfSyncTimestamp = 9;
      final int _cursorIndexOfGuid = 10;
      final int _cursorIndexOfMasterGuid = 11;
      final int _cursorIndexOfStartOfPayweek = 12;
      final int _cursorIndexOfLatitude = 13;
      final int _cursorIndexOfLongitude = 14;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // The Job ID is read as a primitive and is not tested for NULL, unlike the nullable key in
        // loadJhaActivities.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<CodedEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CodedEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpAccountingCode;
          if (_cursor.isNull(_cursorIndexOfAccountingCode)) {
            _tmpAccountingCode = null;
          } else {
            _tmpAccountingCode = _cursor.getString(_cursorIndexOfAccountingCode);
          }
          final long _tmpBusinessUnitId;
          _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
          final String _tmpCode;
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final boolean _tmpRecentlySelected;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfRecentlySelected);
          _tmpRecentlySelected = _tmp != 0;
          final Long _tmpDateTimeStamp;
          if (_cursor.isNull(_cursorIndexOfDateTimeStamp)) {
            _tmpDateTimeStamp = null;
          } else {
            _tmpDateTimeStamp = _cursor.getLong(_cursorIndexOfDateTimeStamp);
          }
          final boolean _tmpIsActive;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
          _tmpIsActive = _tmp_1 != 0;
          final boolean _tmpIsSafety;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSafety);
          _tmpIsSafety = _tmp_2 != 0;
          final Long _tmpSyncTimestamp;
          if (_cursor.isNull(_cursorIndexOfSyncTimestamp)) {
            _tmpSyncTimestamp = null;
          } else {
            _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp);
          }
          final String _tmpGuid;
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
          final String _tmpMasterGuid;
          _tmpMasterGuid = _cursor.getString(_cursorIndexOfMasterGuid);
          final long _tmpStartOfPayweek;
          _tmpStartOfPayweek = _cursor.getLong(_cursorIndexOfStartOfPayweek);
          final float _tmpLatitude;
          // Latitude and longitude are read with getFloat, so they carry only 32-bit float
          // precision, about seven significant digits.
          _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
          final float _tmpLongitude;
          _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
          _item_1 = new CodedEntity(_tmpId,_tmpAccountingCode,_tmpBusinessUnitId,_tmpCode,_tmpDescription,_tmpRecentlySelected,_tmpDateTimeStamp,_tmpIsActive,_tmpIsSafety,_tmpSyncTimestamp,_tmpGuid,_tmpMasterGuid,_tmpStartOfPayweek,_tmpLatitude,_tmpLongitude);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Inserts one MeetingEmployee through its insert adapter, using the same commit-or-roll-back
   * transaction as deleteFillablePdfHeader.
   */
  @Override
  public final void insertEmployee(final MeetingEmployee meetingEmployee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeetingEmployee.insert(meetingEmployee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Unlike the list loaders, each key here maps to a single Employee. Callers fill _map with keys
   * and null values, and this method replaces each value with the row read for that key. A key
   * with no employee row keeps its null value.
   */
  public final void loadEmployees(final LongSparseArray<Employee> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // The false argument tells the chunking helper that each value is a single object rather
      // than a list to merge.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, _tmpInnerMap -> {
        loadEmployees(_tmpInnerMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _sb = new StringBuilder("SELECT `_id`,`guid`,`master_guid`,`business_unit_id`,`pay_class_id`,`code`,`description`,`accounting_code`,`first_name`,`last_name`,`id_foreman`,`is_library`,`is_active`,`default_equipment_id` FROM `employee` WHERE `_id` IN (");
    final int _argCount = InClause.closeKeyList(_map, _sb, ")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sb.toString(), _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      _argIndex = KeyBinder.bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1);
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfGuid = 1;
      final int _cursorIndexOfMasterGuid = 2;
      final int _cursorIndexOfBusinessUnitId = 3;
      final int _cursorIndexOfPayClassId = 4;
      final int _cursorIndexOfCode = 5;
      final int _cursorIndexOfDescription = 6;
      final int _cursorIndexOfAccountingCode = 7;
      final int _cursorIndexOfFirstName = 8;
      final int _cursorIndexOfLastName = 9;
      final int _cursorIndexOfIdForeman = 10;
      final int _cursorIndexOfIsLibrary = 11;
      final int _cursorIndexOfIsActive = 12;
      final int _cursorIndexOfDefaultEquipmentId = 13;
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // containsKey is used instead of get because every value is still a null placeholder at
          // this point, so get could not tell a requested key from a missing one.
          if (_map.containsKey(_tmpKey)) {
            final Employee _item_1;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            final String _tmpMasterGuid;
            _tmpMasterGuid = _cursor.getString(_cursorIndexOfMasterGuid);
            final long _tmpBusinessUnitId;
            _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
            final Long _tmpPayClassId;
            if (_cursor.isNull(_cursorIndexOfPayClassId)) {
              _tmpPayClassId = null;
            } else {
              _tmpPayClassId = _cursor.getLong(_cursorIndexOfPayClassId);
            }
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpAccountingCode;
            if (_cursor.isNull(_cursorIndexOfAccountingCode)) {
              _tmpAccountingCode = null;
            } else {
              _tmpAccountingCode = _cursor.getString(_cursorIndexOfAccountingCode);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final boolean _tmpIsForeman;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIdForeman);
            _tmpIsForeman = _tmp != 0;
            final boolean _tmpIsLibrary;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLibrary);
            _tmpIsLibrary = _tmp_1 != 0;
            final boolean _tmpIsActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_2 != 0;
            final Long _tmpDefaultEquipmentId;
            if (_cursor.isNull(_cursorIndexOfDefaultEquipmentId)) {
              _tmpDefaultEquipmentId = null;
            } else {
              _tmpDefaultEquipmentId = _cursor.getLong(_cursorIndexOfDefaultEquipmentId);
            }
            _item_1 = new Employee(_tmpId,_tmpGuid,_tmpMasterGuid,_tmpBusinessUnitId,_tmpPayClassId,_tmpCode,_tmpDescription,_tmpAccountingCode,_tmpFirstName,_tmpLastName,_tmpIsForeman,_tmpIsLibrary,_tmpIsActive,_tmpDefaultEquipmentId);
            // put replaces the null placeholder for this key with the Employee just built.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reads the jha_id values linked to meetingId as a suspending query. CoroutinesRoom.execute runs
   * ModuleAvailabilityQuery on Room's query executor and resumes the continuation with its result.
   * The false argument keeps it outside a transaction, and the cancellation signal lets the query
   * stop when the coroutine is cancelled.
   */
  @Override
  public final Object runInTransaction(final long meetingId, final kotlin.coroutines.Continuation continuation) {
    final String _sql = "SELECT jha_id FROM meeting_jha WHERE meeting_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, meetingId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    final ModuleAvailabilityQuery _callable = new ModuleAvailabilityQuery(this, _statement, 0);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
  }

  /**
   * Fills each list in _map, keyed by meeting id, with that meeting's meeting_attachment rows. It
   * locates the key column by name, as loadJobs does.
   */
  public final void loadMeetingAttachments(final LongSparseArray<ArrayList<MeetingAttachment>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, _tmpInnerMap -> {
        loadMeetingAttachments(_tmpInnerMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _sb = new StringBuilder("SELECT `_id`,`meeting_id`,`attachment_url` FROM `meeting_attachment` WHERE `meeting_id` IN (");
    final int _argCount = InClause.closeKeyList(_map, _sb, ")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sb.toString(), _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      _argIndex = KeyBinder.bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1);
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "meeting_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfMeetingId = 1;
      final int _cursorIndexOfAttachmentUrl = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<MeetingAttachment> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final MeetingAttachment _item_1;
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final long _tmpMeetingId;
          _tmpMeetingId = _cursor.getLong(_cursorIndexOfMeetingId);
          final String _tmpAttachmentUrl;
          _tmpAttachmentUrl = _cursor.getString(_cursorIndexOfAttachmentUrl);
          // The constructor takes the meeting id first and _id second, which is not the SELECT
          // order.
          _item_1 = new MeetingAttachment(_tmpMeetingId,_tmpId,_tmpAttachmentUrl);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Binds meetingId as parameter 1 of the shared statement in
   * __preparedStmtOfDeleteMeetingEmployees and runs it in a transaction. The outer finally returns
   * the statement for reuse even when the update throws, so later callers can acquire it again.
   */
  @Override
  public final void deleteByJob(final long meetingId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMeetingEmployees.acquire();
    _stmt.bindLong(1, meetingId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMeetingEmployees.release(_stmt);
    }
  }

  /**
   * Fills each list in _map, keyed by meeting id, with that meeting's meeting_attendee rows. Apart
   * from _id, note and signature_uri are the only columns tested for NULL.
   */
  public final void loadMeetingAttendees(final LongSparseArray<ArrayList<MeetingAttendee>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, _tmpInnerMap -> {
        loadMeetingAttendees(_tmpInnerMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _sb = new StringBuilder("SELECT `_id`,`guid`,`meeting_id`,`attended`,`on_site`,`name`,`note`,`signature_uri` FROM `meeting_attendee` WHERE `meeting_id` IN (");
    final int _argCount = InClause.closeKeyList(_map, _sb, ")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sb.toString(), _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      _argIndex = KeyBinder.bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1);
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "meeting_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfGuid = 1;
      final int _cursorIndexOfMeetingId = 2;
      final int _cursorIndexOfAttended = 3;
      final int _cursorIndexOfOnSite = 4;
      final int _cursorIndexOfName = 5;
      final int _cursorIndexOfNote = 6;
      final int _cursorIndexOfSignatureUri = 7;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<MeetingAttendee> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final MeetingAttendee _item_1;
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpGuid;
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
          final long _tmpMeetingId;
          _tmpMeetingId = _cursor.getLong(_cursorIndexOfMeetingId);
          final boolean _tmpAttended;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfAttended);
          _tmpAttended = _tmp != 0;
          final boolean _tmpOnSite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfOnSite);
          _tmpOnSite = _tmp_1 != 0;
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpNote;
          if (_cursor.isNull(_cursorIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
          }
          final String _tmpSignatureUri;
          if (_cursor.isNull(_cursorIndexOfSignatureUri)) {
            _tmpSignatureUri = null;
          } else {
            _tmpSignatureUri = _cursor.getString(_cursorIndexOfSignatureUri);
          }
          // The constructor takes the meeting id first, then _id, guid, name, note and signature,
          // with the two flags last. This differs from the SELECT order.
          _item_1 = new MeetingAttendee(_tmpMeetingId,_tmpId,_tmpGuid,_tmpName,_tmpNote,_tmpSignatureUri,_tmpAttended,_tmpOnSite);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Blocking lookup of one meeting_type row by guid. It returns the first match, or null when no
   * row matches. Columns are resolved by name with getColumnIndexOrThrow, so a missing column
   * throws instead of reading the wrong field.
   */
  @Override
  public final MeetingType getMeetingTypeByGuid(final String guid) {
    final String _sql = "SELECT * FROM meeting_type WHERE guid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, guid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_id");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfIsTraining = CursorUtil.getColumnIndexOrThrow(_cursor, "is_training");
      final MeetingType _result;
      if (_cursor.moveToFirst()) {
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpBusinessUnitId;
        _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final boolean _tmpIsFree;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp_1 != 0;
        final boolean _tmpIsTraining;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTraining);
        _tmpIsTraining = _tmp_2 != 0;
        _result = new MeetingType(_tmpGuid,_tmpName,_tmpBusinessUnitId,_tmpIsActive,_tmpIsFree,_tmpIsTraining);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // release hands the RoomSQLiteQuery back to Room's shared pool once the cursor is closed.
      // The statement must not be used after this.
      _statement.release();
    }
  }

  /**
   * Fills each list in _map, keyed by meeting id, with that meeting's meeting_employee rows as
   * plain MeetingEmployee objects. loadEmployeeRelations runs the same SQL but also attaches each
   * Employee.
   */
  public final void loadMeetingEmployees(final LongSparseArray<ArrayList<MeetingEmployee>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, _tmpInnerMap -> {
        loadMeetingEmployees(_tmpInnerMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _sb = new StringBuilder("SELECT `_id`,`employee_id`,`meeting_id`,`attended`,`on_site`,`signature_uri` FROM `meeting_employee` WHERE `meeting_id` IN (");
    final int _argCount = InClause.closeKeyList(_map, _sb, ")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sb.toString(), _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      _argIndex = KeyBinder.bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1);
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "meeting_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfEmployeeId = 1;
      final int _cursorIndexOfMeetingId = 2;
      final int _cursorIndexOfAttended = 3;
      final int _cursorIndexOfOnSite = 4;
      final int _cursorIndexOfSignatureUri = 5;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<MeetingEmployee> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final MeetingEmployee _item_1;
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final long _tmpEmployeeId;
          _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
          final long _tmpMeetingId;
          _tmpMeetingId = _cursor.getLong(_cursorIndexOfMeetingId);
          final boolean _tmpAttended;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfAttended);
          _tmpAttended = _tmp != 0;
          final boolean _tmpOnSite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfOnSite);
          _tmpOnSite = _tmp_1 != 0;
          final String _tmpSignatureUri;
          if (_cursor.isNull(_cursorIndexOfSignatureUri)) {
            _tmpSignatureUri = null;
          } else {
            _tmpSignatureUri = _cursor.getString(_cursorIndexOfSignatureUri);
          }
          // The arguments follow the SELECT order: _id, employee_id, meeting_id, the two flags,
          // then the signature.
          _item_1 = new MeetingEmployee(_tmpId,_tmpEmployeeId,_tmpMeetingId,_tmpAttended,_tmpOnSite,_tmpSignatureUri);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Deletes one attendee through its delete adapter inside a transaction. The transaction commits
   * only when handle returns without an exception.
   */
  @Override
  public final void deleteAttendee(final MeetingAttendee attendee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMeetingAttendee.handle(attendee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills each list in _map, keyed by meeting id, with that meeting's meeting_employee rows, each
   * paired with its Employee. It makes two passes over one cursor. The first pass gathers employee
   * ids, loadEmployees then loads those employees in one batch, and the second pass builds the
   * pairs. This costs one query for the links plus one per chunk of employees, however many rows
   * there are.
   */
  public final void loadEmployeeRelations(
      final LongSparseArray<ArrayList<MeetingWithRelations.MeetingEmployeeWithEmployee>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, _tmpInnerMap -> {
        loadEmployeeRelations(_tmpInnerMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _sb = new StringBuilder("SELECT `_id`,`employee_id`,`meeting_id`,`attended`,`on_site`,`signature_uri` FROM `meeting_employee` WHERE `meeting_id` IN (");
    final int _argCount = InClause.closeKeyList(_map, _sb, ")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sb.toString(), _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      _argIndex = KeyBinder.bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1);
    }
    // The true argument lets DBUtil copy the cursor when needed. The cursor is walked twice, with
    // loadEmployees running its own query between the passes.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "meeting_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Collects employee ids from column 1 as keys with null values, the shape loadEmployees
      // expects. Two links to the same employee collapse into one key.
      final LongSparseArray<Employee> _collectionEmployee = new LongSparseArray<Employee>();
      while (_cursor.moveToNext()) {
        _collectionEmployee.put(_cursor.getLong(1), null);
      }
      // Rewinds to before the first row so the second loop starts again at row 0. Without this,
      // the loop would find the cursor already at its end and add nothing.
      _cursor.moveToPosition(-1);
      loadEmployees(_collectionEmployee);
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfEmployeeId = 1;
      final int _cursorIndexOfMeetingId = 2;
      final int _cursorIndexOfAttended = 3;
      final int _cursorIndexOfOnSite = 4;
      final int _cursorIndexOfSignatureUri = 5;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<MeetingWithRelations.MeetingEmployeeWithEmployee> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final MeetingWithRelations.MeetingEmployeeWithEmployee _item_1;
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final long _tmpEmployeeId;
          _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
          final long _tmpMeetingId;
          _tmpMeetingId = _cursor.getLong(_cursorIndexOfMeetingId);
          final boolean _tmpAttended;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfAttended);
          _tmpAttended = _tmp != 0;
          final boolean _tmpOnSite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfOnSite);
          _tmpOnSite = _tmp_1 != 0;
          final String _tmpSignatureUri;
          if (_cursor.isNull(_cursorIndexOfSignatureUri)) {
            _tmpSignatureUri = null;
          } else {
            _tmpSignatureUri = _cursor.getString(_cursorIndexOfSignatureUri);
          }
          final MeetingEmployee _tmpEmployeeRelation;
          _tmpEmployeeRelation = new MeetingEmployee(_tmpId,_tmpEmployeeId,_tmpMeetingId,_tmpAttended,_tmpOnSite,_tmpSignatureUri);
          final Employee _tmpEmployee;
          // The employee is looked up by employee_id again. An id that has no employee row gives
          // null here, and the pair is still added with a null Employee.
          _tmpEmployee = _collectionEmployee.get(_cursor.getLong(1));
          _item_1 = new MeetingWithRelations.MeetingEmployeeWithEmployee(_tmpEmployeeRelation,_tmpEmployee);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Blocking read of every meeting_attendee row for meetingId, mapped to MeetingAttendee. It
   * returns an empty list, never null, when the meeting has none.
   */
  @Override
  public final ArrayList getEntriesForJob(final long meetingId) {
    final String _sql = "SELECT * FROM meeting_attendee WHERE meeting_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, meetingId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_id");
      final int _cursorIndexOfAttended = CursorUtil.getColumnIndexOrThrow(_cursor, "attended");
      final int _cursorIndexOfOnSite = CursorUtil.getColumnIndexOrThrow(_cursor, "on_site");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfSignatureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "signature_uri");
      // getCount only sets the starting capacity; the list starts empty and grows by one item per
      // row.
      final ArrayList<MeetingAttendee> _result = new ArrayList<MeetingAttendee>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MeetingAttendee _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        final long _tmpMeetingId;
        _tmpMeetingId = _cursor.getLong(_cursorIndexOfMeetingId);
        final boolean _tmpAttended;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAttended);
        _tmpAttended = _tmp != 0;
        final boolean _tmpOnSite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOnSite);
        _tmpOnSite = _tmp_1 != 0;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final String _tmpSignatureUri;
        if (_cursor.isNull(_cursorIndexOfSignatureUri)) {
          _tmpSignatureUri = null;
        } else {
          _tmpSignatureUri = _cursor.getString(_cursorIndexOfSignatureUri);
        }
        _item = new MeetingAttendee(_tmpMeetingId,_tmpId,_tmpGuid,_tmpName,_tmpNote,_tmpSignatureUri,_tmpAttended,_tmpOnSite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  /**
   * Returns every meeting_employee row of the meeting, or an empty list when there are none.
   */
  @Override
  public final ArrayList<MeetingEmployee> getEntriesByJob(final long meetingId) {
    final String _sql = "SELECT * FROM meeting_employee WHERE meeting_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, meetingId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are resolved by name because SELECT * does not fix their positions in this code. A
      // missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employee_id");
      final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_id");
      final int _cursorIndexOfAttended = CursorUtil.getColumnIndexOrThrow(_cursor, "attended");
      final int _cursorIndexOfOnSite = CursorUtil.getColumnIndexOrThrow(_cursor, "on_site");
      final int _cursorIndexOfSignatureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "signature_uri");
      final ArrayList<MeetingEmployee> _result = new ArrayList<MeetingEmployee>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
        final long _tmpMeetingId;
        _tmpMeetingId = _cursor.getLong(_cursorIndexOfMeetingId);
        final boolean _tmpAttended;
        _tmpAttended = _cursor.getInt(_cursorIndexOfAttended) != 0;
        final boolean _tmpOnSite;
        _tmpOnSite = _cursor.getInt(_cursorIndexOfOnSite) != 0;
        final String _tmpSignatureUri;
        if (_cursor.isNull(_cursorIndexOfSignatureUri)) {
          _tmpSignatureUri = null;
        } else {
          _tmpSignatureUri = _cursor.getString(_cursorIndexOfSignatureUri);
        }
        _result.add(new MeetingEmployee(_tmpId,_tmpEmployeeId,_tmpMeetingId,_tmpAttended,_tmpOnSite,_tmpSignatureUri));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  /**
   * Fills each list in _map, keyed by meeting id, with that meeting's meeting_fillable_pdf rows.
   * remote_file_path is the only text column tested for NULL.
   */
  public final void loadFillablePdfs(final LongSparseArray<ArrayList<MeetingFillablePdf>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, _tmpInnerMap -> {
        loadFillablePdfs(_tmpInnerMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _sb = new StringBuilder("SELECT `id`,`form_guid`,`form_name`,`meeting_id`,`local_file_path`,`remote_file_path`,`sync_timestamp` FROM `meeting_fillable_pdf` WHERE `meeting_id` IN (");
    final int _argCount = InClause.closeKeyList(_map, _sb, ")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sb.toString(), _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      _argIndex = KeyBinder.bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1);
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "meeting_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfFormGuid = 1;
      final int _cursorIndexOfFormName = 2;
      final int _cursorIndexOfMeetingId = 3;
      final int _cursorIndexOfLocalFilePath = 4;
      final int _cursorIndexOfRemoteFilePath = 5;
      final int _cursorIndexOfSyncTimestamp = 6;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<MeetingFillablePdf> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final MeetingFillablePdf _item_1;
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpFormGuid;
          _tmpFormGuid = _cursor.getString(_cursorIndexOfFormGuid);
          final String _tmpFormName;
          _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
          final long _tmpMeetingId;
          _tmpMeetingId = _cursor.getLong(_cursorIndexOfMeetingId);
          final String _tmpLocalFilePath;
          _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
          final String _tmpRemoteFilePath;
          if (_cursor.isNull(_cursorIndexOfRemoteFilePath)) {
            _tmpRemoteFilePath = null;
          } else {
            _tmpRemoteFilePath = _cursor.getString(_cursorIndexOfRemoteFilePath);
          }
          final long _tmpSyncTimestamp;
          _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp);
          _item_1 = new MeetingFillablePdf(_tmpId,_tmpFormGuid,_tmpFormName,_tmpMeetingId,_tmpLocalFilePath,_tmpRemoteFilePath,_tmpSyncTimestamp);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Deletes one photo row through its delete adapter. The transaction commits only if handle
   * returns normally.
   */
  @Override
  public final void deletePhoto(final MeetingPhoto photo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMeetingPhoto.handle(photo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills each list in _map, keyed by topic guid, with that topic's meeting_fillable_pdf_header
   * rows. String keys are bound directly with bindString instead of through KeyBinder.
   */
  public final void loadFormHeaders(
      final ArrayMap<String, ArrayList<MeetingFillablePdfHeader>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // recursiveFetchArrayMap is the ArrayMap form of the 999-key chunking that the long-keyed
    // loaders use.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, _tmpInnerMap -> {
        loadFormHeaders(_tmpInnerMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _sb = new StringBuilder("SELECT `form_guid`,`topic_guid`,`form_name`,`media_uri`,`overall_form_version`,`revision`,`databound_edition`,`local_file_path`,`is_active` FROM `meeting_fillable_pdf_header` WHERE `topic_guid` IN (");
    final int _inputSize = __mapKeySet.size();
    // appendPlaceholders writes one ? per key, separated by commas. For example, three keys give
    // ?,?,? before the closing parenthesis is added.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sb.append(")").toString(), _inputSize);
    int _argIndex = 1;
    // Keys are bound in the key set's iteration order. Rows are routed back by topic_guid, so that
    // order does not change the result.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "topic_guid");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfFormGuid = 0;
      final int _cursorIndexOfTopicGuid = 1;
      final int _cursorIndexOfFormName = 2;
      final int _cursorIndexOfMediaUri = 3;
      final int _cursorIndexOfOverallFormVersion = 4;
      final int _cursorIndexOfRevision = 5;
      final int _cursorIndexOfDataboundEdition = 6;
      final int _cursorIndexOfLocalFilePath = 7;
      final int _cursorIndexOfIsActive = 8;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<MeetingFillablePdfHeader> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final MeetingFillablePdfHeader _item_1;
          final String _tmpFormGuid;
          _tmpFormGuid = _cursor.getString(_cursorIndexOfFormGuid);
          final String _tmpTopicGuid;
          _tmpTopicGuid = _cursor.getString(_cursorIndexOfTopicGuid);
          final String _tmpFormName;
          _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
          final String _tmpMediaUri;
          _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
          final long _tmpOverallFormVersion;
          _tmpOverallFormVersion = _cursor.getLong(_cursorIndexOfOverallFormVersion);
          final long _tmpRevision;
          _tmpRevision = _cursor.getLong(_cursorIndexOfRevision);
          final long _tmpDataboundEdition;
          _tmpDataboundEdition = _cursor.getLong(_cursorIndexOfDataboundEdition);
          final String _tmpLocalFilePath;
          if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
            _tmpLocalFilePath = null;
          } else {
            _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
          }
          final boolean _tmpIsActive;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsActive);
          _tmpIsActive = _tmp != 0;
          _item_1 = new MeetingFillablePdfHeader(_tmpFormGuid,_tmpTopicGuid,_tmpFormName,_tmpMediaUri,_tmpOverallFormVersion,_tmpRevision,_tmpDataboundEdition,_tmpLocalFilePath,_tmpIsActive);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs the statement in __preparedStmtOfDeleteAll, with no parameters, inside a transaction. It
   * releases the statement in the outer finally whether or not the statement fails.
   */
  @Override
  public final void clearScheduledMeetings() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
  /**
   * Empties every table of this database, not only the meeting tables.
   */
  @Override
  public final void clearAllTables() {
    __db.clearAllTables();
  }


  /**
   * Fills each list in _map, keyed by meeting id, with that meeting's meeting_photo rows. The
   * upload URL and the sync time stamp may be NULL and are then read as null.
   */
  public final void loadMeetingPhotos(final LongSparseArray<ArrayList<MeetingPhoto>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, _tmpInnerMap -> {
        loadMeetingPhotos(_tmpInnerMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _sb = new StringBuilder("SELECT `_id`,`meeting_id`,`photo_uri`,`photo_upload_url`,`sync_time_stamp` FROM `meeting_photo` WHERE `meeting_id` IN (");
    final int _argCount = InClause.closeKeyList(_map, _sb, ")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sb.toString(), _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      _argIndex = KeyBinder.bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1);
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "meeting_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfMeetingId = 1;
      final int _cursorIndexOfPhotoUri = 2;
      final int _cursorIndexOfPhotoUploadUrl = 3;
      final int _cursorIndexOfSyncTimeStamp = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<MeetingPhoto> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final MeetingPhoto _item_1;
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final long _tmpMeetingId;
          _tmpMeetingId = _cursor.getLong(_cursorIndexOfMeetingId);
          final String _tmpPhotoUri;
          _tmpPhotoUri = _cursor.getString(_cursorIndexOfPhotoUri);
          final String _tmpPhotoUploadUrl;
          if (_cursor.isNull(_cursorIndexOfPhotoUploadUrl)) {
            _tmpPhotoUploadUrl = null;
          } else {
            _tmpPhotoUploadUrl = _cursor.getString(_cursorIndexOfPhotoUploadUrl);
          }
          final Long _tmpSyncTimeStamp;
          if (_cursor.isNull(_cursorIndexOfSyncTimeStamp)) {
            _tmpSyncTimeStamp = null;
          } else {
            _tmpSyncTimeStamp = _cursor.getLong(_cursorIndexOfSyncTimeStamp);
          }
          _item_1 = new MeetingPhoto(_tmpId,_tmpMeetingId,_tmpPhotoUri,_tmpPhotoUploadUrl,_tmpSyncTimeStamp);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Flow of the meeting with this _id. The true argument runs ResultCallable inside a transaction.
   * Listing meeting_jha and JHARecordedActivity makes the flow emit again when linked activities
   * change, not only when the meeting row changes.
   */
  @Override
  public final Flow getOneById(final long meetingId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM meeting WHERE _id = ? LIMIT 1", 1);
    _statement.bindLong(1, meetingId);
    final String[] _tables = {"meeting_jha", "JHARecordedActivity", "meeting"};
    final ResultCallable _callable = new ResultCallable(this, _statement, 2);
    return CoroutinesRoom.createFlow(__db, true, _tables, _callable);
  }

  /**
   * Fills each list in _map, keyed by topic guid, with that topic's meeting_topic_attachment rows,
   * using the same string-key path as loadFormHeaders.
   */
  public final void loadTopicAttachments(
      final ArrayMap<String, ArrayList<MeetingTopicAttachment>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, _tmpInnerMap -> {
        loadTopicAttachments(_tmpInnerMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _sb = new StringBuilder("SELECT `_id`,`guid`,`topic_guid`,`media_uri`,`description`,`is_active` FROM `meeting_topic_attachment` WHERE `topic_guid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sb.append(")").toString(), _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "topic_guid");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfGuid = 1;
      final int _cursorIndexOfTopicGuid = 2;
      final int _cursorIndexOfMediaUri = 3;
      final int _cursorIndexOfDescription = 4;
      final int _cursorIndexOfIsActive = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<MeetingTopicAttachment> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final MeetingTopicAttachment _item_1;
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpGuid;
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
          final String _tmpTopicGuid;
          _tmpTopicGuid = _cursor.getString(_cursorIndexOfTopicGuid);
          final String _tmpMediaUri;
          _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final boolean _tmpIsActive;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsActive);
          _tmpIsActive = _tmp != 0;
          _item_1 = new MeetingTopicAttachment(_tmpId,_tmpGuid,_tmpTopicGuid,_tmpMediaUri,_tmpDescription,_tmpIsActive);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * LiveData of transmission rows whose associated_id is meetingId and whose type is MEETING.
   * transmissionType is a fixed constant, so the switch below always yields the text MEETING.
   */
  @Override
  public final LiveData getTransmissionByAssociatedId(final long meetingId) {
    final TransmissionType transmissionType = TransmissionType.MEETING;
    final String _sql = "SELECT * FROM transmission WHERE associated_id=? AND transmission_type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, meetingId);
    final String _tmp;
    switch (transmissionType) {
      case NONE:
       _tmp = "NONE";
        break;
      case DIARY:
       _tmp = "DIARY";
        break;
      case FORM:
       _tmp = "FORM";
        break;
      case FUEL_TRANSFER:
       _tmp = "FUEL_TRANSFER";
        break;
      case JHA:
       _tmp = "JHA";
        break;
      case INCIDENT:
       _tmp = "INCIDENT";
        break;
      case INSPECTION:
       _tmp = "INSPECTION";
        break;
      case MAINTENANCE_REQUEST:
       _tmp = "MAINTENANCE_REQUEST";
        break;
      case MATERIAL:
       _tmp = "MATERIAL";
        break;
      case MEETING:
       _tmp = "MEETING";
        break;
      case NEAR_MISS:
       _tmp = "NEAR_MISS";
        break;
      case OBSERVATION:
       _tmp = "OBSERVATION";
        break;
      case PDF_FORM:
       _tmp = "PDF_FORM";
        break;
      case PHOTO:
       _tmp = "PHOTO";
        break;
      case SKILL:
       _tmp = "SKILL";
        break;
      case TIME_CARD:
       _tmp = "TIME_CARD";
        break;
      case TM_REPORT:
       _tmp = "TM_REPORT";
        break;
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + transmissionType);
    }
    _statement.bindString(2, _tmp);
    // The LiveData re-runs RoomQueryCallable when the transmission table is invalidated. The false
    // argument keeps that query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"transmission"}, false, new RoomQueryCallable(this, _statement, 0));
  }

  /**
   * Fills each list in _map, keyed by meeting id, with that meeting's meeting_topic_selected rows,
   * one MeetingTopicSelected per row.
   */
  public final void loadSelectedTopics(final LongSparseArray<ArrayList<MeetingTopicSelected>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, _tmpInnerMap -> {
        loadSelectedTopics(_tmpInnerMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _sb = new StringBuilder("SELECT `_id`,`guid`,`meeting_id`,`topic_guid` FROM `meeting_topic_selected` WHERE `meeting_id` IN (");
    final int _argCount = InClause.closeKeyList(_map, _sb, ")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sb.toString(), _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      _argIndex = KeyBinder.bindKeyAt(_map, i, _stmt, _argIndex, _argIndex, 1);
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "meeting_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfGuid = 1;
      final int _cursorIndexOfMeetingId = 2;
      final int _cursorIndexOfTopicGuid = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<MeetingTopicSelected> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final MeetingTopicSelected _item_1;
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpGuid;
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
          final long _tmpMeetingId;
          _tmpMeetingId = _cursor.getLong(_cursorIndexOfMeetingId);
          final String _tmpTopicGuid;
          _tmpTopicGuid = _cursor.getString(_cursorIndexOfTopicGuid);
          _item_1 = new MeetingTopicSelected(_tmpId,_tmpGuid,_tmpMeetingId,_tmpTopicGuid);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Deletes the given meeting through its delete adapter, in a transaction that commits only if
   * handle returns normally.
   */
  @Override
  public final void deleteMeeting(final Meeting meeting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMeeting.handle(meeting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills each list in _map, keyed by guid, with the meeting_type row for that guid. Because guid
   * is both the filter and the key, each list receives only rows whose guid equals its key.
   */
  public final void loadMeetingTypes(
      final ArrayMap<String, ArrayList<MeetingType>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, _tmpInnerMap -> {
        loadMeetingTypes(_tmpInnerMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _sb = new StringBuilder("SELECT `guid`,`name`,`business_unit_id`,`is_active`,`is_free`,`is_training` FROM `meeting_type` WHERE `guid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sb.append(")").toString(), _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "guid");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfGuid = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfBusinessUnitId = 2;
      final int _cursorIndexOfIsActive = 3;
      final int _cursorIndexOfIsFree = 4;
      final int _cursorIndexOfIsTraining = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<MeetingType> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpGuid;
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final long _tmpBusinessUnitId;
          _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
          final boolean _tmpIsActive;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsActive);
          _tmpIsActive = _tmp != 0;
          final boolean _tmpIsFree;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFree);
          _tmpIsFree = _tmp_1 != 0;
          final boolean _tmpIsTraining;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsTraining);
          _tmpIsTraining = _tmp_2 != 0;
          final MeetingType _item_1;
          _item_1 = new MeetingType(_tmpGuid,_tmpName,_tmpBusinessUnitId,_tmpIsActive,_tmpIsFree,_tmpIsTraining);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Flow of the topics selected for meetingId. The LEFT JOIN acts as an inner join, because the
   * WHERE clause tests meeting_topic_selected.meeting_id, which is NULL for topics with no match.
   * A topic selected twice for the meeting appears twice.
   */
  @Override
  public final Flow watchItems(final long meetingId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT meeting_topic.name as name,\n            meeting_topic.guid as topic_guid,\n            meeting_topic.topic_group_guid as topic_parent_guid,\n            meeting_topic_selected._id as selected_topic_id\n        FROM meeting_topic\n        LEFT JOIN meeting_topic_selected\n            ON meeting_topic.guid = meeting_topic_selected.topic_guid\n        WHERE meeting_topic_selected.meeting_id = ?\n    ", 1);
    _statement.bindLong(1, meetingId);
    // The attachment and PDF header tables are listed too, so the flow also emits again when they
    // change. The true argument runs SelectedTopicsCallable inside a transaction.
    final String[] _tables = {"meeting_topic_attachment", "meeting_fillable_pdf_header", "meeting_topic",
            "meeting_topic_selected"};
    final SelectedTopicsCallable _callable = new SelectedTopicsCallable(this, _statement);
    return CoroutinesRoom.createFlow(__db, true, _tables, _callable);
  }

  /**
   * Binds meetingId as parameter 1 of the statement in __preparedStmtOfDeleteMeetingAttendees and
   * runs it in a transaction. The outer finally releases the statement even when the update fails.
   */
  @Override
  public final void deleteJobEntries(final long meetingId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMeetingAttendees.acquire();
    _stmt.bindLong(1, meetingId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMeetingAttendees.release(_stmt);
    }
  }

  /**
   * Flow of the active meeting types of the business unit, ordered by name, without the one named
   * exactly 'Company-Wide'. A type whose name is NULL is dropped as well, because NOT
   * name='Company-Wide' evaluates to NULL for it.
   */
  @Override
  public final Flow preferences(final long businessUnitId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM meeting_type WHERE is_active = 1 AND business_unit_id=? AND NOT name='Company-Wide' ORDER BY name", 1);
    _statement.bindLong(1, businessUnitId);
    final String[] _tables = {"meeting_type"};
    final MultiQueryTask _callable = new MultiQueryTask(2, this, _statement);
    return CoroutinesRoom.createFlow(__db, false, _tables, _callable);
  }

  /**
   * Flowable of the active employees of jobId whose code or description matches query, each with
   * its meeting_employee row for meetingId if one exists. query is used unchanged as the LIKE
   * pattern, so the caller must add any % or _ wildcards. Putting meeting_id in the ON clause
   * keeps employees who are not on this meeting, with NULL meeting columns.
   */
  @Override
  public final io.reactivex.rxjava3.core.Flowable searchJobEmployees(final long meetingId, final long jobId, final String query) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
            "SELECT employee._id as employee_id, employee.code as employee_code, employee.description as employee_description, meeting_employee._id as employee_meeting_id, meeting_employee.signature_uri as employee_signature FROM employee LEFT OUTER JOIN meeting_employee ON employee._id = meeting_employee.employee_id AND meeting_employee.meeting_id = ? WHERE (employee.code LIKE ? OR employee.description LIKE ?) AND employee._id IN (SELECT employee_id FROM employee_job WHERE job_id = ? AND is_active = 1) ORDER BY employee.code", 4);
    _statement.bindLong(1, meetingId);
    _statement.bindString(2, query);
    _statement.bindString(3, query);
    _statement.bindLong(4, jobId);
    final String[] _tables = {"employee", "meeting_employee", "employee_job"};
    final MultiQueryCallable _callable = new MultiQueryCallable(1, this, _statement);
    return androidx.room.rxjava3.RxRoom.createFlowable(__db, false, _tables, _callable);
  }

  /**
   * Flowable of the business unit's meetings dated from startDate (inclusive) to endDate
   * (exclusive) that have started or are dated after currentDate. The dates are compared as text,
   * so the range only behaves as a date range when every value uses the same zero-padded format.
   * The true argument runs QueryCallable6 in a transaction, and the extra tables make the Flowable
   * emit again when related rows change.
   */
  @Override
  public final io.reactivex.rxjava3.core.Flowable getMeetingsInRange(final long businessUnitId, final String startDate,
      final String endDate, final String currentDate) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM meeting WHERE business_unit_id=? AND date >= ? AND date < ? AND (has_started = 1 OR date > ?)", 4);
    _statement.bindLong(1, businessUnitId);
    _statement.bindString(2, startDate);
    _statement.bindString(3, endDate);
    _statement.bindString(4, currentDate);
    final String[] _tables = {"meeting_type", "Job", "meeting_employee", "meeting_attendee", "meeting"};
    final QueryCallable6 _callable = new QueryCallable6(this, _statement, 2);
    return androidx.room.rxjava3.RxRoom.createFlowable(__db, true, _tables, _callable);
  }

  /**
   * Inserts one topic attachment through its insert adapter, in a transaction that commits only if
   * the insert returns normally.
   */
  @Override
  public final void insertTopicAttachment(final MeetingTopicAttachment attachment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeetingTopicAttachment.insert(attachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Flow that re-reads the meeting_attendee rows of meetingId whenever that table changes.
   * ListCallable maps them outside a transaction.
   */
  @Override
  public final Flow watchTasks(final long meetingId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM meeting_attendee WHERE meeting_id = ?", 1);
    _statement.bindLong(1, meetingId);
    final String[] _tables = {"meeting_attendee"};
    final ListCallable _callable = new ListCallable(1, this, _statement);
    return CoroutinesRoom.createFlow(__db, false, _tables, _callable);
  }

  /**
   * Binds meetingId as parameter 1 of the statement in __preparedStmtOfDeleteSelectedTopics and
   * runs it in a transaction, releasing the statement in the outer finally.
   */
  @Override
  public final void deleteOlder(final long meetingId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSelectedTopics.acquire();
    _stmt.bindLong(1, meetingId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSelectedTopics.release(_stmt);
    }
  }

  /**
   * Updates one photo through its update adapter in a transaction. Unlike updateTopicAttachment,
   * it discards the value that handle returns.
   */
  @Override
  public final void updatePhoto(final MeetingPhoto photo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMeetingPhoto.handle(photo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the int from handle only after endTransaction has run. If handle throws, nothing is
   * returned and the change is rolled back.
   */
  @Override
  public final int updateTopicAttachment(final MeetingTopicAttachment attachment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    final int _tmpResult;
    try {
      _tmpResult = __updateAdapterOfMeetingTopicAttachment.handle(attachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _tmpResult;
  }

  /**
   * Blocking list of the employee_id values from meetingId's meeting_employee rows, read from
   * column 0. Duplicates are kept, and the order is whatever SQLite returns, since the query has
   * no ORDER BY.
   */
  @Override
  public final ArrayList getListForJob(final long meetingId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT employee_id FROM meeting_employee WHERE meeting_id = ?", 1);
    _statement.bindLong(1, meetingId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final ArrayList<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(Long.valueOf(_cursor.getLong(0)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Flow of the meeting_attachment rows of meetingId. CursorQuery maps them, and the flow emits
   * again whenever that table changes.
   */
  @Override
  public final Flow watchOpen(final long meetingId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM meeting_attachment WHERE meeting_id = ?", 1);
    _statement.bindLong(1, meetingId);
    final String[] _tables = {"meeting_attachment"};
    final CursorQuery _callable = new CursorQuery(2, this, _statement);
    return CoroutinesRoom.createFlow(__db, false, _tables, _callable);
  }

  /**
   * Flow of the meeting_photo rows of meetingId, mapped by MultiQueryCallable4. It emits again
   * whenever meeting_photo changes.
   */
  @Override
  public final Flow watchAttachments(final long meetingId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM meeting_photo WHERE meeting_id = ?", 1);
    _statement.bindLong(1, meetingId);
    final String[] _tables = {"meeting_photo"};
    final MultiQueryCallable4 _callable = new MultiQueryCallable4(this, _statement, 1);
    return CoroutinesRoom.createFlow(__db, false, _tables, _callable);
  }

  /**
   * Both ends are inclusive here, unlike observeByRange. Dates are compared as text in the
   * same way.
   */
  @Override
  public final Flow observeByJobAndDate(final long businessUnitId, final String fromDate, final String toDate) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM meeting WHERE date>=? AND date<=? AND business_unit_id=?", 3);
    _statement.bindString(1, fromDate);
    _statement.bindString(2, toDate);
    // The business unit is bound third, matching its position after the two dates in the WHERE
    // clause.
    _statement.bindLong(3, businessUnitId);
    final String[] _tables = {"meeting"};
    final RoomQueryCallable2 _callable = new RoomQueryCallable2(this, _statement, 1);
    return CoroutinesRoom.createFlow(__db, false, _tables, _callable);
  }

  /**
   * Inserts one fillable PDF row through its insert adapter, in a transaction that commits only if
   * the insert returns normally.
   */
  @Override
  public final void insertFillablePdf(final MeetingFillablePdf pdf) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeetingFillablePdf.insert(pdf);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same join as observeEntries without the text filter. Every active employee of the job
   * comes back once, ordered by code.
   */
  @Override
  public final io.reactivex.rxjava3.core.Flowable getJobEmployees(final long meetingId, final long jobId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
            "SELECT employee._id as employee_id, employee.code as employee_code, employee.description as employee_description, meeting_employee._id as employee_meeting_id, meeting_employee.signature_uri as employee_signature FROM employee LEFT OUTER JOIN meeting_employee ON employee._id = meeting_employee.employee_id AND meeting_employee.meeting_id = ? WHERE employee._id IN (SELECT employee_id FROM employee_job WHERE job_id = ? AND is_active = 1) ORDER BY employee.code", 2);
    // Parameter 1 is the meeting id used in the join, and parameter 2 is the job id for the
    // employee_job subquery.
    _statement.bindLong(1, meetingId);
    _statement.bindLong(2, jobId);
    final String[] _tables = {"employee", "meeting_employee", "employee_job"};
    final MixedListCallable _callable = new MixedListCallable(this, _statement, 0);
    return androidx.room.rxjava3.RxRoom.createFlowable(__db, false, _tables, _callable);
  }

  /**
   * Updates or inserts each meeting type, all inside one outer transaction. Each item gets its own
   * nested transaction for the update and, if needed, another for the insert. On Android, a nested
   * transaction that ends unsuccessfully marks the outer one failed, so an exception on one item
   * rolls back the whole list.
   */
  @Override
  public final void upsertMeetingTypes(final ArrayList meetingTypes) {
    __db.beginTransaction();
    try {
      // The raw list is cast as each element is read. An element that is not a MeetingType throws
      // ClassCastException, which leaves the outer transaction to roll back.
      for (MeetingType _meetingType : (ArrayList<MeetingType>) meetingTypes) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        final int _updated;
        try {
          // For example, with type A already stored and type B new, A's update returns 1 and no
          // insert follows, while B's update returns 0 and B is then inserted.
          _updated = __updateAdapterOfMeetingType.handle(_meetingType);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        // Insert only when no existing row was updated.
        if (_updated == 0) {
          __db.assertNotSuspendingTransaction();
          __db.beginTransaction();
          try {
            __insertionAdapterOfMeetingType.insert(_meetingType);
            __db.setTransactionSuccessful();
          } finally {
            __db.endTransaction();
          }
        }
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds meetingId as parameter 1 of the statement in __preparedStmtOfDeleteMeetingById and runs
   * it in a transaction, releasing the statement in the outer finally.
   */
  @Override
  public final void deleteSignature(final long meetingId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMeetingById.acquire();
    _stmt.bindLong(1, meetingId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMeetingById.release(_stmt);
    }
  }

  /**
   * Blocking list of the business unit's meetings on exactly this date that are ready to send and
   * started, with type, job and duration all set, and with at least one employee or visitor.
   * Correlated subqueries compute both counts, and SQLite lets the WHERE clause test them by
   * alias. For example, 3 employees and 0 visitors gives counts 3 and 0, and the meeting is kept;
   * 0 and 0 drops it.
   */
  @Override
  public final ArrayList getListForJobAndType(final long businessUnitId, final String date) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
            "SELECT meeting._id as meeting_id, (SELECT COUNT(*) FROM meeting_employee WHERE meeting_employee.meeting_id = meeting._id) AS employee_count, (SELECT COUNT(*) FROM meeting_attendee WHERE meeting_attendee.meeting_id = meeting._id) AS visitor_count FROM meeting WHERE meeting.business_unit_id = ? AND  meeting.date = ? AND  meeting.ready_to_send = 1 AND  meeting.has_started = 1 AND  meeting.meeting_type_guid IS NOT NULL AND  meeting.job_id IS NOT NULL AND  meeting.duration IS NOT NULL AND (employee_count > 0 OR visitor_count > 0)", 2);
    _statement.bindLong(1, businessUnitId);
    _statement.bindString(2, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final ArrayList<MeetingCount> _result = new ArrayList<MeetingCount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpMeetingId;
        // Columns are read by position, in SELECT order: 0 is meeting_id, 1 is employee_count and
        // 2 is visitor_count.
        _tmpMeetingId = _cursor.getLong(0);
        final int _tmpEmployeeCount;
        _tmpEmployeeCount = _cursor.getInt(1);
        final int _tmpVisitorCount;
        _tmpVisitorCount = _cursor.getInt(2);
        _result.add(new MeetingCount(_tmpEmployeeCount,_tmpVisitorCount,_tmpMeetingId));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the business unit's scheduled meetings on this date that are not ready to send.
   * COUNT(*) always returns one row, so the answer is 0 when nothing matches. _default applies
   * only if the cursor has no row at all.
   */
  @Override
  public final int countEntries(final long businessUnitId, final String date) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) FROM meeting WHERE business_unit_id=? AND date =? AND is_scheduled =1 AND ready_to_send =0", 2);
    _statement.bindLong(1, businessUnitId);
    _statement.bindString(2, date);
    __db.assertNotSuspendingTransaction();
    final int _default = 0;
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : _default;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Updates one topic group through its update adapter. It returns the int from handle after the
   * transaction ends, or nothing if handle throws.
   */
  @Override
  public final int updateTopicGroup(final MeetingTopicGroup group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    final int _tmpResult;
    try {
      _tmpResult = __updateAdapterOfMeetingTopicGroup.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _tmpResult;
  }

  /**
   * Inserts one selected-topic row through its insert adapter, in a transaction that commits only
   * if the insert returns normally.
   */
  @Override
  public final void insertSelectedTopic(final MeetingTopicSelected selected) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeetingTopicSelected.insert(selected);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the meeting and returns the id that insertAndReturnId reports, after the transaction
   * ends. An exception rolls the insert back, and nothing is returned.
   */
  @Override
  public final long insertMeeting(final Meeting meeting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    final long _tmpResult;
    try {
      _tmpResult = __insertionAdapterOfMeeting.insertAndReturnId(meeting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _tmpResult;
  }

  /**
   * Inserts one SkillMeeting through its insert adapter, in a transaction that commits only if the
   * insert returns normally.
   */
  @Override
  public final void insertSkillMeeting(final SkillMeeting skillMeeting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSkillMeeting.insert(skillMeeting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Flowable of all active library employees, ordered by code. Each carries its meeting_employee
   * _id and signature for meetingId, or NULLs when the employee is not on that meeting.
   */
  @Override
  public final io.reactivex.rxjava3.core.Flowable getLibraryEmployees(final long meetingId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
            "SELECT employee._id as employee_id, employee.code as employee_code, employee.description as employee_description, meeting_employee._id as employee_meeting_id, meeting_employee.signature_uri as employee_signature FROM employee LEFT OUTER JOIN meeting_employee ON employee._id = meeting_employee.employee_id AND meeting_employee.meeting_id = ? WHERE employee.is_active = 1 AND employee.is_library = 1 ORDER BY employee.code", 1);
    _statement.bindLong(1, meetingId);
    final String[] _tables = {"employee", "meeting_employee"};
    final CursorListCallable _callable = new CursorListCallable(this, _statement, 1);
    return androidx.room.rxjava3.RxRoom.createFlowable(__db, false, _tables, _callable);
  }

  /**
   * Blocking list that joins each meeting_employee row of meetingId to its employee. The LEFT JOIN
   * keeps a link whose employee row is missing. Columns 0 to 7 are read by position, in SELECT
   * order.
   */
  @Override
  public final ArrayList getListForJobs(final long meetingId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
            "SELECT meeting_employee._id as meeting_employee_id, meeting_employee.attended as meeting_employee_attended, meeting_employee.on_site as meeting_employee_on_site, meeting_employee.signature_uri as meeting_employee_signature, employee._id as employee_id, employee.master_guid as employee_master_guid, employee.code as employee_code, employee.description as employee_description FROM meeting_employee LEFT JOIN employee ON meeting_employee.employee_id = employee._id WHERE meeting_employee.meeting_id = ?", 1);
    _statement.bindLong(1, meetingId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final ArrayList<ListedEmployee> _result = new ArrayList<ListedEmployee>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpMeetingEmployeeId;
        _tmpMeetingEmployeeId = _cursor.getLong(0);
        final boolean _tmpMeetingEmployeeAttended;
        _tmpMeetingEmployeeAttended = _cursor.getInt(1) != 0;
        final boolean _tmpMeetingEmployeeOnSite;
        _tmpMeetingEmployeeOnSite = _cursor.getInt(2) != 0;
        final String _tmpMeetingEmployeeSignature;
        // Only the signature, column 3, is tested for NULL before it is read.
        if (_cursor.isNull(3)) {
          _tmpMeetingEmployeeSignature = null;
        } else {
          _tmpMeetingEmployeeSignature = _cursor.getString(3);
        }
        final long _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getLong(4);
        final String _tmpEmployeeMasterGuid;
        _tmpEmployeeMasterGuid = _cursor.getString(5);
        final String _tmpEmployeeCode;
        _tmpEmployeeCode = _cursor.getString(6);
        final String _tmpEmployeeDescription;
        _tmpEmployeeDescription = _cursor.getString(7);
        _result.add(new ListedEmployee(_tmpMeetingEmployeeId,_tmpMeetingEmployeeAttended,_tmpMeetingEmployeeOnSite,_tmpMeetingEmployeeSignature,_tmpEmployeeId,_tmpEmployeeMasterGuid,_tmpEmployeeCode,_tmpEmployeeDescription));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking lookup of one meeting_topic by guid, returning null when none matches.
   * topic_group_guid and duration are nullable and come back as null when unset.
   */
  @Override
  public final MeetingTopic findTopic(final String guid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM meeting_topic WHERE guid = ? LIMIT 1", 1);
    _statement.bindString(1, guid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_id");
      final int _cursorIndexOfTopicGroupGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_group_guid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final MeetingTopic _result;
      if (_cursor.moveToFirst()) {
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        final long _tmpBusinessUnitId;
        _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
        final String _tmpTopicGroupGuid;
        if (_cursor.isNull(_cursorIndexOfTopicGroupGuid)) {
          _tmpTopicGroupGuid = null;
        } else {
          _tmpTopicGroupGuid = _cursor.getString(_cursorIndexOfTopicGroupGuid);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final boolean _tmpIsActive;
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
        final boolean _tmpIsFree;
        _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree) != 0;
        _result = new MeetingTopic(_tmpGuid,_tmpBusinessUnitId,_tmpTopicGroupGuid,_tmpName,_tmpDescription,_tmpDuration,_tmpIsActive,_tmpIsFree);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first non-NULL topic_group_guid among the topics whose guid is in topicGuids, or
   * null.
   */
  @Override
  public final String findTopicGroupId(final java.util.List<String> topicGuids) {
    final StringBuilder _sb = new StringBuilder("SELECT topic_group_guid FROM meeting_topic WHERE topic_group_guid IS NOT NULL AND guid IN (");
    final int _inputSize = topicGuids.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    // This closes the IN list. With no ORDER BY, if the guids belong to different groups, any one
    // of those groups may be returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sb.append(") LIMIT 1").toString(), _inputSize);
    int _argIndex = 1;
    for (String _item : topicGuids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // No row gives null. An empty topicGuids list builds IN (), which SQLite accepts as matching
      // nothing, so that case returns null too.
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Copies the meeting_type_guid of topic group topicGroupGuid onto meeting meetingId, but only
   * while the meeting has no type, so an existing type is never overwritten. The EXISTS test
   * leaves the meeting untouched when no group has that guid. For example, a meeting with a NULL
   * type and group G holding type T gets T; a later call with another group changes nothing.
   */
  @Override
  public final void setTopicGroup(final long meetingId, final String topicGroupGuid) {
    __db.assertNotSuspendingTransaction();
    // The statement is compiled fresh on each call rather than taken from a shared statement, so
    // the finally block closes it instead of releasing it.
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE meeting SET meeting_type_guid = (SELECT meeting_type_guid FROM meeting_topic_group WHERE guid = ?) WHERE _id = ? AND meeting_type_guid IS NULL AND EXISTS (SELECT 1 FROM meeting_topic_group WHERE guid = ?)");
    try {
      // topicGroupGuid fills parameters 1 and 3, one for each subquery, and meetingId fills
      // parameter 2.
      _stmt.bindString(1, topicGroupGuid);
      _stmt.bindLong(2, meetingId);
      _stmt.bindString(3, topicGroupGuid);
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      try {
        // Any error while closing is ignored, so it cannot replace an exception thrown by the
        // update itself.
        _stmt.close();
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * Blocking lookup of one meeting_topic_attachment by guid, returning null when none matches.
   * Only _id is tested for NULL.
   */
  @Override
  public final MeetingTopicAttachment findTopicAttachment(final String guid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM meeting_topic_attachment WHERE guid=? LIMIT 1", 1);
    _statement.bindString(1, guid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfTopicGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_guid");
      final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "media_uri");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final MeetingTopicAttachment _result;
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        final String _tmpTopicGuid;
        _tmpTopicGuid = _cursor.getString(_cursorIndexOfTopicGuid);
        final String _tmpMediaUri;
        _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final boolean _tmpIsActive;
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
        _result = new MeetingTopicAttachment(_tmpId,_tmpGuid,_tmpTopicGuid,_tmpMediaUri,_tmpDescription,_tmpIsActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds attended and onSite as 1 or 0 into parameters 1 and 2, and id into parameter 3, of the
   * statement in __preparedStmtOfUpdateEmployeeAttendance. For example, attended true and onSite
   * false bind 1, 0 and id. It runs in a transaction and releases the statement in the outer
   * finally.
   */
  @Override
  public final void updateFlags(final long id, final boolean attended, final boolean onSite) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEmployeeAttendance.acquire();
    _stmt.bindLong(1, (long) (attended ? 1 : 0));
    _stmt.bindLong(2, (long) (onSite ? 1 : 0));
    _stmt.bindLong(3, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateEmployeeAttendance.release(_stmt);
    }
  }

  /**
   * Flowable of the meeting_attendee row with this _id. RecordCallable maps it, and the Flowable
   * emits again whenever meeting_attendee changes.
   */
  @Override
  public final io.reactivex.rxjava3.core.Flowable getMeetingAttendeeById(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM meeting_attendee WHERE _id = ? LIMIT 1", 1);
    _statement.bindLong(1, id);
    final String[] _tables = {"meeting_attendee"};
    final RecordCallable _callable = new RecordCallable(1, this, _statement);
    return androidx.room.rxjava3.RxRoom.createFlowable(__db, false, _tables, _callable);
  }

  /**
   * Binds signatureUri as parameter 1 and id as parameter 2 of the statement in
   * __preparedStmtOfUpdateEmployeeSignature. It runs the statement in a transaction and releases
   * it in the outer finally.
   */
  @Override
  public final void updateDateForJob(final long id, final String signatureUri) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEmployeeSignature.acquire();
    _stmt.bindString(1, signatureUri);
    _stmt.bindLong(2, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateEmployeeSignature.release(_stmt);
    }
  }

  /**
   * Counts the meetings with this schedule_guid. COUNT(*) always yields a row, so no match gives
   * 0.
   */
  @Override
  public final int countByScheduleGuid(final String scheduleGuid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM meeting WHERE schedule_guid = ?", 1);
    _statement.bindString(1, scheduleGuid);
    __db.assertNotSuspendingTransaction();
    final int _default = 0;
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : _default;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking lookup of the first fillable PDF header that matches both formGuid and topicGuid, or
   * null. local_file_path is the only column tested for NULL.
   */
  @Override
  public final MeetingFillablePdfHeader findFillablePdfHeader(final String formGuid, final String topicGuid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM meeting_fillable_pdf_header WHERE form_guid=?  AND topic_guid=? LIMIT 1", 2);
    _statement.bindString(1, formGuid);
    _statement.bindString(2, topicGuid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfFormGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "form_guid");
      final int _cursorIndexOfTopicGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_guid");
      final int _cursorIndexOfFormName = CursorUtil.getColumnIndexOrThrow(_cursor, "form_name");
      final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "media_uri");
      final int _cursorIndexOfOverallFormVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "overall_form_version");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfDataboundEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "databound_edition");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_file_path");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final MeetingFillablePdfHeader _result;
      if (_cursor.moveToFirst()) {
        final String _tmpFormGuid;
        _tmpFormGuid = _cursor.getString(_cursorIndexOfFormGuid);
        final String _tmpTopicGuid;
        _tmpTopicGuid = _cursor.getString(_cursorIndexOfTopicGuid);
        final String _tmpFormName;
        _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
        final String _tmpMediaUri;
        _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
        final long _tmpOverallFormVersion;
        _tmpOverallFormVersion = _cursor.getLong(_cursorIndexOfOverallFormVersion);
        final long _tmpRevision;
        _tmpRevision = _cursor.getLong(_cursorIndexOfRevision);
        final long _tmpDataboundEdition;
        _tmpDataboundEdition = _cursor.getLong(_cursorIndexOfDataboundEdition);
        final String _tmpLocalFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
          _tmpLocalFilePath = null;
        } else {
          _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        }
        final boolean _tmpIsActive;
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
        _result = new MeetingFillablePdfHeader(_tmpFormGuid,_tmpTopicGuid,_tmpFormName,_tmpMediaUri,_tmpOverallFormVersion,_tmpRevision,_tmpDataboundEdition,_tmpLocalFilePath,_tmpIsActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of meetingId's meeting_photo rows, with the same field mapping as
   * loadMeetingPhotos but for one meeting and with columns looked up by name. It returns an empty
   * list when there are none.
   */
  @Override
  public final ArrayList getMeetingPhotos(final long meetingId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM meeting_photo WHERE meeting_id = ?", 1);
    _statement.bindLong(1, meetingId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_id");
      final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_uri");
      final int _cursorIndexOfPhotoUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_upload_url");
      final int _cursorIndexOfSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time_stamp");
      final ArrayList<MeetingPhoto> _result = new ArrayList<MeetingPhoto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpMeetingId;
        _tmpMeetingId = _cursor.getLong(_cursorIndexOfMeetingId);
        final String _tmpPhotoUri;
        _tmpPhotoUri = _cursor.getString(_cursorIndexOfPhotoUri);
        final String _tmpPhotoUploadUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoUploadUrl)) {
          _tmpPhotoUploadUrl = null;
        } else {
          _tmpPhotoUploadUrl = _cursor.getString(_cursorIndexOfPhotoUploadUrl);
        }
        final Long _tmpSyncTimeStamp;
        if (_cursor.isNull(_cursorIndexOfSyncTimeStamp)) {
          _tmpSyncTimeStamp = null;
        } else {
          _tmpSyncTimeStamp = _cursor.getLong(_cursorIndexOfSyncTimeStamp);
        }
        _result.add(new MeetingPhoto(_tmpId,_tmpMeetingId,_tmpPhotoUri,_tmpPhotoUploadUrl,_tmpSyncTimeStamp));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking lookup of the first meeting_fillable_pdf row for this meeting and form guid, or null.
   * Only id and remote_file_path are tested for NULL.
   */
  @Override
  public final MeetingFillablePdf findFillablePdf(final long meetingId, final String formGuid) {
    final String _sql = "SELECT * FROM meeting_fillable_pdf WHERE meeting_id=? AND form_guid=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, meetingId);
    _statement.bindString(2, formGuid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFormGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "form_guid");
      final int _cursorIndexOfFormName = CursorUtil.getColumnIndexOrThrow(_cursor, "form_name");
      final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_id");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_file_path");
      final int _cursorIndexOfRemoteFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_file_path");
      final int _cursorIndexOfSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_timestamp");
      final MeetingFillablePdf _result;
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpFormGuid;
        _tmpFormGuid = _cursor.getString(_cursorIndexOfFormGuid);
        final String _tmpFormName;
        _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
        final long _tmpMeetingId;
        _tmpMeetingId = _cursor.getLong(_cursorIndexOfMeetingId);
        final String _tmpLocalFilePath;
        _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        final String _tmpRemoteFilePath;
        if (_cursor.isNull(_cursorIndexOfRemoteFilePath)) {
          _tmpRemoteFilePath = null;
        } else {
          _tmpRemoteFilePath = _cursor.getString(_cursorIndexOfRemoteFilePath);
        }
        final long _tmpSyncTimestamp;
        _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp);
        _result = new MeetingFillablePdf(_tmpId,_tmpFormGuid,_tmpFormName,_tmpMeetingId,_tmpLocalFilePath,_tmpRemoteFilePath,_tmpSyncTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Flow of the meeting with this _id. Unlike getOneById, it watches only the meeting table and
   * runs its callable outside a transaction.
   */
  @Override
  public final Flow watchMeeting(final long meetingId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM meeting WHERE _id=? LIMIT 1", 1);
    _statement.bindLong(1, meetingId);
    final String[] _tables = {"meeting"};
    final MultiQueryCallable3 _callable = new MultiQueryCallable3(1, this, _statement);
    return CoroutinesRoom.createFlow(__db, false, _tables, _callable);
  }

  /**
   * Binds jobId as parameter 1 and meetingId as parameter 2 of the statement in
   * __preparedStmtOfUpdateJobId, the reverse of this method's argument order, and runs it in a
   * transaction.
   */
  @Override
  public final void updateRange(final long meetingId, final long jobId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateJobId.acquire();
    _stmt.bindLong(1, jobId);
    _stmt.bindLong(2, meetingId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateJobId.release(_stmt);
    }
  }

  /**
   * Flowable of the business unit's active topics whose active group belongs to meetingTypeGuid,
   * ordered by group name and then topic name. selected_id holds the meeting_topic_selected _id
   * when the topic is selected for meetingId, and NULL otherwise, because the meeting filter sits
   * in the ON clause. Topics without a group are left out, since the WHERE clause tests group
   * columns that would be NULL.
   */
  @Override
  public final io.reactivex.rxjava3.core.Flowable observeMultiple(final long businessUnitId, final long meetingId,
      final String meetingTypeGuid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
            "SELECT meeting_topic.guid as topic_guid, meeting_topic.name as topic_name, meeting_topic_group.guid as group_guid, meeting_topic_group.name as group_name, meeting_topic_selected._id as selected_id, meeting_topic.duration as topic_duration FROM meeting_topic LEFT JOIN meeting_topic_group ON meeting_topic.topic_group_guid = meeting_topic_group.guid LEFT OUTER JOIN meeting_topic_selected ON meeting_topic_selected.topic_guid = meeting_topic.guid AND meeting_topic_selected.meeting_id = ? WHERE meeting_topic.business_unit_id = ? AND meeting_topic_group.meeting_type_guid = ? AND meeting_topic_group.is_active = 1 AND meeting_topic.is_active = 1 ORDER BY meeting_topic_group.name, meeting_topic.name", 3);
    // Parameters follow their order in the SQL rather than the method's arguments: the meeting id
    // in the join, then the business unit and type guid in WHERE.
    _statement.bindLong(1, meetingId);
    _statement.bindLong(2, businessUnitId);
    _statement.bindString(3, meetingTypeGuid);
    // The attachment table is listed so the Flowable also emits again when topic attachments
    // change. The true argument runs TopicsForTypeCallable in a transaction.
    final String[] _tables = {"meeting_topic_attachment", "meeting_topic", "meeting_topic_group", "meeting_topic_selected"};
    final TopicsForTypeCallable _callable = new TopicsForTypeCallable(3, this, _statement);
    return androidx.room.rxjava3.RxRoom.createFlowable(__db, true, _tables, _callable);
  }

  /**
   * Inserts one JHA link through its insert adapter, in a transaction that commits only if the
   * insert returns normally.
   */
  @Override
  public final void insertJhaRecordLink(final JhaRecordLink meetingJha) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJhaRecordLink.insert(meetingJha);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one JHA link through its delete adapter, in a transaction that commits only if handle
   * returns normally.
   */
  @Override
  public final void deleteJhaRecordLink(final JhaRecordLink meetingJha) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfJhaRecordLink.handle(meetingJha);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one fillable PDF header and returns the int from handle after the transaction ends. If
   * handle throws, the change is rolled back.
   */
  @Override
  public final int updateFillablePdfHeader(final MeetingFillablePdfHeader header) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    final int _tmpResult;
    try {
      _tmpResult = __updateAdapterOfMeetingFillablePdfHeader.handle(header);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _tmpResult;
  }

  /**
   * Library counterpart of observeEntries. The same rules apply to the pattern and to the NULL
   * meeting columns.
   */
  @Override
  public final io.reactivex.rxjava3.core.Flowable searchLibraryEmployees(final long meetingId, final String query) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
            "SELECT employee._id as employee_id, employee.code as employee_code, employee.description as employee_description, meeting_employee._id as employee_meeting_id, meeting_employee.signature_uri as employee_signature FROM employee LEFT OUTER JOIN meeting_employee ON employee._id = meeting_employee.employee_id AND meeting_employee.meeting_id = ? WHERE employee.is_active = 1 AND employee.is_library = 1 AND (employee.code LIKE ? OR employee.description LIKE ?) ORDER BY employee.code", 3);
    // Parameter 1 is the meeting id for the join. Parameters 2 and 3 both receive the same
    // pattern.
    _statement.bindLong(1, meetingId);
    _statement.bindString(2, query);
    _statement.bindString(3, query);
    final String[] _tables = {"employee", "meeting_employee"};
    final MixedResultCallable _callable = new MixedResultCallable(this, _statement, 0);
    return androidx.room.rxjava3.RxRoom.createFlowable(__db, false, _tables, _callable);
  }

  /**
   * Same shape as getListForJobAndType, but for started meetings with ready_to_send = 0 across
   * every date.
   */
  @Override
  public final ArrayList getAllForJob(final long businessUnitId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
            "SELECT meeting._id as meeting_id, (SELECT COUNT(*) FROM meeting_employee WHERE meeting_employee.meeting_id = meeting._id) AS employee_count, (SELECT COUNT(*) FROM meeting_attendee WHERE meeting_attendee.meeting_id = meeting._id) AS visitor_count FROM meeting WHERE meeting.business_unit_id = ? AND  meeting.ready_to_send = 0 AND  meeting.has_started = 1 AND  meeting.meeting_type_guid IS NOT NULL AND  meeting.job_id IS NOT NULL AND  meeting.duration IS NOT NULL AND (employee_count > 0 OR visitor_count > 0)", 1);
    // Only the business unit is bound; this query has no date parameter.
    _statement.bindLong(1, businessUnitId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final ArrayList<MeetingCount> _result = new ArrayList<MeetingCount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpMeetingId;
        _tmpMeetingId = _cursor.getLong(0);
        final int _tmpEmployeeCount;
        _tmpEmployeeCount = _cursor.getInt(1);
        final int _tmpVisitorCount;
        _tmpVisitorCount = _cursor.getInt(2);
        // Same argument order as in getListForJobAndType: employee count, visitor count, meeting
        // id.
        _result.add(new MeetingCount(_tmpEmployeeCount,_tmpVisitorCount,_tmpMeetingId));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the largest duration among the meeting_topic rows whose guid is in topicGuids, or
   * null. For example, durations 10, NULL and 25 give 25. If nothing matches or every duration is
   * NULL, MAX yields one NULL row, and the method returns null. An empty list builds IN (), which
   * matches nothing, so it also returns null.
   */
  @Override
  public final Long insertAll(final ArrayList topicGuids) {
    final StringBuilder _sb = new StringBuilder("SELECT MAX(duration) FROM meeting_topic WHERE guid IN (");
    final int _inputSize = topicGuids.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sb.append(") ").toString(), _inputSize);
    int _argIndex = 1;
    // The raw list is cast as each element is read. An element that is not a String throws
    // ClassCastException before any query runs.
    for (String _item : (ArrayList<String>) topicGuids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? Long.valueOf(_cursor.getLong(0)) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of the business unit's meetings that are ready to send and have a
   * sync_time_stamp of 0, each with seven child collections attached. The whole read runs in one
   * transaction, so the meeting rows and all child queries see the same database state.
   */
  @Override
  public final ArrayList getMeetingsToSend(final long businessUnitId) {
    final String _sql = "SELECT * FROM meeting WHERE business_unit_id = ? AND ready_to_send = 1 AND sync_time_stamp = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, businessUnitId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The true argument lets DBUtil copy the cursor when needed. The cursor is walked twice,
      // with seven child loaders querying in between.
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
        final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_id");
        final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
        final int _cursorIndexOfMeetingTypeGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_type_guid");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
        final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
        final int _cursorIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
        final int _cursorIndexOfSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time_stamp");
        final int _cursorIndexOfIsScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_scheduled");
        final int _cursorIndexOfIsScheduledForJob = CursorUtil.getColumnIndexOrThrow(_cursor, "is_scheduled_for_job");
        final int _cursorIndexOfScheduleGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_guid");
        final int _cursorIndexOfHasStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "has_started");
        final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
        final int _cursorIndexOfPdfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_uri");
        // There is one map per relation, each keyed by meeting _id. The first pass below gives
        // every id an empty list in each map.
        final LongSparseArray<ArrayList<JHARecordedActivity>> _collectionJhaRecordedActivity = new LongSparseArray<ArrayList<JHARecordedActivity>>();
        final LongSparseArray<ArrayList<MeetingTopicSelected>> _collectionMeetingTopicSelected = new LongSparseArray<ArrayList<MeetingTopicSelected>>();
        final LongSparseArray<ArrayList<MeetingWithRelations.MeetingEmployeeWithEmployee>> _collectionMeetingEmployeeWithEmployee = new LongSparseArray<ArrayList<MeetingWithRelations.MeetingEmployeeWithEmployee>>();
        final LongSparseArray<ArrayList<MeetingAttendee>> _collectionMeetingAttendee = new LongSparseArray<ArrayList<MeetingAttendee>>();
        final LongSparseArray<ArrayList<MeetingAttachment>> _collectionMeetingAttachment = new LongSparseArray<ArrayList<MeetingAttachment>>();
        final LongSparseArray<ArrayList<MeetingPhoto>> _collectionMeetingPhoto = new LongSparseArray<ArrayList<MeetingPhoto>>();
        final LongSparseArray<ArrayList<MeetingFillablePdf>> _collectionMeetingFillablePdf = new LongSparseArray<ArrayList<MeetingFillablePdf>>();
        while (_cursor.moveToNext()) {
          final Long _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
          }
          // containsKey keeps duplicate ids sharing one list. A NULL _id gets no entry.
          if (_tmpKey != null && !_collectionJhaRecordedActivity.containsKey(_tmpKey)) {
            _collectionJhaRecordedActivity.put(_tmpKey, new ArrayList<JHARecordedActivity>());
          }
          final Long _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_1 != null && !_collectionMeetingTopicSelected.containsKey(_tmpKey_1)) {
            _collectionMeetingTopicSelected.put(_tmpKey_1, new ArrayList<MeetingTopicSelected>());
          }
          final Long _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_2 != null && !_collectionMeetingEmployeeWithEmployee.containsKey(_tmpKey_2)) {
            _collectionMeetingEmployeeWithEmployee.put(_tmpKey_2, new ArrayList<MeetingWithRelations.MeetingEmployeeWithEmployee>());
          }
          final Long _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_3 != null && !_collectionMeetingAttendee.containsKey(_tmpKey_3)) {
            _collectionMeetingAttendee.put(_tmpKey_3, new ArrayList<MeetingAttendee>());
          }
          final Long _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_4 != null && !_collectionMeetingAttachment.containsKey(_tmpKey_4)) {
            _collectionMeetingAttachment.put(_tmpKey_4, new ArrayList<MeetingAttachment>());
          }
          final Long _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_5 != null && !_collectionMeetingPhoto.containsKey(_tmpKey_5)) {
            _collectionMeetingPhoto.put(_tmpKey_5, new ArrayList<MeetingPhoto>());
          }
          final Long _tmpKey_6;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_6 = null;
          } else {
            _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_6 != null && !_collectionMeetingFillablePdf.containsKey(_tmpKey_6)) {
            _collectionMeetingFillablePdf.put(_tmpKey_6, new ArrayList<MeetingFillablePdf>());
          }
        }
        // Rewinds so the second pass rebuilds the meetings starting from the first row.
        _cursor.moveToPosition(-1);
        // Each loader fills these lists in place, with one IN query per chunk of up to 999 ids.
        // loadEmployeeRelations also calls loadEmployees to attach each Employee.
        loadJhaActivities(_collectionJhaRecordedActivity);
        loadSelectedTopics(_collectionMeetingTopicSelected);
        loadEmployeeRelations(_collectionMeetingEmployeeWithEmployee);
        loadMeetingAttendees(_collectionMeetingAttendee);
        loadMeetingAttachments(_collectionMeetingAttachment);
        loadMeetingPhotos(_collectionMeetingPhoto);
        loadFillablePdfs(_collectionMeetingFillablePdf);
        final ArrayList<MeetingWithRelations> _result = new ArrayList<MeetingWithRelations>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final MeetingWithRelations _item;
          final Meeting _tmpMeeting;
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpGuid;
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
          final long _tmpBusinessUnitId;
          _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
          final Long _tmpJobId;
          if (_cursor.isNull(_cursorIndexOfJobId)) {
            _tmpJobId = null;
          } else {
            _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
          }
          final String _tmpMeetingTypeGuid;
          if (_cursor.isNull(_cursorIndexOfMeetingTypeGuid)) {
            _tmpMeetingTypeGuid = null;
          } else {
            _tmpMeetingTypeGuid = _cursor.getString(_cursorIndexOfMeetingTypeGuid);
          }
          final String _tmpDate;
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
          final Integer _tmpHour;
          if (_cursor.isNull(_cursorIndexOfHour)) {
            _tmpHour = null;
          } else {
            _tmpHour = _cursor.getInt(_cursorIndexOfHour);
          }
          final Integer _tmpMinute;
          if (_cursor.isNull(_cursorIndexOfMinute)) {
            _tmpMinute = null;
          } else {
            _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
          }
          final Long _tmpDuration;
          if (_cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          }
          final boolean _tmpReadyToSend;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfReadyToSend);
          // This is always true here, because the WHERE clause requires ready_to_send = 1.
          _tmpReadyToSend = _tmp != 0;
          final long _tmpSyncTimeStamp;
          // This is read as a primitive. The WHERE clause makes it 0 for every row returned.
          _tmpSyncTimeStamp = _cursor.getLong(_cursorIndexOfSyncTimeStamp);
          final boolean _tmpIsScheduled;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsScheduled);
          _tmpIsScheduled = _tmp_1 != 0;
          final boolean _tmpIsScheduledForJob;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsScheduledForJob);
          _tmpIsScheduledForJob = _tmp_2 != 0;
          final String _tmpScheduleGuid;
          if (_cursor.isNull(_cursorIndexOfScheduleGuid)) {
            _tmpScheduleGuid = null;
          } else {
            _tmpScheduleGuid = _cursor.getString(_cursorIndexOfScheduleGuid);
          }
          final boolean _tmpHasStarted;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfHasStarted);
          _tmpHasStarted = _tmp_3 != 0;
          final String _tmpNote;
          if (_cursor.isNull(_cursorIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
          }
          final String _tmpPdfUri;
          if (_cursor.isNull(_cursorIndexOfPdfUri)) {
            _tmpPdfUri = null;
          } else {
            _tmpPdfUri = _cursor.getString(_cursorIndexOfPdfUri);
          }
          final Uri _tmpUri;
          // TypeConverters.parseUri converts the nullable pdf_uri text into the Uri that Meeting
          // stores.
          _tmpUri = __typeConverters.parseUri(_tmpPdfUri);
          _tmpMeeting = new Meeting(_tmpId,_tmpGuid,_tmpBusinessUnitId,_tmpJobId,_tmpMeetingTypeGuid,_tmpDate,_tmpHour,_tmpMinute,_tmpDuration,_tmpReadyToSend,_tmpSyncTimeStamp,_tmpIsScheduled,_tmpIsScheduledForJob,_tmpScheduleGuid,_tmpHasStarted,_tmpNote,_tmpUri);
          final ArrayList<JHARecordedActivity> _tmpActivitiesCollection;
          final Long _tmpKey_7;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_7 = null;
          } else {
            _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
          }
          // An id seen in the first pass always has a list in the map, so get finds it. A NULL _id
          // gets a new empty list instead.
          if (_tmpKey_7 != null) {
            _tmpActivitiesCollection = _collectionJhaRecordedActivity.get(_tmpKey_7);
          } else {
            _tmpActivitiesCollection = new ArrayList<JHARecordedActivity>();
          }
          final ArrayList<MeetingTopicSelected> _tmpSelectedTopicsCollection;
          final Long _tmpKey_8;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_8 = null;
          } else {
            _tmpKey_8 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_8 != null) {
            _tmpSelectedTopicsCollection = _collectionMeetingTopicSelected.get(_tmpKey_8.longValue());
          } else {
            _tmpSelectedTopicsCollection = new ArrayList<MeetingTopicSelected>();
          }
          final ArrayList<MeetingWithRelations.MeetingEmployeeWithEmployee> _tmpEmployeeRelationsCollection;
          final Long _tmpKey_9;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_9 = null;
          } else {
            _tmpKey_9 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_9 != null) {
            _tmpEmployeeRelationsCollection = _collectionMeetingEmployeeWithEmployee.get(_tmpKey_9.longValue());
          } else {
            _tmpEmployeeRelationsCollection = new ArrayList<MeetingWithRelations.MeetingEmployeeWithEmployee>();
          }
          final ArrayList<MeetingAttendee> _tmpAttendeesCollection;
          final Long _tmpKey_10;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_10 = null;
          } else {
            _tmpKey_10 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_10 != null) {
            _tmpAttendeesCollection = _collectionMeetingAttendee.get(_tmpKey_10.longValue());
          } else {
            _tmpAttendeesCollection = new ArrayList<MeetingAttendee>();
          }
          final ArrayList<MeetingAttachment> _tmpAttachmentsCollection;
          final Long _tmpKey_11;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_11 = null;
          } else {
            _tmpKey_11 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_11 != null) {
            _tmpAttachmentsCollection = _collectionMeetingAttachment.get(_tmpKey_11.longValue());
          } else {
            _tmpAttachmentsCollection = new ArrayList<MeetingAttachment>();
          }
          final ArrayList<MeetingPhoto> _tmpPhotosCollection;
          final Long _tmpKey_12;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_12 = null;
          } else {
            _tmpKey_12 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_12 != null) {
            _tmpPhotosCollection = _collectionMeetingPhoto.get(_tmpKey_12.longValue());
          } else {
            _tmpPhotosCollection = new ArrayList<MeetingPhoto>();
          }
          final ArrayList<MeetingFillablePdf> _tmpFillablePdfsCollection;
          final Long _tmpKey_13;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_13 = null;
          } else {
            _tmpKey_13 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_13 != null) {
            _tmpFillablePdfsCollection = _collectionMeetingFillablePdf.get(_tmpKey_13.longValue());
          } else {
            _tmpFillablePdfsCollection = new ArrayList<MeetingFillablePdf>();
          }
          // The lists passed in are the same objects the loaders filled, not copies.
          _item = new MeetingWithRelations(_tmpMeeting,_tmpActivitiesCollection,_tmpSelectedTopicsCollection,_tmpEmployeeRelationsCollection,_tmpAttendeesCollection,_tmpAttachmentsCollection,_tmpPhotosCollection,_tmpFillablePdfsCollection);
          _result.add(_item);
        }
        // The transaction is marked successful only after the whole list is built. An exception in
        // any loader or mapping step ends the transaction without this mark.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // endTransaction runs last, after the inner finally has closed the cursor and released the
      // statement.
      __db.endTransaction();
    }
  }

  /**
   * Flow of all meeting types of the business unit, ordered by name. Unlike preferences, it
   * includes inactive types and does not exclude any name.
   */
  @Override
  public final Flow scheduledPreferences(final long businessUnitId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM meeting_type WHERE business_unit_id=? ORDER BY name", 1);
    _statement.bindLong(1, businessUnitId);
    final String[] _tables = {"meeting_type"};
    final ListQueryCallable _callable = new ListQueryCallable(2, this, _statement);
    return CoroutinesRoom.createFlow(__db, false, _tables, _callable);
  }

  /**
   * Updates the meeting through its update adapter in a transaction. The value that handle returns
   * is discarded.
   */
  @Override
  public final void updateMeeting(final Meeting meeting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMeeting.handle(meeting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one topic group through its insert adapter, in a transaction that commits only if the
   * insert returns normally.
   */
  @Override
  public final void insertTopicGroup(final MeetingTopicGroup group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeetingTopicGroup.insert(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one topic and returns the int from handle after the transaction ends. If handle
   * throws, the change is rolled back.
   */
  @Override
  public final int updateTopic(final MeetingTopic topic) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    final int _tmpResult;
    try {
      _tmpResult = __updateAdapterOfMeetingTopic.handle(topic);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _tmpResult;
  }

  /**
   * Blocking list of every skill_meeting row whose is_sent flag is 0. The query has no parameters,
   * so it is acquired with an argument count of 0.
   */
  @Override
  public final ArrayList getUnsentSkillMeetings() {
    final String _sql = "SELECT * FROM skill_meeting WHERE is_sent = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRecordedMeetingGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "recorded_meeting_guid");
      final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent");
      final ArrayList<SkillMeeting> _result = new ArrayList<SkillMeeting>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SkillMeeting _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpRecordedMeetingGuid;
        _tmpRecordedMeetingGuid = _cursor.getString(_cursorIndexOfRecordedMeetingGuid);
        final boolean _tmpIsSent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSent);
        _tmpIsSent = _tmp != 0;
        _item = new SkillMeeting(_tmpId,_tmpRecordedMeetingGuid,_tmpIsSent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same binding as updateFlags, applied to a meeting_attendee row.
   */
  @Override
  public final void updateAttendeeAttendance(final long id, final boolean attended, final boolean onSite) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAttendeeAttendance.acquire();
    _stmt.bindLong(1, (long) (attended ? 1 : 0));
    _stmt.bindLong(2, (long) (onSite ? 1 : 0));
    _stmt.bindLong(3, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAttendeeAttendance.release(_stmt);
    }
  }

  /**
   * Inserts one photo row through its insert adapter, in a transaction that commits only if the
   * insert returns normally.
   */
  @Override
  public final void insertPhoto(final MeetingPhoto photo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeetingPhoto.insert(photo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking read of every meeting_fillable_pdf row of meetingId, with columns resolved by name.
   * It returns an empty list when there are none.
   */
  @Override
  public final ArrayList getMeetingFillablePdfs(final long meetingId) {
    final String _sql = "SELECT * FROM meeting_fillable_pdf WHERE meeting_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, meetingId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFormGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "form_guid");
      final int _cursorIndexOfFormName = CursorUtil.getColumnIndexOrThrow(_cursor, "form_name");
      final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_id");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_file_path");
      final int _cursorIndexOfRemoteFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_file_path");
      final int _cursorIndexOfSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_timestamp");
      final ArrayList<MeetingFillablePdf> _result = new ArrayList<MeetingFillablePdf>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MeetingFillablePdf _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpFormGuid;
        _tmpFormGuid = _cursor.getString(_cursorIndexOfFormGuid);
        final String _tmpFormName;
        _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
        final long _tmpMeetingId;
        _tmpMeetingId = _cursor.getLong(_cursorIndexOfMeetingId);
        final String _tmpLocalFilePath;
        _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        final String _tmpRemoteFilePath;
        if (_cursor.isNull(_cursorIndexOfRemoteFilePath)) {
          _tmpRemoteFilePath = null;
        } else {
          _tmpRemoteFilePath = _cursor.getString(_cursorIndexOfRemoteFilePath);
        }
        final long _tmpSyncTimestamp;
        _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp);
        _item = new MeetingFillablePdf(_tmpId,_tmpFormGuid,_tmpFormName,_tmpMeetingId,_tmpLocalFilePath,_tmpRemoteFilePath,_tmpSyncTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds signatureUri as parameter 1 and id as parameter 2 of the statement in
   * __preparedStmtOfUpdateAttendeeSignature, the same binding as updateDateForJob. It runs in a
   * transaction and releases the statement in the outer finally.
   */
  @Override
  public final void deleteByDate(final long id, final String signatureUri) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAttendeeSignature.acquire();
    _stmt.bindString(1, signatureUri);
    _stmt.bindLong(2, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAttendeeSignature.release(_stmt);
    }
  }

  /**
   * Inserts one topic through its insert adapter, in a transaction that commits only if the insert
   * returns normally.
   */
  @Override
  public final void insertTopic(final MeetingTopic topic) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeetingTopic.insert(topic);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one fillable PDF row and returns the int from handle after the transaction ends. If
   * handle throws, nothing is returned.
   */
  @Override
  public final int updateFillablePdf(final MeetingFillablePdf pdf) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    final int _tmpResult;
    try {
      _tmpResult = __updateAdapterOfMeetingFillablePdf.handle(pdf);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _tmpResult;
  }

  /**
   * Inserts one fillable PDF header through its insert adapter, in a transaction that commits only
   * if the insert returns normally.
   */
  @Override
  public final void insertFillablePdfHeader(final MeetingFillablePdfHeader header) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeetingFillablePdfHeader.insert(header);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Flow form of the same join that getListForJobs runs. It emits again whenever meeting_employee
   * or employee changes, and MultiQueryCallable2 maps the rows.
   */
  @Override
  public final Flow watchNotes(final long meetingId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
            "SELECT meeting_employee._id as meeting_employee_id, meeting_employee.attended as meeting_employee_attended, meeting_employee.on_site as meeting_employee_on_site, meeting_employee.signature_uri as meeting_employee_signature, employee._id as employee_id, employee.master_guid as employee_master_guid, employee.code as employee_code, employee.description as employee_description FROM meeting_employee LEFT JOIN employee ON meeting_employee.employee_id = employee._id WHERE meeting_employee.meeting_id = ?", 1);
    _statement.bindLong(1, meetingId);
    final String[] _tables = {"meeting_employee", "employee"};
    final MultiQueryCallable2 _callable = new MultiQueryCallable2(2, this, _statement);
    return CoroutinesRoom.createFlow(__db, false, _tables, _callable);
  }

  /**
   * Updates one SkillMeeting through its update adapter in a transaction. The value that handle
   * returns is discarded.
   */
  @Override
  public final void updateSkillMeeting(final SkillMeeting skillMeeting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSkillMeeting.handle(skillMeeting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one attendee through its insert adapter, in a transaction that commits only if the
   * insert returns normally.
   */
  @Override
  public final void insertAttendee(final MeetingAttendee attendee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeetingAttendee.insert(attendee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds meetingId as parameter 1 of the statement in __preparedStmtOfDeleteMeetingJhas and runs
   * it in a transaction, releasing the statement in the outer finally.
   */
  @Override
  public final void deleteById(final long meetingId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMeetingJhas.acquire();
    _stmt.bindLong(1, meetingId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMeetingJhas.release(_stmt);
    }
  }

  /**
   * Flow of the meeting_type row joined to meeting meetingId through meeting_type_guid. A meeting
   * with a NULL type, or with a type guid that has no row, produces no joined row. The flow emits
   * again when either table changes.
   */
  @Override
  public final Flow watchMeetingNumber(final long meetingId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
            "SELECT meeting_type.* FROM meeting JOIN meeting_type ON meeting_type_guid = meeting_type.guid WHERE meeting._id = ?", 1);
    _statement.bindLong(1, meetingId);
    final String[] _tables = {"meeting", "meeting_type"};
    final EntityQueryCallable _callable = new EntityQueryCallable(1, this, _statement);
    return CoroutinesRoom.createFlow(__db, false, _tables, _callable);
  }

  /**
   * Blocking lookup of one meeting_type whose name equals the literal bound below. It returns the
   * first match, or null when no type has exactly that name.
   */
  @Override
  public final MeetingType getCurrentMeetingType() {
    final String _sql = "SELECT * FROM meeting_type WHERE name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, "JSA/JHA/AHA Meeting");
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_id");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfIsTraining = CursorUtil.getColumnIndexOrThrow(_cursor, "is_training");
      final MeetingType _result;
      if (_cursor.moveToFirst()) {
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpBusinessUnitId;
        _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final boolean _tmpIsFree;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp_1 != 0;
        final boolean _tmpIsTraining;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTraining);
        _tmpIsTraining = _tmp_2 != 0;
        _result = new MeetingType(_tmpGuid,_tmpName,_tmpBusinessUnitId,_tmpIsActive,_tmpIsFree,_tmpIsTraining);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  /**
   * The same lookup as getCurrentMeetingType, for any name. Returns null when there is none.
   */
  @Override
  public final MeetingType findMeetingType(final String name) {
    final String _sql = "SELECT * FROM meeting_type WHERE name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_id");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfIsTraining = CursorUtil.getColumnIndexOrThrow(_cursor, "is_training");
      final MeetingType _result;
      if (_cursor.moveToFirst()) {
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpBusinessUnitId;
        _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final boolean _tmpIsFree;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp_1 != 0;
        final boolean _tmpIsTraining;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTraining);
        _tmpIsTraining = _tmp_2 != 0;
        _result = new MeetingType(_tmpGuid,_tmpName,_tmpBusinessUnitId,_tmpIsActive,_tmpIsFree,_tmpIsTraining);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts one meeting attachment through its insert adapter, in a transaction that commits only
   * if the insert returns normally.
   */
  @Override
  public final void insertAttachment(final MeetingAttachment attachment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeetingAttachment.insert(attachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
