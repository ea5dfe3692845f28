/*
 * Routes one value to a screen, dialog, view model or DAO picked by kind, casting both target and
 * param to the types that branch expects. For the signature fragment, picking a code recomputes a
 * seven-day date range and replaces every time-card database subscription with one for that range.
 * Each query reads on the io scheduler and delivers on the main thread, and hour summaries reach
 * TimeCardTotalsCallback kind 0. Other branches fill list adapters, set a test tag, update
 * incident state before launching a save, scroll a photo list, or pass a sparse array to a DAO
 * load.
 */
package app.listeners3

import account.AccountUtils
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.dao.InspectionDao
import app.dao.TimeCardDaoImpl
import app.filemanager.PayPeriods
import io.reactivex.rxjava3.schedulers.Schedulers
import app.model3.CodedEntity
import app.model3.NoteIndexPhrases
import app.model3.IncidentAttachment
import app.timecard.TimeCard2
import com.solbetor.hcssmobile.diary.DiaryNoteIndexDialog
import com.solbetor.hcssmobile.forms.detail.PickerFragment
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel
import com.solbetor.hcssmobile.incidents.detail.UpdateDescriptionJob
import com.solbetor.hcssmobile.photo.PhotoSelectionFragment
import com.solbetor.hcssmobile.ixnotia.CyroLiaSignatureFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * target and kind are fixed at construction, so one instance always takes the same branch, and
 * param must match the type that branch casts to or the cast throws.
 */
