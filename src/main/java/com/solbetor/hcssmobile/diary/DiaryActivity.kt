/*
 * Runs the diary screen for one job. It binds the view model's diary record, its list of note
 * entries and its sync results to the views, and writes the user's edits back through the same
 * view model. Typed changes to working conditions and notes are checked against the diary's state
 * first: a diary synced after its last edit, or marked ready to send, raises an overwrite dialog
 * instead of saving. Sending marks the diary ready and queues an upload-only DiarySyncWorker run,
 * and onCreate keeps a four-hourly periodic sync registered. EventBus events reach the screen only
 * between onStart and onStop.
 */
package com.solbetor.hcssmobile.diary

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import account.AccountUtils
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.inspections.ui.DetailClickHandler
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.analytics.FirebaseAnalytics
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.diary.work.DiarySyncWorker
import com.solbetor.hcssmobile.forms.detail.ConfirmClickListener
import com.solbetor.hcssmobile.forms.detail.FormClickDispatcher
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.data.AccountStoreProvider
import app.data.DatabaseManager
import app.ui.binding.CardEditBinding2
import databinding.DiaryListBinding
import app.callbacks2.KindedDialogClickListener
import app.channellist.DialogDismissListener
import app.diary.callback.DiaryActivityBase
import app.diary.callback.DiaryConsumer
import app.diary.callback.DiaryDialogClickListener
import app.diary.callback.DiaryHeaderObserver
import app.diary.callback.DiaryListObserver
import app.diary.callback.DiaryTitleObserver
import app.diary.callback.DiaryViewStateObserver
import events.SettingEvent
import sync.SyncStatus3
import app.clicks.ClickActionHandler
import app.clicks.ClickHandler
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import app.listeners3.ActionMenuClickListener
import app.listeners3.DelegatingCallback
import app.listeners3.DialogActionClickListener
import app.listeners3.DialogOpenClickListener
import app.listeners3.LocationDateCallback
import app.listeners3.MultiActionClickListener
import app.listeners3.MultiClickListener
import app.timecard3.onSyncResult
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asFlowable
import app.injection2.NetworkUtils
import app.notes.NoteIndex
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.model3.Employee
import app.filemanager.SimpleTextWatcher
import time.Clock
import api.LanguageProvider
import api.WeatherApi

open class DiaryActivity : DiaryActivityBase() {

    lateinit var viewModel: DiaryViewModel
    lateinit var binding: DiaryListBinding
    @Inject lateinit var databaseManager: DatabaseManager
    @Inject lateinit var clock: Clock
    @Inject lateinit var accountStore: AccountStoreProvider
    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var employee: Employee
    @Inject lateinit var weatherEndpoint: WeatherApi
    val languageProvider = LanguageProvider()

    @JvmField var datePickerDialog: DatePickerDialog? = null
    lateinit var locationClient: FusedLocationProviderClient
    lateinit var analytics: FirebaseAnalytics
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Holds the subscription started by the change-team menu item; each selection replaces it with
     * a new one.
     */
    @JvmField var disposable: io.reactivex.rxjava3.disposables.Disposable? = null
    /**
     * True from onCreate, once the view model and location client are set, until onDestroy.
     */
    var initialized = false

    companion object {
        /**
         * Passed as the first argument to DiaryConsumer when the change-team item is chosen.
         */
        const val ZERO_CODE = 0

        /**
         * The overwrite dialog's confirm button: the sent or unsynced diary is saved as a new
         * unsent revision, so the user's next change is kept.
         */
        @JvmStatic
        fun onDialogConfirmed(activity: DiaryActivity) {
            val viewModel = activity.viewModel
            viewModel.viewModelScope.launch { viewModel.createRevision() }
        }
    }

    /** Leaves the screen without sending the diary. */
    fun exitWithoutSending() {
        // Calls the superclass back handling directly, so this class's exit dialog is not shown.
        super.onBackPressed()
    }

    /** Sends the diary and leaves the screen. */
    fun sendAndExit() {
        sendDiary()
        // Runs whether or not sendDiary queued the upload, and again skips the exit dialog by
        // going to the superclass.
        super.onBackPressed()
    }

