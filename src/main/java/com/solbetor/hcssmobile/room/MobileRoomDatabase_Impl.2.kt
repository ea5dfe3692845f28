package com.solbetor.hcssmobile.room

import app.dao.AppDao
import app.dao.ConfigDao
import dao.DiaryDao
import app.dao.DiaryStore
import app.dao.EntityDao
import app.dao.EntityDao2
import app.dao.EquipmentDao
import app.dao.FormDao
import app.dao.FormDao2
import app.dao.FormDaoImpl
import app.dao.IncidentDaoImpl
import app.dao.InspectionDao
import app.dao.InspectionsDao
import app.dao.JobDao
import app.dao.JobDataSourceImpl
import app.dao.MaintenanceRequestDaoImpl
import app.dao.MaterialEntryDao
import app.dao.MobileEmployeeDao
import app.dao.ObservationDao
import app.dao.ObservationDaoImpl
import app.dao.PhotoDao_Impl
import app.dao.SafetyDao
import app.dao.SyncDao
import app.dao.TimeCardDaoImpl
import dao.CyroLiaDao
import app.dao.TransmissionDaoImpl
import app.dao.WorkRecordDao
import app.database.migrations.ConfigTableMigration
import app.database.migrations.EmployeeJobBehaviorMigration
import app.database.migrations.EmployeeMigration
import app.database.migrations.EmployeeSkillMigration
import app.database.migrations.IncidentViewMigration
import app.database.migrations.InspectionItemMigration
import app.database.migrations.PayAdjustmentMigration

// DAO instances are created on first use and then reused.
class MobileRoomDatabase_Impl : MobileRoomDatabase() {
  /**
   * lazy uses the synchronized mode by default, so concurrent first calls still build only one DAO
   * per database instance.
   */
  private val _baseDao: Lazy<MobileEmployeeDao> = lazy {
    MobileEmployeeDao(this)
  }

  private val _attachmentDao: Lazy<DiaryStore> = lazy {
    DiaryStore(this)
  }

  private val _answerDao: Lazy<FormDaoImpl> = lazy {
    FormDaoImpl(this)
  }

  private val _responseDao: Lazy<IncidentDaoImpl> = lazy {
    IncidentDaoImpl(this)
  }

  private val _workerDao: Lazy<MaintenanceRequestDaoImpl> = lazy {
    MaintenanceRequestDaoImpl(this)
  }

  private val _photoDao: Lazy<PhotoDao_Impl> = lazy {
    PhotoDao_Impl(this)
  }

  private val _jobDao: Lazy<JobDataSourceImpl> = lazy {
    JobDataSourceImpl(this)
  }

  private val _timeCardDao: Lazy<TimeCardDaoImpl> = lazy {
    TimeCardDaoImpl(this)
  }

  private val _signatureDao: Lazy<InspectionDao> = lazy {
    InspectionDao(this)
  }

  private val _inspectionDao: Lazy<ObservationDaoImpl> = lazy {
    ObservationDaoImpl(this)
  }

  private val _safetyDao: Lazy<MaterialEntryDao> = lazy {
    MaterialEntryDao(this)
  }

  private val _puncDao: Lazy<WorkRecordDao> = lazy {
    WorkRecordDao(this)
  }

  private val _meetingDao: Lazy<TransmissionDaoImpl> = lazy {
    TransmissionDaoImpl(this)
  }

  // Automatic migrations between schema versions.
  override fun g(map: LinkedHashMap<*, *>): List<Any> {
    val _autoMigrations: MutableList<Any> = mutableListOf()
    // Each entry covers one schema step, from its first version number to its second. Steps not
    // listed here, such as 87 to 88 or 91 to 92, get no automatic migration from this list.
    _autoMigrations.add(ConfigTableMigration(86, 87))
    _autoMigrations.add(PayAdjustmentMigration(88, 89))
    _autoMigrations.add(EmployeeSkillMigration(89, 90))
    _autoMigrations.add(EmployeeMigration(90, 91))
    _autoMigrations.add(InspectionItemMigration(92, 93))
    _autoMigrations.add(EmployeeJobBehaviorMigration(96, 97))
    _autoMigrations.add(IncidentViewMigration(100, 101))
    return _autoMigrations
  }

  /**
   * The set is empty, so none of the automatic migrations above declares a spec class.
   */
  override fun j(): Set<Class<Any>> {
    val _autoMigrationSpecs: MutableSet<Class<Any>> = HashSet()
    return _autoMigrationSpecs
  }

  /**
   * Keys are the DAO interface types. An empty list means that DAO needs no type converter
   * classes.
   */
  override fun k(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(EquipmentDao::class.java, emptyList())
    _typeConvertersMap.put(DiaryDao::class.java, emptyList())
    _typeConvertersMap.put(FormDao2::class.java, emptyList())
    _typeConvertersMap.put(FormDao::class.java, emptyList())
    _typeConvertersMap.put(AppDao::class.java, emptyList())
    _typeConvertersMap.put(ObservationDao::class.java, emptyList())
    _typeConvertersMap.put(SyncDao::class.java, emptyList())
    _typeConvertersMap.put(EntityDao::class.java, emptyList())
    _typeConvertersMap.put(CyroLiaDao::class.java, emptyList())
    _typeConvertersMap.put(InspectionsDao::class.java, emptyList())
    _typeConvertersMap.put(EntityDao2::class.java, emptyList())
    _typeConvertersMap.put(JobDao::class.java, emptyList())
    _typeConvertersMap.put(SafetyDao::class.java, emptyList())
    _typeConvertersMap.put(ConfigDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * Each accessor returns the interface type while the field holds another class. For example,
   * MobileEmployeeDao must implement EquipmentDao for this line to compile.
   */
  public override fun baseDao(): EquipmentDao = _baseDao.value

  public override fun attachmentDao(): DiaryDao = _attachmentDao.value

  public override fun answerDao(): FormDao2 = _answerDao.value

  public override fun responseDao(): FormDao = _responseDao.value

  public override fun signatureDao(): InspectionsDao = _signatureDao.value

  public override fun meetingDao(): ConfigDao = _meetingDao.value

  public override fun workerDao(): ObservationDao = _workerDao.value

  public override fun safetyDao(): JobDao = _safetyDao.value
}
