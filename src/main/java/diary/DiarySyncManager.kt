/*
 * Mirrors diary data from a remote API into local content-provider tables for one account and its
 * current business unit. syncNotes and syncJobTags read a per-account, per-unit timestamp from
 * shared preferences and request only changes since then. They turn each returned header and its
 * children into ContentValues rows, bulk insert them into the phrase table, and then save the time
 * taken before the request. storeJobs relies on jobIdsByGuid to turn server job GUIDs into local
 * row ids.
 */
package diary

import android.accounts.Account
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import app.dao.EntityDao
import app.data.AccountStoreProvider
import time.ITimeSpan
import app.diary.contract.DiaryContract
import app.model3.BusinessUnit
import com.solbetor.hcssmobile.diary.api.models.NoteIndexHeader
import com.solbetor.hcssmobile.diary.api.models.TagTemplate
import com.solbetor.hcssmobile.provider.HdmContract
import network.Network
import time.Clock
import org.joda.time.DateTime
import api.DiaryApi

class DiarySyncManager(
   preferencesManager: AccountStoreProvider,
   private val database: EntityDao,
   private val account: Account,
   private val clock: Clock,
   private val syncPrefs: Network,
   private val diaryApi: DiaryApi,
   private val contentResolver: ContentResolver,
) {
   /**
    * This is resolved once at construction, so the instance does not see a later change of current
    * business unit. Each use reads its id with !!, which throws if the unit has no id.
    */
   private val tenantContext: BusinessUnit =
      database.findEntityDetailById(preferencesManager.getConfigStoreFor(account).getCurrentBusinessUnit(account))

   /**
    * Returns null when the provider query returns null, and storeJobs then stores nothing.
    */
   fun jobIdsByGuid(): HashMap<String?, Long>? {
      val localJobsCursor: Cursor =
         contentResolver.query(HdmContract.JobColumns.uri, arrayOf("MasterGuid", "ID"), null, null, null)
            ?: return null

      localJobsCursor.use { cursor ->
         val jobIdsByGuid = HashMap<String?, Long>()
         cursor.moveToPosition(-1)
         // The null key maps to -1, so a template with no job GUID resolves to -1 instead of
         // making the !! lookup in storeJobs throw.
         jobIdsByGuid[null] = -1L

         while (cursor.moveToNext()) {
            val guid = cursor.getString(0)
            val id = cursor.getLong(1)
            jobIdsByGuid[guid] = id
         }

         return jobIdsByGuid
      }
   }

   fun storeJobs(list: List<TagTemplate>) {
      if (list.isEmpty()) return

      val jobIdLookup = jobIdsByGuid()
      if (jobIdLookup == null) return

      val batch: MutableList<ContentValues> = ArrayList()
      for (tagTemplate in list) {
         val activeBunitId: Long = tenantContext.id!!
         // Any GUID not found among the local jobs makes this throw, which ends the call before
         // anything is inserted.
         val jobId: Long = jobIdLookup.get(tagTemplate.jobId)!!

         // Insert the template into the lookup table
         val headerVals = tagTemplate.toContentValues()
         headerVals.put("IsActive", true)
         headerVals.put("BusinessUnitID", activeBunitId)
         headerVals.put("Type", "")
         headerVals.put("JobID", jobId)

         // Insert the template children into the lookup table
         val childVals = tagTemplate.children.map { child ->
            val childValues = ContentValues()
            childValues.put("GUID", child.id)
            childValues.put("Code", child.code)
            childValues.put("Description", child.description)
            childValues.put("JobID", jobId)
            // Deleted children are still written, but with IsActive false.
            childValues.put("IsActive", !child.isDeleted)
            childValues.put("BusinessUnitID", activeBunitId)
            childValues.put("Type", "")
            // ParentGUID links each child row to its template's header row in the same table.
            childValues.put("ParentGUID", tagTemplate.id)
            childValues
         }

         batch += headerVals
         batch += childVals
      }

      contentResolver.bulkInsert(DiaryContract.NotePhraseColumns.phraseUri, batch.toTypedArray<ContentValues>())
   }

   /**
    * Returns false only when the HTTP response is unsuccessful. A successful null body inserts
    * nothing and still advances the timestamp.
    */
   fun syncNotes(jobId: Long, all: Boolean): Boolean {
      val since: Long = if (all) {
         0L
      } else {
         // Attempt to get the last sync time from prefs
         val activeBunitId: Long = tenantContext.id!!
         val lastRefreshKey =
            account.name + "_note_index_refresh_" + activeBunitId + "_" + jobId
         val timeOfLastUpdate = syncPrefs.sharedPreferences.getLong(lastRefreshKey, 0)
         // Incremental syncs round the stored time down to midnight in the default time zone. A
         // last sync at 14:30 therefore asks for everything since 00:00 that day, so rows changed
         // earlier that day are fetched again.
         DateTime(timeOfLastUpdate).withTimeAtStartOfDay().millis
      }

      val job = database.findEntityById(jobId)
      // Taken right before the api call.
      val timeBeforeRefresh = clock.now()

      val indexHeaders: List<NoteIndexHeader>?
      val indexResponse = diaryApi
         .getCategories(job.masterGuid, ITimeSpan(since))
         .execute()
      if (indexResponse.isSuccessful) {
         indexHeaders = indexResponse.body()
      } else {
         return false
      }

      // Store the downloaded notes
      val batch: MutableList<ContentValues> = ArrayList()
      if (indexHeaders != null) {
         for (header in indexHeaders) {
            // Insert the header into the lookup table
            val activeBunitId: Long = tenantContext.id!!
            val headerVals = header.toContentValues(activeBunitId, job.id)
            // Insert the phrases (children) into the lookup table
            val phraseVals = header.children.map { phrase ->
               phrase.toContentValues(tenantContext.id!!, job.id, header.id)
            }
            batch += headerVals
            batch += phraseVals
         }
      }

      contentResolver.bulkInsert(
         DiaryContract.NotePhraseColumns.phraseUri,
         batch.toTypedArray()
      )

      // Update the last time we checked for updates
      val activeBunitId: Long = tenantContext.id!!
      val lastRefreshKey =
         account.name + "_note_index_refresh_" + activeBunitId + "_" + job.id
      // Saving the pre-request time, not the time after the insert, means changes made during the
      // request are requested again on the next run.
      syncPrefs
         .sharedPreferences
         .edit()
         .putLong(lastRefreshKey, timeBeforeRefresh)
         .apply()
      return true
   }

   fun syncJobTags(jobId: Long): Boolean {
      // Attempt to get the last sync time from prefs
      val activeBunitId: Long = tenantContext.id!!
      // This key has no separator before the unit id and does not include the job, so all jobs of
      // the unit share one timestamp. Unlike syncNotes, the stored time is used without rounding.
      val lastRefreshKey = account.name + "_last_job_tag_refresh" + activeBunitId
      val timeOfLastUpdate = syncPrefs.sharedPreferences.getLong(lastRefreshKey, 0)
      val since = ITimeSpan(timeOfLastUpdate)
      val job = database.findEntityById(jobId)
      val jobGuid = job.masterGuid
      // Taken before the request, so tags changed while it runs are fetched again next time.
      val currentTime = System.currentTimeMillis()
      val tagsResponse = diaryApi
         .getDiaryFlags(jobGuid, since)
         .execute()
      if (tagsResponse.isSuccessful) {
         val tags = tagsResponse.body()
         if (tags != null) {
            // A null body counts as failure and leaves the timestamp unchanged, so the next call
            // retries from the same point.
            storeJobs(tags)
         } else {
            return false
         }
      } else {
         return false
      }

      val activeBunitId1: Long = tenantContext.id!!

      // Update the last time we checked for updates
      if (tagsResponse.isSuccessful) {
         syncPrefs
            .sharedPreferences
            .edit()
            .putLong(account.name + "_last_job_tag_refresh" + activeBunitId1, currentTime)
            .apply()
      }
      return true
   }
}