    /**
     * The permission is checked on every call. Request code 1 matches onRequestPermissionsResult,
     * which calls this method again once permission is granted; on denial nothing more happens.
     * With permission, the last known location goes to LocationDateCallback on success.
     */
    fun requestLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 1)
            return
        }
        val task = locationClient.lastLocation
        task.addOnSuccessListener(LocationDateCallback(this))
    }

    /**
     * Takes the weather report: its text becomes the working conditions and the diary, with the
     * report's icon already set on it, is saved; the view-state observer then shows both.
     */
    fun updateWeatherDescription(description: String) {
        updateWeatherIcon()
        viewModel.updateWorkingConditions(description)
    }

    /**
     * A null icon hides the view. The value -1 is only logged, and the view stays visible with its
     * previous drawable. Any other value is used as a drawable resource id.
     */
    fun updateWeatherIcon() {
        val weatherIcon = viewModel.weatherIcon()
        if (weatherIcon != null) {
            if (weatherIcon != -1) {
                binding.icon.setImageDrawable(ContextCompat.getDrawable(this, weatherIcon))
            } else {
                FirebaseCrashlytics.getInstance().log("Unknown icon was sent from Weather Underground: ${viewModel.weatherIcon()}")
            }
        }
        binding.icon.setVisibility(if (weatherIcon == null) View.GONE else View.VISIBLE)
    }

    /**
     * Returns true when no diary is loaded or nothing is pending, so the caller may save. A diary
     * is pending when its sync stamp is later than its edit stamp, or when readyToSend is 1. For
     * example, edit 100 and sync 200 shows the overwrite dialog and returns false; edit 100, sync
     * 50 and readyToSend 0 returns true.
     */
    fun confirmPendingChanges(): Boolean {
        val diary = viewModel.diary.value
                ?: return true

        val lastEditTimeStamp = diary.lastEditTimeStamp
        val lastSyncTimeStamp = diary.lastSyncTimeStamp

        val readyToSend = diary.readyToSend
        val unSyncedChanges = lastSyncTimeStamp > lastEditTimeStamp
        val sentToday = readyToSend == 1L

        val pendingChanges = unSyncedChanges || sentToday
        if (pendingChanges) {
            val confirmDiscardDialog = AlertDialog.Builder(this).apply {
                setTitle(R.string.diary_report_confirm_overwrite_title)
                setMessage(R.string.diary_report_confirm_overwrite)
                setPositiveButton(
                        R.string.diary_report_confirm_overwrite_button,
                        ConfirmClickListener(this@DiaryActivity, 1)
                )
                setNegativeButton(R.string.cancel, null)
            }
            confirmDiscardDialog.show()
        }
        return !pendingChanges
    }

    fun sendDiary() {
        // The queued status and the analytics event are sent before the state checks, so they also
        // go out for sent or locked diaries.
        eventBus.post(SyncStatus3.SYNC_QUEUED)
        analytics.logEvent("send_diary", null)
        if (viewModel.isSent()) {
            Toast.makeText(this, R.string.diary_sent, Toast.LENGTH_SHORT).show()
        } else if (viewModel.isLocked()) {
            Toast.makeText(this, R.string.diary_not_loaded, Toast.LENGTH_SHORT).show()
        } else {
            // The ready mark is saved before the network check, so it stays set when offline and
            // the user remains on the screen.
            viewModel.markReadyToSend()

            if (NetworkUtils.isNetworkAvailable(this)) {
                // The screen finishes only after the upload-only sync is queued.
                DiarySyncWorker.SyncScheduler.enqueueSync(this, uploadOnly = true)
                finish()
            } else {
                Toast.makeText(this, R.string.diary_no_internet, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun onBackPressed() {
        // A locked or already sent diary has nothing to keep, so back leaves at once. Otherwise a
        // three-button dialog appears, where Cancel only closes it.
        if (viewModel.isLocked() || viewModel.isSent()) {
            super.onBackPressed()
        } else {
            val confirmDiscardDialog = AlertDialog.Builder(this).apply {
                setTitle(R.string.dlg_title_diary_exit)
                setMessage(R.string.dlg_message_diary_exit)
                setNegativeButton(
                        R.string.no,
                        DiaryDialogClickListener(this@DiaryActivity)
                )
                setNeutralButton(R.string.cancel, null)
                setPositiveButton(
                        R.string.yes,
                        FormClickDispatcher(this@DiaryActivity, 1)
                )
            }
            confirmDiscardDialog.create().show()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiaryListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        analytics = FirebaseAnalytics.getInstance(this)
        // Scoped to this activity, so the same view model survives configuration changes.
        viewModel = ViewModelProvider(this).get(DiaryViewModel::class.java)

        locationClient = LocationServices.getFusedLocationProviderClient(this)
        initialized = true

        viewModel.diary.observe(this, DiaryViewStateObserver(this))

        val diaryAdapter = DiaryAdapter()
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = diaryAdapter
        viewModel.entries.observe(this@DiaryActivity, DiaryListObserver(diaryAdapter))
        // Each sync result goes through the mapping function that viewModel.onSyncResult()
        // returns, and the header observer receives the mapped value.
        viewModel.syncResults.map(viewModel.onSyncResult()).observe(this, DiaryHeaderObserver(this))

        // With KEEP, existing periodic work under this name is left alone, so reopening the screen
        // does not restart the four-hour schedule. This runs before the isFinishing check, so the
        // work is registered even when the screen is closing.
        WorkManager.getInstance(this@DiaryActivity)
                .enqueueUniquePeriodicWork("diary_periodic_work", ExistingPeriodicWorkPolicy.KEEP,
                        PeriodicWorkRequestBuilder<DiarySyncWorker>(Duration.ofHours(4)).build())

        // With no job chosen the base screen has already sent the user back to the dashboard
        if (isFinishing) return
        // Foremen and other users see different controls and a different submit label.
        val is_manager = employee.isForeman
        // For foremen, messageText and countText show, clearButton is removed, and sortButton is
        // made INVISIBLE, which keeps its space in the layout.
        binding.messageText.setVisibility(if (is_manager) View.VISIBLE else View.GONE)
        binding.sortButton.setVisibility(if (is_manager) View.INVISIBLE else View.VISIBLE)
        binding.countText.setVisibility(if (is_manager) View.VISIBLE else View.GONE)
        binding.clearButton.setVisibility(if (is_manager) View.GONE else View.VISIBLE)
        binding.submitButton.setText(if (is_manager) R.string.push else R.string.send)

        binding.queryField.setOnClickListener(MultiClickListener(this, 4))
        binding.searchField.setOnClickListener(MultiActionClickListener(this, 2))
        binding.filterButton.setOnClickListener(ActionMenuClickListener(this, 4))
        binding.sortButton.setOnClickListener(DialogOpenClickListener(this, 4))
        binding.submitButton.setOnClickListener(DetailClickHandler(this, 6))
        binding.clearButton.setOnClickListener(DialogActionClickListener(this, 5))
        binding.queryField.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextValueChanged(value: String) {
                // The field matches the stored value when the diary observer fills it in, so that
                // update is not saved back.
                val wasChangedFromDB = value == viewModel.diary.value?.workingConditions
                if (wasChangedFromDB) {
                    return
                }
                // When changes are pending, the overwrite dialog opens and this keystroke is
                // dropped; every later keystroke asks again until the pending state clears.
                val isUserFiltering = confirmPendingChanges()
                if (!isUserFiltering) {
                    return
                }
                viewModel.updateWorkingConditions(value)
            }
        })
        binding.searchField.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextValueChanged(value: String) {
                val wasChangedFromDB = value == viewModel.diary.value?.note
                if (wasChangedFromDB) {
                    return
                }
                val isUserFiltering = confirmPendingChanges()
                if (!isUserFiltering) {
                    return
                }
                // The note is set on the current diary object in place. If no diary is loaded,
                // nothing is set, but saveDiary is still called.
                viewModel.diary.value?.note = value
                viewModel.saveDiary()
            }
        })

        // The title observer follows the record that localDao returns for the view model's jobId.
        val employeeLiveData = viewModel.localDao.observeById(viewModel.jobId)
        employeeLiveData.observe(this, DiaryTitleObserver(this))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.diary_activity_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after the superclass teardown.
        initialized = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.onChangeTeam -> {
                val currentDate = accountStore.getConfigStore().getCurrentJodaDate()
                // The job's diary is watched on the IO scheduler, null emissions are dropped, and
                // each diary is delivered on the main thread to DiaryConsumer together with the
                // account's current date.
                disposable = databaseManager.getDatabase(AccountUtils.getAccount(applicationContext)).diaryDao()
                        .flowById(viewModel.jobId)
                        .filterNotNull().asFlowable()
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(DiaryConsumer(ZERO_CODE ,currentDate ,this))
            }
            R.id.onTeamSend -> sendDiary()
            R.id.onDateSelect -> {
                val date = accountStore.getConfigStore().getCurrentJodaDate()
                val today = Calendar.getInstance()
                today.time = date.toDate()
                today.add(Calendar.DAY_OF_MONTH, -7)
                // The picker opens seven days before the account's current date; a current date of
                // 10 March opens it on 3 March. Calendar.MONTH is zero-based, as the picker's
                // month argument is.
                val dialog = DatePickerDialog.newInstance(DelegatingCallback(this, 3), today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH])
                val version = DatePickerDialog.Version.VERSION_2
                dialog.version = version
                dialog.show(supportFragmentManager, "tag_from_date_picker")
            }
            R.id.discardReport -> {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.action_discard)
                builder.setPositiveButton(R.string.yes,
                        KindedDialogClickListener(this, 3))
                // The No button gets a DialogDismissListener built with code 1.
                builder.setNegativeButton(R.string.no, DialogDismissListener(1))
                builder.show()
            }
            android.R.id.home -> {
                // The toolbar up button goes through the same exit dialog as the back key.
                onBackPressed()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Every handled item reports true; only unknown items go to the superclass.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The discard item is shown only while the diary is neither sent nor locked.
        val showSendItem = (!viewModel.isSent() && !viewModel.isLocked())
        menu.findItem(R.id.discardReport).isVisible = showSendItem
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permission: Array<String>,
            grantResults: IntArray
    ) {
        // Code 1 is the location request made in requestLocation; other codes go to the
        // superclass.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocation()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permission, grantResults)
        }
    }

    /**
     * Delivered on the main thread because the handler touches LiveData and reloads the diary.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSettingChangedEvent(code: SettingEvent) {
        when(code) {
            SettingEvent.SETTING_DATE -> {
                // The view model's date is reset from the account's current date, then the diary
                // is reloaded for it.
                viewModel.entryDate.value = viewModel.accountStore.getConfigStore().getCurrentDate().toString()
                viewModel.loadDiary()
            }
            else -> {}
            }
    }

    override fun onStart() {
        super.onStart()
        // Registered only while the activity is started, so setting changes made while it is
        // stopped are not received.
        eventBus.register(this)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(this)
    }

    /**
     * Row holder for one note entry; entryId is the entry bound in onBindViewHolder.
     */
    inner class DiaryItemHolder(val binding: CardEditBinding2) : RecyclerView.ViewHolder(binding.root) {
        var entryId = 0
        /**
         * Kept so a recycled row can remove the watcher of the entry it showed before.
         */
        var noteWatcher: TextWatcher? = null

        /** The activity holding this row, for click listeners built outside it. */
        fun getOuterActivity(): DiaryActivity = this@DiaryActivity
    }

    inner class DiaryAdapter : ListAdapter<NoteIndex, DiaryItemHolder>(NoteIndex.diffCallback) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiaryItemHolder {
            val binding = CardEditBinding2.inflate(layoutInflater, parent)
            return DiaryItemHolder(binding)
        }

        override fun onBindViewHolder(holder: DiaryItemHolder, position: Int) {
            val index = getItem(position)
            holder.entryId = index.id
            // Code "03" with description "Concrete" gives the label "03 - Concrete".
            val title = String.format(Locale.getDefault(), "%1\$s - %2\$s", index.code, index.description)
            val note = index.note
            val isCompleteDateSelected = viewModel.isLocked()
            holder.binding.run {
                label.text = title
                // The old watcher is removed before setText, so filling in this entry's note does
                // not fire a watcher tied to the row's previous entry.
                holder.noteWatcher?.let { input.removeTextChangedListener(it) }
                input.setText(note)
                // A locked diary makes the note field impossible to focus, so it cannot be edited.
                input.isFocusableInTouchMode = !isCompleteDateSelected
                input.isFocusable = !isCompleteDateSelected
                button.setOnClickListener(ClickHandler(holder, 5))
                input.setOnClickListener(ClickActionHandler(holder, 6))
                // The new watcher is added only after setText, and it gets the note it started
                // from.
                val watcher = DiaryNoteTextWatcher(holder, note)
                holder.noteWatcher = watcher
                input.addTextChangedListener(watcher)
            }
        }
    }
}
