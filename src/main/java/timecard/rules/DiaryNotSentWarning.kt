/*
 * Reports diary warnings for the jobs on a time card. The quantities' row ids serve as job ids,
 * and the warning/job join is queried for those jobs that carry the DIARY_NOT_SENT warning number.
 * If a returned job has no diary among the time card totals, a blank diary row is inserted and a
 * header built in memory for it is reported. If the job has diaries and every one was edited after
 * its last sync, the diary with the highest id is reported. Errors are grouped by header in
 * getDiaryErrors, and with no content resolver the result stays empty.
 */
package timecard.rules

import app.diary.contract.DiaryContract
import app.timecard.TimeCardEntryMap
import app.timecard.TimeCardHeader
import app.timecard.data.Flag
import app.timecard.data.RuleBase
import app.timecard.data.ValidationErrorItem
import app.timecard.data.ValidationResultSet
import app.timecard.data.ValidationResults
import app.timecard.data.WarningType
import com.solbetor.hcssmobile.provider.ProviderQueries
import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import android.content.ContentResolver
import android.content.ContentValues
import android.database.MatrixCursor

/**
 * A null resolver skips the query, so validate then returns an empty result.
 */
class DiaryNotSentWarning(warning: TimeCardWarning, private val contentResolver: ContentResolver?) : RuleBase(warning) {

    override fun validate(entryMap: TimeCardEntryMap): ValidationResultSet {
        //Insert the data into Diary table if not present
        val validationResults: ValidationResultSet = ValidationResults.empty()
        // Row ids are turned into strings so they can fill the query's selection arguments.
        val jobIds = entryMap.timeCardQuantities.map { it.rowId.toString() }.toTypedArray()
        val jobsDate = entryMap.timeCard.date()
        // Taken once before the loop, so every diary inserted in this run gets the same edit stamp
        // as the header reported for it.
        val time = System.currentTimeMillis()
        if (contentResolver != null) {
            // The arguments put the warning number first, to fill item_number=?, and then the job
            // ids in the same order that was passed to buildInClause; rows come back sorted by
            // job_id.
            val cursor = contentResolver.query(
                CyroLiaContract.TimeCardWarningUris.warningJobJoinUri,
                arrayOf("job_id"),
                "item_number=? AND " + ProviderQueries.buildInClause("job_id", jobIds),
                arrayOf((WarningType.DIARY_NOT_SENT.warningNumber).toString()) + jobIds,
                "job_id"
            )
            cursor?.use {
                // Places the cursor before the first row, so the first moveToNext lands on row 0.
                cursor.moveToPosition(-1)
                while (cursor.moveToNext()) {
                    val jobId = cursor.getLong(0)
                    val foundDiary = entryMap.timeCardTotals.filter { diary ->   diary.jobId() == jobId }

                    // With no diary for the job, a new one is written with revision 0, empty text,
                    // and a sync stamp of "0" behind the edit stamp.
                    if (foundDiary.isEmpty()) {
                        val contentValues = ContentValues()
                        contentValues.put("Date", jobsDate)
                        contentValues.put("JobID", jobId.toString())
                        contentValues.put("Revision", 0)
                        contentValues.put("WorkingConditions", "")
                        contentValues.put("Note", "")
                        contentValues.put("last_edit_time_stamp", time.toString())
                        contentValues.put("last_sync_time_stamp", 0L.toString())

                        contentResolver.insert(DiaryContract.DiaryColumns.diaryUri, contentValues)
                        // This one-row cursor has the same values as the inserted diary and a null
                        // ID, so fromCursor can build a header without reading the new row back.
                        val matrixCursor = MatrixCursor(arrayOf("ID", "Date", "Revision", "JobID", "last_edit_time_stamp", "last_sync_time_stamp"))
                        matrixCursor.addRow(arrayOf<Any?>(null, jobsDate, 0L, jobId.toString(), time.toString(), 0L.toString() ))
                        // fromCursor reads the current row, so the cursor must first move onto its
                        // only row.
                        matrixCursor.moveToFirst()
                        val diaryHeader = TimeCardHeader.fromCursor(matrixCursor)
                        // Creates an empty list for the header if none exists, so the !! lookup on
                        // the next line finds one.
                        ValidationResults.putIfAbsentList(validationResults.getDiaryErrors(), diaryHeader)
                        validationResults.getDiaryErrors().get(diaryHeader)!!.add(
                            ValidationErrorItem(
                                diaryHeader,
                                Flag.EntityType.DIARY,
                                warning
                            )
                        )
                    } else {
                        // The job is flagged only when every diary for it was edited after its
                        // last sync. The diary with the highest id is then reported.
                        val unsentDiary = if (foundDiary.isNotEmpty() && foundDiary.all { it.lastEditTimeStamp() > it.lastSyncTimeStamp() }) {
                            // foundDiary is not empty on this branch, so maxByOrNull cannot return
                            // null.
                            foundDiary.maxByOrNull { it.id() }!!
                        } else {
                            // Goes on to the next job when any of its diaries was synced after its
                            // last edit.
                            continue
                        }
                        ValidationResults.putIfAbsentList(validationResults.getDiaryErrors(), unsentDiary)
                        validationResults.getDiaryErrors()[unsentDiary]!!.add(ValidationErrorItem(unsentDiary, Flag.EntityType.DIARY, warning))
                    }
                }
            }
        }

        return validationResults
    }
}
