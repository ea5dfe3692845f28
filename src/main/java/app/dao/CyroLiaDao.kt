package app.dao

import app.model3.CodedEntity
import app.model3.CyroLiaAttendanceCode
import app.model3.PayAdjustment
import app.model3.ResourceLink
import app.model3.TMReport
import app.model3.CyroLia
import app.model3.CyroLiaDaySignature
import app.model3.CyroLiaDaySignatureAnswer
import app.model3.CyroLiaEmployeeHour
import app.model3.CyroLiaEntry
import app.model3.CyroLiaQuantity
import app.model3.CyroLiaResource
import app.model3.CyroLiaWeekSignature
import app.model3.CyroLiaWeekSignatureAnswer
import app.timecard.CyroLiaCostCode
import app.timecard.ResetOrRemovedResource
import app.timecard.SignatureQuestionDayAnswer
import app.timecard.SignatureQuestionWeekAnswer
import io.reactivex.rxjava3.core.Flowable
import java.time.LocalDate

/**
 * Query and write access for time cards and their entries, quantities, resources, signatures and
 * reports. The two default methods loop over the single-card lookups declared in this interface.
 */
interface CyroLiaDao {

    fun insertWeekSignature(signature: CyroLiaWeekSignature)

    // Stores the signature questions (app.model3.SignatureQuestions), each updated by its id or inserted.
    fun saveEntries(entries: ArrayList<*>)

    // Collects the diary ids of every given time card, keyed by time card id.
    suspend fun getDiaryIdsForTimeCardIds(timeCardIds: ArrayList<Long>): Map<Long, List<Long>> {
        // LinkedHashMap keeps the keys in the order of timeCardIds. A repeated id is queried again
        // and overwrites its value without moving its key. Empty input gives an empty map.
        val result = LinkedHashMap<Long, List<Long>>()
        for (timeCardId in timeCardIds) {
            // One suspending query per id, run one after another with no batching, so cost grows
            // with the length of the list.
            result[timeCardId] = getDiaryIdsForTimeCard(timeCardId)
        }
        return result
    }

    fun updateMyFieldSyncStatuses(vararg timeCardId: CyroLia.TimeCardSyncState.MyFieldSyncStatusOnly)

    fun countEntries(timeCardId: Long): Int

    fun updateServerGuids(vararg timeCardId: CyroLia.TimeCardSyncState.ServerGuid)

    // Collects the JHA ids of every given time card, keyed by time card id.
    suspend fun getJhaIdsForTimeCardIds(timeCardIds: List<Long>): Map<Long, List<Long>> {
        // Same rules as getDiaryIdsForTimeCardIds: input order is kept, duplicates overwrite, and
        // an empty list gives an empty map. It accepts any List, not only ArrayList.
        val result = LinkedHashMap<Long, List<Long>>()
        for (timeCardId in timeCardIds) {
            // Each lookup suspends in turn. If a call throws, the exception leaves the loop and
            // the partly filled map is never returned.
            result[timeCardId] = getJhaIdsForTimeCard(timeCardId)
        }
        return result
    }

    fun getPendingEntries(): ArrayList<CyroLiaEntry>

    fun findFirstResourceByMasterGuid(masterGuid: String): CyroLiaResource?

    fun getEmployeeIdsForTimeCard(timeCardId: Long): ArrayList<Long>

    fun getTimeCardJobsBetween(startDate: LocalDate, endDate: LocalDate): ArrayList<app.sync.TimeCardJobSync>

    fun getCodedEntity(timeCardId: Long): CodedEntity?

    fun insertResourceLink(link: ResourceLink)

    fun getTimeCardByGuid(guid: String): CyroLia?

    fun updateReport(report: TMReport)

    fun updateTimeCardGuid(oldGuid: String, newGuid: String)

    fun getResource(timeCardId: Long, resourceId: Long): CyroLiaResource?

    fun insertEntries(vararg entries: CyroLiaEntry)

    fun insertQuantity(quantity: CyroLiaQuantity): Long

    fun deleteResourceFromTimeCard(timeCardId: Long, resourceId: Long)

    fun deleteReport(report: TMReport)

    fun updateMyFieldSyncs(vararg timeCardId: CyroLia.TimeCardSyncState.MyFieldSync)

    fun getTimeCardId(jobId: Long, date: String): Long?

    fun getResource(resourceId: Long): CyroLiaResource

    fun getLabor(timeCardId: Long): Flowable<List<ResetOrRemovedResource>>

    fun getCostCodes(timeCardId: Long): Flowable<List<ResetOrRemovedResource>>

    suspend fun getDiaryIdsForTimeCard(timeCardId: Long): List<Long>

    fun insertDaySignature(signature: CyroLiaDaySignature)

    fun getTimeCardById(timeCardId: Long): CyroLia?

    fun insertReport(report: TMReport): Long

