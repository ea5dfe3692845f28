/*
 * Runs the observation form. It copies an Observation draft into the inputs, writes each edit back
 * to that draft, and submits or discards the draft from the options menu. onStart subscribes to
 * the draft, either the current draft or one chosen by id. loadSettingsAndLists has to run before
 * bindObservation, because bindObservation dereferences the cause lists and buttonStyles with !!.
 * Most field changes go through touchDraft. Photos come from the camera or the media picker, and
 * addPhotos caps them at MAX_PHOTOS. Rx subscriptions and EventBus registration live between
 * onStart and onStop, and type names are collected while the activity is started.
 */
package com.solbetor.hcssmobile.observation

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.clicks.ClickHandler
import app.clicks.ActionClickListener
import app.clicks.ClickActionHandler
import app.clicks.SwitchClickListener
import app.clicks.ClickActionRouter
import android.Manifest
import android.accounts.Account
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.history.calendar.ForwardingConsumer
import app.transmission.ViewClickDispatcher
import app.callbacks2.FilterToggleClickListener
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.observation.work.ObservationSyncWorker
import com.solbetor.hcssmobile.safety.nearmisses.work.NearMissOptionsWorker
import app.listeners3.InspectionNavClickListener
import app.listeners3.MessageListConsumer
import app.listeners3.TimeCardClickListener
import app.listeners3.ListConsumer
import app.listeners3.ObservationClickListener
import app.listeners3.MultiActionClickListener2
import dagger.hilt.android.AndroidEntryPoint
import app.dao.EntityDao2
import app.dao.EntityDao
import app.dao.ConfigDao
import app.ui.binding.ActivityObservationBinding
import android.app.Dialog
import com.solbetor.hcssmobile.views.DateView
import app.model3.Observation
import events.SettingEvent
import events.SyncEvent
import app.observation.ObservationSpinnerAdapter
import app.tasks.DeferredTask
import app.observation.ObservationCallback
import app.observation.ObservationSearchAdapter
import app.observation.ObservationImagesHandler
import app.observation.StringSpinnerAdapter
import java.io.File
import java.time.Duration
import javax.inject.Inject
import app.observation.ObservationRunnable
import kotlinx.coroutines.launch
import app.timecard3.ErrorDetailHandler
import app.maintenance.ui.ResultCallback
import app.chat5.ChatNavigationContent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import prefs.FormPreferences
import submit.SubmitTask
import app.meetings.ui.CheckChangeListener
import io.reactivex.rxjava3.core.Observable
import androidx.activity.result.contract.ActivityResultContracts

@AndroidEntryPoint
class ObservationActivity : Hilt_ObservationActivity() {


    /**
     * Source of the draft and its related items: onStart and loadSettingsAndLists read through it,
     * onSettingChangedEvent writes through it, and LoadTypesCoroutine observes type lists through
     * it.
     */
    @Inject
    lateinit var observationsDao: EntityDao2

    /**
     * Supplies the active list for the current business unit, which loadSettingsAndLists forwards
     * to ErrorDetailHandler.
     */
    @Inject
    lateinit var settingsDao: EntityDao

    @Inject
    lateinit var syncHelper: ConfigDao
    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var account: Account
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics



    /**
     * onStop disposes all four subscriptions. loadSettingsAndLists and onStart also dispose the
     * previous settings, causes and start subscriptions before replacing them.
     */
    private var settingsSubscription: Disposable? = null
    private var causesSubscription: Disposable? = null
    private var disposable: Disposable? = null
    private var startSubscription: Disposable? = null


    /**
     * Dismissed in onStop together with loadingDialog and alertDialog.
     */
    @JvmField
    var dateDialog: Dialog? = null
    private var alertDialog: AlertDialog? = null
    var loadingDialog: AlertDialog? = null
    /**
     * The observation being edited. Many methods dereference it with !!, so they must run only
     * after it is set, while the text watchers and onSettingChangedEvent return early while it is
     * null.
     */
    @JvmField
    var draft: Observation? = null
    /**
     * The three adapters are created in onCreate before LoadTypesCoroutine launches;
     * TypesCollector writes into typeAdapter, so it must exist by then.
     */
    lateinit var jobAdapter: ObservationSearchAdapter
    lateinit var typeAdapter: StringSpinnerAdapter
    lateinit var causeAdapter: ObservationSpinnerAdapter
    /**
     * Built by loadSettingsAndLists; each value holds, by position, the button's type number, its
     * unselected background Drawable and its color Int, which updateTypeButtons reads with casts.
     */
    private var buttonStyles: Map<Button, ArrayList<Any>>? = null

