/*
 * An AsyncTaskLoader that finds or creates the time card for one business unit, date and foreman,
 * gathers its related records and delivers a built summary. onStartLoading replays the cached
 * summary and forces a load when needed. loadInBackground picks a card through a chain of fallback
 * queries, deletes some other job-less cards for the same day, loads the card's child records, and
 * builds the summary with TimeCardResultBuilder. It then registers a shared content observer so
 * later changes trigger a reload. onReset unregisters the observer, may delete an empty card, and
 * clears the cache. A bit mask passed to the constructor controls creation, deletion on reset, and
 * a reset-day flag that is passed through.
 */
package ixnotia.loader

import android.content.AsyncQueryHandler
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContextWrapper
import androidx.loader.content.AsyncTaskLoader
import androidx.loader.content.Loader
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import app.data.AccountStoreProvider
import app.data.QueryBuilder
import injection.DependencyInjector
import app.diary.contract.DiaryContract
import org.joda.time.LocalDate
import app.timecard.data.TimeCardResultBuilder
import app.timecard.TimeCard
import app.timecard.TimeCard2
import app.timecard.TimeCardEntryMap
import app.timecard.CyroLia
import app.timecard.CyroLiaSummary

/**
 * businessUnitId, date and foremanCode form the key that every lookup filters on. The last
 * argument is a bit mask, not a count, and is unpacked into three flags below.
 */