class MultiFragmentCallback(val target: Any, val kind: Int) : kotlin.jvm.functions.Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val selectedCode = param as CodedEntity
                val target = target as CyroLiaSignatureFragment
                target.foreman = selectedCode
                // periodStart reads the chosen code back through target.foreman, so the assignment
                // above must come first; its result is stored as selectedDate and is day 0 of the
                // seven dates built below.
                val monday = PayPeriods.periodStart((extractValue(target.timeCard) as TimeCard2).localDate, target.foreman!!)
                target.selectedDate = monday
                // weekDates must be non-null and is refilled in place; afterwards it holds exactly
                // seven date strings, so dates[0] and dates[6] are the range ends passed to the
                // week queries.
                val dates = target.weekDates!!
                dates.clear()
                for (i in 0..6) {
                    dates.add(monday.plusDays(i).toString())
                }
                target.signatureLabels = dates.toTypedArray<String>()
                // Each old subscription is disposed before being replaced, so the previous code's
                // queries stop delivering; on first use the field is null and nothing is disposed.
                target.daySignatureAnswersSubscription?.dispose()
                // Every query is keyed by employeeId and the time card's foreman code, and the
                // database comes from the fragment's context, which must be attached or context!!
                // throws.
                val dayFlow = target.mDbManager.getDatabase(AccountUtils.getAccount(target.context!!)).timeCardDao()
                    .observeDaySignatureAnswers(target.employeeId!!, target.mPrefsManager.configStore.getCurrentBusinessUnitFor(target.context!!), (extractValue(target.timeCard) as TimeCard2).foremanCode(), (extractValue(target.timeCard) as TimeCard2).localDate.toString())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                target.daySignatureAnswersSubscription = dayFlow.subscribe { FunctionAction(target, 0).invoke(it) }
                target.weekSignaturesSubscription?.dispose()
                target.weekSignaturesSubscription = target.mDbManager.getDatabase(AccountUtils.getAccount(target.context!!)).timeCardDao()
                    .observeWeekSignatures(target.employeeId!!, dates[0], dates[6], (extractValue(target.timeCard) as TimeCard2).foremanCode(), target.mPrefsManager.configStore.getCurrentBusinessUnitFor(target.context!!))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { StateCallback(target, 0).invoke(it) }
                target.daySignatureSubscription?.dispose()
                target.daySignatureSubscription = target.mDbManager.getDatabase(AccountUtils.getAccount(target.context!!)).timeCardDao()
                    .observeDaySignature(target.employeeId!!, (extractValue(target.timeCard) as TimeCard2).foremanCode(), (extractValue(target.timeCard) as TimeCard2).localDate.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { FragmentLambda(target, 0).invoke(it) }
                target.weekSignatureSubscription?.dispose()
                target.weekSignatureSubscription = target.mDbManager.getDatabase(AccountUtils.getAccount(target.context!!)).timeCardDao()
                    .observeWeekSignature(target.employeeId!!, dates[0], dates[6], (extractValue(target.timeCard) as TimeCard2).foremanCode())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { DashboardLambda(target, 0).invoke(it) }
                // The day-signature and hour-summary queries take the whole list of seven dates
                // rather than its two ends.
                target.daySignaturesSubscription?.dispose()
                target.daySignaturesSubscription = target.mDbManager.getDatabase(AccountUtils.getAccount(target.context!!)).timeCardDao()
                    .observeDaySignatures(target.employeeId!!, (extractValue(target.timeCard) as TimeCard2).foremanCode(), dates)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { CallbackDispatcher(target, 0).invoke(it) }
                target.hourSummariesSubscription?.dispose()
                // TimeCardTotalsCallback kind 0 rebuilds the per-day hour texts and the week and
                // day totals from these summaries.
                target.hourSummariesSubscription = target.mDbManager.getDatabase(AccountUtils.getAccount(target.context!!)).timeCardDao()
                    .observeHourSummaries(target.employeeId!!, (extractValue(target.timeCard) as TimeCard2).foremanCode(), dates)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ForwardingConsumer(TimeCardTotalsCallback(target, 0), 0))
                target.refreshViews()
            }
            1 -> {
                (target as PickerFragment)
                // The picker rows replace the adapter's list; a null list clears it.
                target.adapter.submitList(param as List<Nothing>?)
            }
            2 -> {
                // The test tag is the attachment's name followed by "_photo".
                (param as SemanticsPropertyReceiver).testTag = "${(target as IncidentAttachment).name}_photo"
            }
            3 -> {
                val target = target as IncidentDetailViewModel
                val value = param as String
                // compareAndSet fails if value changed after it was read, so the loop rereads and
                // copies from the newer state, keeping other fields changed in between.
                val currentTime = target.detailsState
                // Retry until the description is swapped into the latest state.
                while (true) {
                    val loadedIds = currentTime.value
                    if (currentTime.compareAndSet(loadedIds, loadedIds.copy(description = value))) {
                        break
                    }
                }
                // The state already holds the new description when the update job starts.
                target.launchUpdate(UpdateDescriptionJob(target, value))
            }
            4 -> {
                val uiFormItems = param as List<NoteIndexPhrases>
                val adapter = (target as DiaryNoteIndexDialog).mAdapter
                if (uiFormItems.isNotEmpty()) {
                    // Only phrases with a non-blank parentGUID become items, grouped in order of
                    // first appearance. Example: A (guid g1), B and C (parent g1) give Header(A),
                    // Item(B), Item(C); a phrase that no other phrase names as parent gets no row.
                    val phrasesByParent = uiFormItems.filter { !it.parentGUID.isNullOrBlank() }.groupBy { it.parentGUID }
                    val combinedItems = phrasesByParent.entries.flatMap { it ->
                        val parent = uiFormItems.find { phrase -> phrase.guid == it.key }!!
                        val header = DiaryNoteIndexDialog.NoteIndexRow.Header(parent)
                        val phraseItems = it.value.map { phrase -> DiaryNoteIndexDialog.NoteIndexRow.Item(phrase) }
                        listOf(header) + phraseItems
                    }
                    adapter.items = combinedItems
                } else {
                    adapter.items = emptyList()
                }
                adapter.notifyDataSetChanged()
            }
            5 -> {
                val target = target as PhotoSelectionFragment
                val photoId = param as Long
                // The photo is searched across every date group; a null map, an unknown id, a
                // photo without a date or a missing adapter leaves the list where it is.
                val photo = target.photosByDate?.values?.flatten()?.find { it.id == photoId }
                val photoDate = photo?.date
                if (photoDate != null) {
                    val adapter = target.photoAdapter
                    if (adapter != null) {
                        val binding = target.binding!!
                        // The photo's date picks its section, and that section's entry in
                        // sectionOffsets is the position scrolled to; binding must be non-null
                        // here.
                        val sectionIndex = adapter.getSectionIndex(photoDate)
                        binding.recyclerView.scrollToPosition(adapter.sectionOffsets[sectionIndex] as Int)
                    }
                }
            }
            7 -> {
                // The sparse array is passed on unchanged, typed as holding InspectionFormItem
                // values.
                val reusedPairs = param as androidx.collection.LongSparseArray<*>
                (target as InspectionDao).loadFormItemsByIds(reusedPairs as androidx.collection.LongSparseArray<app.model3.InspectionFormItem>)
            }
            else -> {
                // Every kind other than 0 to 5 and 7 is handled as a TimeCardDaoImpl load.
                val reusedPairs = param as androidx.collection.LongSparseArray<*>
                (target as TimeCardDaoImpl).loadBusinessUnitsByIds(reusedPairs as androidx.collection.LongSparseArray<app.model3.BusinessUnit>)
            }
        }
    }
}
