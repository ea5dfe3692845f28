/*
 * Runs one refresh per intent on the IntentService worker thread. onHandleIntent publishes
 * activeRefresh and refreshLatch, posts the start event and runs refreshTemplates or
 * refreshSkills. It then clears both fields and posts success or failure. Every row goes through
 * the content resolver, and store and idByGuid pair each server guid with a local id. Parent rows
 * are stored before the rows that point to them, because children find their parent's local id by
 * guid. A fetch with no body ends the refresh as failed, and rows stored before that point stay.
 */
package com.solbetor.hcssmobile.service.refreshservices

import android.app.IntentService
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import api.SafetyApi
import api.SafetyMobileApi
import app.data.AccountStoreProvider
import app.data.LocalDatabase
import app.injection2.NetworkUtils
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.core.CoreContract
import com.solbetor.hcssmobile.provider.HdmContract
import com.solbetor.hcssmobile.service.responses.JhaSetupResponse
import events.SyncEvent
import injection.DependencyInjector
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.CountDownLatch

/**
 * The refreshes JhaSelectionActivity (first launch and its sync item) and SkillsMain's refresh
 * start: the unit's JHA setup (template categories, PPE and hazard checklists) and templates, or
 * the company's skills and its employees' skills, stored through the HDM provider. Posts the sync
 * events those screens show; JobSelectionDialog reads activeRefresh, and JhaActivityTemplateDownload
 * waits on refreshLatch before it stores a template.
 */
class BackgroundRefreshService : IntentService("BackgroundRefreshService") {
    enum class Type { JHA_TEMPLATES, EMPLOYEE_SKILLS }

    lateinit var safetyMobileApi: SafetyMobileApi
    lateinit var safetyApi: SafetyApi
    lateinit var preferencesManager: AccountStoreProvider
    lateinit var bus: EventBus

    override fun onCreate() {
        super.onCreate()
        DependencyInjector.get(this).inject(this)
    }

    override fun onHandleIntent(intent: Intent?) {
        // An intent without a Type extra returns before any field changes, so no sync event is
        // posted for it.
        val type = intent?.getSerializableExtra("extra_type") as? Type ?: return
        val latch = CountDownLatch(1)
        activeRefresh = type
        refreshLatch = latch
        bus.post(SyncEvent.SYNC_STARTED)
        // Any Exception from the network calls or the provider becomes a failed result, so the
        // cleanup below still runs.
        val done = try {
            if (type == Type.JHA_TEMPLATES) refreshTemplates() else refreshSkills()
        } catch (e: Exception) {
            false
        }
        // The field is cleared before countDown, so code that reads it afterwards finds null
        // instead of a released latch. Code already waiting on the latch is released by countDown.
        refreshLatch = null
        latch.countDown()
        activeRefresh = null
        bus.post(if (done) SyncEvent.SYNC_SUCCEEDED else SyncEvent.SYNC_FAILED)
    }

    /** The local id of the row of [uri] whose guid column holds [guid], or null. */
    fun idByGuid(uri: Uri, idColumn: String, guidColumn: String, guid: String?): Long? =
        contentResolver.query(uri, arrayOf(idColumn), "$guidColumn = ?", arrayOf(guid ?: ""), null)?.use {
            // A null guid is matched as the empty string. With several matching rows the first one
            // the cursor returns wins, and a null cursor also gives null.
            if (it.moveToFirst()) it.getLong(0) else null
        }

    /** Inserts or, by guid, updates the row; returns its local id. */
    fun store(uri: Uri, values: ContentValues): Long {
        // When a row with this Guid exists, its local ID is put into values so the bulkInsert
        // below carries it. Otherwise ID stays absent.
        idByGuid(uri, "ID", "Guid", values.getAsString("Guid"))?.let { values.put("ID", it) }
        contentResolver.bulkInsert(uri, arrayOf(values))
        // The id is read back by Guid after the insert, and is 0 when no row with that Guid is
        // found.
        return idByGuid(uri, "ID", "Guid", values.getAsString("Guid")) ?: 0L
    }

    fun refreshTemplates(): Boolean {
        // unitId is the local business unit id written into each row; unitGuid is the server id
        // the API calls take.
        val unitId = preferencesManager.configStore.getCurrentBusinessUnitFor(this)
        LocalDatabase.openDatabase(this)
        val unitGuid = LocalDatabase.loadBusinessUnit(unitId).masterGuid
        // Both responses are fetched before anything is stored, so a missing body from either
        // leaves the tables untouched.
        val setup = safetyMobileApi.getJhaSetup(unitGuid).execute().body() ?: return false
        val templates = safetyMobileApi.getJhaTemplates(unitGuid).execute().body() ?: return false
        // Categories go in first because templates below resolve TemplateActivityCategoryId from
        // their category guid. A template whose category is not stored gets 0.
        for (category in setup.templateCategories.filter { it.isActive }) {
            store(HdmContract.JhaTemplateActivityCategoryColumns.uri, ContentValues().apply {
                put("Guid", category.id); put("BusinessUnitId", unitId)
                put("MeetingTopicId", category.meetingTopicId); put("Name", category.name)
            })
        }
        storeChecklist(setup.ppeCategories, unitId, HdmContract.JhaTemplatePpeCheckboxCategoryColumns.uri,
            HdmContract.JhaTemplatePpeCheckboxItemColumns.uri)
        storeChecklist(setup.hazardCategories, unitId, HdmContract.JhaTemplateHazardCheckboxCategoryColumns.uri,
            HdmContract.JhaTemplateHazardCheckboxItemColumns.uri)
        for (template in templates.filter { it.isActive }) {
            store(HdmContract.JhaTemplateActivityColumns.uri, ContentValues().apply {
                put("Guid", template.id); put("Name", template.name); put("Notes", template.note)
                put("FormName", template.formNumber); put("MeetingSubjectId", template.meetingSubjectId ?: "")
                put("ShowSteps", template.showSteps); put("ShowHazards", template.showHazard)
                put("ShowControls", template.showControl)
                put("TemplateActivityCategoryId", idByGuid(HdmContract.JhaTemplateActivityCategoryColumns.uri,
                    "ID", "Guid", template.templateCategoryId) ?: 0L)
            })
        }
        return true
    }