    /**
     * Cause labels for positive observations; null until loadSettingsAndLists runs, and the cause
     * spinner listener ignores selections while it is null.
     */
    private var causeOptions: ArrayList<String>? = null
    /**
     * Cause labels for other observations; the first label is the same as in causeOptions.
     */
    private var causeOptionsAlt: ArrayList<String>? = null
    /**
     * Null until TypesCollector delivers its first list; while it is null, the type spinner
     * listener returns early and bindObservation skips the type selection.
     */
    var typeNames: ArrayList<String>? = null

    /**
     * Compared with MAX_PHOTOS in addPhotos; within this activity only the camera callback
     * increments it.
     */
    var photoCount: Int = 0

    /**
     * Target file of the running camera capture; saved in onSaveInstanceState and restored in
     * onCreate, so the result can still be used after the activity is re-created.
     */
    private var pendingPhotoUri: Uri? = null

    /**
     * Starts true and is set to false at the end of bindObservation.
     */
    var isFormLoaded = true

    /**
     * Declared as a field initializer because the Activity Result API requires registration before
     * the activity reaches STARTED. A grant calls takePhoto again, which then passes its
     * permission check; a denial shows a snackbar and stops.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                Snackbar.make(
                    binding.container,
                    R.string.request_permissions_rationale_storage, Snackbar.LENGTH_LONG
                ).show()
                return@registerForActivityResult
            }
            takePhoto()
        }
    /**
     * TakePicture reports whether the camera wrote to pendingPhotoUri. On success, that uri goes
     * through addPhotos as a one-item list and photoCount rises by one; on failure, nothing
     * changes.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isTaken ->
            if (!isTaken) return@registerForActivityResult
            val pendingUri = pendingPhotoUri
            if (pendingUri != null) {
                val uris = listOf(pendingUri)
                addPhotos(uris)
            }
            photoCount += 1
        }
    /**
     * The picker returns an empty list when the user backs out, and that is ignored; picked uris
     * pass through addPhotos and its MAX_PHOTOS cap.
     */
    @JvmField
    val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
            if (uris.isNullOrEmpty()) return@registerForActivityResult
            addPhotos(uris)
        }

    /**
     * Starts true; save and cancel set it to false before they schedule their background tasks.
     */
    var isDraftSaveEnabled = true

    /**
     * Assigned first thing after super.onCreate; launcher callbacks and listeners all read it.
     */
    lateinit var binding: ActivityObservationBinding

    fun hasNavigationDrawer(): Boolean {
        return false
    }

    /**
     * Trims the batch so that photoCount plus the batch stays within MAX_PHOTOS. With photoCount 7
     * and 5 uris, 12 exceeds 10, so subList(0, 3) keeps the first three and a limit snackbar is
     * shown.
     */
    fun addPhotos(uris: List<Uri>) {
        var photosUris = uris
        val context = applicationContext
        if (photosUris.size + photoCount > MAX_PHOTOS) {
            photosUris = photosUris.subList(0, MAX_PHOTOS - photoCount)
            val anchorView = binding.container
            Snackbar.make(
                anchorView, anchorView.resources.getText(R.string.observation_photos_limit_alert), Snackbar.LENGTH_LONG
            ).show()
        }
        // Emits each uri on the io scheduler to ForwardingConsumer(ChatNavigationContent(1,
        // context, this)); the Disposable is kept so that onStop can dispose it.
        disposable = Observable.fromIterable(photosUris)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(ForwardingConsumer(ChatNavigationContent(1, context, this)))
    }

    /**
     * Copies draft into the form. It needs draft set and loadSettingsAndLists already run, because
     * it reads buttonStyles (through updateTypeButtons) and causeOptions or causeOptionsAlt with
     * !!. Text inputs are filled only while they are empty.
     */
    fun bindObservation() {

        updateTypeButtons()

        val observation = draft

        // A positive observation highlights toggleOnButton and hides the type section; otherwise
        // toggleOffButton is highlighted, and the type rows are shown and restyled.
        if (observation!!.isPositive) {
            val footerBackgroundColor = ContextCompat.getColor(this, R.color.colorSecondary)
            val footerForegroundColor = ContextCompat.getColor(this, R.color.background)
            val alertBackgroundColor = ContextCompat.getColor(this, R.color.colorSecondary)
            binding.toggleOnButton.setBackgroundColor(footerBackgroundColor)
            binding.toggleOnButton.setTextColor(footerForegroundColor)
            binding.toggleOffButton.background = ContextCompat.getDrawable(this, R.drawable.rounded_background)
            binding.toggleOffButton.setTextColor(alertBackgroundColor)
            binding.typeSectionLabel.visibility = View.GONE
            binding.typeRowOne.visibility = View.GONE
            binding.typeRowTwo.visibility = View.GONE
        }
        else {
            val footerBackgroundColor = ContextCompat.getColor(this, R.color.colorSecondary)
            val footerForegroundColor = ContextCompat.getColor(this, R.color.background)
            val alertBackgroundColor = ContextCompat.getColor(this, R.color.colorSecondary)
            binding.toggleOffButton.setBackgroundColor(footerBackgroundColor)
            binding.toggleOffButton.setTextColor(footerForegroundColor)
            binding.toggleOnButton.background = ContextCompat.getDrawable(this, R.drawable.rounded_background)
            binding.toggleOnButton.setTextColor(alertBackgroundColor)
            binding.typeSectionLabel.visibility = View.VISIBLE
            binding.typeRowOne.visibility = View.VISIBLE
            binding.typeRowTwo.visibility = View.VISIBLE
            updateTypeButtons()
        }

        // Date
        val localDate = LocalDate.parse(observation.date)
        // The date string is parsed as a Joda LocalDate, which throws on a malformed value, and is
        // stored in configStore before DateView refreshes its display.
        prefManager.configStore.setLocalDate(localDate)
        (binding.dateView as DateView).updateDisplay()

        // Time
        val now = DateTime.now()
        // Only the hour and minute come from the draft; they are placed on today's date and shown
        // in 12-hour form, so hour 14 and minute 5 show as 02:05 followed by the locale's PM
        // marker.
        binding.timeView.text = now.withTime(observation.hour, observation.minute, 0, 0).toString("hh:mm a")

        // Name
        if (binding.nameInput.text.toString().isEmpty()) {
            // The draft's name wins, then the last used name from FormPreferences. setText fires
            // the name watcher, which copies a fallback value into draft.name and calls
            // touchDraft.
            val nameValue = if (!observation.name.isNullOrEmpty()) {
                observation.name
            } else {
                prefManager.observationStore.prefs
                    .getString(FormPreferences.Key.LAST_USED_NAME.preferenceName, null)
            }
            binding.nameInput.setText(nameValue)
        }

        // Email
        if (binding.emailInput.text.toString().isEmpty()) {
            // Same rule as the name: the draft email first, then LAST_USED_EMAIL. The email
            // watcher fires on setText and may update draft.emailId.
            val emailValue = if (!observation.emailId.isNullOrEmpty()) {
                observation.emailId
            } else {
                prefManager.observationStore.prefs
                    .getString(FormPreferences.Key.LAST_USED_EMAIL.preferenceName, null)
            }
            binding.emailInput.setText(emailValue)
        }

        // Description
        if (binding.descriptionInput.text.toString().isEmpty()) {
            // There is no stored fallback for the description; a null description leaves the input
            // empty.
            binding.descriptionInput.setText(observation.description)
        }

        // Near Miss
        binding.nearMissSwitch.isChecked = observation.isAnonymous

        // Anonymous drafts hide the name and email fields, and the save branch likewise skips the
        // name and email checks for them.
        if (draft!!.isAnonymous) {
            binding.nameLayout.visibility = View.GONE
            binding.emailLayout.visibility = View.GONE
        }
        else {
            binding.nameLayout.visibility = View.VISIBLE
            binding.emailLayout.visibility = View.VISIBLE
        }

        // Select the cause in its spinner; the first entry is the empty choice.
        val isObservation = draft!!.isPositive
        // Picks the same list that loadSettingsAndLists gave causeAdapter for this isPositive
        // value, so index and spinner position line up.
        val spinnerOptions = if (isObservation) causeOptions!! else causeOptionsAlt!!
        val causeIndex = spinnerOptions.indexOfFirst { cause -> cause == draft!!.cause }
        // indexOfFirst returns -1 when the cause is null or not listed, so the selection becomes
        // 0, the empty choice; a cause at index 1 selects position 2.
        binding.causeSpinner.setSelection(causeIndex + 1)

        // Select the type name in its spinner.
        val typeIndex = typeNames?.indexOfFirst { name -> name == draft!!.type }
        // typeIndex is null only while typeNames is null; an unlisted type gives -1 and selects
        // position 0.
        if (typeIndex != null) {
            binding.typeSpinner.setSelection(typeIndex + 1)
        }

        // Falls back to the default label when foremanCode is null.
        binding.detailButton.text = draft!!.foremanCode ?: getString(R.string.observation_default_label)
        isFormLoaded = false
    }

    /**
     * Highlights the button whose stored type equals draft.riskRate and resets every other button
     * to its own drawable and color. A null riskRate becomes -1, which matches no button, so all
     * six show as unselected.
     */
    private fun updateTypeButtons() {

        // Text color of the selected type button.
        val backgroundColor = ContextCompat.getColor(this, R.color.background)
        val observation = draft!!
        val current = observation.riskRate ?: -1

        // buttonStyles!! throws unless loadSettingsAndLists has already built the map.
        for (button in buttonStyles!!) {

            // Style entries: type, unselected background, color.
            val active = button.value[0] == current
            // Selected means a solid fill in the button's color with background-colored text;
            // unselected means its drawable with text in its color.
            if (active) {
                button.key.setBackgroundColor(button.value[2] as Int)
                button.key.setTextColor(backgroundColor)
            } else {
                button.key.background = button.value[1] as Drawable
                button.key.setTextColor(button.value[2] as Int)
            }
        }
    }

    /**
     * Writes type into riskRate and calls touchDraft only when the value differs, so tapping the
     * already selected type schedules no work. No buttons are restyled here; updateTypeButtons
     * does that when bindObservation runs.
     */
    fun setObservationType(type: Int) {

        // Update the draft only when the type changes.
        val observation = draft!!
        val selected = observation.riskRate
        if (selected == null || selected != type) {
            draft!!.riskRate = type
            touchDraft()
        }
    }

    /**
     * Starts the settings and related-item subscriptions, fills both cause lists, points
     * causeAdapter at the list matching draft.isPositive, and builds buttonStyles. It dereferences
     * draft with !!, and bindObservation depends on the lists and map it creates.
     */
    fun loadSettingsAndLists() {

        // Load the settings of the current company.
        val currentCompany = prefManager.configStore.getCurrentBusinessUnitFor(this)
        // Any earlier subscription is passed to dispose before the reference is overwritten,
        // so each call holds only one.
        if (settingsSubscription != null) {
            settingsSubscription!!.dispose()
        }

        // Runs the query on the io scheduler and delivers on the main thread to
        // ErrorDetailHandler(this, 5) through ForwardingConsumer.
        settingsSubscription = settingsDao.observeActiveListByParentId(currentCompany)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ForwardingConsumer(ErrorDetailHandler(this, 5)))

        // Load the items that belong to this observation.
        if (causesSubscription != null) {
            causesSubscription!!.dispose()
        }

        // The related items for this draft's id reach ObservationImagesHandler on the main thread.
        causesSubscription = observationsDao.getRelatedItems(draft!!.id)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ForwardingConsumer(ObservationImagesHandler(this)))

        // Setup Causes option list.
        causeOptions = arrayListOf(
            getString(R.string.field_observation_label),
            getString(R.string.field_smartroad_spotting_label),
            getString(R.string.field_audit_label)
        )

        // Setup the alt Causes option list.
        causeOptionsAlt = arrayListOf(
            getString(R.string.field_observation_label),
            getString(R.string.field_smartroad_action_face_label),
            getString(R.string.field_smartroad_better_way_label)
        )

        // The adapter is given the list for this draft's isPositive value; bindObservation later
        // chooses by the same rule when it sets the selection.
        if (draft!!.isPositive) {

            // Populate the causes spinner with the default values.
            causeAdapter.items = causeOptions!!
            // items is reassigned outright, so the spinner redraws only after this notify.
            causeAdapter.notifyDataSetChanged()

        } else {

            // Populate the causes spinner with the alternate values.
            causeAdapter.items = causeOptionsAlt!!
            causeAdapter.notifyDataSetChanged()
        }

        // Style of each type button: type, unselected background, color.
        buttonStyles = mapOf(
            binding.firstTypeButton to arrayListOf(0, ContextCompat.getDrawable(this, R.drawable.ic_observation_button)!!, ContextCompat.getColor(this, R.color.type_one)),
            binding.secondTypeButton to arrayListOf(1, ContextCompat.getDrawable(this, R.drawable.ic_smartroad_button)!!, ContextCompat.getColor(this, R.color.type_two)),
            binding.thirdTypeButton to arrayListOf(2, ContextCompat.getDrawable(this, R.drawable.ic_eval_card_question_button)!!, ContextCompat.getColor(this, R.color.type_three)),
            binding.fourthTypeButton to arrayListOf(3, ContextCompat.getDrawable(this, R.drawable.ic_audit_button)!!, ContextCompat.getColor(this, R.color.type_four)),
            binding.fifthTypeButton to arrayListOf(4, ContextCompat.getDrawable(this, R.drawable.ic_btn_save_draft)!!, ContextCompat.getColor(this, R.color.type_five)),
            binding.sixthTypeButton to arrayListOf(5, ContextCompat.getDrawable(this, R.drawable.ic_save_observation)!!, ContextCompat.getColor(this, R.color.type_six)),
        )
    }

    /**
     * With camera permission, it creates a temporary .jpg in filesDir, exposes it through
     * FileProvider and launches the camera. Without permission, it either shows a rationale dialog
     * whose OK button runs the request, or requests directly.
     */
    fun takePhoto() {
        val action = { permissionLauncher.launch(Manifest.permission.CAMERA) }

        when {
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED -> {
                // createTempFile puts random characters between the prefix and the suffix, so two
                // captures in the same millisecond still get distinct files.
                val photoFile = File.createTempFile(DateTime.now(DateTimeZone.UTC).millis.toString(), ".jpg", filesDir)
                // getUriForFile throws IllegalArgumentException unless a provider with this
                // authority is declared and its configured paths cover filesDir.
                val photoUri = FileProvider.getUriForFile(
                    this, "com.solbetor.hcssmobile.file", photoFile
                )
                // Stored before launching, because the camera callback reads the target uri back
                // from this field.
                pendingPhotoUri = photoUri
                cameraLauncher.launch(photoUri)
            }

            // True after an earlier denial without "don't ask again"; the dialog explains the need
            // before asking again.
            ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.CAMERA
            ) -> {
                val builder = AlertDialog.Builder(this)
                builder.setMessage(R.string.request_permissions_rationale_camera)
                builder.setPositiveButton(R.string.ok) { _, _ -> action() }
                builder.setNegativeButton(R.string.cancel, null)
                builder.show()
            }

            else -> {
                // Covers a first request and a permanent denial; in the latter case the system
                // denies at once and the launcher callback shows the snackbar.
                action()
            }
        }
    }

    /**
     * Stamps lastEditDate with the wall-clock time, then hands ObservationRunnable(this, 0) to the
     * io scheduler. The returned Disposable is dropped, so onStop does not cancel this work. The
     * watchers, setObservationType and both spinners call this after they change a field.
     */
    fun touchDraft() {
        draft!!.lastEditDate = System.currentTimeMillis()
        io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(ObservationRunnable(this, 0))
    }

    /**
     * Inflates the binding, schedules background work, restores pendingPhotoUri, installs the
     * adapters and listeners, and starts type loading. The draft is loaded in onStart, not here,
     * so listeners check for a null draft or for missing lists. KEEP leaves an existing periodic
     * sync schedule untouched on every launch.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any listener or launcher callback touches binding fields.
        binding = ActivityObservationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Request the near miss options once for the selected company.
        if (prefManager.configStore.isNearMissSyncDue(prefManager.configStore.getCurrentBusinessUnitFor(this))) {
            // Built only when near-miss sync is due for the current business unit; the timestamp
            // is written right after enqueueing, so later launches skip this step until sync is
            // due again.
            val workRequest =
                OneTimeWorkRequestBuilder<NearMissOptionsWorker>()
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .addTag("near_miss_work_tag").build()
            // REPLACE cancels any pending request with the same unique name in favor of this one.
            WorkManager.getInstance(this).enqueueUniqueWork("near_miss_option_work_name", ExistingWorkPolicy.REPLACE, workRequest)
            prefManager.configStore.setNearMissSyncTimestamp(prefManager.configStore.getCurrentBusinessUnitFor(this))
        }
        // Created before LoadTypesCoroutine starts, because TypesCollector writes into
        // typeAdapter.
        jobAdapter = ObservationSearchAdapter(this)
        binding.jobInput.setAdapter(jobAdapter)
        typeAdapter = StringSpinnerAdapter(this)
        binding.typeSpinner.setAdapter(typeAdapter)
        causeAdapter = ObservationSpinnerAdapter(this)
        binding.causeSpinner.setAdapter(causeAdapter)

        // Schedule the periodic observation sync.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "observation_periodic_work",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(ObservationSyncWorker::class.java, Duration.ofHours(4L))
                .addTag("observation_work_tag").build()
        )
        // Restore the pending photo uri in case we were re-created.
        if (savedInstanceState != null) {
            // getParcelable returns null when the key is absent, which happens when no capture was
            // pending at save time.
            pendingPhotoUri = savedInstanceState.getParcelable<Uri>(EXTRA_FILE_URI)
        }

        binding.timeView.setOnClickListener(MultiActionClickListener2(this, 2))

        // Job
        binding.jobInput.addTextChangedListener(object : TextWatcher {
            // Maps typed text to a job id. Empty text clears jobId, an exact display-label match
            // among the adapter's filtered items sets that id, and any other text sets null. It
            // then flags an error only when no filtered job contains the text, ignoring case.
            @SuppressLint("CheckResult")
            override fun afterTextChanged(s: Editable?) {
                // Events that arrive before the draft is loaded are dropped.
                if (s == null || draft == null) {
                    return
                }

                // If selection has been cleared, reset the id
                if (s.isEmpty()) {
                    draft!!.jobId = null
                    // Clears jobId and schedules the runnable directly, without the lastEditDate
                    // stamp that touchDraft would add.
                    io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(ObservationRunnable(this@ObservationActivity, 0))
                    return
                }

                /*
                 * Find the id of the job whose name matches the entered text.
                 * */
                val adapter = jobAdapter
                val entered = s.toString()
                val filteredList = adapter.filteredItems
                // With filtered jobs labeled North Yard and North Yard 2, typing North Yard
                // matches the first label exactly and takes its id.
                val matched = filteredList?.firstOrNull { job ->
                    ObservationSearchAdapter.jobLabel(job) == entered
                }?.id
                // Only an exact display-name match sets jobId. Text that matches no job leaves the
                // draft without a job.
                if (matched != draft!!.jobId) {
                    // Only a change of id schedules a write; further typing that still matches
                    // nothing keeps null and schedules nothing.
                    draft!!.jobId = matched
                    io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(ObservationRunnable(this@ObservationActivity, 0))
                }

                /*
                 * Confirm that the entry into the Job input
                 * matches one of the jobs of the dropdown.
                 * */
                val input = s.toString()
                val jobs = jobAdapter.filteredItems
                // The error is set only when no job's display name contains the input, ignoring case.
                if (jobs != null && jobs.any { job ->
                        val jobName = ObservationSearchAdapter.jobLabel(job)
                        jobName != null && jobName.contains(input, true)
                    }
                ) {
                    return
                }
                // Typing yard against North Yard passes the contains check, so no error is shown,
                // even though jobId stays null because the match is not exact.
                binding.jobInput.error = getString(R.string.invalid_entry_jobspin)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }
        })
        binding.jobInput.setOnClickListener(ClickActionHandler(this, 5))

        // Name
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            // Saves the text as LAST_USED_NAME on every change, empty text included. It then
            // stores the text in the draft, null when empty, and calls touchDraft only if the
            // value differs.
            override fun afterTextChanged(s: Editable?) {
                val observation = draft ?: return
                val text = binding.nameInput.text.toString()
                prefManager.observationStore.prefs.edit()
                    .putString(FormPreferences.Key.LAST_USED_NAME.preferenceName, text)
                    .apply()
                // Empty text maps to null, so the save check treats a cleared name as missing.
                val field = if (text.isEmpty()) null else text
                if (field != observation.name) {
                    draft!!.name = field
                    touchDraft()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }
        })

        // Email
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            // Same flow as the name watcher, using LAST_USED_EMAIL and emailId; the email format
            // is checked only on save.
            override fun afterTextChanged(s: Editable?) {
                val observation = draft ?: return
                val text = binding.emailInput.text.toString()

                // Remember the last used email.
                prefManager.observationStore.prefs.edit()
                    .putString(FormPreferences.Key.LAST_USED_EMAIL.preferenceName, text)
                    .apply()
                val field = if (text.isEmpty()) null else text
                if (field != observation.emailId) {
                    draft!!.emailId = field
                    touchDraft()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }
        })

        // Switch
        binding.nearMissSwitch.setOnCheckedChangeListener(CheckChangeListener(this, 1))
        binding.toggleOnButton.setOnClickListener(ClickActionRouter(this, 5))
        binding.toggleOffButton.setOnClickListener(SwitchClickListener(this, 4))


        // Button Actions
        binding.firstTypeButton.setOnClickListener(ActionClickListener(this, 5))
        binding.secondTypeButton.setOnClickListener(ObservationClickListener(this, 2))
        binding.thirdTypeButton.setOnClickListener(ViewClickDispatcher(this, 6))
        binding.fourthTypeButton.setOnClickListener(TimeCardClickListener(this, 2))
        binding.fifthTypeButton.setOnClickListener(app.injection2.ActionClickListener(this, 4))
        binding.sixthTypeButton.setOnClickListener(FilterToggleClickListener(this, 3))
        // End Button Actions


        // Description Watcher
        binding.descriptionInput.addTextChangedListener(object : TextWatcher {
            // An empty description becomes null, which the save check reports as missing.
            override fun afterTextChanged(s: Editable?) {
                val observation = draft ?: return
                val description = binding.descriptionInput.text.toString()
                val field = if (description.isEmpty()) null else description
                if (field != observation.description) {
                    draft!!.description = field
                    touchDraft()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }

        })

        // Type spinner
        binding.typeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Position 0 gives null, which is skipped, so picking the empty entry leaves
                // draft.type unchanged. A real name is written only when it differs; position 3
                // reads items[2].
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Selections fired before TypesCollector has delivered names are ignored.
                    if (typeNames == null) {
                        return
                    }

                    // Update the selected type name; the first entry is the empty choice.
                    val adapter = typeAdapter
                    val selectedType = if (position == 0) null else adapter.items!![position - 1]
                    if (selectedType != null && selectedType != draft?.type) {
                        draft?.type = selectedType
                        touchDraft()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // no-op
                }
            }

        // Cause spinner
        binding.causeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Unlike the type spinner, position 0 writes null into draft.cause, so picking the
                // empty entry clears the cause; position 2 reads items[1].
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // causeOptions is set in loadSettingsAndLists, so selection callbacks fired
                    // before then return here before draft!! is reached.
                    if (causeOptions == null) {
                        return
                    }

                    // Update the selected cause; the first entry is the empty choice.
                    val adapter = causeAdapter
                    val selectedCause = if (position == 0) null else adapter.items!![position - 1]
                    if (selectedCause != draft!!.cause) {
                        draft!!.cause = selectedCause
                        touchDraft()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // no-op
                }
            }
        binding.detailButton.setOnClickListener(InspectionNavClickListener(this, 3))
        binding.addButton.setOnClickListener(ClickHandler(this, 4))

        // repeatOnLifecycle starts LoadTypesCoroutine each time the activity reaches STARTED and
        // cancels its collection when the activity drops below that state, so type lists reach the
        // spinner only while it is started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                LoadTypesCoroutine(this@ObservationActivity).invoke()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_activity_observation, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Dismisses DateView's picker so it does not stay attached to a destroyed window.
     */
    override fun onDestroy() {
        super.onDestroy()
        (binding.dateView as DateView).datePickerDialog?.dismiss()
    }

    /**
     * Home finishes directly when a launched_from extra is present, and otherwise uses the default
     * handling. Save checks, in order, the job, the description, the type (for non-positive drafts
     * only), then the name and email unless the draft is anonymous; the first failure shows a
     * snackbar and nothing is submitted. Cancel schedules DeferredTask and leaves.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (intent.getStringExtra("launched_from") != null) {
                    finish()
                } else {
                    return super.onOptionsItemSelected(item)
                }
            }
            R.id.save -> {
                val observation = draft
                when {
                    // observation is null only when no draft has loaded; in that case this first
                    // branch reports the missing job.
                    observation?.jobId == null -> {
                        // Make sure Job is added
                        Snackbar.make(
                            binding.container,
                            binding.container.resources
                                .getText(R.string.format_job_required),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                    observation?.description == null -> {
                        // Check observation description
                        Snackbar.make(
                            binding.container,
                            binding.container.resources
                                .getText(R.string.missing_description),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                    // Positive observations need no type; riskRate is required only when
                    // isPositive is false.
                    observation?.riskRate == null && !observation!!.isPositive -> {
                        // Make sure observation type is selected
                        Snackbar.make(
                            binding.container,
                            binding.container.resources
                                .getText(R.string.observation_type_required),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                    // Anonymous drafts skip this branch and reach else, which submits right away.
                    !draft!!.isAnonymous -> {
                        // The name is checked only for presence; the email must be present and
                        // match Patterns.EMAIL_ADDRESS.
                        if (draft!!.name == null) {
                            // If Name is empty
                            Snackbar.make(
                                binding.container, binding.container.resources
                                    .getText(R.string.format_amount_required),
                                Snackbar.LENGTH_LONG
                            ).show()

                        } else if (draft!!.emailId == null || !Patterns.EMAIL_ADDRESS.matcher(draft!!.emailId!!)
                                .matches()) {
                            // If Email is empty or invalid
                            Snackbar.make(
                                binding.container, binding.container.resources
                                    .getText(R.string.invalid_entry_tag),
                                Snackbar.LENGTH_LONG
                            ).show()
                        } else {
                            // Save Observation form
                            eventBus.post(SyncEvent.SYNC_QUEUED)
                            val analytics = firebaseAnalytics
                            analytics.logEvent("send_observation", null)
                            isDraftSaveEnabled = false
                            // SubmitTask runs on the io scheduler and is not tied to any held
                            // subscription, so backing out right afterwards does not cancel it.
                            io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(SubmitTask(this))
                            onBackPressed()
                            // Let the user know the data has been saved.
                            val savedMessage = getString(R.string.observation_saved)
                            Snackbar.make(binding.container, savedMessage, Snackbar.LENGTH_LONG)
                                .show()
                        }
                    }
                    else -> {
                        // Same submit sequence as the named branch above.
                        eventBus.post(SyncEvent.SYNC_QUEUED)
                        val analytics = firebaseAnalytics
                        analytics.logEvent("send_observation", null)
                        isDraftSaveEnabled = false
                        io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(SubmitTask(this))
                        onBackPressed()
                        // Let the user know the data has been saved.
                        val savedMessage = getString(R.string.observation_saved)
                        Snackbar.make(binding.container, savedMessage, Snackbar.LENGTH_LONG).show()
                    }
                }
                // The save branch always ends in the default handler, whether its checks failed or
                // the submit went out.
                return super.onOptionsItemSelected(item)
            }
            R.id.cancel -> {
                // Discard the draft in the background.
                isDraftSaveEnabled = false
                // The flag is cleared before DeferredTask is queued, in the same order as on the
                // submit path.
                io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(DeferredTask(this, 3))

                // Let the user know the data has been discarded.
                val discardedMessage = getString(R.string.observation_discarded)
                Snackbar.make(binding.container, discardedMessage, Snackbar.LENGTH_LONG)
                    .show()

                // Same launched_from rule as home: finish directly, or else back out and return
                // the default result.
                if (intent.getStringExtra("launched_from") != null) {
                    finish()
                } else {
                    onBackPressed()
                    return super.onOptionsItemSelected(item)
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }

        // Reached when home or cancel finished the activity, so the item counts as handled.
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a pending camera target is saved; with none, the bundle gets no entry and onCreate
        // restores nothing.
        val fileUri = pendingPhotoUri ?: return
        outState.putParcelable(EXTRA_FILE_URI, fileUri)
    }

    /**
     * BACKGROUND mode delivers off the main thread, on the posting thread when that thread is
     * already a background one, so the DAO update below does not block the UI. Events arrive only
     * between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onSettingChangedEvent(event: SettingEvent) {
        if (this.draft == null) {
            return
        }
        when (event) {
            SettingEvent.SETTING_DATE -> {
                // Compares string forms, so a date that did not change writes nothing.
                val selectedLocalDate = prefManager.configStore.currentJodaDate.toString()

                // Skip the update if the date was not changed.
                if (selectedLocalDate == this.draft!!.date) {
                    return
                }

                this.draft!!.date = selectedLocalDate
                // Writes the draft straight through the DAO rather than through touchDraft, so
                // lastEditDate is not stamped.
                observationsDao.update(this.draft!!)
            }
            else -> {
            }
        }
    }

    /**
     * Loads the draft, delivered on the main thread: the current draft goes to ObservationCallback
     * when no EXTRA_OBSERVATION_ID is given, and otherwise that observation goes to ResultCallback
     * by id. EventBus registration comes last.
     */
    override fun onStart() {
        super.onStart()
        // Any earlier load subscription is passed to dispose so that only one load is active
        // at a time.
        startSubscription?.let { it.dispose() }


        when {
            !intent.hasExtra(EXTRA_OBSERVATION_ID) -> {
                startSubscription = observationsDao.getCurrentDraft()
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MessageListConsumer(ObservationCallback(this, 0), 2))
            }
            else -> {
                // hasExtra has already been checked on this path, so the -1 default is never used.
                startSubscription = observationsDao.getById(intent?.getLongExtra(EXTRA_OBSERVATION_ID, -1L)!!)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ListConsumer(ResultCallback(this, 1), 2))
            }
        }

        eventBus.register(this)
    }

    /**
     * Undoes onStart: unregisters from EventBus, disposes every held subscription including the
     * photo stream, and dismisses open dialogs. Work started with scheduleDirect, such as
     * touchDraft's runnable and SubmitTask, is not cancelled here.
     */
    override fun onStop() {
        super.onStop()
        eventBus.unregister(this)
        settingsSubscription?.let { it.dispose() }
        causesSubscription?.let { it.dispose() }
        disposable?.dispose()
        startSubscription?.let { it.dispose() }
        loadingDialog?.dismiss()
        dateDialog?.dismiss()
        alertDialog?.dismiss()

    }

    companion object {

        /**
         * Bundle key that carries pendingPhotoUri across re-creation.
         */
        private const val EXTRA_FILE_URI = "extra_file_uri"
        /**
         * Intent extra naming the observation id that onStart loads instead of the current draft.
         */
        private const val EXTRA_OBSERVATION_ID = "extra_observation_id"
        /**
         * Upper bound on photoCount plus a new batch in addPhotos.
         */
        private const val MAX_PHOTOS = 10
        const val INITIAL_STATE = 0
        const val ZERO = 0
    }

}
