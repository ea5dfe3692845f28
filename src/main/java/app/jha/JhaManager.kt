package app.jha

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import app.dao.EquipmentDao
import app.dao.SafetyDao
import app.data.AccountStoreProvider
import app.model3.JHARecordedActivity
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.provider.HdmContract
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Creates recorded JHAs through the HDM provider and hands back the row's URI, which CreateJha
 * opens as its data.
 */
class JhaManager(
    val context: Context,
    val preferencesManager: AccountStoreProvider,
    jobDao: EquipmentDao,
    safetyDao: SafetyDao,
    val contentResolver: ContentResolver,
    accountUser: AccountUser,
) {

    /**
     * A stored JHA opens as it is; a placeholder with no id (a job that has no JHA yet) first gets
     * a new JHA for its job and date.
     */
    suspend fun createJhaUri(jha: JHARecordedActivity): Uri {
        val id = jha.id ?: return createRecordedActivity(jha.jobId, jha.date)
        return ContentUris.withAppendedId(HdmContract.JhaRecordedActivityColumns.uri, id)
    }

    /** A new JHA for the job in the current business unit; date is in epoch seconds. */
    suspend fun createRecordedActivity(jobId: Long, date: Long): Uri {
        val businessUnitId = preferencesManager.configStore.getCurrentBusinessUnitFor(context)
        return createJhaRecord(JHARecordedActivity(jobId, businessUnitId, date, true, true))
    }

    /** Stores the JHA under a new guid and returns its URI. */
    suspend fun createJhaRecord(jha: JHARecordedActivity): Uri = withContext(Dispatchers.IO) {
        val values = ContentValues()
        values.put("guid", UUID.randomUUID().toString())
        values.put("ActivityTemplateId", jha.activityTemplateId)
        values.put("JobId", jha.jobId)
        values.put("BusinessUnitId", jha.businessUnitId)
        values.put("Revision", jha.revision)
        values.put("Date", jha.date)
        values.put("SentDate", jha.sentDate)
        values.put("ShowSteps", jha.showSteps)
        values.put("ShowHazards", jha.showHazards)
        values.put("ShowControls", jha.showControls)
        values.put("Name", jha.name)
        values.put("Notes", jha.notes)
        values.put("FormName", jha.formName)
        values.put("LocationNote", jha.locationNote)
        values.put("ScopeOfWorkNote", jha.scopeOfWorkNote)
        values.put("SupervisorNote", jha.supervisorNote)
        values.put("TaskNote", jha.taskNote)
        values.put("Format", jha.format)
        values.put("ReadyToSend", jha.readyToSend)
        contentResolver.insert(HdmContract.JhaRecordedActivityColumns.uri, values)!!
    }
}
