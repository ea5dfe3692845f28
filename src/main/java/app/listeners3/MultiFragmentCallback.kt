package app.listeners3

import account.AccountUtils
import app.dao.FormDaoImpl
import app.dao.RecordDaoImpl
import app.dao.TimeCardDaoImpl
import app.filemanager.PayPeriods
import io.reactivex.rxjava3.schedulers.Schedulers
import app.model3.CodedEntity
import app.model3.NoteIndexPhrases
import app.model3.TaggedItem
import app.timecard.TimeCard2
import com.solbetor.hcssmobile.diary.DiaryNoteIndexDialog
import com.solbetor.hcssmobile.forms.detail.PickerFragment
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel
import com.solbetor.hcssmobile.incidents.detail.UpdateDescriptionJob
import com.solbetor.hcssmobile.photo.PhotoSelectionFragment
import com.solbetor.hcssmobile.ixnotia.CyroLiaSignatureFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import semantics.SemanticsActions
import semantics.SemanticsScope
import tasks.TaskConsumer

/**
 * Runs one of several callbacks chosen by kind; target and param must have the types cast for that
 * kind, or a ClassCastException is thrown.
 */
class MultiFragmentCallback(val target: Any, val kind: Int) : kotlin.jvm.functions.Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val selectedCode = param as CodedEntity
                val target = target as CyroLiaSignatureFragment
                target.selectedCode = selectedCode
                // The week start depends on the selected code, so that code is stored on the
                // fragment before it is read back here.
                val monday = PayPeriods.startOfWeek((extractValue(target.timeCard) as TimeCard2).localDate, target.selectedCode!!)
                target.weekStart = monday
                // The existing list is cleared and refilled, giving seven consecutive ISO dates:
                // dates[0] is the week start and dates[6] is six days later.
                val dates = target.weekDates!!
                dates.clear()
                for (i in 0..6) {
                    dates.add(monday.plusDays(i).toString())
                }
                target.weekDateStrings = dates.toTypedArray<String>()
                // Each old subscription is cancelled before it is replaced, so results for the
                // previous code cannot arrive after the new ones and overwrite them.
                target.daySubscription?.dispose()
                val dayFlow = target.databaseManager().getDatabase(AccountUtils.getAccount(target.context!!)).timeCardDao()
                    .getDayEntries(target.timeCardId!!, target.preferences().settings().userId(target.context!!), (extractValue(target.timeCard) as TimeCard2).foremanCode(), (extractValue(target.timeCard) as TimeCard2).localDate.toString())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                // Day, week, totals, entries, signature and hour queries run off the main thread
                // and deliver on the main thread.
                target.daySubscription = dayFlow.subscribe(ConsumerAdapter(FunctionAction(target, 0), 1))
                target.weekSubscription?.dispose()
                // The week and entries queries use dates[0] and dates[6] as bounds, so they rely
                // on the list having just been filled.
                target.weekSubscription = target.databaseManager().getDatabase(AccountUtils.getAccount(target.context!!)).timeCardDao()
                    .getWeekEntries(target.timeCardId!!, dates[0], dates[6], (extractValue(target.timeCard) as TimeCard2).foremanCode(), target.preferences().settings().userId(target.context!!))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(StateConsumer(StateCallback(target, 0), 1))
                target.totalsSubscription?.dispose()
                target.totalsSubscription = target.databaseManager().getDatabase(AccountUtils.getAccount(target.context!!)).timeCardDao()
                    .getTotals(target.timeCardId!!, (extractValue(target.timeCard) as TimeCard2).foremanCode(), (extractValue(target.timeCard) as TimeCard2).localDate.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TotalsConsumer(TotalsCallback(target, 0), 0))
                target.entriesSubscription?.dispose()
                target.entriesSubscription = target.databaseManager().getDatabase(AccountUtils.getAccount(target.context!!)).timeCardDao()
                    .getEntries(target.timeCardId!!, dates[0], dates[6], (extractValue(target.timeCard) as TimeCard2).foremanCode())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DashboardConsumer(DashboardLambda(target, 0), 0))
                target.signatureSubscription?.dispose()
                target.signatureSubscription = target.databaseManager().getDatabase(AccountUtils.getAccount(target.context!!)).timeCardDao()
                    .getSignatures(target.timeCardId!!, (extractValue(target.timeCard) as TimeCard2).foremanCode(), dates)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TaskConsumer(CallbackDispatcher(target, 0), 1))
                target.hoursSubscription?.dispose()
                // Hour results go to TimeCardTotalsCallback kind 0, which rebuilds the week map
                // and totals.
                target.hoursSubscription = target.databaseManager().getDatabase(AccountUtils.getAccount(target.context!!)).timeCardDao()
                    .getEmployeeHours(target.timeCardId!!, (extractValue(target.timeCard) as TimeCard2).foremanCode(), dates)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ForwardingConsumer(TimeCardTotalsCallback(target, 0), 0))
                // This refresh runs before any query result arrives, and each handler updates the
                // view again later.
                target.refresh()
            }
            1 -> {
                (target as PickerFragment)
                // A null list falls back to all options of the form field.
                target.adapter.J((param as List<Nothing>?) ?: target.formField.options)
            }
            2 -> {
                // The semantics value is the item's tag followed by "_photo".
                SemanticsActions.set(param as SemanticsScope, "${(target as TaggedItem).tag}_photo")
            }
            3 -> {
                val target = target as IncidentDetailViewModel
                val value = param as String
                val currentTime = target.detailsState
                // Retry until the description is swapped into the latest state.
                while (true) {
                    val loadedIds = currentTime.value
                    if (currentTime.compareAndSet(loadedIds, loadedIds.copy(description = value))) {
                        break
                    }
                }
                // The job starts only after the new description is in the state.
                target.launchUpdate(UpdateDescriptionJob(target, value))
            }
            4 -> {
                val uiFormItems = param as List<NoteIndexPhrases>
                val adapter = (target as DiaryNoteIndexDialog).mAdapter
                // An empty list clears the rows instead of keeping old ones.
                if (uiFormItems.isNotEmpty()) {
                    // Phrases with a blank or null parent only appear as headers. Groups keep the
                    // order in which their parent GUID first appears.
                    val phrasesByParent = uiFormItems.filter { !it.parentGuid.isNullOrBlank() }.groupBy { it.parentGuid }
                    val combinedItems = phrasesByParent.entries.flatMap { it ->
                        val parent = uiFormItems.find { phrase -> phrase.guid == it.key }!!
                        val header = DiaryNoteIndexDialog.NoteIndexRow.HeaderItem(parent)
                        val phraseItems = it.value.map { phrase -> DiaryNoteIndexDialog.NoteIndexRow.PhraseItem(phrase) }
                        // Each group is rendered as its parent header followed by its phrases in
                        // list order.
                        listOf(header) + phraseItems
                    }
                    adapter.items = combinedItems
                } else {
                    adapter.items = emptyList()
                }
                // The whole list is replaced, so every row is refreshed.
                adapter.notifyDataSetChanged()
            }
            5 -> {
                val target = target as PhotoSelectionFragment
                val photoId = param as Long
                // Searches every date group. An unknown id or a photo without a date leaves the
                // scroll position unchanged.
                val photo = target.photosByDate?.values?.flatten()?.find { it.id == photoId }
                val photoDate = photo?.date
                if (photoDate != null) {
                    val adapter = target.photoAdapter
                    if (adapter != null) {
                        val binding = target.binding!!
                        // The section index for the date is mapped to an adapter position before
                        // scrolling.
                        val sectionIndex = adapter.findSectionPosition(photoDate)
                        binding.recyclerView.s0(adapter.positions[sectionIndex])
                    }
                }
            }
            6 -> {
                val reusedPairs = param as androidx.collection.LongSparseArray<*>
                (target as FormDaoImpl).loadQuestions(reusedPairs)
            }
            7 -> {
                val reusedPairs = param as androidx.collection.LongSparseArray<*>
                (target as RecordDaoImpl).loadFormItemsByIds(reusedPairs)
            }
            else -> {
                // Every kind other than 0 to 7 is handled as a TimeCardDaoImpl load.
                val reusedPairs = param as androidx.collection.LongSparseArray<*>
                (target as TimeCardDaoImpl).loadBusinessUnitsByIds(reusedPairs)
            }
        }
    }
}
