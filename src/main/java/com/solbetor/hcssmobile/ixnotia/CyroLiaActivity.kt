/*
 * Hosts the screen where a foreman's time card for the configured date is viewed, edited and sent.
 * A loader, always under id 1, builds a TimeCard; onLoadFinished stores it in timeCardData and
 * hands it to whichever fragment the bottom navigation shows, and the menus, dialogs and warning
 * handlers all act on that same snapshot. Edits go through the injected DAOs, the content resolver
 * or queryHandler, and are followed by a TimeCardChangedEvent post or a loader restart. EventBus
 * events for sync, import, GPS, dispatcher, entry-mode and setting changes arrive between the
 * register in onStart and the unregister in onStop. Sending marks the card, its signatures and
 * edited materials ready_to_send, queues transmissions, starts the sync workers when online and
 * finishes with a result code.
 */
package com.solbetor.hcssmobile.ixnotia

import android.accounts.Account
import android.app.Dialog
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.drawable.shapes.OvalShape
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.MenuCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import org.greenrobot.eventbus.EventBus
import app.chat.callbacks.DatePickerListener

import app.listeners3.ViewClickListener

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.YesNoDialog
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.core.CoreSyncWorker
import com.solbetor.hcssmobile.diary.DiaryActivity
import com.solbetor.hcssmobile.material.provider.MaterialContract
import com.solbetor.hcssmobile.material.work.MaterialSyncWorker
import com.solbetor.hcssmobile.safety.jha.CreateJha
import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import com.solbetor.hcssmobile.ixnotia.service.DispatcherResourceService
import com.solbetor.hcssmobile.ixnotia.service.EmployeeAppTruckingService
import com.solbetor.hcssmobile.ixnotia.service.GpsMeterService
import com.solbetor.hcssmobile.ixnotia.work.TimeCardSyncWorker
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import app.data.AccountStoreProvider
import config.DeviceConfig

import consumers.JobUpdateConsumer

import app.dao.EntityDao
import app.dao.EquipmentDao
import app.dao.ConfigDao
import app.dao.CyroLiaDao
import databinding.ActivityTimeCardOneBinding

import app.model3.JHARecordedActivity
import app.model3.CyroLiaQuantity
import app.model3.Transmission
import app.model3.TransmissionType
import app.model3.CyroLiaEntry
import app.model3.ResourceLink as TimeCardJobRow

import dispatch.DispatcherEvent
import app.cyrolia.importer.TimeCardImportTask
import app.cyrolia.importer.TimeCardImporter

import app.ui.graphics.TextDrawable

import app.timecard.TimeCardHeader
import app.timecard.CostDetail
import app.timecard.TimeCardResource
import app.timecard.TimeCard
import app.timecard.TimeCard2
import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardEntry
import events.ImportResult
import events.CoreSyncEvent
import events.ForemanCodeChangedEvent
import events.SettingEvent
import events.TimeCardChangedEvent
import events.SyncEvent

import app.filemanager.DrawableColors
import app.filemanager.PayrollLock
import app.filemanager.PayPeriods
import app.filemanager.NotifyingQueryHandler

import java.time.Duration
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.HashSet

import javax.inject.Inject

import app.jha.JhaManager

import kotlinx.coroutines.runBlocking

import app.listeners.TaggedPickerListener

import ixnotia.loader.TimeCardLoader

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.LocalDate

import app.ui.DeferredAction

import timecard.EntryModeEvent
import state.TimeCardOneViewModel

import tasks.MenuStateTask

import app.listeners3.EmployeeResourceInserter
import app.listeners3.BackgroundTask
import app.listeners3.LocationDateCallback
import app.listeners3.TimeCardSnackbarObserver
import app.listeners3.BusinessUnitLoader
import app.listeners3.DialogClickListener
import app.listeners3.DeferredUiRunnable
import app.listeners3.TimeCardActionRunnable
import app.listeners3.HiltCyroLiaActivity

import app.injection2.NetworkUtils

import app.timecard.data.PayAdjustmentBase as ClockedHoursWarning
import app.timecard.data.Flag
import app.timecard.data.WarningType

/**
 * Takes callbacks from the loader, the bottom navigation and several dialogs and fragments through
 * the interfaces listed here. Each handler reads or changes the card held in timeCardData, and
 * most of them assume a card has already loaded.
 */
