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

    fun deleteEntriesForResource(timeCardId: Long, date: String, resourceGuid: String, resourceType: String)

    fun updateMyFieldSyncStatuses(vararg timeCardId: CyroLia.TimeCardSyncState.MyFieldSyncStatusOnly)

    fun getEntriesForTimeCard(timeCardId: Long, date: String): ArrayList<CyroLiaEntry>

    fun countEntries(timeCardId: Long): Int

    fun getMatchingEntries(resourceIds: ArrayList<Long>, date: String, startOfDay: String, endOfDay: String): ArrayList<CyroLiaEntry>

    fun countEntriesForResource(timeCardId: Long, resourceId: Long): Int

    /**
     * The type argument is star-projected, so the element type of what is observed is not checked
     * at compile time.
     */
    fun observeEntries(timeCardId: Long, date: String, type: String): kotlinx.coroutines.flow.Flow<*>

    fun updateServerGuids(vararg timeCardId: CyroLia.TimeCardSyncState.ServerGuid)

    fun observeResourceEntries(
        timeCardId: Long,
        resourceId: Long,
        date: String,
        employeeGuid: String,
        equipmentGuid: String,
        jobGuid: String,
        costCodeGuid: String
    ): kotlinx.coroutines.flow.Flow<*>

    /**
     * Unlike the other observe methods, this returns androidx.lifecycle.LiveData rather than kotlinx.coroutines.flow.Flow.
     */
    fun observeTimeCard(date: LocalDate, guid: String, jobId: Long): androidx.lifecycle.LiveData<*>

    fun getAllTimeCards(): ArrayList<CyroLia>

    fun observeQuantities(timeCardId: Long, date: String, jobGuid: String, costCodeGuid: String, resourceId: Long): kotlinx.coroutines.flow.Flow<*>

    fun countUnsentTimeCards(timeCardId: Long): Int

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

    fun observeEntriesForResources(timeCardId: Long, date: String, resourceIds: ArrayList<Long>): kotlinx.coroutines.flow.Flow<*>

    fun observeEntriesForResource(timeCardId: Long, resourceId: Long, date: String, type: String): kotlinx.coroutines.flow.Flow<*>

    fun getTimeCardIdByGuid(guid: String): Long?

    fun getTimeCardsByIds(ids: List<Long>): ArrayList<CyroLia>

    fun observeTimeCardById(timeCardId: Long): kotlinx.coroutines.flow.Flow<*>

    fun getPendingEntries(): ArrayList<CyroLiaEntry>

    fun observeQuantitiesForDate(timeCardId: Long, date: String, type: String): kotlinx.coroutines.flow.Flow<*>

    fun getResourceByGuid(guid: String): CyroLiaResource?

    fun findFirstResourceByMasterGuid(masterGuid: String): CyroLiaResource?

    fun getEmployeeIdsForTimeCard(timeCardId: Long): ArrayList<Long>

    fun getTimeCardJobsBetween(startDate: LocalDate, endDate: LocalDate): ArrayList<app.sync.TimeCardJobSync>

    fun getCodedEntity(timeCardId: Long): CodedEntity?

    fun observeQuantitiesForResource(
        timeCardId: Long,
        resourceId: Long,
        date: String,
        employeeGuid: String,
        equipmentGuid: String,
        jobGuid: String,
        costCodeGuid: String
    ): kotlinx.coroutines.flow.Flow<*>

    fun insertResourceLink(link: ResourceLink)

    fun getTimeCardByGuid(guid: String): CyroLia?

    fun getEntryIds(timeCardId: Long): ArrayList<Long>

    fun countResources(timeCardId: Long): Int

    fun updateReport(report: TMReport)

    suspend fun findTimeCardIdByGuid(guid: String): Long?

    fun updateResourceLink(link: ResourceLink)

    fun countQuantities(timeCardId: Long): Int

    fun updateTimeCardGuid(oldGuid: String, newGuid: String)

    fun getEntriesByDate(timeCardId: Long, date: String): ArrayList<CyroLiaEntry>

    fun getEntriesForResource(timeCardId: Long, resourceId: Long, date: String): ArrayList<CyroLiaEntry>

    fun observeQuantitiesForResources(timeCardId: Long, date: String, resourceIds: ArrayList<Long>): kotlinx.coroutines.flow.Flow<*>

    fun getEntriesForResources(date: String, type: String, resourceIds: ArrayList<Long>): ArrayList<CyroLiaEntry>

    fun getUnsentTimeCards(): ArrayList<CyroLia>

    fun getResource(timeCardId: Long, resourceId: Long): CyroLiaResource?

    fun insertEntries(vararg entries: CyroLiaEntry)

    fun insertQuantity(quantity: CyroLiaQuantity): Long

    fun deleteResourceFromTimeCard(timeCardId: Long, resourceId: Long)

    /**
     * Takes a whole list of ids in one call, unlike deleteTimeCard.
     */
    fun deleteTimeCardsByIds(timeCardId: ArrayList<Long>)

    fun deleteReport(report: TMReport)

    fun getEntriesForType(timeCardId: Long, date: String, type: String): ArrayList<CyroLiaEntry>

    fun updateMyFieldSyncs(vararg timeCardId: CyroLia.TimeCardSyncState.MyFieldSync)

    fun observeEntriesForTimeCard(timeCardId: Long): kotlinx.coroutines.flow.Flow<*>

    fun getEntriesForCostCode(timeCardId: Long, date: String, jobGuid: String, costCodeGuid: String): ArrayList<CyroLiaEntry>

    fun observeEntriesForCostCode(timeCardId: Long, date: String, jobGuid: String, costCodeGuid: String): kotlinx.coroutines.flow.Flow<*>

    suspend fun refreshTimeCard(id: Long?)

    fun getTimeCardId(jobId: Long, date: String): Long?

    fun getAllResources(): ArrayList<CyroLiaResource>

    fun observeEntriesForDate(timeCardId: Long, date: String): kotlinx.coroutines.flow.Flow<*>

    fun getResourceById(timeCardId: Long): CyroLiaResource?

    fun observeResourcesForTimeCard(timeCardId: Long): kotlinx.coroutines.flow.Flow<*>

    suspend fun findResourceIdByGuid(guid: String): Long?

    suspend fun getDiaryIdsForTimeCard(timeCardId: Long): List<Long>

    fun getQuantitiesForTimeCard(timeCardId: Long): ArrayList<CyroLiaQuantity>

    fun insertDaySignature(signature: CyroLiaDaySignature)

    fun observeSignaturesForTimeCard(timeCardId: Long): kotlinx.coroutines.flow.Flow<*>

    fun getTimeCardById(timeCardId: Long): CyroLia?

    fun insertReport(report: TMReport): Long

    fun getResourcesForDate(timeCardId: Long, date: String): ArrayList<CyroLiaResource>

    fun countReports(timeCardId: Long): Long

    fun updateDaySignatureAnswer(signature: CyroLiaDaySignatureAnswer)

    fun getSignaturesForTimeCard(id: Long): ArrayList<CyroLiaDaySignature>

    fun updateTimeCardStatus(status: Long, timeCardGuid: String)

    fun getTimeCardsByJobId(jobId: Long): ArrayList<CyroLia>

    fun getTimeCardsInRange(start: LocalDate, end: LocalDate): ArrayList<CyroLia>

    fun getAllQuantities(): ArrayList<CyroLiaQuantity>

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

    fun insertTimeCard(timeCard: CyroLia)

    fun deleteCodedEntityByTimeCard(timeCardId: Long, date: String)

    // The dashboard's time-card counts for one business unit.
    fun findUnsyncedTimeCards(businessUnitId: Long): ArrayList<CyroLia>

    fun getRejectedTimeCards(businessUnitId: Long, dateNow: String): ArrayList<CyroLia>

    fun getSyncedTimeCards(businessUnitId: Long, date: String): ArrayList<CyroLia>

    fun getTimeCardsForJob(businessUnitId: Long, jobId: Long, date: String): ArrayList<CyroLia>

    // Marks a sent time card, its day signatures and each employee's week signature ready to send.
    fun markTimeCardSent(timeCardId: Long)

    fun markDaySent(date: String, foremanCode: String)

    fun markEmployeeSent(employeeId: Long, beginDate: String, endDate: String, foremanCode: String)
}
