/*
 * Reports JHAs that have not been sent for a time card. It starts from the card's JHAs whose
 * sentDate is 0. It then queries the warning/job join for the card's jobs that carry the
 * JHA_NOT_SENT warning number, and adds an in-memory JHARecordedActivity for each returned job
 * that has no JHA at all. Each collected JHA is reported under getJhaErrors, keyed by the JHA
 * itself.
 */
package timecard.rules

import app.model3.JHARecordedActivity
import app.filemanager.jodaToJavaDate
import app.timecard.TimeCardEntryMap
import app.timecard.data.Flag
import app.timecard.data.RuleBase
import app.timecard.data.ContentResolverHolder
import app.timecard.data.EmployeeRecord
import app.timecard.data.ValidationErrorItem
import app.timecard.data.ValidationResultSet
import app.timecard.data.ValidationResults
import app.timecard.data.WarningType
import com.solbetor.hcssmobile.provider.ProviderQueries
import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

class JhaNotSentWarning(warning: TimeCardWarning, private val repo: EmployeeRecord) : RuleBase(warning) {

    override fun validate(entryMap: TimeCardEntryMap): ValidationResultSet {
        val timeCardHeader = entryMap.timeCard
        val validationResults = ValidationResults.empty()
        // Throws ClassCastException if repo is any other EmployeeRecord
        // implementation.
        val contentResolver = (repo as ContentResolverHolder).resolver
        // Kept as a mutable copy so the new JHAs for jobs without any JHA can be appended.
        val unsentJhas = entryMap.jhas.filter { jha -> jha.sentDate == 0L }.toMutableList()
        val jobIds = entryMap.timeCardQuantities.map { it.rowId.toString() }.toTypedArray()

        contentResolver.query(
            CyroLiaContract.TimeCardWarningUris.warningJobJoinUri,
            arrayOf("job_id"),
			"item_number=? AND " + ProviderQueries.buildInClause("job_id", jobIds),
			arrayOf((WarningType.JHA_NOT_SENT.warningNumber).toString()) + jobIds,
            "job_id"
        )?.use {
            // A newly returned cursor starts before its first row, so this loop reads every row.
            while (it.moveToNext()) {
                val jobId = it.getLong(0)
                // Any JHA for the job, sent or not, skips it; its unsent ones are already in the
                // list.
                if (entryMap.jhas.any { it.jobId == jobId }) continue
                unsentJhas.add(
                    JHARecordedActivity(
                        jobId = jobId,
                        businessUnitId = timeCardHeader.businessUnitId,
                        date = ZonedDateTime.of(timeCardHeader.localDate.jodaToJavaDate(), LocalTime.now(), ZoneId.systemDefault()).toEpochSecond(),
                        false,
                        false
                    )
                )
            }
        }

        //Show warning
        unsentJhas.forEach {
            // Ensures a list exists for this JHA before the !! lookup adds to it.
            ValidationResults.putIfAbsentList(validationResults.getJhaErrors(), it)
            validationResults.getJhaErrors()[it]!!.add(
                ValidationErrorItem(
                    it,
                    Flag.EntityType.JHA,
                    warning
                )
            )
        }
        return validationResults
    }
}
