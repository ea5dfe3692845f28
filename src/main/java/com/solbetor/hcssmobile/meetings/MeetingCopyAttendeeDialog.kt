/*
 * Shows meetings from the two weeks before the configured date in a sectioned attendee list, with
 * a pull-to-refresh control tied to the meetings sync worker. onCreateDialog inflates the layout,
 * creates the binding and adapter, and shows the dialog. onStart relies on that binding: it sets
 * the spinner from the worker's running flag, registers for SyncEvent posts and starts an Rx query
 * whose results go to HistoryFormsWeekCollector on the main thread. onStop unregisters and
 * disposes that query, so each start/stop pair owns one subscription.
 */
package com.solbetor.hcssmobile.meetings

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.meetings.ui.AttendeeDateSectionAdapter
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.meetings.work.MeetingsSyncWorker
import dagger.hilt.android.AndroidEntryPoint
import app.dao.AppDao
import app.data.AccountStoreProvider
import app.ui.binding.CopyAttendeeDialogLayoutBinding
import events.SyncEvent
import app.history.calendar.HistoryFormsWeekCollector
import javax.inject.Inject
import app.listeners3.DialogActionClickListener
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.LocalDate
import time.Clock
import com.google.android.material.snackbar.Snackbar
import app.injection2.NetworkUtils
import androidx.core.content.ContextCompat

/**
 * A dialog that displays recent meetings and lets the user copy attendees from them
 */
@AndroidEntryPoint
class MeetingCopyAttendeeDialog : Hilt_MeetingCopyAttendeeDialog(),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set once in onCreate from the "meeting_id" argument; stays null when the dialog has no
     * arguments.
     */
    var meetingId: Long? = null
    var attendeeAdapter: AttendeeDateSectionAdapter? = null
    /**
     * Current meetings query; onStart disposes any earlier one before storing the next, and onStop
     * disposes it.
     */
    var disposable: Disposable? = null
    /**
     * Set in onCreateDialog and cleared in onDestroyView; the !! uses in onStart, onRefresh and
     * onSyncEvent depend on running between those two points.
     */
    var binding: CopyAttendeeDialogLayoutBinding? = null

    @Inject
    lateinit var prefManager: AccountStoreProvider

    @Inject lateinit var meetingDao: AppDao
    
    @Inject 
    lateinit var eventBus: EventBus

    @JvmField
    @Inject
    var analyticsTracker: Clock? = null

    override fun onRefresh() {
        // A pull while the worker reports a sync running returns without queueing another one.
        if (MeetingsSyncWorker.syncRunning.get()) return
        // context is null once the fragment is detached, and requireContext below would throw
        // then.
        if (context == null) return

        if (NetworkUtils.isNetworkAvailable(context)) {
            // The spinner started by the gesture stays on until a SyncEvent turns it off.
            MeetingsSyncWorker.SyncScheduler.enqueueExpedited(requireContext())
        } else {
            // Offline: stop the spinner the gesture started and offer a retry snackbar anchored on
            // the refresh layout.
            binding!!.handler.setRefreshing(false)
            val handler = binding!!.handler
            val snackbar = Snackbar.make(handler, R.string.no_network_caps, Snackbar.LENGTH_LONG)
            snackbar.setAction(R.string.retry, DialogActionClickListener(this, 3))
            snackbar.show()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertView = layoutInflater.inflate(R.layout.copy_attendee_dialog_layout, null, false)

        binding = CopyAttendeeDialogLayoutBinding.bind(alertView)

        attendeeAdapter = AttendeeDateSectionAdapter(requireContext(), this)

        binding!!.list.adapter = attendeeAdapter

        binding!!.list.layoutManager = LinearLayoutManager(requireContext())
        binding!!.list.addItemDecoration(DividerItemDecoration(requireContext(), 1))

        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        alertDialogBuilder.setTitle(R.string.attendee_copy_title)
        alertDialogBuilder.setView(binding!!.root)
        alertDialogBuilder.setPositiveButton(R.string.cancel, null)

        // show() is called here rather than left to the fragment, so the positive button exists
        // and can be recolored before the dialog is returned.
        val alertDialog = alertDialogBuilder.show()

        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.textHighlightColor))

        return alertDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getLong returns 0 for a missing key, so arguments without "meeting_id" give 0,
        // not null.
        meetingId = if (arguments == null) null else requireArguments().getLong("meeting_id")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Restores the spinner for a sync that began while no SyncEvent subscriber was registered.
        val shouldRefresh = MeetingsSyncWorker.syncRunning.get()

        binding!!.handler.setRefreshing(shouldRefresh)
        binding!!.handler.setColorSchemeResources(R.color.textHighlightColor, R.color.redColor)
        binding!!.handler.setOnRefreshListener(this)

        // Registered only between onStart and onStop, while the binding onSyncEvent uses is set.
        eventBus.register(this)

        val config = prefManager.getConfigStore()
        val date = config.getCurrentJodaDate()

        // meetings from the two weeks up to the configured date
        val weeksAfterYesterday =
            date.minusWeeks(2).toString()
        // All three bounds are yyyy-MM-dd strings from Joda's LocalDate.toString.
        val beforeTomorrow =
            date.toString()
        // Unlike the other two bounds, this one counts from the device's current date, not the
        // configured date, so the two can differ.
        val startToday =
            LocalDate.now().minusWeeks(2).toString()

        var i: Disposable? = disposable
        if (i != null) {
            i.dispose()
        }

        // The query runs on the IO scheduler and delivers on the main thread to the collector,
        // which gets this dialog and the configured date.
        i = meetingDao.getMeetingsInRange(
            config.getCurrentBusinessUnitFor(requireContext()),
            weeksAfterYesterday,
            beforeTomorrow,
            startToday
        ).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(HistoryFormsWeekCollector(1, this, date)::invoke)

        disposable = i
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(this)
        val i = disposable
        if (i != null) {
            i.dispose()
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, which the view calls below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: SyncEvent) {
        when (event) {
            SyncEvent.SYNC_SUCCEEDED -> binding!!.handler.setRefreshing(
                false
            )
            SyncEvent.SYNC_STARTED -> binding!!.handler.setRefreshing(
                true
            )
            // A failed sync stops the spinner and offers the same retry action as the offline
            // path, with a failure message.
            SyncEvent.SYNC_FAILED -> {
                binding!!.handler.setRefreshing(false)
                val handler = binding!!.handler
                val snackbar = Snackbar.make(handler, R.string.last_sync_failed, Snackbar.LENGTH_LONG)
                snackbar.setAction(R.string.retry, DialogActionClickListener(this, 3))
                snackbar.show()
            }
            else -> {}
        }
    }
}
