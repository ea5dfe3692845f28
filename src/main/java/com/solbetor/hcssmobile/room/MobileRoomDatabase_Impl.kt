/*
 * Provides the Room implementation of MobileRoomDatabase. It opens the existing SQLite file
 * through a RoomOpenHelper pinned to schema version 101 and lists the tables and the one view that
 * change notifications follow. It also hands out DAO objects, each built lazily on first request
 * and then reused. Several accessor methods read the same lazy field, so they return one shared
 * instance. Room drives the file through createOpenHelper, whose onOpen callback stores the
 * database and starts the invalidation tracker. Room's base class reads the migration, spec and
 * converter lists when the database is built.
 */
package com.solbetor.hcssmobile.room

import androidx.room.InvalidationTracker
import app.dao.AppDao
import app.dao.EntityDao
import app.dao.EntityDao2
import app.dao.JobDataSourceImpl
import app.dao.MeetingDaoImpl
import app.dao.ObservationDaoImpl
import app.dao.PhotoDao_Impl
import app.dao.SafetyDao
import app.dao.SyncDao
import app.dao.TimeCardDaoImpl
import app.dao.CyroLiaDao
import app.dao.WorkRecordDao
import java.util.HashMap
import java.util.HashSet
import app.dao.ConfigDao
import dao.DiaryDao
import app.dao.DiaryStore
import app.dao.EquipmentDao
import app.dao.FormDao
import app.dao.FormDao2
import app.dao.FormDaoImpl
import app.dao.IncidentDaoImpl
import app.dao.InspectionDao
import app.dao.InspectionsDao
import app.dao.JobDao
import app.dao.MaintenanceRequestDaoImpl
import app.dao.MaterialEntryDao
import app.dao.MobileEmployeeDao
import app.dao.ObservationDao
import app.dao.TransmissionDaoImpl
import app.database.migrations.ConfigTableMigration
import app.database.migrations.EmployeeJobBehaviorMigration
import app.database.migrations.EmployeeMigration
import app.database.migrations.EmployeeSkillMigration
import app.database.migrations.IncidentViewMigration
import app.database.migrations.InspectionItemMigration
import app.database.migrations.PayAdjustmentMigration
import androidx.room.DatabaseConfiguration
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class MobileRoomDatabase_Impl : MobileRoomDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so each DAO below is built at most once per database,
   * even when first requested from several threads. Each receives this database instance. This
   * field backs both jhaDao() and appDao().
   */
  private val _diaryDao: Lazy<AppDao> = lazy {
    MeetingDaoImpl(this)
  }

  private val _listProjectsDao: Lazy<EntityDao2> = lazy {
    ObservationDaoImpl(this)
  }

  private val _intervalsDao: Lazy<SyncDao> = lazy {
    PhotoDao_Impl(this)
  }

  private val _daoToSync: Lazy<SafetyDao> = lazy {
    WorkRecordDao(this)
  }

  private val _syncTimeDao: Lazy<EntityDao> = lazy {
    JobDataSourceImpl(this)
  }

  private val _projectToTask: Lazy<CyroLiaDao> = lazy {
    TimeCardDaoImpl(this)
  }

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

  /**
   * The legacy DatabaseHelper creates each account's file at version 53 (see DatabaseManager) and
   * the migrations carry it to version 101, so Room itself never creates or drops the schema.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper compares the file's stored version with 101 and runs migrations on upgrade.
    // The last argument is the identity hash it checks against room_master_table on open, so a
    // file holding a different hash fails to open.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(101) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // RoomOpenHelper calls this when the file has no schema yet, so opening a brand-new file
        // through this helper throws instead of creating tables.
        throw IllegalStateException("The schema is created at version 53 by DatabaseHelper")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Reached when Room falls back to destructive migration; throwing here stops any table
        // from being dropped.
        throw IllegalStateException("The schema is never dropped")
      }

      // No extra work is needed after creation, since createAllTables never completes.
      public override fun onCreate(db: SupportSQLiteDatabase) {
      }

      // Setting mDatabase and starting the tracker on this connection must happen on every open.
      // Without it, observers of the tables listed in createInvalidationTracker get no change
      // notifications.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
      }

      // Room calls this after migrating and when the file has no room_master_table yet. Returning
      // true with no message means any table layout is accepted.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "mobile-room-database-101")
    // The file name comes from the Room configuration, and the helper built by the configured
    // factory invokes _openCallback on create, upgrade and open.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  public override fun clearAllTables() {
    // Throws when called on the main thread, before any row is touched.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back.
      super.beginTransaction()
      // Table names are read from sqlite_master rather than a fixed list, so every user table in
      // the file is emptied, including ones not registered with the tracker. Three tables are
      // kept: Android's locale table, sqlite_sequence and room_master_table. Because
      // sqlite_sequence survives, autoincrement ids keep counting from their old values, and the
      // kept identity hash still passes the check on the next open.
      val _tables = _db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'sqlite_sequence', 'room_master_table')")
      _tables.use {
        while (it.moveToNext()) {
          _db.execSQL("DELETE FROM `" + it.getString(0) + "`")
        }
      }
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
    }
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // No table is mapped to a shadow table, so this map stays empty.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(1)
    // The view incident_transmission reads from transmission, so a write to transmission also
    // notifies observers of the view.
    val _viewTablesIncidentTransmissionSet: HashSet<String> = HashSet<String>(1)
    _viewTablesIncidentTransmissionSet.add("transmission")
    _viewTables.put("incident_transmission", _viewTablesIncidentTransmissionSet)
    // Observers can only be registered for these names and the view above; Room rejects any other
    // name.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "associated_photo", "Attachment",
        "available_module", "BusinessUnit", "Config", "CostCode", "CostCodeMaterials", "CostType",
        "dashboard_user_photo", "device_info", "Diary", "EmpSkills", "employee", "employee_job",
        "EmployeeSkill", "EntityNoteIndex", "equipment", "equipment_inspection_form", "equipment_job",
        "equipment_resource_fuel", "form", "form_answer", "form_job", "form_passenger", "form_question",
        "form_section", "fuel_type", "incident", "incident_attachment", "incident_recorded_form",
        "Inspection", "InspectionForm", "InspectionFormCategory", "InspectionFormItem", "InspectionItem",
        "InspectionSignature", "JHARecordedActivity", "JHARecordedHazardsCheckboxItem",
        "JHARecordedPPECheckboxItem", "JHARecordedSignature", "JHARecordedStep", "JHARecordedStepDetail",
        "JHARecordedToolsEquipment", "JHATemplateActivity", "JHATemplateActivityCategory",
        "JHATemplateActivityHazardsCheckboxItem", "JHATemplateActivityPPECheckboxItem",
        "JHATemplateHazardsCheckboxCategory", "JHATemplateHazardsCheckboxItem",
        "JHATemplatePPECheckboxCategory", "JHATemplatePPECheckboxItem", "JHATemplateStep",
        "JHATemplateStepDetail", "JHATemplateToolsEquipment", "Job", "JobReview", "JobSettings",
        "leading_indicator", "maintenance_request", "maintenance_request_photo", "MaterialEntry",
        "MaterialTemplate", "meeting", "meeting_attachment", "meeting_attendee", "meeting_employee",
        "meeting_fillable_pdf", "meeting_fillable_pdf_header", "meeting_jha", "meeting_photo",
        "meeting_topic", "meeting_topic_attachment", "meeting_topic_group", "meeting_topic_selected",
        "meeting_type", "near_miss", "NearMissAcigOption", "near_miss_employee", "NearMissOption",
        "NoteIndex_Phrases", "observation", "observation_photo", "pay_class", "pay_class_job",
        "PayItem", "photo", "PhotoAssociation", "recorded_form", "ixnotia_signature_questions",
        "Skill", "skill_meeting", "SkillsList", "tm_report", "ixnotia",
        "ixnotia_attendance_code", "ixnotia_attendance_code_job",
        "ixnotia_day_signature", "ixnotia_day_signature_answer",
        "ixnotia_default_pay_adjustment", "ixnotia_default_pay_adjustment_job",
        "ixnotia_entry", "ixnotia_job", "ixnotia_pay_adjustment",
        "ixnotia_quantity", "ixnotia_quantity_tag", "ixnotia_resource",
        "ixnotia_schedule_template", "ixnotia_time_card_pay_adjustment",
        "ixnotia_warning", "ixnotia_warning_job", "ixnotia_week_signature",
        "ixnotia_week_signature_answer", "Transmission", "Vendor")
  }

  // Automatic migrations between schema versions.
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // Each entry carries its start and end version. Room chains them with the configuration's
    // migrations to move the stored version up to 101; for example, a file at 88 uses 88 to 89, 89
    // to 90 and 90 to 91 from this list. Steps such as 87 to 88 are not covered here.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(ConfigTableMigration(86, 87))
    _autoMigrations.add(PayAdjustmentMigration(88, 89))
    _autoMigrations.add(EmployeeSkillMigration(89, 90))
    _autoMigrations.add(EmployeeMigration(90, 91))
    _autoMigrations.add(InspectionItemMigration(92, 93))
    _autoMigrations.add(EmployeeJobBehaviorMigration(96, 97))
    _autoMigrations.add(IncidentViewMigration(100, 101))
    return _autoMigrations
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // The set is empty, so the builder needs no AutoMigrationSpec instances.
    val _autoMigrationSpecs: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecs
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    // Each DAO type maps to an empty list, telling Room that none of them requires a type
    // converter from the builder.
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
   * The MobileEmployeeDao instance is exposed through the EquipmentDao type. The accessors below
   * likewise return types that differ from the class built in their backing fields.
   */
  public override fun baseDao(): EquipmentDao = _baseDao.value

  public override fun attachmentDao(): DiaryDao = _attachmentDao.value

  public override fun answerDao(): FormDao2 = _answerDao.value

  public override fun responseDao(): FormDao = _responseDao.value

  public override fun signatureDao(): InspectionsDao = _signatureDao.value

  /**
   * meetingDao() and transmissionDao() return the same TransmissionDaoImpl, typed as ConfigDao.
   */
  public override fun meetingDao(): ConfigDao = _meetingDao.value

  /**
   * Returns the same MaintenanceRequestDaoImpl as maintenanceDao().
   */
  public override fun workerDao(): ObservationDao = _workerDao.value

  public override fun safetyDao(): JobDao = _safetyDao.value
  public override fun jhaDao(): AppDao = _diaryDao.value

  /**
   * Uses _listProjectsDao, while observationDao() uses _inspectionDao. The two return different
   * ObservationDaoImpl objects.
   */
  public override fun questionDao(): EntityDao2 = _listProjectsDao.value

  /**
   * Uses _intervalsDao, while photoDao() reads _photoDao. Each holds its own PhotoDao_Impl.
   */
  public override fun templateDao(): SyncDao = _intervalsDao.value

  public override fun sentJhaDao(): SafetyDao = _daoToSync.value

  public override fun syncDao(): EntityDao = _syncTimeDao.value

  /**
   * Uses _projectToTask, while timeCardDao() and employeeHourDao() share _timeCardDao, a different
   * TimeCardDaoImpl.
   */
  public override fun metaDao(): CyroLiaDao = _projectToTask.value

  public override fun transmissionDao(): ConfigDao = _meetingDao.value

  public override fun maintenanceDao(): ObservationDao = _workerDao.value

  /**
   * Returns the same DiaryStore as attachmentDao().
   */
  public override fun diaryDao(): DiaryDao = _attachmentDao.value

  public override fun photoDao(): SyncDao = _photoDao.value

  public override fun timeCardDao(): CyroLiaDao = _timeCardDao.value

  /**
   * Returns the same InspectionDao as signatureDao().
   */
  public override fun inspectionDao(): InspectionsDao = _signatureDao.value

  public override fun observationDao(): EntityDao2 = _inspectionDao.value

  public override fun appDao(): AppDao = _diaryDao.value

  /**
   * Returns the same IncidentDaoImpl as responseDao().
   */
  public override fun getFormDao(): FormDao = _responseDao.value

  /**
   * Returns the same FormDaoImpl as answerDao().
   */
  public override fun getFormDao2(): FormDao2 = _answerDao.value

  /**
   * Returns the same instance as timeCardDao().
   */
  public override fun employeeHourDao(): CyroLiaDao = _timeCardDao.value
}