    /** A PPE or hazard checklist: its active categories, each with its active items. */
    fun storeChecklist(categories: List<JhaSetupResponse.JhaCheckboxCategory>, unitId: Long, categoryUri: Uri, itemUri: Uri) {
        // An inactive category is skipped together with all its items, active or not. Each
        // category's local id from store becomes TemplateCategoryId of its items, so the category
        // row must be written first.
        for (category in categories.filter { it.isActive }) {
            val categoryId = store(categoryUri, ContentValues().apply {
                put("Guid", category.id); put("Name", category.name); put("BusinessUnitId", unitId)
                put("SortOrder", category.order)
            })
            for (item in category.items.filter { it.isActive }) {
                store(itemUri, ContentValues().apply {
                    put("Guid", item.id); put("Name", item.name); put("TemplateCategoryId", categoryId)
                    put("SortOrder", item.order)
                })
            }
        }
    }

    fun refreshSkills(): Boolean {
        val companyGuid = AccountUser.fromContext(this).companyGuid
        val unitId = preferencesManager.configStore.getCurrentBusinessUnitFor(this)
        // Skills are stored before employee skills are fetched, so a failed second fetch still
        // leaves the refreshed skill rows in place.
        val skills = safetyApi.getSkills(companyGuid).execute().body() ?: return false
        contentResolver.bulkInsert(HdmContract.SkillColumns.uri, skills.map {
            val deleted = it.isDeleted.toBoolean()
            ContentValues().apply {
                put("guid", it.id); put("companyGuid", companyGuid); put("name", it.name)
                put("description", it.description); put("skillTypeID", it.skillTypeId)
                put("hasExpiration", it.hasExpiration.toBoolean())
                // A threshold that is not a whole number, such as "7.5" or empty text, is stored
                // as 0.
                put("expirationAlertThreshold", it.expirationAlertThreshold.toLongOrNull() ?: 0L)
                put("isDeleted", deleted); put("isActive", !deleted)
            }
        }.toTypedArray())
        val wrapper = safetyApi.getEmployeeSkills(companyGuid).execute().body() ?: return false
        // Employee skills are flattened from every employee's list. Each one looks up the local
        // employee _id and skill ID by guid. One whose employee or skill is not on the device is
        // dropped rather than stored with a zero id.
        val rows = wrapper.employeeSkillList.flatMap { it.employeeSkill }.mapNotNull { skill ->
            val employeeId = idByGuid(CoreContract.Employee.EMPLOYEE_URI, "_id", "guid", skill.employeeId)
            val skillId = idByGuid(HdmContract.SkillColumns.uri, "ID", "guid", skill.skillId)
            if (employeeId == null || skillId == null) return@mapNotNull null
            ContentValues().apply {
                put("guid", skill.id); put("businessUnitID", unitId); put("employeeID", employeeId)
                put("skillID", skillId); put("note", skill.note ?: "")
                put("certificationDate", seconds(skill.certificationDate))
                put("expirationDate", seconds(skill.expirationDate))
                put("isDeleted", skill.isDeleted.toBoolean()); put("isDismissed", skill.isDismissed.toBoolean())
                // An absent active flag counts as active.
                put("isActive", skill.isEmpActive?.toBoolean() ?: true)
                // lastUpdate is in Unix seconds, like the dates above; ready_to_send is false on
                // every row stored here.
                put("lastUpdate", System.currentTimeMillis() / 1000L); put("ready_to_send", false)
            }
        }
        contentResolver.bulkInsert(HdmContract.EmployeeSkillColumns.uri, rows.toTypedArray())
        return true
    }

    /**
     * A skill date as SafetySyncWorker sends it ("MM/dd/yyyy HH:mm:ss.SSS") in Unix seconds; its
     * "12/31/9999" (no expiration) and an absent date are 0.
     */
    fun seconds(text: String?): Long =
        if (text.isNullOrEmpty() || text.startsWith("12/31/9999")) 0L else NetworkUtils.parseDate(text).toLong()

    /**
     * Both fields are written on the service's worker thread and read from other classes, which is
     * why they are volatile.
     */
    companion object {
        /** The refresh running now, or null. */
        @JvmField @Volatile var activeRefresh: Type? = null

        /** Published by a refresh while it stores, released when it is done; null otherwise. */
        @JvmField @Volatile var refreshLatch: CountDownLatch? = null

        @JvmStatic
        fun start(context: Context, type: Type) {
            // The Type travels as a serializable extra under "extra_type", the key onHandleIntent
            // reads back. A second start while one runs is queued by IntentService and handled
            // after it.
            context.startService(Intent(context, BackgroundRefreshService::class.java).putExtra("extra_type", type))
        }
    }
}
