/*
 * Carries out one of four database tasks, chosen by kind. Kind 0 reads EntityNoteIndexPhraseJoin
 * rows through a DiaryStore, kind 1 deletes an Incident through IncidentDaoImpl's deletion
 * adapter, kind 2 reads Observation rows, and every other kind reads CodedEntity rows through
 * JobDataSourceImpl. owner and argument are cast in call according to kind, so a mismatched
 * pairing throws ClassCastException. Each query kind releases its RoomSQLiteQuery once: kinds 0
 * and 2 in finalize, and the default kind inside call.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model3.CodedEntity;
import app.model3.EntityNoteIndexPhraseJoin;
import app.model3.Incident;
import app.model3.Observation;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RowsQuery implements Callable {
  public final int kind;

  /**
   * The DAO or data source whose database is used; its concrete type depends on kind.
   */
  public final Object owner;

  /**
   * A RoomSQLiteQuery for kinds 0, 2 and the default, and the Incident to delete for kind 1.
   */
  public final Object argument;

  public RowsQuery(int kind, Object owner, Object argument) {
    this.kind = kind;
    this.owner = owner;
    this.argument = argument;
  }

  @Override // java.util.concurrent.Callable
  public final Object call() {
    Long jobId;
    Long dateTimeStamp;
    Long syncTimestamp;
    switch (this.kind) {
      case 0:
        // Columns are read by position rather than by name, so the query must select the id first
        // and then the four text columns in constructor order.
        Cursor query = DBUtil.query(((DiaryStore) this.owner).__db, (RoomSQLiteQuery) this.argument, false);
        try {
          ArrayList arrayList = new ArrayList(query.getCount());
          while (query.moveToNext()) {
            arrayList.add(new EntityNoteIndexPhraseJoin(query.getLong(0), query.getString(1), query.getString(2), query.getString(3), query.getString(4)));
          }
          return arrayList;
        } finally {
          // Only the cursor is closed here; the query for this kind is released in finalize.
          query.close();
        }
      case 1:
        IncidentDaoImpl incidentDaoImpl = (IncidentDaoImpl) this.owner;
        RoomDatabase roomDatabase = incidentDaoImpl.__db;
        // The transaction wraps the deletion. If handle throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the change back.
        roomDatabase.beginTransaction();
        try {
          incidentDaoImpl.__deletionAdapterOfAttachment.handle((Incident) this.argument);
          roomDatabase.setTransactionSuccessful();
          // The deletion has no value to return, so the task yields Kotlin's Unit.
          return Unit.INSTANCE;
        } finally {
          roomDatabase.endTransaction();
        }
      case 2:
        ObservationDaoImpl observationDaoImpl = (ObservationDaoImpl) this.owner;
        RoomDatabase observationDb = observationDaoImpl.database;
        Cursor observationQuery = DBUtil.query(observationDb, (RoomSQLiteQuery) this.argument, false);
        try {
          int idIndex = CursorUtil.getColumnIndexOrThrow(observationQuery, "id");
          int jobIdIndex = CursorUtil.getColumnIndexOrThrow(observationQuery, "job_id");
          int nameIndex = CursorUtil.getColumnIndexOrThrow(observationQuery, "name");
          int emailIdIndex = CursorUtil.getColumnIndexOrThrow(observationQuery, "email_id");
          int isAnonymousIndex = CursorUtil.getColumnIndexOrThrow(observationQuery, "is_anonymous");
          int foremanCodeIndex = CursorUtil.getColumnIndexOrThrow(observationQuery, "foreman_code");
          int dateIndex = CursorUtil.getColumnIndexOrThrow(observationQuery, "date");
          int hourIndex = CursorUtil.getColumnIndexOrThrow(observationQuery, "hour");
          int minuteIndex = CursorUtil.getColumnIndexOrThrow(observationQuery, "minute");
          int isPositiveIndex = CursorUtil.getColumnIndexOrThrow(observationQuery, "is_positive");
          int descriptionIndex = CursorUtil.getColumnIndexOrThrow(observationQuery, "description");
          int riskRateIndex = CursorUtil.getColumnIndexOrThrow(observationQuery, "risk_rate");
          int causeIndex = CursorUtil.getColumnIndexOrThrow(observationQuery, "cause");
          int observationTypeIndex = CursorUtil.getColumnIndexOrThrow(observationQuery, "observation_type");
          int lastSyncDateIndex = CursorUtil.getColumnIndexOrThrow(observationQuery, "last_sync_date");
          int lastEditDateIndex = CursorUtil.getColumnIndexOrThrow(observationQuery, "last_edit_date");
          int readyToSendIndex = CursorUtil.getColumnIndexOrThrow(observationQuery, "ready_to_send");
          int requestIdIndex = CursorUtil.getColumnIndexOrThrow(observationQuery, "request_id");
          ArrayList observations = new ArrayList(observationQuery.getCount());
          while (observationQuery.moveToNext()) {
            long id = observationQuery.getLong(idIndex);
            // Nullable columns are checked with isNull so that NULL stays null instead of becoming
            // 0 or a default string. Columns such as date and request_id are read directly.
            if (observationQuery.isNull(jobIdIndex)) {
              jobId = null;
            } else {
              jobId = Long.valueOf(observationQuery.getLong(jobIdIndex));
            }
            // Flag columns map nonzero to true. risk_rate is boxed as an Integer so that a missing
            // rating can be null.
            observations.add(new Observation(id, jobId, observationQuery.isNull(nameIndex) ? null : observationQuery.getString(nameIndex), observationQuery.isNull(emailIdIndex) ? null : observationQuery.getString(emailIdIndex), observationQuery.getInt(isAnonymousIndex) != 0, observationQuery.isNull(foremanCodeIndex) ? null : observationQuery.getString(foremanCodeIndex), observationQuery.getString(dateIndex), observationQuery.getInt(hourIndex), observationQuery.getInt(minuteIndex), observationQuery.getInt(isPositiveIndex) != 0, observationQuery.isNull(descriptionIndex) ? null : observationQuery.getString(descriptionIndex), observationQuery.isNull(riskRateIndex) ? null : Integer.valueOf(observationQuery.getInt(riskRateIndex)), observationQuery.isNull(causeIndex) ? null : observationQuery.getString(causeIndex), observationQuery.isNull(observationTypeIndex) ? null : observationQuery.getString(observationTypeIndex), observationQuery.getLong(lastSyncDateIndex), observationQuery.getLong(lastEditDateIndex), observationQuery.getInt(readyToSendIndex) != 0, observationQuery.getString(requestIdIndex)));
          }
          return observations;
        } finally {
          observationQuery.close();
        }
      default:
        // Handles every kind other than 0, 1 and 2.
        MobileRoomDatabase_Impl database = ((JobDataSourceImpl) this.owner).database;
        RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.argument;
        Cursor entityQuery = DBUtil.query(database, roomSQLiteQuery, false);
        try {
          int codeIdIndex = CursorUtil.getColumnIndexOrThrow(entityQuery, "ID");
          int accountingCodeIndex = CursorUtil.getColumnIndexOrThrow(entityQuery, "AccountingCode");
          int businessUnitIdIndex = CursorUtil.getColumnIndexOrThrow(entityQuery, "BusinessUnitID");
          int codeIndex = CursorUtil.getColumnIndexOrThrow(entityQuery, "Code");
          int codeDescriptionIndex = CursorUtil.getColumnIndexOrThrow(entityQuery, "Description");
          int recentlySelectedIndex = CursorUtil.getColumnIndexOrThrow(entityQuery, "RecentlySelected");
          int dateTimeStampIndex = CursorUtil.getColumnIndexOrThrow(entityQuery, "DateTimeStamp");
          int isActiveIndex = CursorUtil.getColumnIndexOrThrow(entityQuery, "IsActive");
          int isSafetyIndex = CursorUtil.getColumnIndexOrThrow(entityQuery, "IsSafety");
          int syncTimestampIndex = CursorUtil.getColumnIndexOrThrow(entityQuery, "SyncTimestamp");
          int guidIndex = CursorUtil.getColumnIndexOrThrow(entityQuery, "Guid");
          int masterGuidIndex = CursorUtil.getColumnIndexOrThrow(entityQuery, "MasterGuid");
          int startOfPayweekIndex = CursorUtil.getColumnIndexOrThrow(entityQuery, "startOfPayweek");
          int latitudeIndex = CursorUtil.getColumnIndexOrThrow(entityQuery, "Latitude");
          int longitudeIndex = CursorUtil.getColumnIndexOrThrow(entityQuery, "Longitude");
          ArrayList entities = new ArrayList(entityQuery.getCount());
          while (entityQuery.moveToNext()) {
            long id = entityQuery.getLong(codeIdIndex);
            String accountingCode = entityQuery.isNull(accountingCodeIndex) ? null : entityQuery.getString(accountingCodeIndex);
            long businessUnitId = entityQuery.getLong(businessUnitIdIndex);
            String code = entityQuery.getString(codeIndex);
            String description = entityQuery.isNull(codeDescriptionIndex) ? null : entityQuery.getString(codeDescriptionIndex);
            boolean recentlySelected = entityQuery.getInt(recentlySelectedIndex) != 0;
            // Both timestamps are boxed so that a NULL stays distinct from a stored 0.
            if (entityQuery.isNull(dateTimeStampIndex)) {
              dateTimeStamp = null;
            } else {
              dateTimeStamp = Long.valueOf(entityQuery.getLong(dateTimeStampIndex));
            }
            boolean isActive = entityQuery.getInt(isActiveIndex) != 0;
            boolean isSafety = entityQuery.getInt(isSafetyIndex) != 0;
            if (entityQuery.isNull(syncTimestampIndex)) {
              syncTimestamp = null;
            } else {
              syncTimestamp = Long.valueOf(entityQuery.getLong(syncTimestampIndex));
            }
            // Latitude and longitude are read as floats.
            entities.add(new CodedEntity(id, accountingCode, businessUnitId, code, description, recentlySelected, dateTimeStamp, isActive, isSafety, syncTimestamp, entityQuery.getString(guidIndex), entityQuery.getString(masterGuidIndex), entityQuery.getLong(startOfPayweekIndex), entityQuery.getFloat(latitudeIndex), entityQuery.getFloat(longitudeIndex)));
          }
          // The success path closes the cursor and releases the query before returning. The catch
          // does the same and then rethrows, so this kind releases its query inside call on both
          // paths.
          entityQuery.close();
          roomSQLiteQuery.release();
          return entities;
        } catch (Throwable error) {
          entityQuery.close();
          roomSQLiteQuery.release();
          throw error;
        }
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Kinds 0 and 2 release their query here because call only closes the cursor for them.
    switch (this.kind) {
      case 0:
        ((RoomSQLiteQuery) this.argument).release();
        return;
      // Kind 1 holds an Incident rather than a query, and the default kind already released its
      // query in call, so both just defer to the superclass.
      case 1:
      default:
        super.finalize();
        return;
      case 2:
        ((RoomSQLiteQuery) this.argument).release();
        return;
    }
  }
}