    fun getTimeCardsInRange(start: LocalDate, end: LocalDate): ArrayList<CyroLia>

    fun insertWeekSignatureAnswer(answer: CyroLiaWeekSignatureAnswer)

    fun insertDaySignatureAnswer(answer: CyroLiaDaySignatureAnswer)

    fun updateDayAnswer(id: Long, answer: String)

    fun updateWeekAnswer(id: Long, answer: String)

    fun getDaySignatures(date: String, foremanCode: String, employeeIds: ArrayList<Long>): ArrayList<CyroLiaDaySignature>

    fun getWeekSignatures(employeeIds: ArrayList<Long>, beginDate: String, endDate: String, foremanCode: String): ArrayList<CyroLiaWeekSignature>

    // The signature screen's streams for one employee under one foreman code, re-run on changes.
    fun observeDaySignatureAnswers(employeeId: Long, businessUnitId: Long, foremanCode: String, date: String): Flowable<List<SignatureQuestionDayAnswer>>

    fun observeWeekSignatures(employeeId: Long, beginDate: String, endDate: String, foremanCode: String, businessUnitId: Long): Flowable<List<SignatureQuestionWeekAnswer>>

    fun observeDaySignature(employeeId: Long, foremanCode: String, date: String): Flowable<CyroLiaDaySignature>

    fun observeWeekSignature(employeeId: Long, beginDate: String, endDate: String, foremanCode: String): Flowable<CyroLiaWeekSignature>

    fun observeDaySignatures(employeeId: Long, foremanCode: String, dates: ArrayList<String>): Flowable<List<CyroLiaDaySignature>>

    fun observeHourSummaries(employeeId: Long, foremanCode: String, dates: ArrayList<String>): Flowable<List<CyroLiaEmployeeHour>>

    suspend fun findAttendanceCodeByGuid(guid: String?): CyroLiaAttendanceCode?

    suspend fun findPayAdjustmentByGuid(guid: String?): PayAdjustment?

    suspend fun getJhaIdsForTimeCard(timeCardId: Long): List<Long>

    fun deleteTimeCard(timeCardId: Long)

    fun updateWeekSignature(signature: CyroLiaWeekSignature): Int

    fun updateDaySignature(signature: CyroLiaDaySignature): Int

    // The dashboard's time-card counts for one business unit.
    fun findUnsyncedTimeCards(businessUnitId: Long): ArrayList<CyroLia>

    fun getRejectedTimeCards(businessUnitId: Long, dateNow: String): ArrayList<CyroLia>

    fun getSyncedTimeCards(businessUnitId: Long, date: String): ArrayList<CyroLia>

    fun getTimeCardsForJob(businessUnitId: Long, jobId: Long, date: String): ArrayList<CyroLia>

    // Marks a sent time card, its day signatures and each employee's week signature ready to send.
    fun markTimeCardSent(timeCardId: Long)

    fun markDaySent(date: String, foremanCode: String)

    fun markEmployeeSent(employeeId: Long, beginDate: String, endDate: String, foremanCode: String)

    // The time-card screens' queries: the card's cost code count and the job's cost codes with the
    // card's count of each (with or without the four segment filters), the card's job links and
    // entries, and the dates of the cards linked to the given ids.
    fun loadTimeCardCostCodes(timeCardId: Long): Flowable<Int>

    fun queryFiltered(jobId: Long, timeCardId: Long, search: String, workType: String, filter1: String, filter2: String, filter3: String): Flowable<List<CyroLiaCostCode>>

    fun queryUnfiltered(jobId: Long, timeCardId: Long, search: String, workType: String, filter1: String, filter2: String, filter3: String): Flowable<List<CyroLiaCostCode>>

    fun refreshEntries(timeCardId: Long)

    // Removes the card's job-only resources, their hours and their links (RemoveResourcesDialog's Remove).
    fun removeJobResources(timeCardId: Long)

    fun countMovedEntries(timeCardId: Long): Int

    fun getJobCount(timeCardId: Long): Long

    fun setTimeCardJob(timeCardId: Long, jobId: Long)

    fun countQuantitiesForJob(timeCardId: Long, jobId: Long): Int

    fun getUniqueDates(ids: List<Long>): ArrayList<String>

    // The time-card provider's lookups: distinct jobs of the card's quantities, its resources.
    fun countJobs(timeCardId: Long): Int

    fun getResources(timeCardId: Long): ArrayList<CyroLiaResource>

    // The dates of the job's time cards (copy dialog) and one employee's hours on one date.
    fun observeForJob(jobId: Long): Flowable<List<String>>

    fun observeEmployeeHours(employeeId: Long, date: String): Flowable<List<CyroLiaEmployeeHour>>

    // The same hours read once, on the foreman's cards only, one row per job and code (the totals).
    fun queryEmployeeHours(employeeId: Long, date: String, foremanCode: String): ArrayList<CyroLiaEmployeeHour>
}
