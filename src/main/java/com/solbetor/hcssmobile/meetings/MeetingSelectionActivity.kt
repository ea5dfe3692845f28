/*
 * Lists the meetings for the week around the configured date and lets the user start a new meeting
 * on a picked date. onCreate builds the list, sets up swipe-to-refresh and schedules a periodic
 * background sync. onStart registers with the event bus and loads the week, and onStop undoes
 * both, so database and bus updates reach the screen only while it is started. SyncEvent posts
 * toggle the refresh indicator, and a SETTING_DATE SettingEvent reloads the list. A date picked in
 * the dialog is stored in the config store and saved as a new, started meeting on the IO
 * scheduler.
 */
package com.solbetor.hcssmobile.meetings

import account.AccountUtils
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.DateListBinding
import app.clicks3.ActionClickListener2
import time.Clock
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.meetings.work.MeetingsSyncWorker
import dagger.hilt.android.AndroidEntryPoint
import app.data.AccountStoreProvider
import app.data.DatabaseManager
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import events.SyncEvent
import events.SettingEvent
import io.reactivex.rxjava3.schedulers.Schedulers
import app.meetings.ui.DatesLoadedCallback
import app.meetings.ui.MeetingSectionAdapter
import meetingui.SaveMeetingTask
import app.model3.Meeting
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.LocalDate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.work.WorkManager
import androidx.work.PeriodicWorkRequest
import androidx.work.ExistingPeriodicWorkPolicy
import java.time.Duration
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class MeetingSelectionActivity : Hilt_MeetingSelectionActivity(),
    SwipeRefreshLayout.OnRefreshListener,
    DatePickerDialog.OnDateSetListener {
    /**
     * Holds the current meetings query so it can be disposed before a new one starts and when the
     * screen stops.
     */
    private var syncSubscription: Disposable? = null

    /**
     * Binding for layout.
     */
    private lateinit var mBinding: DateListBinding

    /**
     * Adapter for the meetings list.
     */
    lateinit var adapter: MeetingSectionAdapter

    @Inject
    lateinit var mManager: DatabaseManager

    @Inject
    lateinit var mAuthHelper: Clock

    @Inject
    lateinit var mPrefManager: AccountStoreProvider

    @Inject
    lateinit var mBus: EventBus

    @Inject
    lateinit var mDbManager: DatabaseManager

    /**
     * Pull-to-refresh only enqueues an expedited sync; the indicator is switched off later by a
     * SYNC_SUCCEEDED or SYNC_FAILED event.
     */
    override fun onRefresh() {
        MeetingsSyncWorker.SyncScheduler.enqueueExpedited(this)
    }

    fun getPrefManager2(): AccountStoreProvider {
        return mPrefManager
    }

    fun loadMeetings() {
        // Joda numbers the days Monday 1 through Sunday 7, so any date but a Sunday moves back to
        // the Sunday before its Monday. A Wednesday goes back two days to Monday, then one more
        // day to Sunday; a Sunday stays as it is.
        var thisDay: LocalDate = getPrefManager2().getConfigStore().getCurrentJodaDate()
        if (thisDay.getDayOfWeek() != 7) {
            thisDay = thisDay.withDayOfWeek(1).minusDays(1)
        }
        // The range runs from that Sunday to the Sunday seven days later; the last argument is two
        // weeks before today's real date, not the configured one.
        val toDate: String = thisDay.toString()
        val endDay = thisDay.plusDays(7).toString()
        val newDate = LocalDate.now().minusWeeks(2).toString()
        // Disposing first stops an earlier query from also sending results into the list after a
        // reload.
        if (syncSubscription != null) {
            syncSubscription!!.dispose()
        }
        // The query runs on the IO scheduler, and its results go to DatesLoadedCallback on the
        // main thread together with the computed Sunday.
        syncSubscription =
            mManager.getDatabase(AccountUtils.getAccount(this)).appDao()
                .getMeetingsInRange(
                    getPrefManager2().getConfigStore()
                        .getCurrentBusinessUnitFor(this), toDate, endDay,
                    newDate
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DatesLoadedCallback(this, thisDay)::invoke)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DateListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Starting from the worker's running flag means a sync already under way shows as
        // refreshing before any SyncEvent arrives.
        val isSyncing: Boolean = MeetingsSyncWorker.syncRunning.get()
        mBinding.swipeRefresh.setRefreshing(isSyncing)
        mBinding.swipeRefresh.setColorSchemeResources(
            R.color.dr_orange,
            R.color.kiwi_500
        )
        mBinding.swipeRefresh.setOnRefreshListener(this)
        val dao = mManager.getDatabase(AccountUtils.getAccount(this)).appDao()
        adapter = MeetingSectionAdapter(this, dao)
        mBinding.recyclerView.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.setLayoutManager(linearLayoutManager)
        mBinding.fab.setOnClickListener(ActionClickListener2(this, 4))
        // KEEP leaves any existing work with this unique name in place, so recreating the activity
        // does not restart the four-hour period.
        WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork(
                "meeting_periodic_sync", ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(MeetingsSyncWorker::class.java, Duration.ofHours(4))
                    .addTag("work_tag")
                    .build()
            )
    }

    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        // DatePicker months start at 0 while Joda's start at 1, so a picked month of 0 becomes
        // January.
        val selectedDate = LocalDate(year, month + 1, day)
        val now: DateTime = DateTime.now()
        // The picked date is stored before the account check, so it stays stored even when no
        // account is found and no meeting is saved.
        getPrefManager2().getConfigStore().setLocalDate(selectedDate)
        val configStore = getPrefManager2().getConfigStore()
        val dao =
            mDbManager.getDatabase(AccountUtils.getAccount(this)).appDao()
        val account = AccountUtils.getAccount(this) ?: return
        // The new meeting gets a fresh random guid and the current hour and minute. It has no
        // type, schedule or note, and is marked started but not scheduled.
        val meeting =
            Meeting(
                guid = UUID.randomUUID().toString(),
                businessUnitId = configStore.getCurrentBusinessUnit(account),
                jobId = configStore.getCurrentJob(account), meetingTypeGuid = null, date = selectedDate.toString(),
                hour = now.hourOfDay,
                minute = now.minuteOfHour, isScheduled = false, isScheduledForJob = false,
                scheduleGuid = null, hasStarted = true, note = null
            )
        Schedulers.io().scheduleDirect(
            SaveMeetingTask(
                dao,
                meeting,
                this
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The picker dialog is dismissed here so it does not outlive the activity's window.
        val dialog: Dialog? = mBinding.dateView.datePickerDialog
        if (dialog != null) {
            dialog.dismiss()
        }
    }

    /**
     * MAIN thread mode is needed because the handler touches the refresh view; SyncEvent values
     * other than these three are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMeetingSyncEvent(event: SyncEvent) {
        when (event) {
            SyncEvent.SYNC_STARTED -> mBinding.swipeRefresh.setRefreshing(true)
            SyncEvent.SYNC_SUCCEEDED -> mBinding.swipeRefresh.setRefreshing(false)
            SyncEvent.SYNC_FAILED -> mBinding.swipeRefresh.setRefreshing(false)
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSettingEvent(event: SettingEvent) {
        if (event === SettingEvent.SETTING_DATE) {
            loadMeetings()
        }
    }

    /**
     * Registration pairs with the unregister in onStop. The week is reloaded on every start, so
     * changes made while the screen was hidden show on return.
     */
    override fun onStart() {
        super.onStart()
        mBus.register(this)
        loadMeetings()
    }

    override fun onStop() {
        super.onStop()
        if (syncSubscription != null) {
            syncSubscription!!.dispose()
        }
        mBus.unregister(this)
    }

    companion object {
        const val ZERO_INDEX: Int = 0
    }
}
