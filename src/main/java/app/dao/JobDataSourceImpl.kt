/*
 * Reads and writes local job data through fixed SQL on a MobileRoomDatabase_Impl, covering the
 * available_module, Job, BusinessUnit, JobSettings, dashboard_user_photo and transmission tables.
 * Methods use one of three call styles. Observable queries pass a bound RoomSQLiteQuery and a
 * callable to CoroutinesRoom.createFlow, RxRoom.createFlowable or the invalidation tracker's
 * createLiveData, and these re-run when the named tables change. Suspending queries go through
 * CoroutinesRoom.execute with a fresh CancellationSignal, while blocking queries read a Cursor
 * directly, map columns by name, and close and release everything in finally. The only shared
 * state is the database and the single photo insert adapter that saveEntity writes through.
 */
package app.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.rxjava3.RxRoom
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl
import app.model3.BusinessUnit
import app.model3.DashboardUserPhoto
import app.model3.CodedEntity
import app.model3.JobSettings
import app.model3.TransmissionStatus
import app.model3.TransmissionType
import io.reactivex.rxjava3.core.Flowable
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import offline.db.queries.ListLoader
import offline.db.queries.MixedListLoader
import offline.db.queries.MultiEntityInsertAdapter
import offline.db.queries.RowLoader

/**
 * Implements EntityDao over the given database. Each method builds its own statement, so calls do
 * not share query state; only the insert adapter persists between calls.
 */
