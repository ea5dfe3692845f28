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

/**
 * Concrete database: each DAO is built on its first request, and the invalidation tracker watches
 * every table listed below.
 */
class MobileRoomDatabase_Impl : MobileRoomDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so each DAO is built at most once per database
   * instance, even with concurrent callers, and each one holds this database.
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

  public override fun createInvalidationTracker(): InvalidationTracker {
    // Empty map: no table here is shadowed by another table, so change tracking uses the listed
    // names as they are.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    // Each view maps to the tables it reads, so a write to "transmission" also notifies observers
    // of the "incident_transmission" view.
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(1)
    val _viewTablesIncidentTransmissionSet: HashSet<String> = HashSet<String>(1)
    _viewTablesIncidentTransmissionSet.add("transmission")
    _viewTables.put("incident_transmission", _viewTablesIncidentTransmissionSet)
    // Observers may only name tables listed here or views in the view map. A table left out of
    // this list gets no change notifications for queries that read it.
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

  /**
   * Each accessor returns the same cached instance on every call.
   */
  public override fun jhaDao(): AppDao = _diaryDao.value

  public override fun questionDao(): EntityDao2 = _listProjectsDao.value

  public override fun templateDao(): SyncDao = _intervalsDao.value

  public override fun sentJhaDao(): SafetyDao = _daoToSync.value

  public override fun syncDao(): EntityDao = _syncTimeDao.value

  public override fun metaDao(): CyroLiaDao = _projectToTask.value
}