class TimeCardLoader(
    private val context: ContextWrapper,
    private val businessUnitId: Long,
    private val preferences: AccountStoreProvider,
    private val date: LocalDate,
    private val foremanCode: String,
    createIfMissing: Int
) : AsyncTaskLoader<TimeCard>(context) {
    /**
     * This cache is shared by the lifecycle methods. loadInBackground writes it at the end,
     * onStartLoading replays it, and onReset reads it for the optional empty-card delete and then
     * clears it.
     */
    private var currentResult: CyroLiaSummary? = null

    /** The last time card loaded, or null before the first load and after a reset. */
    val result: CyroLiaSummary? get() = currentResult
    private val resolver = DependencyInjector.get(context).contentResolver()
    /**
     * One observer serves every URI registered in loadInBackground. A change on any of them makes
     * the base Loader reload, or, while the loader is stopped, records the change for
     * takeContentChanged.
     */
    private val observer: Loader<TimeCard>.ForceLoadContentObserver = ForceLoadContentObserver()
    private var contentObserversWereRegistered = false

    /**
     * Used only to run the empty-card delete in onReset off the calling thread.
     */
    private val queryHandler = QueryHandler(resolver)

    // Bits 1, 2 and 4 of the last constructor argument
    private val createIfMissing = createIfMissing and 1 == 1
    private val deleteOnClose = createIfMissing and 2 == 2
    /**
     * Only passed on to isEmptyTimeCard and createTimeCard; this class gives it no other meaning.
     */
    private val resetDay = createIfMissing and 4 == 4

    private val dataSource: LoaderHelper = LoaderHelper(context, resolver)
    private val resultFactory = TimeCardResultBuilder(context)

    /**
     * Drops results that arrive after a reset or while the loader is stopped, so a background load
     * that finishes late never reaches the caller.
     */
    override fun deliverResult(data: TimeCard?) {
        if (!isReset && isStarted) {
            super.deliverResult(data)
        }
    }

    override fun onReset() {
        // Unregistering first means the delete issued below no longer reaches this loader's
        // observer.
        resolver.unregisterContentObserver(observer)
        // Cleared so the next loadInBackground registers the table-wide URIs again, because the
        // call above removed them along with the per-card one.
        contentObserversWereRegistered = false
        cancelLoad()

        // With bit 2 set, a card that isEmptyTimeCard reports as empty is removed, so opening and
        // closing a day leaves no blank card behind. The header entity is cast to TimeCard2 to
        // read its id.
        if (deleteOnClose) {
            val oldResult = currentResult
            if (oldResult != null && oldResult.isEmptyTimeCard(resetDay)) {
                val uri = ContentUris.withAppendedId(
                    CyroLiaContract.TimeCardUris.timeCardUri,
                    (oldResult.header.entity as TimeCard2).timeCardId()
                )
                // Token 1 and a null cookie are passed; QueryHandler overrides no completion
                // callback, so the outcome of the delete is not observed.
                queryHandler.startDelete(1, null, uri, null, null)
            }
        }
        currentResult = null
    }

    override fun onStartLoading() {
        val result = currentResult
        // The cached card is shown at once, before any reload.
        if (result != null && !isReset && isStarted) {
            super.deliverResult(result)
        }

        // A new query runs only if an observed URI changed while the loader was stopped or nothing
        // is cached yet.
        if (takeContentChanged() || currentResult == null) {
            forceLoad()
        }
    }

    /**
     * Returns null when no card matches and bit 1 is clear, or when the loader was reset before a
     * card would be created.
     */
    override fun loadInBackground(): TimeCard? {
        val builder = QueryBuilder()
        // Business unit, date and foreman form the key that every lookup below repeats.
        builder.where("business_unit_id=?", businessUnitId.toString())
        builder.where("date=?", date.toString())
        builder.where("foreman_code=?", foremanCode)

        var timeCard: CyroLia? = null
        val uri = CyroLiaContract.TimeCardUris.timeCardJobUri

        var exists = false
        // Only tests whether any card exists on the card table for this key. The sort string
        // carries LIMIT 1, so at most the newest revision is read.
        dataSource.resolver.query(
            CyroLiaContract.TimeCardUris.timeCardUri,
            TimeCard2.Columns.columns,
            builder.selection.toString(),
            builder.selectionArgs,
            "revision DESC LIMIT 1"
        )?.use { cur ->
            exists = cur.moveToFirst()
        }

        if (exists) {
            // Look up by local guid, then by the current job, then a card without a job
            val guid = preferences.getConfigStore().prefs.getString("pref_timecard_guid", null)
            val guidBuilder = QueryBuilder()
            guidBuilder.where("business_unit_id=?", businessUnitId.toString())
            guidBuilder.where("date=?", date.toString())
            guidBuilder.where("foreman_code=?", foremanCode)
            guidBuilder.where("ixnotia.local_only_guid=?", guid)
            dataSource.resolver.query(
                uri,
                TimeCard2.Columns.columns,
                guidBuilder.selection.toString(),
                guidBuilder.selectionArgs,
                "revision DESC LIMIT 1"
            )?.use { cur2 ->
                if (cur2.moveToFirst()) {
                    timeCard = TimeCard2.fromCursor(cur2)
                }
            }

            if (timeCard == null) {
                // Second choice, reached only when the guid lookup found nothing: the newest card
                // for the configured current job.
                val jobId = preferences.getConfigStore().getCurrentJobFor(context)
                val jobBuilder = QueryBuilder()
                jobBuilder.where("business_unit_id=?", businessUnitId.toString())
                jobBuilder.where("date=?", date.toString())
                jobBuilder.where("foreman_code=?", foremanCode)
                jobBuilder.where("CostCode.JobID=?", jobId.toString())
                dataSource.resolver.query(uri, TimeCard2.Columns.columns, jobBuilder.selection.toString(), jobBuilder.selectionArgs, "revision DESC LIMIT 1")?.use { cur2 ->
                    if (cur2.moveToFirst()) {
                        timeCard = TimeCard2.fromCursor(cur2)
                    }
                }
            }

            if (timeCard == null) {
                val noJobBuilder = QueryBuilder()
                noJobBuilder.where("business_unit_id=?", businessUnitId.toString())
                noJobBuilder.where("date=?", date.toString())
                noJobBuilder.where("foreman_code=?", foremanCode)
                noJobBuilder.where("JobID IS NULL")
                // The job-less lookup runs twice with identical clauses, once to test for a row
                // and once to read it.
                var ret = false
                dataSource.resolver.query(uri, TimeCard2.Columns.columns, noJobBuilder.selection.toString(), noJobBuilder.selectionArgs, "revision DESC LIMIT 1")?.use {
                    ret = it.moveToFirst()
                }
                if (ret) {
                    val fetchBuilder = QueryBuilder()
                    fetchBuilder.where("business_unit_id=?", businessUnitId.toString())
                    fetchBuilder.where("date=?", date.toString())
                    fetchBuilder.where("foreman_code=?", foremanCode)
                    fetchBuilder.where("JobID IS NULL")
                    dataSource.resolver.query(uri, TimeCard2.Columns.columns, fetchBuilder.selection.toString(), fetchBuilder.selectionArgs, "revision DESC LIMIT 1")?.use { cur2 ->
                        if (cur2.moveToFirst()) {
                            timeCard = TimeCard2.fromCursor(cur2)
                        }
                    }
                } else if (createIfMissing) {
                    if (isReset) {
                        return null
                    }
                    timeCard = dataSource.createTimeCard(date, foremanCode, resetDay)
                } else {
                    return null
                }
            }
        } else if (createIfMissing) {
            if (isReset) {
                return null
            }
            timeCard = dataSource.createTimeCard(date, foremanCode, resetDay)
        } else {
            return null
        }

        timeCard!!.let { tc ->
            val date = tc.date()
            val foreman = tc.foremanCode()
            val grouped = tc.timeCardId()

            val projection = CyroLiaDaySignature.columns
            // Selects other job-less cards for the same day and foreman that are not ready to
            // send, leaving out the card just chosen.
            val where = "date=? AND foreman_code=? AND JobID IS NULL AND ixnotia._id !=? AND ready_to_send=0"
            val args = arrayOf(date.toString(), foreman, grouped.toString())

            var uriDelete = CyroLiaContract.TimeCardUris.timeCardJobUri
            dataSource.resolver.query(uriDelete, projection, where, args, null)?.use { cursor ->
                cursor.moveToPosition(-1)
                while (cursor.moveToNext()) {
                    // Deletes a sibling card by the id in column 0 whenever column 2 exceeds
                    // column 3 of the projection. The delete goes to the card table, although the
                    // query used the job-joined URI.
                    if (cursor.getLong(2) > cursor.getLong(3)) {
                        uriDelete = CyroLiaContract.TimeCardUris.timeCardUri
                        dataSource.resolver.delete(uriDelete, "_id=?", arrayOf(cursor.getLong(0).toString()))
                    }
                }
            }

            // Child records are keyed by the card id or by the employee times loaded here, and
            // later loaders take items or details as input.
            val items = ArrayList(dataSource.loadEmployeeTimes(grouped))
            val details = dataSource.loadTimeCardEmployees(grouped)
            val summaries = dataSource.loadLineItems(grouped)
            val records = dataSource.loadQuantities(items)
            val lunchTimes = dataSource.loadTimeEntries(items, this.date)
            val jhas = dataSource.loadJhas(items, this.date)
            val matRecords = dataSource.loadMaterialRecords(tc.date().toString(), items)
            val costCodes = dataSource.loadMaterialCostCodes(grouped)
            val signatureRecords = dataSource.loadEmployeeEntries(details)
            val signatures = dataSource.loadCardsForEmployees(LocalDate.parse(tc.date()), foreman, signatureRecords)
            // Both signature calls parse the card's own date, not the constructor date.
            val isSigned = dataSource.isFullyMatched(grouped, LocalDate.parse(tc.date()), foreman, signatureRecords)
            val resources = dataSource.loadResources(details)

            val entry = TimeCardEntryMap(tc, items, details, summaries, records, lunchTimes, jhas, matRecords, costCodes, signatureRecords, signatures, isSigned, resources)
            // Stored before returning so onStartLoading can replay it and onReset can check it for
            // emptiness.
            currentResult = resultFactory.buildTimeCardDetails(entry)

            val resolverRef = resolver
            // The per-card URI is registered on every load, without descendants, because a later
            // load may pick a different card. The table-wide URIs below watch descendants and are
            // registered once per reset cycle.
            resolverRef.registerContentObserver(ContentUris.withAppendedId(CyroLiaContract.TimeCardUris.timeCardUri, grouped), false, observer)
            if (!contentObserversWereRegistered) {
                resolverRef.registerContentObserver(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, true, observer)
                resolverRef.registerContentObserver(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, true, observer)
                resolverRef.registerContentObserver(CyroLiaContract.TimeCardEntryUris.timeCardEntryUri, true, observer)
                resolverRef.registerContentObserver(CyroLiaContract.ResourcePayAdjustmentUris.resourcePayAdjustmentUri, true, observer)
                resolverRef.registerContentObserver(CyroLiaContract.TimeCardWarningUris.warningUri, true, observer)
                resolverRef.registerContentObserver(DiaryContract.EntityNoteIndexColumns.entityNoteIndexUri, true, observer)
                resolverRef.registerContentObserver(CyroLiaContract.TimeCardDaySignatureUris.daySignatureUri, true, observer)
                contentObserversWereRegistered = true
            }
        }

        return currentResult
    }

    /**
     * A bare subclass that gives onReset a handler for startDelete; it overrides no completion
     * callback.
     */
    class QueryHandler(resolver: ContentResolver) : AsyncQueryHandler(resolver)
}