public class JobDataSourceImpl (
  @JvmField
  public val database: MobileRoomDatabase_Impl,
) : EntityDao {
  /**
   * Assigned once in init and used only by saveEntity. Because it is a val without an initializer,
   * the assignment in init must stay.
   */
  private val __insertAdapterOfDashboardUserPhoto: MultiEntityInsertAdapter

  init {
    // Statement holders bound to the database; only the photo insert adapter is kept.
    AvailableModuleInsertAdapter(database)
    ObservationOrBusinessUnitInserter(database, 1)
    EntityInsertAdapters(database, 3)
    MultiEntityInsertAdapter(database, 2)
    // Two-argument construction bound to the same database that the queries use, so inserts and
    // reads see the same data.
    __insertAdapterOfDashboardUserPhoto = MultiEntityInsertAdapter(database, 2)
  }

  /**
   * Emits the first available_module row whose module_name starts with "incidents" and
   * is_available is 1. The LIKE pattern is a prefix match, so "incidents_v2" matches but
   * "my_incidents" does not. LIMIT 1 caps the result at one row, and the flow re-emits after any
   * write to available_module.
   */
  public override fun observeAllEntities(): Flow<*> {
    val _sql: String =
        "SELECT * FROM available_module WHERE module_name LIKE 'incidents%' AND is_available=1 LIMIT 1"
    // The argument count passed to acquire must equal the number of "?" placeholders in the SQL.
    // This query has none, so it is 0 and nothing is bound.
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The false flag means the query is not wrapped in a transaction. The table array is the set
    // of tables whose invalidation makes the flow query again, so it must name every table the SQL
    // reads.
    return CoroutinesRoom.createFlow(database, false, arrayOf("available_module"),
        QueryResultCallable(this, _stmt, 1))
  }

  /**
   * Despite the parameter name, this matches module_name exactly, with no LIKE and no is_available
   * filter. The Flowable re-queries whenever available_module changes and sees at most one row.
   */
  public override fun observeEntityByGuid(moduleName: String): Flowable<*> {
    val _sql: String = "SELECT * FROM available_module WHERE module_name = ? LIMIT 1"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // Bind indexes are 1-based and follow the order of "?" in the SQL. Index 1 here is the only
    // placeholder.
    _stmt.bindString(_argIndex, moduleName)
    return RxRoom.createFlowable(database, false, arrayOf("available_module"),
        QueryResultCallable(this, _stmt, 1))
  }

  /**
   * Answers whether an available module with this exact name exists. The CASE turns the count into
   * a single 0 or 1 row, so the query returns one row even when nothing matches. For example, two
   * matching available rows give 1 and none give 0.
   */
  public override suspend fun fetchEntityByName(name: String): Any? {
    val _sql: String =
        "SELECT CASE WHEN COUNT(*)>=1 THEN 1 ELSE 0 END FROM available_module WHERE module_name=? AND is_available=1"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, name)
    // A new signal is made for each call, so cancelling the calling coroutine can abort this query
    // without affecting others.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Runs the statement once off the caller's suspension point instead of observing the table.
    // The false flag keeps it outside a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal,
        GroupedQueryCallable(2, this, _stmt))
  }

  /**
   * Reactive lookup of one Job row by primary key ID. The Flowable queries again after each change
   * to the Job table.
   */
  public override fun observeEntitiesById(id: Long): Flowable<*> {
    val _sql: String = "SELECT * FROM Job WHERE ID = ? LIMIT 1"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, id)
    return RxRoom.createFlowable(database, false, arrayOf("Job"), QueryCallable(this, _stmt, 1))
  }

  /**
   * Blocking single-row lookup of a Job by ID, mapped to CodedEntity. Returns null when no row has
   * that ID.
   */
  public override fun findEntityById(id: Long): CodedEntity? {
    val _sql: String = "SELECT * FROM Job WHERE ID = ? LIMIT 1"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, id)
    // Room rejects this blocking call if it is made inside a suspending transaction, so this
    // method must be called outside one.
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(database, _stmt, false)
    try {
      // Column indexes are resolved by name once, before any row is read. getColumnIndexOrThrow
      // throws if a column is missing, so a renamed column fails here rather than reading the
      // wrong field.
      val _cursorIndexOfID: Int = getColumnIndexOrThrow(_cursor, "ID")
      val _cursorIndexOfAccountingCode: Int = getColumnIndexOrThrow(_cursor, "AccountingCode")
      val _cursorIndexOfBusinessUnitID: Int = getColumnIndexOrThrow(_cursor, "BusinessUnitID")
      val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "Code")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "Description")
      val _cursorIndexOfRecentlySelected: Int = getColumnIndexOrThrow(_cursor, "RecentlySelected")
      val _cursorIndexOfDateTimeStamp: Int = getColumnIndexOrThrow(_cursor, "DateTimeStamp")
      val _cursorIndexOfIsActive: Int = getColumnIndexOrThrow(_cursor, "IsActive")
      val _cursorIndexOfIsSafety: Int = getColumnIndexOrThrow(_cursor, "IsSafety")
      val _cursorIndexOfSyncTimestamp: Int = getColumnIndexOrThrow(_cursor, "SyncTimestamp")
      val _cursorIndexOfGuid: Int = getColumnIndexOrThrow(_cursor, "Guid")
      val _cursorIndexOfMasterGuid: Int = getColumnIndexOrThrow(_cursor, "MasterGuid")
      val _cursorIndexOfStartOfPayweek: Int = getColumnIndexOrThrow(_cursor, "startOfPayweek")
      val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "Latitude")
      val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "Longitude")
      val _result: CodedEntity?
      if (_cursor.moveToFirst()) {
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfID)
        val _tmpAccountingCode: String?
        if (_cursor.isNull(_cursorIndexOfAccountingCode)) {
          _tmpAccountingCode = null
        } else {
          _tmpAccountingCode = _cursor.getString(_cursorIndexOfAccountingCode)
        }
        val _tmpBusinessUnitID: Long
        _tmpBusinessUnitID = _cursor.getLong(_cursorIndexOfBusinessUnitID)
        val _tmpCode: String
        _tmpCode = _cursor.getString(_cursorIndexOfCode)
        val _tmpDescription: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        val _tmpRecentlySelected: Boolean
        val _tmp: Int
        // Booleans are stored as integers. Any nonzero value maps to true, so 1 and 2 both become
        // true and only 0 becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfRecentlySelected)
        _tmpRecentlySelected = _tmp != 0
        val _tmpDateTimeStamp: Long?
        if (_cursor.isNull(_cursorIndexOfDateTimeStamp)) {
          _tmpDateTimeStamp = null
        } else {
          _tmpDateTimeStamp = _cursor.getLong(_cursorIndexOfDateTimeStamp)
        }
        val _tmpIsActive: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive)
        _tmpIsActive = _tmp_1 != 0
        val _tmpIsSafety: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSafety)
        _tmpIsSafety = _tmp_2 != 0
        val _tmpSyncTimestamp: Long?
        if (_cursor.isNull(_cursorIndexOfSyncTimestamp)) {
          _tmpSyncTimestamp = null
        } else {
          _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp)
        }
        val _tmpGuid: String
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid)
        val _tmpMasterGuid: String
        _tmpMasterGuid = _cursor.getString(_cursorIndexOfMasterGuid)
        val _tmpStartOfPayweek: Long
        // startOfPayweek is read without a null check, so a NULL in this column becomes 0.
        _tmpStartOfPayweek = _cursor.getLong(_cursorIndexOfStartOfPayweek)
        val _tmpLatitude: Float
        _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude)
        val _tmpLongitude: Float
        _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude)
        // Arguments are positional and must follow CodedEntity's constructor order exactly.
        // Swapping two same-typed fields, such as Guid and MasterGuid, would compile but silently
        // mix them up.
        _result = CodedEntity(_tmpId, _tmpAccountingCode, _tmpBusinessUnitID, _tmpCode, _tmpDescription,
            _tmpRecentlySelected, _tmpDateTimeStamp, _tmpIsActive, _tmpIsSafety, _tmpSyncTimestamp,
            _tmpGuid, _tmpMasterGuid, _tmpStartOfPayweek, _tmpLatitude, _tmpLongitude)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _stmt.release()
    }
  }

  /**
   * Flow of the BusinessUnit row with this ID, re-emitted on changes to BusinessUnit. The lookup
   * uses ID=? with no spaces but is otherwise the same query as observeEntityById.
   */
  public override fun observeListById(id: Long): Flow<*> {
    val _sql: String = "SELECT * FROM BusinessUnit WHERE ID=? LIMIT 1"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, id)
    return CoroutinesRoom.createFlow(database, false, arrayOf("BusinessUnit"),
        CursorQuery(3, this, _stmt))
  }

  /**
   * The same BusinessUnit-by-ID query as observeListById, delivered as an RxJava Flowable instead
   * of a coroutine Flow.
   */
  public override fun observeEntityById(id: Long): Flowable<*> {
    val _sql: String = "SELECT * FROM BusinessUnit WHERE ID = ? LIMIT 1"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, id)
    return RxRoom.createFlowable(database, false, arrayOf("BusinessUnit"),
        CursorQuery(3, this, _stmt))
  }

  /**
   * Coroutine Flow version of the Job-by-ID lookup, observing only the Job table.
   */
  public override fun observeEntityListById(id: Long): Flow<*> {
    val _sql: String = "SELECT * FROM Job WHERE ID=? LIMIT 1"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, id)
    return CoroutinesRoom.createFlow(database, false, arrayOf("Job"), RowLoader(2, this, _stmt))
  }

  /**
   * Looks up a BusinessUnit by MasterGuid. A null argument is bound as SQL NULL, and because
   * "MasterGuid = NULL" is never true in SQL, a null masterGuid yields no row rather than rows
   * with a NULL MasterGuid.
   */
  public override suspend fun fetchEntityByGuid(masterGuid: String?): Any? {
    val _sql: String = "SELECT * FROM BusinessUnit WHERE MasterGuid = ? LIMIT 1"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The nullable parameter forces a choice between bindNull and bindString. bindString has a
    // non-null String parameter, so it only receives a non-null value.
    if (masterGuid == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, masterGuid)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal,
        RoomQueryCallable(this, _stmt, 1))
  }

  /**
   * Active Jobs of one business unit, sorted by Code. The flow re-emits the whole list whenever
   * anything in Job changes, including rows outside this unit.
   */
  public override fun observeListByParentId(id: Long): Flow<*> {
    val _sql: String = "SELECT * FROM Job WHERE BusinessUnitID = ? AND IsActive=1 ORDER BY Code"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, id)
    return CoroutinesRoom.createFlow(database, false, arrayOf("Job"),
        MixedListLoader(3, this, _stmt))
  }

  /**
   * One-shot suspending form of the active-jobs query. The same filter appears with its conditions
   * in the opposite order, which does not change the result. listEntitiesOrdered calls this and
   * blocks on it.
   */
  public override suspend fun fetchEntityByIdSuspend(id: Long): Any? {
    val _sql: String = "SELECT * FROM Job WHERE IsActive=1 AND BusinessUnitID=? ORDER BY Code"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, id)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal,
        RowsQuery(3, this, _stmt))
  }

  /**
   * Finds a Job by Code within a business unit. The SQL has no LIMIT, but only the first returned
   * row is mapped, so if several rows match, which one comes back depends on SQLite's row order.
   */
  public override fun findEntityByIdAndCode(id: Long, code: String): CodedEntity? {
    val _sql: String = "SELECT * FROM Job WHERE Code = ? AND BusinessUnitID = ?"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // Placeholders follow the SQL rather than the parameter list. Code is the first "?", so code
    // binds at 1 and id at 2, the reverse of the method signature.
    _stmt.bindString(_argIndex, code)
    _argIndex = 2
    _stmt.bindLong(_argIndex, id)
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(database, _stmt, false)
    try {
      val _cursorIndexOfID: Int = getColumnIndexOrThrow(_cursor, "ID")
      val _cursorIndexOfAccountingCode: Int = getColumnIndexOrThrow(_cursor, "AccountingCode")
      val _cursorIndexOfBusinessUnitID: Int = getColumnIndexOrThrow(_cursor, "BusinessUnitID")
      val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "Code")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "Description")
      val _cursorIndexOfRecentlySelected: Int = getColumnIndexOrThrow(_cursor, "RecentlySelected")
      val _cursorIndexOfDateTimeStamp: Int = getColumnIndexOrThrow(_cursor, "DateTimeStamp")
      val _cursorIndexOfIsActive: Int = getColumnIndexOrThrow(_cursor, "IsActive")
      val _cursorIndexOfIsSafety: Int = getColumnIndexOrThrow(_cursor, "IsSafety")
      val _cursorIndexOfSyncTimestamp: Int = getColumnIndexOrThrow(_cursor, "SyncTimestamp")
      val _cursorIndexOfGuid: Int = getColumnIndexOrThrow(_cursor, "Guid")
      val _cursorIndexOfMasterGuid: Int = getColumnIndexOrThrow(_cursor, "MasterGuid")
      val _cursorIndexOfStartOfPayweek: Int = getColumnIndexOrThrow(_cursor, "startOfPayweek")
      val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "Latitude")
      val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "Longitude")
      val _result: CodedEntity?
      if (_cursor.moveToFirst()) {
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfID)
        val _tmpAccountingCode: String?
        if (_cursor.isNull(_cursorIndexOfAccountingCode)) {
          _tmpAccountingCode = null
        } else {
          _tmpAccountingCode = _cursor.getString(_cursorIndexOfAccountingCode)
        }
        val _tmpBusinessUnitID: Long
        _tmpBusinessUnitID = _cursor.getLong(_cursorIndexOfBusinessUnitID)
        val _tmpCode: String
        _tmpCode = _cursor.getString(_cursorIndexOfCode)
        val _tmpDescription: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        val _tmpRecentlySelected: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfRecentlySelected)
        _tmpRecentlySelected = _tmp != 0
        val _tmpDateTimeStamp: Long?
        if (_cursor.isNull(_cursorIndexOfDateTimeStamp)) {
          _tmpDateTimeStamp = null
        } else {
          _tmpDateTimeStamp = _cursor.getLong(_cursorIndexOfDateTimeStamp)
        }
        val _tmpIsActive: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive)
        _tmpIsActive = _tmp_1 != 0
        val _tmpIsSafety: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSafety)
        _tmpIsSafety = _tmp_2 != 0
        val _tmpSyncTimestamp: Long?
        if (_cursor.isNull(_cursorIndexOfSyncTimestamp)) {
          _tmpSyncTimestamp = null
        } else {
          _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp)
        }
        val _tmpGuid: String
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid)
        val _tmpMasterGuid: String
        _tmpMasterGuid = _cursor.getString(_cursorIndexOfMasterGuid)
        val _tmpStartOfPayweek: Long
        _tmpStartOfPayweek = _cursor.getLong(_cursorIndexOfStartOfPayweek)
        val _tmpLatitude: Float
        _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude)
        val _tmpLongitude: Float
        _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude)
        _result = CodedEntity(_tmpId, _tmpAccountingCode, _tmpBusinessUnitID, _tmpCode, _tmpDescription,
            _tmpRecentlySelected, _tmpDateTimeStamp, _tmpIsActive, _tmpIsSafety, _tmpSyncTimestamp,
            _tmpGuid, _tmpMasterGuid, _tmpStartOfPayweek, _tmpLatitude, _tmpLongitude)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _stmt.release()
    }
  }

  /**
   * Runs the same primary-key query as findEntityById (WHERE ID = ?), not a query on
   * BusinessUnitID. The same id therefore returns the same row from both methods.
   */
  public override fun findEntityByParentId(id: Long): CodedEntity? {
    val _sql: String = "SELECT * FROM Job WHERE ID = ? LIMIT 1"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, id)
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(database, _stmt, false)
    try {
      val _cursorIndexOfID: Int = getColumnIndexOrThrow(_cursor, "ID")
      val _cursorIndexOfAccountingCode: Int = getColumnIndexOrThrow(_cursor, "AccountingCode")
      val _cursorIndexOfBusinessUnitID: Int = getColumnIndexOrThrow(_cursor, "BusinessUnitID")
      val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "Code")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "Description")
      val _cursorIndexOfRecentlySelected: Int = getColumnIndexOrThrow(_cursor, "RecentlySelected")
      val _cursorIndexOfDateTimeStamp: Int = getColumnIndexOrThrow(_cursor, "DateTimeStamp")
      val _cursorIndexOfIsActive: Int = getColumnIndexOrThrow(_cursor, "IsActive")
      val _cursorIndexOfIsSafety: Int = getColumnIndexOrThrow(_cursor, "IsSafety")
      val _cursorIndexOfSyncTimestamp: Int = getColumnIndexOrThrow(_cursor, "SyncTimestamp")
      val _cursorIndexOfGuid: Int = getColumnIndexOrThrow(_cursor, "Guid")
      val _cursorIndexOfMasterGuid: Int = getColumnIndexOrThrow(_cursor, "MasterGuid")
      val _cursorIndexOfStartOfPayweek: Int = getColumnIndexOrThrow(_cursor, "startOfPayweek")
      val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "Latitude")
      val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "Longitude")
      val _result: CodedEntity?
      if (_cursor.moveToFirst()) {
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfID)
        val _tmpAccountingCode: String?
        if (_cursor.isNull(_cursorIndexOfAccountingCode)) {
          _tmpAccountingCode = null
        } else {
          _tmpAccountingCode = _cursor.getString(_cursorIndexOfAccountingCode)
        }
        val _tmpBusinessUnitID: Long
        _tmpBusinessUnitID = _cursor.getLong(_cursorIndexOfBusinessUnitID)
        val _tmpCode: String
        _tmpCode = _cursor.getString(_cursorIndexOfCode)
        val _tmpDescription: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        val _tmpRecentlySelected: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfRecentlySelected)
        _tmpRecentlySelected = _tmp != 0
        val _tmpDateTimeStamp: Long?
        if (_cursor.isNull(_cursorIndexOfDateTimeStamp)) {
          _tmpDateTimeStamp = null
        } else {
          _tmpDateTimeStamp = _cursor.getLong(_cursorIndexOfDateTimeStamp)
        }
        val _tmpIsActive: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive)
        _tmpIsActive = _tmp_1 != 0
        val _tmpIsSafety: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSafety)
        _tmpIsSafety = _tmp_2 != 0
        val _tmpSyncTimestamp: Long?
        if (_cursor.isNull(_cursorIndexOfSyncTimestamp)) {
          _tmpSyncTimestamp = null
        } else {
          _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp)
        }
        val _tmpGuid: String
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid)
        val _tmpMasterGuid: String
        _tmpMasterGuid = _cursor.getString(_cursorIndexOfMasterGuid)
        val _tmpStartOfPayweek: Long
        _tmpStartOfPayweek = _cursor.getLong(_cursorIndexOfStartOfPayweek)
        val _tmpLatitude: Float
        _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude)
        val _tmpLongitude: Float
        _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude)
        _result = CodedEntity(_tmpId, _tmpAccountingCode, _tmpBusinessUnitID, _tmpCode, _tmpDescription,
            _tmpRecentlySelected, _tmpDateTimeStamp, _tmpIsActive, _tmpIsSafety, _tmpSyncTimestamp,
            _tmpGuid, _tmpMasterGuid, _tmpStartOfPayweek, _tmpLatitude, _tmpLongitude)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _stmt.release()
    }
  }

  /**
   * RxJava counterpart of observeListByParentId, with identical SQL and ordering. The list is
   * re-sent after any Job change.
   */
  public override fun observeActiveListByParentId(id: Long): Flowable<*> {
    val _sql: String = "SELECT * FROM Job WHERE BusinessUnitID = ? AND IsActive=1 ORDER BY Code"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, id)
    return RxRoom.createFlowable(database, false, arrayOf("Job"),
        ListLoader(2, this, _stmt))
  }

  /**
   * One-shot suspending version of the incidents-module query in observeAllEntities. It returns
   * the current row once instead of observing.
   */
  public override suspend fun fetchEntities(): Any? {
    val _sql: String =
        "SELECT * FROM available_module WHERE module_name LIKE 'incidents%' AND is_available=1 LIMIT 1"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal,
        QueryResultCallable(this, _stmt, 1))
  }

  /**
   * Returns a raw cursor over the Guid column of matching Job rows. Ownership passes to the
   * caller, who must close it. The null argument means the query cannot be cancelled through a
   * signal.
   */
  public override fun queryCursorById(id: Long): Cursor {
    val _sql: String = "SELECT Guid FROM Job WHERE ID=?"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, id)
    // This goes through database.query directly, so the statement is not released here as it is in
    // the other blocking readers.
    return database.query(_stmt, null)
  }

  /**
   * Lists JobSettings for one job whose setting name starts with "CostCodeSegment". SQLite's LIKE
   * ignores ASCII case by default, so "costcodesegment2" also matches.
   */
  public override fun listEntitiesByParentId(id: Long): ArrayList<JobSettings> {
    val _sql: String =
        "SELECT * FROM JobSettings WHERE jobId=? AND setting LIKE 'CostCodeSegment%'"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, id)
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(database, _stmt, false)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfJobId: Int = getColumnIndexOrThrow(_cursor, "jobId")
      val _cursorIndexOfSetting: Int = getColumnIndexOrThrow(_cursor, "setting")
      val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
      val _cursorIndexOfIsLoaded: Int = getColumnIndexOrThrow(_cursor, "isLoaded")
      // The list is sized from the row count. An empty result returns an empty list, never null.
      val _result: ArrayList<JobSettings> = ArrayList<JobSettings>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpJobId: Long
        _tmpJobId = _cursor.getLong(_cursorIndexOfJobId)
        val _tmpSetting: String
        _tmpSetting = _cursor.getString(_cursorIndexOfSetting)
        val _tmpValue: String
        _tmpValue = _cursor.getString(_cursorIndexOfValue)
        val _tmpIsLoaded: Long
        // isLoaded is kept as a raw Long rather than turned into a Boolean, so callers see the
        // stored number unchanged.
        _tmpIsLoaded = _cursor.getLong(_cursorIndexOfIsLoaded)
        _result.add(JobSettings(_tmpId, _tmpJobId, _tmpSetting, _tmpValue, _tmpIsLoaded))
      }
      return _result
    } finally {
      _cursor.close()
      _stmt.release()
    }
  }

  /**
   * Returns IDs of active Jobs in the business unit that, through CostCode and ixnotia_quantity,
   * reach ixnotia rows with the given date and foreman_code, excluding ixnotia rows whose
   * local_only_guid equals localOnlyGuid. Because the WHERE clause tests joined columns, a job
   * with no joined rows gets NULLs there and drops out. GROUP BY gives one ID per job, ordered by
   * revision descending.
   */
  public override fun queryFilteredEntities(
    id: Long,
    localOnlyGuid: String,
    date: String,
    foremanCode: String,
  ): ArrayList<Long> {
    val _sql: String =
        "SELECT Job.ID FROM Job LEFT JOIN CostCode ON CostCode.JobID=Job.ID LEFT JOIN ixnotia_quantity ON ixnotia_quantity.cost_code_id=CostCode.ID LEFT JOIN ixnotia ON ixnotia._id=ixnotia_quantity.time_card_id WHERE Job.BusinessUnitID=? AND Job.IsActive=1 AND (date =? AND foreman_code =?) AND ixnotia._id NOT IN (SELECT _id FROM ixnotia WHERE local_only_guid =?) GROUP BY Job.ID ORDER BY revision DESC"
    // The statement has four placeholders, so it is acquired with a count of 4.
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    var _argIndex: Int = 1
    // The bind order follows the placeholders in the SQL: BusinessUnitID, date, foreman_code, then
    // local_only_guid. That is why localOnlyGuid, the second method parameter, is bound last at
    // index 4.
    _stmt.bindLong(_argIndex, id)
    _argIndex = 2
    _stmt.bindString(_argIndex, date)
    _argIndex = 3
    _stmt.bindString(_argIndex, foremanCode)
    _argIndex = 4
    _stmt.bindString(_argIndex, localOnlyGuid)
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(database, _stmt, false)
    try {
      val _result: ArrayList<Long> = ArrayList<Long>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        // Only Job.ID is selected, so column 0 is read directly with no name lookup.
        _result.add(_cursor.getLong(0))
      }
      return _result
    } finally {
      _cursor.close()
      _stmt.release()
    }
  }

  /**
   * Matches on the MasterGuid column, not the Guid column, and returns the first match or null.
   */
  public override fun findEntityByGuid(guid: String): CodedEntity? {
    val _sql: String = "SELECT * FROM Job WHERE MasterGuid = ? LIMIT 1"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, guid)
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(database, _stmt, false)
    try {
      val _cursorIndexOfID: Int = getColumnIndexOrThrow(_cursor, "ID")
      val _cursorIndexOfAccountingCode: Int = getColumnIndexOrThrow(_cursor, "AccountingCode")
      val _cursorIndexOfBusinessUnitID: Int = getColumnIndexOrThrow(_cursor, "BusinessUnitID")
      val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "Code")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "Description")
      val _cursorIndexOfRecentlySelected: Int = getColumnIndexOrThrow(_cursor, "RecentlySelected")
      val _cursorIndexOfDateTimeStamp: Int = getColumnIndexOrThrow(_cursor, "DateTimeStamp")
      val _cursorIndexOfIsActive: Int = getColumnIndexOrThrow(_cursor, "IsActive")
      val _cursorIndexOfIsSafety: Int = getColumnIndexOrThrow(_cursor, "IsSafety")
      val _cursorIndexOfSyncTimestamp: Int = getColumnIndexOrThrow(_cursor, "SyncTimestamp")
      val _cursorIndexOfGuid: Int = getColumnIndexOrThrow(_cursor, "Guid")
      val _cursorIndexOfMasterGuid: Int = getColumnIndexOrThrow(_cursor, "MasterGuid")
      val _cursorIndexOfStartOfPayweek: Int = getColumnIndexOrThrow(_cursor, "startOfPayweek")
      val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "Latitude")
      val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "Longitude")
      val _result: CodedEntity?
      if (_cursor.moveToFirst()) {
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfID)
        val _tmpAccountingCode: String?
        if (_cursor.isNull(_cursorIndexOfAccountingCode)) {
          _tmpAccountingCode = null
        } else {
          _tmpAccountingCode = _cursor.getString(_cursorIndexOfAccountingCode)
        }
        val _tmpBusinessUnitID: Long
        _tmpBusinessUnitID = _cursor.getLong(_cursorIndexOfBusinessUnitID)
        val _tmpCode: String
        _tmpCode = _cursor.getString(_cursorIndexOfCode)
        val _tmpDescription: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        val _tmpRecentlySelected: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfRecentlySelected)
        _tmpRecentlySelected = _tmp != 0
        val _tmpDateTimeStamp: Long?
        if (_cursor.isNull(_cursorIndexOfDateTimeStamp)) {
          _tmpDateTimeStamp = null
        } else {
          _tmpDateTimeStamp = _cursor.getLong(_cursorIndexOfDateTimeStamp)
        }
        val _tmpIsActive: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive)
        _tmpIsActive = _tmp_1 != 0
        val _tmpIsSafety: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSafety)
        _tmpIsSafety = _tmp_2 != 0
        val _tmpSyncTimestamp: Long?
        if (_cursor.isNull(_cursorIndexOfSyncTimestamp)) {
          _tmpSyncTimestamp = null
        } else {
          _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp)
        }
        val _tmpGuid: String
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid)
        val _tmpMasterGuid: String
        _tmpMasterGuid = _cursor.getString(_cursorIndexOfMasterGuid)
        val _tmpStartOfPayweek: Long
        _tmpStartOfPayweek = _cursor.getLong(_cursorIndexOfStartOfPayweek)
        val _tmpLatitude: Float
        _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude)
        val _tmpLongitude: Float
        _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude)
        _result = CodedEntity(_tmpId, _tmpAccountingCode, _tmpBusinessUnitID, _tmpCode, _tmpDescription,
            _tmpRecentlySelected, _tmpDateTimeStamp, _tmpIsActive, _tmpIsSafety, _tmpSyncTimestamp,
            _tmpGuid, _tmpMasterGuid, _tmpStartOfPayweek, _tmpLatitude, _tmpLongitude)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _stmt.release()
    }
  }

  /**
   * Returns Jobs of the business unit whose Code is in items. For example, items ["A","B"] give
   * "Code IN (?,?) AND BusinessUnitID=?" with three arguments: "A" at 1, "B" at 2 and id at 3.
   */
  public override fun listEntitiesByIds(items: List<String>, id: Long): ArrayList<CodedEntity> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT * FROM Job WHERE Code IN (")
    val _inputSize: Int = items.size
    // Appends one comma-separated "?" for each item, so the placeholder count grows with the list
    // length.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND BusinessUnitID=")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    // The extra 1 covers the BusinessUnitID placeholder that follows the list.
    val _argCount: Int = _inputSize + 1
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Codes take indexes 1 through items.size, in list order.
    for (_item: String in items) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    // The id always follows the list, at index items.size + 1. With three codes it is bound at 4.
    _argIndex = 1 + _inputSize
    _stmt.bindLong(_argIndex, id)
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(database, _stmt, false)
    try {
      val _cursorIndexOfID: Int = getColumnIndexOrThrow(_cursor, "ID")
      val _cursorIndexOfAccountingCode: Int = getColumnIndexOrThrow(_cursor, "AccountingCode")
      val _cursorIndexOfBusinessUnitID: Int = getColumnIndexOrThrow(_cursor, "BusinessUnitID")
      val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "Code")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "Description")
      val _cursorIndexOfRecentlySelected: Int = getColumnIndexOrThrow(_cursor, "RecentlySelected")
      val _cursorIndexOfDateTimeStamp: Int = getColumnIndexOrThrow(_cursor, "DateTimeStamp")
      val _cursorIndexOfIsActive: Int = getColumnIndexOrThrow(_cursor, "IsActive")
      val _cursorIndexOfIsSafety: Int = getColumnIndexOrThrow(_cursor, "IsSafety")
      val _cursorIndexOfSyncTimestamp: Int = getColumnIndexOrThrow(_cursor, "SyncTimestamp")
      val _cursorIndexOfGuid: Int = getColumnIndexOrThrow(_cursor, "Guid")
      val _cursorIndexOfMasterGuid: Int = getColumnIndexOrThrow(_cursor, "MasterGuid")
      val _cursorIndexOfStartOfPayweek: Int = getColumnIndexOrThrow(_cursor, "startOfPayweek")
      val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "Latitude")
      val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "Longitude")
      // The list is presized from the row count. Codes with no matching Job are simply absent, so
      // the result can be shorter than items.
      val _result: ArrayList<CodedEntity> = ArrayList<CodedEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: CodedEntity
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfID)
        val _tmpAccountingCode: String?
        if (_cursor.isNull(_cursorIndexOfAccountingCode)) {
          _tmpAccountingCode = null
        } else {
          _tmpAccountingCode = _cursor.getString(_cursorIndexOfAccountingCode)
        }
        val _tmpBusinessUnitID: Long
        _tmpBusinessUnitID = _cursor.getLong(_cursorIndexOfBusinessUnitID)
        val _tmpCode: String
        _tmpCode = _cursor.getString(_cursorIndexOfCode)
        val _tmpDescription: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        val _tmpRecentlySelected: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfRecentlySelected)
        _tmpRecentlySelected = _tmp != 0
        val _tmpDateTimeStamp: Long?
        if (_cursor.isNull(_cursorIndexOfDateTimeStamp)) {
          _tmpDateTimeStamp = null
        } else {
          _tmpDateTimeStamp = _cursor.getLong(_cursorIndexOfDateTimeStamp)
        }
        val _tmpIsActive: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive)
        _tmpIsActive = _tmp_1 != 0
        val _tmpIsSafety: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSafety)
        _tmpIsSafety = _tmp_2 != 0
        val _tmpSyncTimestamp: Long?
        if (_cursor.isNull(_cursorIndexOfSyncTimestamp)) {
          _tmpSyncTimestamp = null
        } else {
          _tmpSyncTimestamp = _cursor.getLong(_cursorIndexOfSyncTimestamp)
        }
        val _tmpGuid: String
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid)
        val _tmpMasterGuid: String
        _tmpMasterGuid = _cursor.getString(_cursorIndexOfMasterGuid)
        val _tmpStartOfPayweek: Long
        _tmpStartOfPayweek = _cursor.getLong(_cursorIndexOfStartOfPayweek)
        val _tmpLatitude: Float
        _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude)
        val _tmpLongitude: Float
        _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude)
        _item = CodedEntity(_tmpId, _tmpAccountingCode, _tmpBusinessUnitID, _tmpCode, _tmpDescription,
            _tmpRecentlySelected, _tmpDateTimeStamp, _tmpIsActive, _tmpIsSafety, _tmpSyncTimestamp,
            _tmpGuid, _tmpMasterGuid, _tmpStartOfPayweek, _tmpLatitude, _tmpLongitude)
        // One entity is added per cursor row, in the order SQLite returns the rows. The SQL has no
        // ORDER BY.
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _stmt.release()
    }
  }

  /**
   * The runBlocking call holds the calling thread until fetchEntityByIdSuspend finishes. The
   * unchecked cast assumes the callable produced a List of CodedEntity; any other result type
   * would throw ClassCastException.
   */
  public override fun listEntitiesOrdered(id: Long): List<CodedEntity> {
    // Blocking wrapper around the suspending active-jobs query.
    @Suppress("UNCHECKED_CAST")
    return runBlocking(EmptyCoroutineContext) {
      fetchEntityByIdSuspend(id)
    } as List<CodedEntity>
  }

  /**
   * Inserts one photo inside an explicit transaction.
   */
  public override fun saveEntity(photo: DashboardUserPhoto) {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      __insertAdapterOfDashboardUserPhoto.insert(photo)
      // setTransactionSuccessful is only reached if insert returns normally. If insert throws,
      // endTransaction rolls the write back.
      database.setTransactionSuccessful()
    } finally {
      // endTransaction runs in finally, so the transaction is always closed.
      database.endTransaction()
    }
  }

  /**
   * Fetches the first dashboard_user_photo row for an exact user_name, or null if none exists.
   */
  public override fun findSavedByName(userName: String): DashboardUserPhoto? {
    val _sql: String = "SELECT * FROM dashboard_user_photo WHERE user_name = ? LIMIT 1"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, userName)
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(database, _stmt, false)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "_id")
      val _cursorIndexOfUserName: Int = getColumnIndexOrThrow(_cursor, "user_name")
      val _cursorIndexOfContentUri: Int = getColumnIndexOrThrow(_cursor, "content_uri")
      val _cursorIndexOfRemoteUrl: Int = getColumnIndexOrThrow(_cursor, "remote_url")
      val _result: DashboardUserPhoto?
      if (_cursor.moveToFirst()) {
        // _id is nullable in the model, so a NULL stays null instead of becoming 0.
        val _tmpId: Long?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId)
        }
        val _tmpUserName: String
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName)
        val _tmpContentUri: String
        _tmpContentUri = _cursor.getString(_cursorIndexOfContentUri)
        // remote_url may be NULL, while user_name and content_uri are read directly as non-null
        // strings.
        val _tmpRemoteUrl: String?
        if (_cursor.isNull(_cursorIndexOfRemoteUrl)) {
          _tmpRemoteUrl = null
        } else {
          _tmpRemoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl)
        }
        _result = DashboardUserPhoto(_tmpId, _tmpUserName, _tmpContentUri, _tmpRemoteUrl)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _stmt.release()
    }
  }

  /**
   * LiveData of transmission rows queued after the given timestamp. The CASE ranks rows whose
   * status equals the bound value as 1 and all others as 2, then sorts by associated_timestamp
   * descending within each group. For example, PENDING@5, FAILED@9 and PENDING@7 come out as
   * PENDING@7, PENDING@5, FAILED@9.
   */
  public override fun queryRowsById(id: Long): LiveData<*> {
    // The status is fixed, so every call ranks PENDING rows first.
    val _status: TransmissionStatus = TransmissionStatus.PENDING
    // Pending transmissions are listed first.
    val _sql: String =
        "SELECT * FROM transmission WHERE queued_timestamp>? ORDER BY CASE WHEN transmission_status=? THEN 1 ELSE 2 END, associated_timestamp DESC"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // The method's id parameter fills the queued_timestamp comparison, which is strict, so a row
    // queued exactly at id is excluded.
    _stmt.bindLong(_argIndex, id)
    _argIndex = 2
    val _tmp_1: String
    // The enum is compared to the column as these exact spelled names. An enum value not listed
    // here throws IllegalArgumentException before the query is built.
    _tmp_1 = when (_status) {
      TransmissionStatus.PENDING -> "PENDING"
      TransmissionStatus.SUCCESSFUL -> "SUCCESSFUL"
      TransmissionStatus.FAILED -> "FAILED"
      else -> throw IllegalArgumentException(
          "Can't convert enum to string, unknown enum value: " + _status)
    }
    _stmt.bindString(_argIndex, _tmp_1)
    // createLiveData re-runs the query whenever transmission changes while the LiveData has active
    // observers. The false flag keeps it outside a transaction.
    return database.invalidationTracker.createLiveData(arrayOf("transmission"), false,
        QueryCallable3(3, this, _stmt))
  }

  /**
   * Blocking read of one BusinessUnit by ID, or null. Unlike Job's flags, IsActive is kept as a
   * Long here rather than turned into a Boolean.
   */
  public override fun loadEntityDetailById(id: Long): BusinessUnit? {
    val _sql: String = "SELECT * FROM BusinessUnit WHERE ID = ? LIMIT 1"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, id)
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(database, _stmt, false)
    try {
      val _cursorIndexOfID: Int = getColumnIndexOrThrow(_cursor, "ID")
      val _cursorIndexOfCompanyGUID: Int = getColumnIndexOrThrow(_cursor, "CompanyGUID")
      val _cursorIndexOfAccountingCode: Int = getColumnIndexOrThrow(_cursor, "AccountingCode")
      val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "Code")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "Description")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "Name")
      val _cursorIndexOfDateTimeStamp: Int = getColumnIndexOrThrow(_cursor, "DateTimeStamp")
      val _cursorIndexOfIsActive: Int = getColumnIndexOrThrow(_cursor, "IsActive")
      val _cursorIndexOfMasterGuid: Int = getColumnIndexOrThrow(_cursor, "MasterGuid")
      val _result: BusinessUnit?
      if (_cursor.moveToFirst()) {
        // ID is nullable in BusinessUnit, so NULL maps to null here rather than to 0.
        val _tmpId: Long?
        if (_cursor.isNull(_cursorIndexOfID)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfID)
        }
        val _tmpCompanyGUID: String?
        if (_cursor.isNull(_cursorIndexOfCompanyGUID)) {
          _tmpCompanyGUID = null
        } else {
          _tmpCompanyGUID = _cursor.getString(_cursorIndexOfCompanyGUID)
        }
        val _tmpAccountingCode: String?
        if (_cursor.isNull(_cursorIndexOfAccountingCode)) {
          _tmpAccountingCode = null
        } else {
          _tmpAccountingCode = _cursor.getString(_cursorIndexOfAccountingCode)
        }
        val _tmpCode: String
        _tmpCode = _cursor.getString(_cursorIndexOfCode)
        val _tmpDescription: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpDateTimeStamp: Long?
        if (_cursor.isNull(_cursorIndexOfDateTimeStamp)) {
          _tmpDateTimeStamp = null
        } else {
          _tmpDateTimeStamp = _cursor.getLong(_cursorIndexOfDateTimeStamp)
        }
        val _tmpIsActive: Long
        // IsActive is read with getLong, so a NULL would arrive as 0.
        _tmpIsActive = _cursor.getLong(_cursorIndexOfIsActive)
        val _tmpMasterGuid: String
        _tmpMasterGuid = _cursor.getString(_cursorIndexOfMasterGuid)
        // Arguments must follow BusinessUnit's constructor order. Several are nullable Strings
        // that would silently swap if reordered.
        _result = BusinessUnit(_tmpId, _tmpCompanyGUID, _tmpAccountingCode, _tmpCode,
            _tmpDescription, _tmpName, _tmpDateTimeStamp, _tmpIsActive, _tmpMasterGuid)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _stmt.release()
    }
  }

  /**
   * Runs the same SQL and mapping as loadEntityDetailById, so both return equal results for the
   * same id.
   */
  public override fun findEntityDetailById(id: Long): BusinessUnit? {
    val _sql: String = "SELECT * FROM BusinessUnit WHERE ID = ? LIMIT 1"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, id)
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(database, _stmt, false)
    try {
      val _cursorIndexOfID: Int = getColumnIndexOrThrow(_cursor, "ID")
      val _cursorIndexOfCompanyGUID: Int = getColumnIndexOrThrow(_cursor, "CompanyGUID")
      val _cursorIndexOfAccountingCode: Int = getColumnIndexOrThrow(_cursor, "AccountingCode")
      val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "Code")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "Description")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "Name")
      val _cursorIndexOfDateTimeStamp: Int = getColumnIndexOrThrow(_cursor, "DateTimeStamp")
      val _cursorIndexOfIsActive: Int = getColumnIndexOrThrow(_cursor, "IsActive")
      val _cursorIndexOfMasterGuid: Int = getColumnIndexOrThrow(_cursor, "MasterGuid")
      val _result: BusinessUnit?
      if (_cursor.moveToFirst()) {
        val _tmpId: Long?
        if (_cursor.isNull(_cursorIndexOfID)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfID)
        }
        val _tmpCompanyGUID: String?
        if (_cursor.isNull(_cursorIndexOfCompanyGUID)) {
          _tmpCompanyGUID = null
        } else {
          _tmpCompanyGUID = _cursor.getString(_cursorIndexOfCompanyGUID)
        }
        val _tmpAccountingCode: String?
        if (_cursor.isNull(_cursorIndexOfAccountingCode)) {
          _tmpAccountingCode = null
        } else {
          _tmpAccountingCode = _cursor.getString(_cursorIndexOfAccountingCode)
        }
        val _tmpCode: String
        _tmpCode = _cursor.getString(_cursorIndexOfCode)
        val _tmpDescription: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpDateTimeStamp: Long?
        if (_cursor.isNull(_cursorIndexOfDateTimeStamp)) {
          _tmpDateTimeStamp = null
        } else {
          _tmpDateTimeStamp = _cursor.getLong(_cursorIndexOfDateTimeStamp)
        }
        val _tmpIsActive: Long
        _tmpIsActive = _cursor.getLong(_cursorIndexOfIsActive)
        val _tmpMasterGuid: String
        _tmpMasterGuid = _cursor.getString(_cursorIndexOfMasterGuid)
        _result = BusinessUnit(_tmpId, _tmpCompanyGUID, _tmpAccountingCode, _tmpCode,
            _tmpDescription, _tmpName, _tmpDateTimeStamp, _tmpIsActive, _tmpMasterGuid)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _stmt.release()
    }
  }

  /**
   * Maps a stored name to TransmissionType by exact, case-sensitive string match, checked in
   * order. For example, "PHOTO" returns PHOTO, but "photo" or " PHOTO" fall through to the
   * exception.
   */
  public fun parseFormType(value: String): TransmissionType {
    if (value == "INSPECTION") {
      return TransmissionType.INSPECTION
    } else if (value == "OBSERVATION") {
      return TransmissionType.OBSERVATION
    } else if (value == "TIME_CARD") {
      return TransmissionType.TIME_CARD
    } else if (value == "MAINTENANCE_REQUEST") {
      return TransmissionType.MAINTENANCE_REQUEST
    } else if (value == "FUEL_TRANSFER") {
      return TransmissionType.FUEL_TRANSFER
    } else if (value == "JHA") {
      return TransmissionType.JHA
    } else if (value == "FORM") {
      return TransmissionType.FORM
    } else if (value == "NONE") {
      return TransmissionType.NONE
    } else if (value == "PDF_FORM") {
      return TransmissionType.PDF_FORM
    } else if (value == "DIARY") {
      return TransmissionType.DIARY
    } else if (value == "PHOTO") {
      return TransmissionType.PHOTO
    } else if (value == "SKILL") {
      return TransmissionType.SKILL
    } else if (value == "TM_REPORT") {
      return TransmissionType.TM_REPORT
    } else if (value == "NEAR_MISS") {
      return TransmissionType.NEAR_MISS
    } else if (value == "INCIDENT") {
      return TransmissionType.INCIDENT
    } else if (value == "MATERIAL") {
      return TransmissionType.MATERIAL
    } else if (value == "MEETING") {
      return TransmissionType.MEETING
    } else {
      // Any string not in the chain above, including an empty one, throws instead of returning a
      // default type.
      throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }
  }
}