class CyroLiaActivity : HiltCyroLiaActivity(), LoaderManager.LoaderCallbacks<TimeCard>,
    BottomNavigationView.OnNavigationItemSelectedListener, WarningsFragment.WarningNavigationListener, YesNoDialog.Listener,
    ForemanCodeDialog.EditForemanCodeListener, TimeCardGridFragment.Listener, CostCodeDialog.CostCodeDialogListener,
    RemoveResourcesDialog.RemoveResourcesListener, EmployeeDialog.EmployeeDialogListener, EquipmentDialog.OnInsertListener {

    @Inject lateinit var settings: AccountStoreProvider
    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var resolver: android.content.ContentResolver
    /**
     * Nullable, unlike the other injected fields; onLoadFinished switches the configured job only
     * when an account is present.
     */
    @JvmField @Inject var account: Account? = null
    @Inject lateinit var userSession: AccountUser
    /**
     * The same repository is handed to the view model in onCreate, so reads and writes here and in
     * the view model share one DAO.
     */
    @Inject lateinit var timeCardRepository: CyroLiaDao
    /**
     * Every outgoing record is queued through updateConfig with a Transmission: the time card
     * itself and each qualifying fuel transfer in sendTimeCard.
     */
    @Inject lateinit var syncScheduler: ConfigDao
    /**
     * Whatever countEquipmentByJob returns for a cost code id is used as that code's job id in
     * removeCostCode, onRemoveResourcesConfirmed and onCostCodeSelected.
     */
    @Inject lateinit var costCodeLookup: EquipmentDao
    /**
     * Observed in subscribeToTimeCard for the configured job; its updates go to a
     * JobUpdateConsumer on the main thread.
     */
    @Inject lateinit var jobSource: EntityDao
    @Inject lateinit var jhaManager: JhaManager

    lateinit var viewModel: TimeCardOneViewModel
    lateinit var analytics: FirebaseAnalytics
    /**
     * The fragment in the container under tag "tag_time_card_fragment". onCreate sets or restores
     * it before the loader starts, and onLoadFinished calls setTimeCard on it with a non-null
     * assertion.
     */
    var currentFragment: CyroLiaBaseFragment? = null
    var datePickerDialog: DatePickerDialog? = null
    /**
     * Id of the bottom navigation tab now shown. Back and home compare it with the time card tab,
     * and onEmployeeAdded reads it to learn whether the schedule tab was accepted.
     */
    var selectedMenuItemId = 0
    /**
     * Latest loader result, or null before the first load or when the loader delivers nothing.
     * Most menu and dialog handlers dereference it with !!, so they assume a card is loaded.
     */
    var timeCardData: TimeCard? = null
    lateinit var queryHandler: NotifyingQueryHandler
    lateinit var resourceDispatcher: TimeCardImporter
    /**
     * Date the loader was last created for. onStart compares it with the configured date to decide
     * whether the loader must be rebuilt.
     */
    var currentDate: LocalDate? = null
    /**
     * Together with changeToDate, a pending date change. While both are set, each finished load
     * schedules a BackgroundTask unless the progress dialog is already showing; both survive
     * recreation through the saved state.
     */
    var changeFromDate: LocalDate? = null
    var changeToDate: LocalDate? = null
    var progressDialog: AlertDialog? = null
    /**
     * Disposed in onPause, while loadSubscription lives until onStop.
     */
    var disposable: io.reactivex.rxjava3.disposables.Disposable? = null
    /**
     * The job subscription; subscribeToTimeCard disposes the previous one before replacing it, so
     * only one is active.
     */
    var loadSubscription: io.reactivex.rxjava3.disposables.Disposable? = null
    /**
     * Kept so onStop can dismiss the unsaved-changes dialog; pullInDialog below is kept for the
     * same reason and is also dismissed before a new crew dialog is shown.
     */
    var syncDialog: AlertDialog? = null
    var pullInDialog: AlertDialog? = null
    var warningsMenuItem: MenuItem? = null
    var warningsMenuView: BottomNavigationItemView? = null
    var foremanCode: String? = null
    var employeeId: Long = 0
    /**
     * True while a fragment is in entry mode. The bottom navigation is hidden then, and back or
     * home first post ENTRY_MODE_DISABLED instead of leaving.
     */
    var entryMode: Boolean = false
    /**
     * Set after resources are removed in onRemoveResourcesConfirmed; the next onLoadFinished
     * consumes it and clears it.
     */
    var needsRefresh: Boolean = false
    /**
     * Marks that a clocked-hours import was missing data and one retry is pending after the next
     * core sync. Saved in the instance state so the pending retry survives recreation.
     */
    var pullInClockedHours: Boolean = false
    var binding: ActivityTimeCardOneBinding? = null
    var pendingSnackbar: Snackbar? = null
    /**
     * isDateLocked reports false while this is null.
     */
    var lockedDateChecker: PayrollLock? = null

    /**
     * Turns the three time card sync statuses into short snackbars anchored on the bottom
     * navigation; any other status, such as SYNC_QUEUED, shows nothing. Runs on the main thread
     * and assumes onCreate has set the binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(status: SyncEvent) {
        when (status) {
            SyncEvent.SYNC_STARTED -> {
                val view: View = binding!!.bottomNavigation
                Snackbar.make(view, view.resources.getText(2132017942), Snackbar.LENGTH_SHORT).show()
            }
            SyncEvent.SYNC_SUCCEEDED -> {
                val view: View = binding!!.bottomNavigation
                Snackbar.make(view, view.resources.getText(2132017941), Snackbar.LENGTH_SHORT).show()
            }
            SyncEvent.SYNC_FAILED -> {
                val view: View = binding!!.bottomNavigation
                Snackbar.make(view, view.resources.getText(2132017939), Snackbar.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }

    /**
     * Same messages as the time card sync handler, but tied to the clocked-hours retry: while
     * pullInClockedHours is set the start message is suppressed, and a successful sync reruns the
     * import.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(status: CoreSyncEvent) {
        when (status) {
            CoreSyncEvent.SYNC_STARTED -> {
                if (!pullInClockedHours) {
                    val view: View = binding!!.bottomNavigation
                    Snackbar.make(view, view.resources.getText(2132017942), Snackbar.LENGTH_SHORT).show()
                }
            }
            CoreSyncEvent.SYNC_SUCCEEDED -> {
                // The retry: the import task runs on the io scheduler against loader 1, which is
                // cast to TimeCardLoader. When no loader exists, no import runs, and the success
                // snackbar still shows.
                if (pullInClockedHours) {
                    val loader = LoaderManager.getInstance(this).getLoader<TimeCard>(1)
                    if (loader != null) {
                        io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(TimeCardImportTask(resourceDispatcher, loader as TimeCardLoader))
                    }
                }
                val view: View = binding!!.bottomNavigation
                Snackbar.make(view, view.resources.getText(2132017941), Snackbar.LENGTH_SHORT).show()
            }
            CoreSyncEvent.SYNC_FAILED -> {
                val view: View = binding!!.bottomNavigation
                Snackbar.make(view, view.resources.getText(2132017939), Snackbar.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }

    /**
     * Drives the clocked-hours import retry. A first MISSING_EMPLOYEE enqueues a full core sync,
     * sets pullInClockedHours and shows a snackbar; that sync's SYNC_SUCCEEDED reruns the import.
     * A second result of SUCCESS clears the flag, while a second MISSING result shows the
     * still-missing dialog and clears it, so at most one automatic retry happens per request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(result: ImportResult) {
        val message: Int
        when (result) {
            ImportResult.SUCCESS -> {
                pullInClockedHours = false
                message = 2132018165
            }
            ImportResult.NOTHING_TO_IMPORT -> {
                pullInClockedHours = false
                message = 2132018796
            }
            ImportResult.MISSING_COST_CODE -> {
                // Second miss in a row: the dialog replaces the snackbar, and the early return
                // skips the snackbar code at the end.
                if (pullInClockedHours) {
                    val builder = AlertDialog.Builder(this)
                    builder.setMessage(R.string.time_card_clocked_hours_still_missing)
                    builder.setPositiveButton(R.string.label_ok, null)
                    builder.show()
                    pullInClockedHours = false
                    return
                }
                // -1 is the default for an absent extra. Then no job sync is enqueued, yet the
                // flag is still set, so any later core sync success reruns the import.
                val jobId = result.extras.getLong("extra_job_id", -1L)
                if (jobId != -1L) {
                    CoreSyncWorker.enqueueJob(this, jobId)
                }
                pullInClockedHours = true
                message = 2132018581
            }
            ImportResult.MISSING_EMPLOYEE -> {
                if (pullInClockedHours) {
                    val builder = AlertDialog.Builder(this)
                    builder.setMessage(R.string.time_card_clocked_hours_still_missing)
                    builder.setPositiveButton(R.string.label_ok, null)
                    builder.show()
                    pullInClockedHours = false
                    return
                }
                // Unlike the cost-code case, which syncs only one job, a missing employee enqueues
                // a sync of all core data.
                CoreSyncWorker.enqueueAll(this)
                pullInClockedHours = true
                message = 2132018586
            }
            ImportResult.NETWORK_REQUEST_FAILED -> {
                pullInClockedHours = false
                message = 2132018714
            }
            else -> message = 2132018165
        }
        val view: View = binding!!.bottomNavigation
        Snackbar.make(view, view.resources.getText(message), Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Builds the view binding by hand, picks and attaches the first fragment or restores it,
     * starts loader 1 and restores the saved flags. The fragment must be in place before the
     * loader can report, because onLoadFinished calls it without a null check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model gets its repository before jobAlerts is observed at the end of this
        // method.
        viewModel = ViewModelProvider(this).get(TimeCardOneViewModel::class.java)
        viewModel.repository = timeCardRepository

        // The layout is inflated without a parent, and each required child is looked up by id; if
        // one is absent a NullPointerException naming the resource is thrown, so the layout must
        // keep all four views.
        val view = layoutInflater.inflate(2131624002, null, false)
        val bottomNavigation: BottomNavigationView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.time_card_bottom_navigation)
        if (bottomNavigation == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131430648))
        }
        val fragmentContainer: FrameLayout? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ixnotia_fragment_container)
        if (fragmentContainer == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ixnotia_fragment_container)
            )
        }
        val jobAlertLayout: ConstraintLayout? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.job_alert_layout)
        if (jobAlertLayout == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131430683))
        }
        val jobAlertText: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.job_alert_text)
        if (jobAlertText == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131430684))
        }
        // The cast requires the layout's root view to be a ConstraintLayout; the binding is
        // assembled from it and the four children found above.
        val root = view as ConstraintLayout
        binding = ActivityTimeCardOneBinding(root, bottomNavigation, jobAlertLayout, jobAlertText)
        setContentView(root)

        // Every asynchronous update and delete in this class goes through this handler with token
        // 1 and no cookie.
        queryHandler = NotifyingQueryHandler(resolver, null)
        // The menu item controls whether the warnings tab is visible, while the item's view is the
        // parent that updateWarningsBadge inflates the badge into.
        warningsMenuItem = binding!!.bottomNavigation.menu.findItem(R.id.ixnotia_warnings_menu_item)
        warningsMenuView = binding!!.bottomNavigation.findViewById(R.id.ixnotia_warnings_menu_item)
        analytics = FirebaseAnalytics.getInstance(this)
        // Used by each TimeCardImportTask, from the clocked-hours menu item and from the core sync
        // retry.
        resourceDispatcher = TimeCardImporter(this)

        val preferences = settings.getConfigStore()
        // Starts onboarding on top of this screen without finishing it; this repeats on every
        // create until the preference is set to true.
        if (!preferences.prefs.getBoolean("pref_completed_time_card_onboarding", false)) {
            startActivity(Intent(this, OnboardingActivity::class.java))
        }

        val actionBar = supportActionBar
        if (actionBar != null) {
            updateTitle()
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }

        // Periodic time card sync every four hours
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "time_card_periodic_work",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(TimeCardSyncWorker::class.java, Duration.ofHours(4L))
                .addTag("time_card_work_tag")
                .build()
        )
        // The time card work above is enqueued as unique work with KEEP, so an existing schedule
        // under that name stays as it is and recreating the activity does not restart the
        // four-hour period. Material sync is scheduled through its worker's own scheduler.
        MaterialSyncWorker.Scheduler.schedulePeriodic(this)

        // Employee whose time card is entered: the one passed in, else the configured one
        employeeId = intent.getLongExtra("extra_employee_id", 0L)
        // 0 is both the extra's default and the "not given" marker, so an explicit id of 0 also
        // falls back to the configured employee.
        if (employeeId == 0L) {
            employeeId = DeviceConfig.getEmployeeId(this)
        }

        // Determine which foreman code has been passed through
        foremanCode = if (intent.getStringExtra("extra_foreman_code") != null) {
            intent.getStringExtra("extra_foreman_code")
        } else {
            // Falls back to the signed-in account's code. Either source may be null, and
            // onCreateLoader later asserts that it is not.
            userSession.employeeCode
        }

        // On recreation the saved foreman code replaces the intent's value, even when it was saved
        // as null. The fragment is looked up by tag, because the fragment manager has already
        // restored it, instead of being built again.
        if (savedInstanceState != null) {
            selectedMenuItemId = savedInstanceState.getInt(ARG_CURRENT_SELECTION)
            foremanCode = savedInstanceState.getString(ARG_FOREMAN_CODE)
            currentFragment = supportFragmentManager.findFragmentByTag(
                "tag_time_card_fragment"
            ) as CyroLiaBaseFragment?
        } else {
            // Fresh start: the fragment type depends on whether date editing is enabled, the same
            // choice onNavigationItemSelected makes for the time card tab. Only CyroLiaFragment
            // also receives the employee id.
            if (settings.getHeavyJobStore().isDateEditingEnabled()) {
                val bundle = Bundle()
                bundle.putLong("arg_employee_id", employeeId)
                bundle.putString("arg_foreman_code", foremanCode)
                val fragment = CyroLiaFragment()
                fragment.arguments = bundle
                currentFragment = fragment
            } else {
                val fragment = TimeCardGridFragment()
                val bundle = Bundle()
                bundle.putString("arg_foreman_code", foremanCode)
                fragment.arguments = bundle
                currentFragment = fragment
            }
            // Marks the time card tab as current to match the fragment committed under the shared
            // tag.
            selectedMenuItemId = R.id.ixnotia_time_card_menu_item
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.ixnotia_fragment_container,
                    currentFragment!!,
                    "tag_time_card_fragment"
                )
                .commit()
        }
        binding!!.bottomNavigation.setOnNavigationItemSelectedListener(this)

        // Creates loader 1 with onCreateLoader if none exists, or reattaches the retained one
        // after recreation; results arrive in onLoadFinished.
        LoaderManager.getInstance(this).initLoader(1, null, this)

        if (savedInstanceState != null) {
            // Restores the state written by onSaveInstanceState; on a fresh start entryMode is
            // reset to false below.
            pullInClockedHours = savedInstanceState.getBoolean(ARG_PULL_IN_CLOCKED_HOURS, false)
            entryMode = savedInstanceState.getBoolean(ARG_ENTRY_MODE, false)
            // The saved job list is written back into the preference as a set. For example, a
            // saved array of two job id strings becomes a two-element pref_jobs_on_timecard set;
            // duplicates in the array would collapse.
            if (savedInstanceState.getStringArray(ARG_CURRENT_TIMECARD_JOBS) != null) {
                val jobPreferences = settings.getConfigStore()
                val array = savedInstanceState.getStringArray(ARG_CURRENT_TIMECARD_JOBS)
                val set = HashSet<String>()
                if (array != null) {
                    for (s in array) {
                        set.add(s)
                    }
                }
                jobPreferences.prefs.edit().putStringSet("pref_jobs_on_timecard", set).apply()
            }

            // Both bounds must be present. LocalDate.parse reads the ISO strings that
            // onSaveInstanceState wrote with toString.
            if (savedInstanceState.containsKey(ARG_CHANGE_DATE_FROM) &&
                savedInstanceState.containsKey(ARG_CHANGE_DATE_TO)
            ) {
                changeFromDate = LocalDate.parse(savedInstanceState.getString(ARG_CHANGE_DATE_FROM))
                changeToDate = LocalDate.parse(savedInstanceState.getString(ARG_CHANGE_DATE_TO))
            }
        } else {
            entryMode = false
        }
        // Navigation visibility always follows entryMode, including after a restore into entry
        // mode.
        binding!!.bottomNavigation.visibility = if (entryMode) View.GONE else View.VISIBLE

        // Loads business units off the main thread with the same config store read above.
        io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(BusinessUnitLoader(this, preferences))
        binding!!.jobAlertLayout.setOnClickListener(ViewClickListener(this, 0))
        // The observer is bound to this activity's lifecycle, so job alerts stop arriving once it
        // is destroyed.
        viewModel.jobAlerts.observe(this, TimeCardSnackbarObserver(this))
    }

    /**
     * Registers for events, then reloads only when the configured date moved away from the one the
     * loader was built for. The job subscription is recreated here because onStop disposes it.
     */
    override fun onStart() {
        super.onStart()
        eventBus.register(this)

        // The timecard date was changed, refresh the data
        if (settings.getConfigStore().getCurrentJodaDate() != currentDate) {
            LoaderManager.getInstance(this).restartLoader(1, null, this)
        }
        // The card guid preference is cleared at every start and stop; onLoadFinished writes it
        // again for the card it delivers.
        settings.getConfigStore().prefs.edit().putString("pref_timecard_guid", null).apply()
        subscribeToTimeCard()
    }

    /**
     * Closes the date picker and progress dialog so they are not left attached while paused, and
     * disposes the general subscription.
     */
    override fun onPause() {
        super.onPause()
        datePickerDialog?.dismiss()
        disposable?.dispose()
        progressDialog?.dismiss()
    }

    /**
     * Unregistering here pairs with registering in onStart, so no bus events reach this activity
     * while it is stopped. It also ends the job subscription and closes the two stored dialogs.
     */
    override fun onStop() {
        super.onStop()
        eventBus.unregister(this)

        loadSubscription?.dispose()
        syncDialog?.dismiss()
        pullInDialog?.dismiss()
        settings.getConfigStore().prefs.edit().putString("pref_timecard_guid", null).apply()
    }

    /**
     * Reports the outcome of the GpsMeterService started from the GPS hours menu item; any other
     * status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGpsServiceEvent(status: GpsMeterService.Status) {
        if (status == GpsMeterService.Status.GPS_SUCCESS) {
            Toast.makeText(this, R.string.time_card_gps_hours_success, Toast.LENGTH_SHORT).show()
        } else if (status == GpsMeterService.Status.GPS_FAILURE) {
            Toast.makeText(this, getString(R.string.time_card_gps_hours_failure), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Feedback for the crew pull-in started from the menu; statuses other than these two show
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDispatcherServiceEvent(status: DispatcherEvent) {
        if (status == DispatcherEvent.NO_RESOURCES) {
            Toast.makeText(this, R.string.time_card_dispatcher_sync_no_resources, Toast.LENGTH_SHORT).show()
        } else if (status == DispatcherEvent.RETRIEVED_RESOURCES) {
            Toast.makeText(
                this,
                R.string.time_card_dispatcher_sync_entering_resources,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Entry-mode events come from elsewhere and also from this activity's back and home handling.
     * Only the navigation visibility and the flag change here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEntryModeEvent(status: EntryModeEvent) {
        if (status == EntryModeEvent.ENTRY_MODE_ENABLED) {
            entryMode = true
            binding!!.bottomNavigation.visibility = View.GONE
        } else if (status == EntryModeEvent.ENTRY_MODE_DISABLED) {
            entryMode = false
            binding!!.bottomNavigation.visibility = View.VISIBLE
        }
    }

    /**
     * A new foreman code needs a new loader, because onCreateLoader reads foremanCode when it
     * builds one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForemanCodeChangedEvent(event: ForemanCodeChangedEvent) {
        LoaderManager.getInstance(this).restartLoader(1, null, this)
    }

    /**
     * Rebinds the job observation to whatever job is configured now. It is called on each start
     * and whenever the job setting changes.
     */
    fun subscribeToTimeCard() {
        loadSubscription?.dispose()

        loadSubscription = jobSource
            .observeEntitiesById(settings.getConfigStore().getCurrentJobFor(this))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(JobUpdateConsumer(this))
    }

    /**
     * A job change only rebinds the job subscription. A date change also re-reads the account's
     * foreman code and always pushes the new date into the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSettingEvent(event: SettingEvent) {
        if (event == SettingEvent.SETTING_JOB) {
            subscribeToTimeCard()
        } else if (event == SettingEvent.SETTING_DATE) {
            val oldForemanCode = foremanCode
            val newForemanCode = userSession.employeeCode
            // Keep the activity's foreman code in step with the account's
            if (newForemanCode != null && newForemanCode != oldForemanCode) {
                foremanCode = newForemanCode
                eventBus.post(ForemanCodeChangedEvent(newForemanCode))

                val view: View = binding!!.bottomNavigation
                val snackbar = Snackbar.make(
                    view,
                    view.resources.getText(R.string.time_card_body_foreman_code_reverted_message),
                    Snackbar.LENGTH_LONG
                )
                snackbar.setAction(R.string.time_card_button_undo_label) {
                    foremanCode = oldForemanCode
                    eventBus.post(ForemanCodeChangedEvent(oldForemanCode))
                }
                snackbar.show()
            } else {
                // No code change, so the loader is restarted directly for the new date.
                LoaderManager.getInstance(this).restartLoader(1, null, this)
            }
            viewModel.currentDate.value = settings.getConfigStore().getCurrentJodaDate()
        }
    }

    /**
     * The id and bundle are ignored because only loader 1 exists. The configured date is stored in
     * currentDate so onStart can detect a later change; foremanCode must be non-null here or the
     * assertion throws.
     */
    override fun onCreateLoader(i: Int, bundle: Bundle?): Loader<TimeCard> {
        val preferences = settings.getConfigStore()
        currentDate = preferences.getCurrentJodaDate()

        // With time card date editing enabled the loader covers 7 days, otherwise 3
        val dayRange = if (settings.getHeavyJobStore().isDateEditingEnabled()) 7 else 3
        val businessUnitId = preferences.getCurrentBusinessUnitFor(this)
        preferences.getCurrentJobFor(this)
        return TimeCardLoader(
            this,
            businessUnitId,
            settings,
            currentDate!!,
            foremanCode!!,
            dayRange
        )
    }

    /**
     * Applies a loaded card in order: an optional entry refresh, a job switch, state writes, a
     * pending date change, the fragment and title, the badge, then the job alert. Every step reads
     * timeCardData as just stored.
     */
    override fun onLoadFinished(loader: Loader<TimeCard>, data: TimeCard?) {
        // Runs once after resources were removed, and only with management enabled and a card that
        // is ready to send. The repository refreshes the card's entries and counts them to decide
        // whether another load is needed.
        if (settings.getHeavyJobStore().isManagementEnabled() && needsRefresh) {
            if (data != null && data.header.entity.readyToSend()) {
                val timeCardId = data.header.entity.timeCardId()
                timeCardRepository.refreshEntries(timeCardId)

                val allJobs = timeCardRepository.countEntries(timeCardId)
                val jobsMoved = timeCardRepository.countMovedEntries(timeCardId)
                // Example: 2 entries plus 1 moved entry gives 3, so the loader restarts; 0 plus 0
                // leaves this load as the final one.
                val jobsInTimeCard = jobsMoved + allJobs
                if (jobsInTimeCard > 0) {
                    LoaderManager.getInstance(this).restartLoader(1, null, this)
                }
            }
            // Cleared even when no card loaded or it was not ready to send, so the refresh is
            // tried only once.
            needsRefresh = false
        }

        // Check if we need to change job number
        if (data != null) {
            val preferences = settings.getConfigStore()
            // When the configured job is not among the card's jobs, the job switches to the first
            // id the card's set yields; an empty set leaves the job as it is.
            if (!data.getJobIds().contains(preferences.getCurrentJobFor(this)) && data.getJobIds().isNotEmpty()) {
                val currentAccount = account
                if (currentAccount != null) {
                    preferences.setJob(currentAccount, data.getJobIds().iterator().next() as Long)
                }
            }
        }

        timeCardData = data
        if (data != null) {
            val preferences = settings.getConfigStore()
            // The guid preference now names the loaded card until the next start or stop clears
            // it.
            preferences.prefs.edit()
                .putString("pref_timecard_guid", timeCardData!!.header.entity.timeCardGuid())
                .apply()
            eventBus.post(TimeCardChangedEvent(timeCardData!!.header.entity.timeCardId()))
            val jobRow = TimeCardJobRow(
                timeCardData!!.header.entity.timeCardId(),
                settings.getConfigStore().getCurrentJobFor(this)
            )
            // Each load records a link between the card and the current job through
            // insertResourceLink.
            timeCardRepository.insertResourceLink(jobRow)

            // A date change is pending: the BackgroundTask is scheduled on the io scheduler unless
            // the progress dialog is already on screen, which keeps repeated loads from scheduling
            // it again while that dialog shows.
            if (changeFromDate != null && changeToDate != null) {
                val dialog: Dialog? = progressDialog
                if (dialog == null || !dialog.isShowing) {
                    io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(BackgroundTask(this, 0))
                }
            }
        }

        // The fragment gets the card, or null when nothing loaded.
        currentFragment!!.setTimeCard(timeCardData)

        updateTitle()

        updateWarningsBadge()

        val loadedData = timeCardData
        // The view model receives the repository's record for the loaded card's id, or null when
        // there is no card.
        viewModel.resolvedForeman.value =
            if (loadedData != null) timeCardRepository.getTimeCardById(loadedData.header.entity.timeCardId()) else null
        if (loadedData != null) {
            val timeCard = loadedData.header.entity
            // The alert bar follows the loaded card; when no card loaded its visibility is left
            // unchanged.
            if (timeCard.hasJobAlert()) {
                binding!!.jobAlertLayout.visibility = View.VISIBLE
                binding!!.jobAlertText.text = getString(R.string.time_card_activity_manam_job_alert_text, timeCard.getJobAlertText())
            } else {
                binding!!.jobAlertLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Nothing is cleared here, so timeCardData keeps the last card.
     */
    override fun onLoaderReset(loader: Loader<TimeCard>) {
    }

    /**
     * Changes the title only when a card is loaded and management is enabled, choosing the text by
     * whether the card is ready to send; otherwise the current title stays. It asserts that the
     * action bar exists.
     */
    fun updateTitle() {
        val actionBar = supportActionBar
        val managementEnabled = settings.getHeavyJobStore().isManagementEnabled()
        if (timeCardData != null && managementEnabled) {
            if (timeCardData!!.header.entity.readyToSend()) actionBar!!.setTitle(R.string.app_name_management)
            else actionBar!!.setTitle(R.string.time_card_activity_title_template_new)
        }
    }

    /**
     * Shows the number of flags on the card as a round badge over the warnings tab and hides both
     * the tab and badge when there are none. With no card loaded nothing changes.
     */
    fun updateWarningsBadge() {
        if (timeCardData != null) {
            val warnings: Int = timeCardData!!.flags.size
            if (warnings == 0) {
                findViewById<ImageView?>(R.id.ixnotia_badge)?.visibility = View.GONE
                warningsMenuItem!!.isVisible = false
            } else {
                warningsMenuItem!!.isVisible = true

                // Badge colors and text
                val badgeFillColor: Int = if (!timeCardData!!.hasFlaggedItem()) {
                    androidx.core.content.ContextCompat.getColor(this, R.color.ochre)
                } else {
                    androidx.core.content.ContextCompat.getColor(this, R.color.success)
                }

                // The drawable is built from the builder's fields through the constructor; fields
                // not set here keep the builder's defaults.
                val builder = TextDrawable.Builder()
                builder.fontSize = 22
                builder.textColor = DrawableColors.getContrastColor(badgeFillColor)
                builder.isBold = true
                builder.text = warnings.toString()
                builder.color = badgeFillColor
                builder.shape = OvalShape()
                val badgeDrawable = TextDrawable(
                    builder.text,
                    builder.color,
                    builder.textColor,
                    builder.borderThickness,
                    builder.width,
                    builder.height,
                    builder.shape,
                    builder.font,
                    builder.fontSize,
                    builder.radius,
                    builder.isBold,
                    builder.toUpperCase
                )

                // The first call inflates the badge layout into the tab's view; inflate with
                // attachToRoot returns that parent, so the badge is then found inside it. Later
                // calls find the existing badge and only update it.
                val badge = findViewById<ImageView?>(R.id.ixnotia_badge)
                    ?: LayoutInflater.from(this)
                        .inflate(
                            R.layout.bottom_nav_warnings_menu_item,
                            warningsMenuView,
                            true
                        )
                        .findViewById(R.id.ixnotia_badge)
                badge.visibility = View.VISIBLE
                badge.setImageDrawable(badgeDrawable)
            }
        }
    }

    /**
     * The menu is asserted non-null, then inflated. When the push item is present, MenuStateTask
     * is given the menu on the io scheduler.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu!!
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_ixnotia, menu)

        // A MenuBuilder can enable group dividers directly; any other menu goes through
        // MenuCompat.
        if (menu is MenuBuilder) {
            menu.setGroupDividerEnabled(true)
        } else {
            MenuCompat.setGroupDividerEnabled(menu, true)
        }

        if (menu.findItem(R.id.menu_item_push_time_card) != null) {
            io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(MenuStateTask(1, this, menu))
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Dispatches each menu item; every handled item returns true, and unknown ids fall through to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Same order as onBackPressed. Example: on the warnings tab home first returns to the time
        // card tab; in entry mode it leaves entry mode; a missing, sent, empty or locked card
        // closes the screen; anything else asks about unsaved changes.
        if (id == android.R.id.home) {
            val dateEditingEnabled = settings.getHeavyJobStore().isDateEditingEnabled()
            if (selectedMenuItemId != R.id.ixnotia_time_card_menu_item) {
                binding!!.bottomNavigation.setSelectedItemId(R.id.ixnotia_time_card_menu_item)
            } else if (entryMode) {
                eventBus.post(EntryModeEvent.ENTRY_MODE_DISABLED)
            } else if (timeCardData == null || timeCardData!!.header.entity.readyToSend() ||
                timeCardData!!.isEmptyTimeCard(dateEditingEnabled) || isDateLocked()
            ) {
                finish()
            } else {
                showUnsavedChangesDialog()
            }
            return true
        } else if (id == R.id.menu_item_push_time_card) {
            // All send checks live in trySendTimeCard.
            trySendTimeCard()
            return true
        } else if (id == R.id.menu_item_view_report) {
            // The report screen receives the same foreman code and employee id this screen uses.
            val intent = Intent(this, ReportActivity::class.java)
            intent.putExtra("extra_foreman_code", foremanCode)
            intent.putExtra("extra_employee_id", employeeId)

            startActivity(intent)
            return true
        } else if (id == R.id.menu_item_set_time_card_date) {
            // Only the picker is created here; DeferredUiRunnable is scheduled on the io scheduler
            // to continue from it.
            datePickerDialog = DatePickerDialog.newInstance(TaggedPickerListener(this, 1))
            io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(DeferredUiRunnable(this, 0))
            return true
        } else if (id == R.id.menu_item_change_date) {
            // Shown at once under the from-date tag, with a listener different from the set-date
            // item's.
            datePickerDialog = DatePickerDialog.newInstance(DatePickerListener(this, 2))
            datePickerDialog!!.show(supportFragmentManager, "tag_from_date_picker")
            return true
        } else if (id == R.id.menu_item_duplicate_time_card) {
            analytics.logEvent("copy_time_card", null)

            // Needs a loaded card. A card ready to send goes through a date picker with
            // LocationDateCallback, and any other card opens CopyTimeCardDialog with the job, card
            // id and foreman code.
            if (timeCardData!!.header.entity.readyToSend()) {
                datePickerDialog = DatePickerDialog.newInstance(LocationDateCallback(this))
                io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(DeferredAction(this, 1))
            } else {
                val jobId = settings.getConfigStore().getCurrentJobFor(this)
                val timeCardId = timeCardData!!.header.entity.timeCardId()
                val dialog = CopyTimeCardDialog()
                val bundle = Bundle()
                bundle.putLong("arg_job_id", jobId)
                bundle.putLong("arg_time_card_id", timeCardId)
                bundle.putString("arg_foreman_code", foremanCode)
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, null)
            }
            return true
        } else if (id == R.id.menu_item_delete_time_card) {
            // A missing or empty card shows the not-found toast and a card ready to send shows an
            // error. Otherwise a confirmation for the card's uri is shown, and the deletion
            // happens in onYesClicked under the same tag.
            val timeCard =
                if (timeCardData == null) null else timeCardData!!.header.entity
            if (timeCard == null ||
                timeCardData!!.isEmptyTimeCard(settings.getHeavyJobStore().isDateEditingEnabled())
            ) {
                Toast.makeText(this, R.string.time_card_not_found, Toast.LENGTH_SHORT).show()
            } else if (timeCard.readyToSend()) {
                Toast.makeText(
                    this,
                    R.string.time_card_delete_error_ready_to_send,
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                // The confirmation text depends on whether revision() is above 0; for example
                // revision 0 picks the message that it won't be deleted.
                val isDeleted = timeCard.revision() > 0
                val confirmation: String = getString(
                    if (isDeleted) R.string.time_card_delete_confirmation_message_will_be_deleted else R.string.time_card_delete_confirmation_message_wont_be_deleted
                )
                val dialog = YesNoDialog.newInstance(
                    ContentUris.withAppendedId(
                        CyroLiaContract.TimeCardUris.timeCardUri,
                        timeCard.timeCardId()
                    ),
                    confirmation
                )
                dialog.show(supportFragmentManager, "tag_delete_tc_confirmation")
            }
            return true
        } else if (id == R.id.menu_item_pull_in_gps_hours) {
            analytics.logEvent("pull_in_gps_hours", null)

            val intent = Intent(this, GpsMeterService::class.java)
            intent.putExtra("arg_foreman_code", foremanCode)
            // Only starts the service; its result arrives later through onGpsServiceEvent.
            startService(intent)
            return true
        } else if (id == R.id.menu_item_pull_in_crew) {
            // Pull in the crew right away when the time card has no resources yet
            if (timeCardData!!.resourceEntries.isEmpty()) {
                // With no resources the dispatcher service starts at once with false. Otherwise
                // the positive button of the dialog below starts it with true.
                analytics.logEvent("pull_in_crew", null)

                DispatcherResourceService.Starter.start(
                    this,
                    foremanCode!!,
                    timeCardData!!.header.entity.getLocalDate(),
                    false
                )
            } else {
                // Keeps at most one crew dialog on screen; the new one is stored so onStop can
                // dismiss it.
                pullInDialog?.dismiss()

                val builder = AlertDialog.Builder(this)
                builder.setMessage(R.string.dispatcher_sync_dialog_message)
                builder.setPositiveButton(R.string.dispatcher_sync_dialog_positive_button) { _, _ ->
                    DispatcherResourceService.Starter.start(
                        this,
                        foremanCode!!,
                        timeCardData!!.header.entity.getLocalDate(),
                        true
                    )
                }
                // The negative button goes to a DialogClickListener, and the neutral one only
                // closes the dialog.
                builder.setNegativeButton(R.string.dispatcher_sync_dialog_negative_button, DialogClickListener(this, 0))
                builder.setNeutralButton(R.string.button_cancel, null)
                pullInDialog = builder.show()
            }
            return true
        } else if (id == R.id.menu_item_pull_in_clocked_hours) {
            analytics.logEvent("pull_in_clocked_hours", null)

            // Starts the trucking service for the card's date and foreman code, then runs the
            // clocked-hours import on loader 1. Its result comes back through the ImportResult
            // handler, which may start the one retry.
            val date = timeCardData!!.header.entity.getLocalDate()
            val intent = Intent(this, EmployeeAppTruckingService::class.java)
            intent.putExtra("arg_foreman_code", foremanCode)
            intent.putExtra("arg_time_card_date", date.toString())
            startService(intent)
            // Without loader 1 the item is still consumed but no import runs.
            val loader = LoaderManager.getInstance(this).getLoader<TimeCard>(1)
                ?: return true
            io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(TimeCardImportTask(resourceDispatcher, loader as TimeCardLoader))
            return true
        } else if (id == R.id.menu_item_tutorial) {
            val tutorialDialog = TimeCardTutorialDialog()
            tutorialDialog.show(supportFragmentManager, null)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * With a fresh, unsent, not imported card the set-date item is shown. Otherwise that item is
     * hidden and the delete item gets another title. With no card only the delete title changes.
     * Both items must exist in the inflated menu.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val timeCard = if (timeCardData != null) timeCardData!!.header.entity else null
        val deleteTimeCardItem = menu.findItem(R.id.menu_item_delete_time_card)
        val setTimeCardItem = menu.findItem(R.id.menu_item_set_time_card_date)
        if (timeCard != null) {
            if (timeCard.revision() == 0 && !timeCard.readyToSend() && !timeCard.isImported()) {
                setTimeCardItem.isVisible = true
            } else {
                deleteTimeCardItem.setTitle(R.string.menu_newer_timecard)
                setTimeCardItem.isVisible = false
            }
        } else {
            deleteTimeCardItem.setTitle(R.string.menu_item_delete_timecard_null)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Approve sends the card, which finishes the screen; the back button finishes without sending,
     * and cancel only closes the dialog.
     */
    fun showUnsavedChangesDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setMessage(R.string.dialog_confirm_exit_task)
        dialogBuilder.setPositiveButton(R.string.button_approve_and_exit) { _, _ ->
            sendTimeCard()
        }
        dialogBuilder.setNegativeButton(R.string.button_approve_and_back) { _, _ ->
            finish()
        }
        dialogBuilder.setNeutralButton(R.string.button_cancel, null)
        syncDialog = dialogBuilder.show()
    }

    /**
     * Checks in order: already sent, then invalid, then no flags, which opens the send
     * confirmation handled in onYesClicked. With flags present it moves to the warnings tab
     * instead. Does nothing when no card is loaded.
     */
    fun trySendTimeCard() {
        if (timeCardData != null) {
            if (timeCardData!!.header.entity.readyToSend()) {
                val view: View = binding!!.bottomNavigation
                Snackbar.make(
                    view,
                    view.resources.getText(R.string.time_card_save_already_sent),
                    Snackbar.LENGTH_SHORT
                ).show()
            } else if (!timeCardData!!.isValid()) {
                val view: View = binding!!.bottomNavigation
                Snackbar.make(
                    view,
                    view.resources.getText(R.string.time_card_send_invalid_data),
                    Snackbar.LENGTH_LONG
                ).show()
            } else if (timeCardData!!.flags.isEmpty()) {
                val msg = getString(R.string.send_dialog_message)
                YesNoDialog.newInstance(
                    ContentUris.withAppendedId(
                        CyroLiaContract.TimeCardUris.timeCardUri,
                        timeCardData!!.header.entity.timeCardId()
                    ),
                    msg
                )
                    .show(supportFragmentManager, "tag_send_tc_confirmation")
            } else {
                // Setting the tab goes through onNavigationItemSelected, which refuses the
                // warnings tab when the card has no details.
                binding!!.bottomNavigation.setSelectedItemId(R.id.ixnotia_warnings_menu_item)

                // The snackbar and its action appear only when hasFlaggedItem is true; the
                // runnable below is scheduled either way.
                if (timeCardData!!.hasFlaggedItem()) {
                    val view: View = binding!!.bottomNavigation
                    val snackbar = Snackbar.make(
                        view,
                        view.resources.getText(R.string.time_card_send_invalid_warnings_message),
                        Snackbar.LENGTH_LONG
                    )
                    snackbar.setAction(R.string.time_card_button_view_errors_label) {
                        binding!!.bottomNavigation.setSelectedItemId(
                            R.id.ixnotia_warnings_menu_item
                        )
                    }
                    snackbar.show()
                }

                // Runs for every card that reaches the warnings branch, after the tab switch and
                // snackbar.
                io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(TimeCardActionRunnable(this, 0))
            }
        }
    }

    /**
     * Marks the card and related rows ready_to_send, queues the time card and fuel transmissions,
     * and starts syncing when online. All queryHandler updates run asynchronously, so finish at
     * the end does not wait for them.
     */
    fun sendTimeCard() {
        // Posted sticky, so a subscriber that registers after this activity finishes still
        // receives SYNC_QUEUED.
        eventBus.postSticky(SyncEvent.SYNC_QUEUED)
        analytics.logEvent("send_time_card", null)

        // Update time card to ready_to_send
        var values = ContentValues()
        values.put("ready_to_send", true)
        // The card row is addressed by id through its content uri, so no selection is needed.
        queryHandler.startUpdate(
            1,
            null,
            ContentUris.withAppendedId(
                CyroLiaContract.TimeCardUris.timeCardUri,
                timeCardData!!.header.entity.timeCardId()
            ),
            values,
            null,
            null
        )

        // Update the matching current clock records to ready_to_send
        values = ContentValues()
        values.put("ready_to_send", true)
        // Marks only the current day signature rows for the card's date and foreman code.
        queryHandler.startUpdate(
            1, null, CyroLiaContract.TimeCardDaySignatureUris.daySignatureUri, values,
            "date=? AND foreman_code=? AND is_current =1",
            arrayOf(
                timeCardData!!.header.entity.getLocalDate()
                    .toString(),
                timeCardData!!.header.entity.foremanCode().toString()
            )
        )

        // Update timesheet to ready_to_send.
        val payPeriod = timeCardRepository.getCodedEntity(
            timeCardData!!.header.entity.timeCardId()
        )
        // Week signatures and materials are marked only when getCodedEntity returns a value for
        // the card; otherwise the code continues with the transmissions below.
        if (payPeriod != null) {
            for (i in 0 until timeCardData!!.items.size) {
                // Save each employee's timesheet
                val localDate = timeCardData!!.header.entity.getLocalDate()
                // Reuses the ready_to_send values from the day signature update. Each item gets
                // one update whose start and end come from PayPeriods for the card's date and the
                // value read above.
                queryHandler.startUpdate(
                    1,
                    null,
                    CyroLiaContract.TimeCardWeekSignatureUris.weekSignatureUri,
                    values,
                    "employee_id=? AND begin_date=? AND end_date=? AND foreman_code =? AND is_current=1",
                    arrayOf(
                        timeCardData!!.items[i].id.toString(),
                        PayPeriods.periodStart(localDate, payPeriod).toString(),
                        PayPeriods.periodEnd(localDate, payPeriod).toString(),
                        timeCardData!!.header.entity.foremanCode()
                    )
                )
            }

            // Update material records that need saving
            values = ContentValues()
            // A fresh values object is filled again on each pass; it always holds the same single
            // column.
            for (i in timeCardData!!.getPhrases().indices) {
                val equipment = timeCardData!!.getPhrases()[i]
                    .getEntity()
                values.put("ready_to_send", true)
                // Only materials edited since their last sync are marked. For example, an edit at
                // time 10 with a sync at 6 is marked, and 6 with 6 is left alone.
                if (equipment.getLastEditTimeStamp() > equipment.getLastSyncTimeStamp()) {
                    queryHandler.startUpdate(
                        1,
                        null,
                        MaterialContract.MaterialEntryContract.contentUri,
                        values,
                        "_id=?",
                        arrayOf(
                            timeCardData!!.getPhrases()[i].getEntity().getId()
                                .toString()
                        )
                    )
                }
            }
        }

        // Queue the time card for sync
        val dayBounds = timeCardData!!.header.entity.getLocalDate().toDateTimeAtStartOfDay().millis
        // dayBounds is the start of the card's day in epoch milliseconds, and together with the
        // current job it tags the time card transmission and every fuel transmission below.
        val jobId = settings.getConfigStore().getCurrentJobFor(this)
        syncScheduler.updateConfig(
            Transmission(
                timeCardData!!.header.entity.timeCardId(),
                TransmissionType.TIME_CARD,
                dayBounds,
                jobId
            )
        )

        // submit fuel usage
        for (usage in timeCardData!!.resourceEntries) {
            val qty: TimeCardResource = usage.entity
            // A fuel transfer is queued only when the fuel id, amount and fueler are all set and
            // the equipment id is not 0.
            if (qty.getEquipmentResourceFuelId() != null && qty.getFuelAmount() != null &&
                qty.getFuelerEquipmentId() != null && qty.getEquipmentId() != 0L
            ) {
                syncScheduler.updateConfig(Transmission(qty.getEquipmentResourceFuelId()!!, TransmissionType.FUEL_TRANSFER, dayBounds, jobId))
            }
        }

        // check for connection to determine result code
        val isConnected = NetworkUtils.isConnected(this)

        // Start the sync workers when connected
        if (isConnected && (!TimeCardSyncWorker.isRunning.get() || !MaterialSyncWorker.isRunning.get())) {
            TimeCardSyncWorker.sync(this)
            MaterialSyncWorker.Scheduler.enqueueExpedited(this, null, null)
        }
        // The caller receives 1 when a connection was present and 2 otherwise; the screen closes
        // in both cases.
        setResult(if (isConnected) 1 else 2)
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves what onCreate reads back: the tab, foreman code, entry mode, retry flag, the job
        // list preference and any pending change dates. Each date is written only if set.
        outState.putInt(ARG_CURRENT_SELECTION, selectedMenuItemId)
        outState.putString(ARG_FOREMAN_CODE, foremanCode)
        outState.putBoolean(ARG_ENTRY_MODE, entryMode)
        outState.putBoolean(ARG_PULL_IN_CLOCKED_HOURS, pullInClockedHours)

        val jobs = settings.getConfigStore().prefs.getStringSet("pref_jobs_on_timecard", null)
        if (jobs != null) {
            outState.putStringArray(ARG_CURRENT_TIMECARD_JOBS, jobs.toTypedArray())
        }

        if (changeFromDate != null) {
            outState.putString(ARG_CHANGE_DATE_FROM, changeFromDate!!.toString())
        }
        if (changeToDate != null) {
            outState.putString(ARG_CHANGE_DATE_TO, changeToDate!!.toString())
        }
    }

    /**
     * The same decision chain as the home button, ending in the normal back behavior instead of
     * finish.
     */
    override fun onBackPressed() {
        val timeCardDateEditingEnabled = settings.getHeavyJobStore().isDateEditingEnabled()
        if (selectedMenuItemId != R.id.ixnotia_time_card_menu_item) {
            binding!!.bottomNavigation.setSelectedItemId(R.id.ixnotia_time_card_menu_item)
        } else if (entryMode) {
            eventBus.post(EntryModeEvent.ENTRY_MODE_DISABLED)
        } else if (timeCardData == null ||
            timeCardData!!.header.entity.readyToSend() ||
            timeCardData!!.isEmptyTimeCard(timeCardDateEditingEnabled) ||
            isDateLocked()
        ) {
            super.onBackPressed()
        } else {
            showUnsavedChangesDialog()
        }
    }

    /**
     * Returning true marks the tab selected and false rejects it. The schedule, signature and
     * warnings tabs each require parts of the card, show a centered snackbar and return false when
     * those are missing.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val currentId = item.itemId
        // Tapping the current tab, or any tab before a card loads, is accepted without changing
        // anything.
        if (currentId == selectedMenuItemId || timeCardData == null) {
            return true
        }

        if (currentId == R.id.ixnotia_time_card_menu_item) {
            if (settings.getHeavyJobStore().isDateEditingEnabled()) {
                val bundle = Bundle()
                bundle.putLong("arg_employee_id", employeeId)
                bundle.putString("arg_foreman_code", foremanCode)
                val fragment = CyroLiaFragment()
                fragment.arguments = bundle
                currentFragment = fragment
            } else {
                val fragment = TimeCardGridFragment()
                val bundle = Bundle()
                bundle.putString("arg_foreman_code", foremanCode)
                fragment.arguments = bundle
                currentFragment = fragment
            }
        } else if (currentId == R.id.ixnotia_schedule_menu_item) {
            // The schedule tab needs at least one resource.
            if (timeCardData!!.resourceEntries.isEmpty()) {
                val snackbar = Snackbar.make(
                    binding!!.bottomNavigation,
                    binding!!.bottomNavigation.resources.getText(R.string.time_card_incomplete_time_card),
                    Snackbar.LENGTH_SHORT
                )
                snackbar.show()

                // Center alert
                snackbar.view.findViewById<TextView>(R.id.snackbar_text).gravity = Gravity.CENTER

                return false
            } else {
                currentFragment = ScheduleFragment()
            }
        } else if (currentId == R.id.ixnotia_signature_menu_item) {
            // The signature tab needs both resources and details; the warnings tab below needs
            // details.
            if (timeCardData!!.resourceEntries.isEmpty() || timeCardData!!.details.isEmpty()) {
                val snackbar = Snackbar.make(
                    binding!!.bottomNavigation,
                    binding!!.bottomNavigation.resources.getText(R.string.time_card_incomplete_signature),
                    Snackbar.LENGTH_SHORT
                )
                snackbar.show()

                // Center alert
                snackbar.view.findViewById<TextView>(R.id.snackbar_text).gravity = Gravity.CENTER

                return false
            } else {
                currentFragment = CyroLiaSignatureFragment()
            }
        } else if (currentId == R.id.ixnotia_warnings_menu_item) {
            if (timeCardData!!.details.isEmpty()) {
                val snackbar = Snackbar.make(
                    binding!!.bottomNavigation,
                    binding!!.bottomNavigation.resources.getText(R.string.time_card_incomplete_warnings),
                    Snackbar.LENGTH_SHORT
                )
                snackbar.show()

                // Center alert
                snackbar.view.findViewById<TextView>(R.id.snackbar_text).gravity = Gravity.CENTER

                return false
            } else {
                currentFragment = WarningsFragment()
            }
        } else {
            // Any id not handled above is rejected with an exception.
            throw IllegalArgumentException("Unknown menu item id: " + item.itemId)
        }
        // Updated before the transaction, so callers that set a tab can read the new value at
        // once.
        selectedMenuItemId = currentId

        // Show the selected fragment
        supportFragmentManager.beginTransaction().replace(
            R.id.ixnotia_fragment_container,
            currentFragment!!,
            "tag_time_card_fragment"
        ).commit()

        // The new fragment gets the card right after the commit, and the badge is refreshed.
        updateWarningsBadge()
        currentFragment!!.setTimeCard(timeCardData)
        return true
    }

    /**
     * Moves to the schedule tab. Only when that tab was accepted, meaning the card has resources,
     * the schedule fragment is told to restore its selection on this employee.
     */
    override fun onEmployeeAdded(employeeId: Long) {
        binding!!.bottomNavigation.setSelectedItemId(R.id.ixnotia_schedule_menu_item)
        if (selectedMenuItemId == R.id.ixnotia_schedule_menu_item) {
            val fragment = currentFragment
            if (fragment is ScheduleFragment) {
                fragment.restoreSelection = true
                fragment.currentResourceId = employeeId
            }
        }
    }

    /**
     * Confirmations are told apart by dialog tag; unknown tags are ignored.
     */
    override fun onYesClicked(uri: Uri, tag: String) {
        when (tag) {
            "tag_delete_tc_confirmation" -> {
                // its quantity rows first (the schema's cascade is not enforced on the app's connections)
                queryHandler.startDelete(1, null, CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, "time_card_id=?", arrayOf(uri.lastPathSegment))
                // Then the card row itself is deleted through the uri from the dialog. Both
                // deletes are asynchronous, so the toast shows without waiting for them.
                queryHandler.startDelete(1, null, uri, null, null)
                Toast.makeText(this, 2132019784, Toast.LENGTH_SHORT).show()
            }
            "tag_delete_cc_confirmation" -> queryHandler.startDelete(1, null, uri, null, null)
            "tag_send_tc_confirmation" -> sendTimeCard()
            else -> {}
        }
    }

    /**
     * Removes one quantity row for the cost code, then may reassign the card's job, and announces
     * the change.
     */
    override fun removeCostCode(costCodeId: Long) {
        // Delete the latest quantity of this cost code on the time card
        val timeCardId = timeCardData!!.header.entity.timeCardId()
        val columns = arrayOf(
            timeCardId.toString(),
            costCodeId.toString()
        )
        // Only the newest row goes: among rows for this card and cost code, the highest _id.
        // Example: rows 4 and 9 for the code leave row 4 in place.
        contentResolver.delete(
            CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri,
            "_id IN (SELECT _id FROM ixnotia_quantity WHERE time_card_id=? AND cost_code_id=? ORDER BY _id DESC LIMIT 1)",
            columns
        )

        // When the card has a job count above 0 and no quantities remain for this code's job,
        // setTimeCardJob is called with that job.
        val jobId = costCodeLookup.countEquipmentByJob(costCodeId).toLong()
        val count = timeCardRepository.countQuantitiesForJob(timeCardId, jobId)
        if (timeCardRepository.getJobCount(timeCardId) > 0L && count == 0) {
            timeCardRepository.setTimeCardJob(timeCardId, jobId)
        }

        eventBus.post(TimeCardChangedEvent(timeCardId))
        updateTitle()
    }

    /**
     * The insert runs on the io scheduler with the chosen employee, pay class and request flag.
     */
    override fun onEmployeeSelected(employeeId: Long, payClassId: Long, requestsJob: Boolean) {
        io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(EmployeeResourceInserter(this, employeeId, payClassId, requestsJob))
    }

    // The equipment dialog puts the equipment on the card itself (EquipmentViewHolder.insert) and
    // reports it here; dialogs listening for resource changes reload.
    override fun onInsert(equipmentId: Long) {
        // Does nothing without a loaded card. With one, it finds the equipment's resource entry on
        // the card and links it to every detail slot.
        val data = timeCardData ?: return
        val timeCardId = data.header.entity.timeCardId()

        val entry = timeCardRepository.getResource(timeCardId, equipmentId)
        if (entry != null) {
            // One entry is made per quantity slot on the card, each pointing at the found entry
            // id. Nothing happens when there is no data, or the equipment has no resource on the card.
            val quantityId = entry._id
            if (quantityId != null) {

                // Assign it to all slots
                val quantities: MutableList<CyroLiaEntry> = ArrayList()
                for (item in timeCardData!!.details) {
                    quantities.add(
                        CyroLiaEntry(
                            null,
                            quantityId.toLong(),
                            item.entity.getRowId(),
                            null,
                            null,
                            null,
                            null
                        )
                    )
                }
                timeCardRepository.insertEntries(*quantities.toTypedArray())
            }
        }
        // Posted even when no entries were inserted.
        eventBus.post(TimeCardChangedEvent(timeCardId))
    }

    /**
     * Continues a cost code choice after the RemoveResourcesDialog confirms it. Quantities are
     * added for the resources still in timeCardData before removeJobResources runs, and
     * needsRefresh makes the next load refresh the entries.
     */
    override fun onRemoveResourcesConfirmed(quantity: CyroLiaQuantity) {
        val timeCardId = timeCardData!!.header.entity.timeCardId()

        // associate job with time card
        val costCodeId = costCodeLookup.countEquipmentByJob(quantity.costCodeId).toLong()
        assignTimeCardJob(timeCardId, costCodeId)

        // add quantities to time card
        addQuantitiesForTimeCard(timeCardRepository.insertQuantity(quantity))
        timeCardRepository.removeJobResources(timeCardId)

        needsRefresh = true
        resolver.notifyChange(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, null, 0)
        eventBus.post(TimeCardChangedEvent(timeCardId))
        updateTitle()
    }

    /**
     * Builds a quantity for the chosen code and adds it to the card. When that could put a second
     * job on a card that has resources and is not ready to send, it hands off to
     * RemoveResourcesDialog instead, which reports back through onRemoveResourcesConfirmed.
     */
    override fun onCostCodeSelected(costCodeId: Long, primaryFlag: Boolean, secondaryFlag: Boolean) {
        // Check if user could lose jobs after this operation
        val jobs: MutableSet<Long> = HashSet()
        val timeCardId = timeCardData!!.header.entity.timeCardId()

        // The new quantity carries the card id and cost code, 0 in the fourth position, empty
        // strings and the two flags; the other fields are null.
        val quantity = CyroLiaQuantity(null, timeCardId, costCodeId, 0L, null, "", "", secondaryFlag, primaryFlag, null)

        val empty = timeCardData!!.resourceEntries.isEmpty()
        val jobId = costCodeLookup.countEquipmentByJob(costCodeId).toLong()

        // Check if user could lose jobs
        if (!timeCardData!!.header.entity.readyToSend()) {
            val timeCard = timeCardData
            for (item in timeCard!!.details) {
                jobs.add(item.entity.getJobId())
            }
            jobs.add(jobId)
            // Example: details on job 4 and a code on job 7 give two jobs, so with resources
            // present the dialog opens. A code on job 4, or a card with no details, gives one job
            // and inserts at once.
            val shouldShowWarning = jobs.size > 1 && !empty
            if (shouldShowWarning) {
                val currentTimeCardId = timeCardData!!.header.entity.timeCardId()
                val dialog = RemoveResourcesDialog()
                dialog.timeCardId = currentTimeCardId
                dialog.costCodeValues = quantity
                dialog.show(supportFragmentManager, "tag_delete_resource_confirmation")
                return
            }
        }
        // The direct path: link the job, insert the quantity, give every resource an entry for it,
        // then notify and refresh the title.
        assignTimeCardJob(timeCardId, jobId)
        addQuantitiesForTimeCard(timeCardRepository.insertQuantity(quantity))

        resolver.notifyChange(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, null, 0)
        eventBus.post(TimeCardChangedEvent(timeCardData!!.header.entity.timeCardId()))
        updateTitle()
    }

    // A code already on the card needs nothing here: the one-id handler that reads the card's
    // resource by equipment_id is the equipment insert's, onInsert above.
    override fun onCostCodeClicked(costCodeId: Long) {
    }

    /**
     * Adopting a code also returns to the time card tab, and the posted event restarts the loader.
     */
    override fun onCodeSelected(foremanCode: String) {
        this.foremanCode = foremanCode
        binding!!.bottomNavigation.setSelectedItemId(R.id.ixnotia_time_card_menu_item)
        eventBus.post(ForemanCodeChangedEvent(this.foremanCode))
    }

    /**
     * Opens the screen that lets the user deal with a warning. Customized warnings are routed by
     * the flagged entity's type, the others by their WarningType; codes that fromInt cannot map do
     * nothing.
     */
    override fun onWarningSelected(clockedHoursItem: Flag<*>) {
        val resolution: TimeCardWarning = clockedHoursItem.getWarning()
        if (resolution.isCustomized()) {
            // A customized warning acts only when fromInt maps its type of check; otherwise
            // nothing happens.
            val resolutionAction = ClockedHoursWarning.fromInt(resolution.getTypeOfCheck())
            if (resolutionAction != null) {
                when (clockedHoursItem.getEntityType()) {
                    Flag.EntityType.TIME_CARD_QUANTITY -> openQuantityScreen(
                        timeCardData!!.header.entity.timeCardId(),
                        timeCardData!!.header.entity.businessUnitId(),
                        (clockedHoursItem.getEntity() as CostDetail).getRowId(),
                        QuantityFragment.Tab.NOTE_TAB
                    )

                    // Finds the resource whose id equals the entry's getCostCodeId() and the
                    // detail whose row id equals its getJobId(); the hour entry dialog opens only
                    // when both are found.
                    Flag.EntityType.TIME_CARD_ENTRY -> {
                        val timeCardEntry = clockedHoursItem.getEntity() as app.timecard.CyroLiaEntry
                        binding!!.bottomNavigation.setSelectedItemId(R.id.ixnotia_time_card_menu_item)

                        // Get associated resource and quantity
                        var newEmployee: TimeCardResource? = null
                        val userId = timeCardEntry.getCostCodeId()
                        for (item in timeCardData!!.resourceEntries) {
                            if (item.entity.getId() == userId) {
                                newEmployee = item.entity
                                break
                            }
                        }
                        var newQuantity: CostDetail? = null
                        val quantityId = timeCardEntry.getJobId()
                        for (item in timeCardData!!.details) {
                            if (item.entity.getRowId() == quantityId) {
                                newQuantity = item.entity
                                break
                            }
                        }
                        if (newEmployee != null && newQuantity != null) {
                            val bundle = Bundle()
                            bundle.putLong("arg_quantity_id", newQuantity.getRowId())
                            bundle.putLong("arg_resource_id", newEmployee.id)
                            val dialog = HourEntryDialog()
                            dialog.arguments = bundle
                            dialog.show(supportFragmentManager, null)
                        }
                    }

                    Flag.EntityType.TIME_CARD -> binding!!.bottomNavigation.setSelectedItemId(R.id.ixnotia_time_card_menu_item)

                    else -> {}
                }
            }
        } else {
            // Non-customized warnings are routed by the code from getItem().
            val warningType = WarningType.fromInt(resolution.getItem())
            if (warningType != null) {
                when (warningType) {
                    WarningType.DIARY_NOT_SENT -> {
                        val diaryRecord = clockedHoursItem.getEntity() as TimeCardHeader
                        val diaryIntent = Intent(this, DiaryActivity::class.java)
                        diaryIntent.putExtra("extra_diary_job_id", diaryRecord.jobId())
                        startActivity(diaryIntent)
                    }

                    WarningType.COST_CODE_MISSING_QUANTITY, WarningType.COST_CODE_OVER_BUDGET -> openQuantityScreen(
                        timeCardData!!.header.entity.timeCardId(),
                        timeCardData!!.header.entity.businessUnitId(),
                        (clockedHoursItem.getEntity() as CostDetail).getRowId(),
                        QuantityFragment.Tab.QUANTITY_TAB
                    )

                    WarningType.COST_CODE_MISSING_NOTES, WarningType.COST_CODE_MISSING_TAG -> openQuantityScreen(
                        timeCardData!!.header.entity.timeCardId(),
                        timeCardData!!.header.entity.businessUnitId(),
                        (clockedHoursItem.getEntity() as CostDetail).getRowId(),
                        QuantityFragment.Tab.NOTE_TAB
                    )

                    // Schedule warnings go through onEmployeeAdded, which reaches the employee
                    // only if the schedule tab is accepted.
                    WarningType.SCHEDULE_HAS_NO_BREAKS, WarningType.SCHEDULE_HAS_NO_MEALS, WarningType.SCHEDULE_AND_ENTRY_TOTALS_DO_NOT_MATCH -> onEmployeeAdded(
                        (clockedHoursItem.getEntity() as TimeCardResource).id
                    )

                    WarningType.EMPLOYEE_HOURS_NOT_SIGNED -> binding!!.bottomNavigation.setSelectedItemId(
                        R.id.ixnotia_signature_menu_item
                    )

                    WarningType.RESOURCE_MINIMUM_HOURS_NOT_MET, WarningType.RESOURCE_DUPLICATE_PAY_CLASS, WarningType.RESOURCE_MAXIMUM_HOURS_EXCEEDED, WarningType.ENTRY_HAS_NO_LABOR_BUDGET, WarningType.ENTRY_HAS_NO_EQUIPMENT_BUDGET -> binding!!.bottomNavigation.setSelectedItemId(
                        R.id.ixnotia_time_card_menu_item
                    )

                    WarningType.EQUIPMENT_MISSING_METER_HOURS, WarningType.EQUIPMENT_NOT_LINKED -> {
                        binding!!.bottomNavigation.setSelectedItemId(R.id.ixnotia_time_card_menu_item)
                        // Meter and link warnings return to the time card tab and open the
                        // equipment editor for the flagged resource.
                        EditEquipmentDialog.newInstance(
                            timeCardData!!.header.entity.timeCardId(),
                            (clockedHoursItem.getEntity() as TimeCardResource).id
                        )
                            .show(supportFragmentManager, null)
                    }

                    WarningType.JHA_NOT_SENT -> {
                        val jhaRecord = clockedHoursItem.getEntity() as JHARecordedActivity
                        // runBlocking holds the calling thread, here the main thread, until
                        // createJhaUri returns; the JHA screen then opens on that uri.
                        val uri = runBlocking(kotlin.coroutines.EmptyCoroutineContext) { jhaManager.createJhaUri(jhaRecord) }
                        val intent = Intent(this, CreateJha::class.java)
                        intent.data = uri
                        startActivity(intent)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Opens QuantityActivity at a tab given by its ordinal. The selected slot is the position of
     * quantityId among the card's details, and it stays 0 when no detail matches.
     */
    fun openQuantityScreen(timeCardId: Long, employeeId: Long, quantityId: Long, tab: QuantityFragment.Tab) {
        val quantityIntent = Intent(this, QuantityActivity::class.java)
        quantityIntent.putExtra("time_card_id", timeCardId)
        quantityIntent.putExtra("business_unit_id", employeeId)
        var slotIndex = 0
        for (j in 0 until timeCardData!!.details.size) {
            if (timeCardData!!.details[j].entity.getRowId() == quantityId) {
                slotIndex = j
                break
            }
        }
        quantityIntent.putExtra("selected_slot", slotIndex)
        quantityIntent.putExtra("tab_selection", tab.ordinal)
        startActivity(quantityIntent)
    }

    /**
     * Creates one entry per resource on the loaded card for the new quantity. With no resources an
     * empty array is passed to insertEntries.
     */
    fun addQuantitiesForTimeCard(quantityId: Long) {
        // Assign new quantity to each resource
        val quantities: MutableList<CyroLiaEntry> = ArrayList()
        for (item in timeCardData!!.resourceEntries) {
            quantities.add(
                CyroLiaEntry(
                    null,
                    item.entity.getId(),
                    quantityId,
                    null,
                    null,
                    null,
                    null
                )
            )
        }
        timeCardRepository.insertEntries(*quantities.toTypedArray())
    }

    // Saves the job for a given time card
    fun assignTimeCardJob(timeCardId: Long, jobNumber: Long) {
        // If no job number assigned default to local job
        val existingJobNumber = timeCardRepository.getJobCount(timeCardId)
        val localJobNumber = settings.getConfigStore().getCurrentJobFor(this)
        // Example: a card with job count 0, local job 5 and jobNumber 9 gets setTimeCardJob with
        // 5, then a link to 9. If jobNumber is also 5, only the link is inserted.
        if (existingJobNumber == 0L && localJobNumber != jobNumber) {
            timeCardRepository.setTimeCardJob(timeCardId, localJobNumber)
        }
        val jobRow = TimeCardJobRow(timeCardId, jobNumber)
        timeCardRepository.insertResourceLink(jobRow)
    }

    /**
     * Checks the configured date, not the card's date, against lockedDateChecker.
     */
    fun isDateLocked(): Boolean {
        val currentDate = settings.getConfigStore().getCurrentDate()

        val lockDate = lockedDateChecker
        return lockDate != null && lockDate.containsDate(currentDate)
    }

    /**
     * Collects the dates that the card's employees already have cards on, for highlighting in a
     * picker; returns null when there are none. The repository result is cast to ArrayList of
     * String.
     */
    fun getHighlightedDates(): Array<Calendar>? {
        val timeCardId = timeCardData!!.header.entity.timeCardId()
        // convert unique employee list to unique date list
        val existingUniqueDates =
            timeCardRepository.getUniqueDates(timeCardRepository.getEmployeeIdsForTimeCard(timeCardId))
        if (existingUniqueDates.isNotEmpty()) {
            val highlightedDates: MutableList<Calendar> = ArrayList()

            for (uniqueDate in existingUniqueDates as ArrayList<String>) {
                val calendar: LocalDate = LocalDate.parse(uniqueDate)
                // Joda months start at 1 and GregorianCalendar months at 0, so month 3 becomes 2.
                highlightedDates.add(
                    GregorianCalendar(
                        calendar.year,
                        calendar.monthOfYear - 1,
                        calendar.dayOfMonth
                    )
                )
            }

            return highlightedDates.toTypedArray()
        }
        return null
    }

    /**
     * Keys for the saved instance state, shared by onSaveInstanceState and onCreate.
     */
    companion object {
        private const val ARG_FOREMAN_CODE: String = "arg_foreman_code"
        private const val ARG_PULL_IN_CLOCKED_HOURS: String = "arg_pull_in_clocked_hours"
        private const val ARG_ENTRY_MODE: String = "arg_entry_mode"
        const val ZERO = 0
        private const val ARG_CURRENT_SELECTION: String = "arg_current_selection"
        private const val ARG_CURRENT_TIMECARD_JOBS: String = "arg_current_timecard_jobs"
        private const val ARG_CHANGE_DATE_FROM: String = "arg_change_date_from"
        private const val ARG_CHANGE_DATE_TO: String = "arg_change_date_to"
    }
}
