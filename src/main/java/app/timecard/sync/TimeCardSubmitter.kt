/*
 * Creates an inspection for the current job and user, then one follow-up status for each job
 * equipment row of the definition, and returns the new inspection id. It returns null without
 * writing anything when the account user has no employee code.
 */
package app.timecard.sync

import android.accounts.Account
import android.content.Context
import app.dao.EquipmentDao
import app.dao.InspectionsDao
import app.data.AccountStoreProvider
import app.model3.FollowUpStatus
import app.model3.Inspection
import com.solbetor.hcssmobile.businessobjects.AccountUser
import java.time.LocalDate
import java.util.UUID

internal object TimeCardSubmitter {

    fun submit(
        context: Context,
        currentAccount: Account,
        preferencesManager: AccountStoreProvider,
        entitiesDao: EquipmentDao,
        inspectionsDao: InspectionsDao,
        inspectionDefinitionId: Long,
        selectedEquipmentId: Long?,
    ): Long? {
        val inspectionTypeId = preferencesManager.getConfigStore().getInspectionTypeId(currentAccount)
        val jobId = preferencesManager.getConfigStore().getCurrentJob(currentAccount)
        // The employee code is used as the equipment code in the lookup below.
        val equipmentCode = AccountUser.fromContext(context).employeeCode ?: return null
        val equipment = entitiesDao.findEquipmentByJobAndCode(jobId, equipmentCode)

        val inspectionId = inspectionsDao.insertInspection(
            Inspection(
                inspectionTypeId,
                LocalDate.now(),
                inspectionDefinitionId,
                System.currentTimeMillis(),
                UUID.randomUUID().toString(),
                selectedEquipmentId ?: 0L,
                equipment?.id ?: 0L,
                true
            )
        )

        // The follow-ups carry the id returned by the insert above, so the inspection must be
        // inserted first. Each follow-up's jobId takes the job equipment row's id.
        val jobEquipment = inspectionsDao.getJobEquipment(inspectionDefinitionId)
        inspectionsDao.insertFollowUpStatuses(
            *jobEquipment.map {
                FollowUpStatus(
                    jobId = it.id,
                    inspectedAt = System.currentTimeMillis(),
                    inspectionId = inspectionId
                )
            }.toTypedArray()
        )
        return inspectionId
    }
}
