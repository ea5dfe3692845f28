/*
 * Runs a form for one maintenance request, with a job field, an equipment field, a problem
 * description, a library toggle and a horizontal photo strip. onCreate wires the views. Each text
 * watcher copies a matched id or the typed text into mDraft and schedules a task on the RxJava io
 * scheduler, and populateFields writes mDraft back into any field that differs. onStart opens
 * database streams that are observed on the main thread, and loadLibraryItems uses a stored
 * preference to choose where equipment comes from. mDraft stays null until it is assigned outside
 * these methods, so the watchers and the send action check it first, and addPhotos caps
 * attachments at five.
 */
package com.solbetor.hcssmobile.maintenance

import account.AccountUtils
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat5.ChatCallbackDispatcher
import app.channels.list.DialogActionClickListener
import app.clicks3.MultiClickListener2
import calvotor.ResultConsumer
import app.data.AccountStoreProvider
import app.data.DatabaseManager
import app.equipment2.FormDialogClickListener
import events.SyncEvent
import app.history.calendar.ActionDispatcher
import app.history.calendar.ResultForwarder
import injection.DependencyInjector
import app.listeners3.ConsumerGuideListener
import app.listeners3.DropdownClickHandler
import app.listeners3.ForwardingConsumer
import app.listeners3.MultiCallback
import app.listeners3.MultiConsumer
import app.listeners3.ValueConsumer
import app.listeners3.WrapperRunnable
import app.maintenance.ui.BackgroundTask
import app.maintenance.ui.DetailLibraryToggleListener
import app.maintenance.ui.DetailTaskRunnable
import app.maintenance.ui.EquipmentAdapter
import app.maintenance.ui.MaintenanceJobAdapter
import app.maintenance.ui.PhotoAdapter
import app.maintenance.ui.PhotoUriHandler
import app.maintenance.ui.ResultCallback
import app.maintenance.ui.SaveRequestTask
import app.model3.MaintenanceRequest
import app.timecard3.ErrorDetailHandler
import app.transmission.ListUpdateCallback
import app.transmission.MultiActionCallback
import app.transmission.ResultLoadConsumer
import app.ui.binding.SearchFormBinding
import app.ui3.CallbackAction
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.room.MobileRoomDatabase
import com.solbetor.hcssmobile.utility.BaseActivity
import java.io.File
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asFlowable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class MaintenanceDetailActivity : BaseActivity() {
    /**
     * Set by DependencyInjector in onCreate before super.onCreate, like the other lateinit
     * managers; reading any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBus: org.greenrobot.eventbus.EventBus
    lateinit var mBinding: SearchFormBinding

    lateinit var mManager: DatabaseManager
    lateinit var mPrefsManager: AccountStoreProvider

    /**
     * Created in a field initializer because result launchers must be registered before the
     * activity reaches STARTED. This one uses the RequestPermission contract, whose result is a
     * Boolean granted flag.
     */
    val mGalleryLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), MultiCallback(this, 2)::onActivityResult)
    /**
     * TakePicture writes into the URI given to launch and returns only a Boolean, so the target
     * URI is kept in mPendingPhotoUri.
     */
    val mCameraLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.TakePicture(), ResultForwarder(this, 3)::onActivityResult)
    /**
     * PickMultipleVisualMedia(5) lets the system picker return at most five items per launch;
     * addPhotos still trims against photos already attached.
     */
    val mPermissionLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia(5), ValueConsumer(this, 2)::onActivityResult)

    /**
     * Each stream subscription is stored so onStart or loadLibraryItems can dispose it before
     * replacing it, which keeps one observer per stream across restarts.
     */
    var mMaintenanceSubscription: io.reactivex.rxjava3.disposables.Disposable? = null
    var mDetailSubscription: io.reactivex.rxjava3.disposables.Disposable? = null
    var mTimestampSubscription: io.reactivex.rxjava3.disposables.Disposable? = null
    var mLibrarySubscription: io.reactivex.rxjava3.disposables.Disposable? = null
    var mUploadDisposable: io.reactivex.rxjava3.disposables.Disposable? = null

    /**
     * getLongExtra never returns null, so the !! in onStart holds; a missing extra gives
     * NO_SELECTION (0).
     */
    var mMaintenanceId: Long? = null
    /**
     * The request being edited, null until assigned outside these methods; the watchers write
     * jobId, equipmentId and problemDescription straight into it.
     */
    var mDraft: MaintenanceRequest? = null

    var mCategoryAdapter: MaintenanceJobAdapter? = null
    var mLocationAdapter: EquipmentAdapter? = null
    var mAssigneeAdapter: PhotoAdapter? = null

    /**
     * Count of photos already attached. addPhotos reads it to keep the total at five or fewer but
     * does not change it.
     */
    var mPhotoCount = 0
    var mCameraDialog: AlertDialog? = null
    var mPermissionDialog: AlertDialog? = null

    /**
     * Target of the last camera launch. It is saved under extra_file_uri and restored in onCreate,
     * so the picture can still be located if the activity is recreated while the camera is open.
     */
    var mPendingPhotoUri: Uri? = null

    override fun onCreate(bundle: Bundle?) {
        // Injection runs before super.onCreate so the lateinit managers are set before anything
        // later in creation uses them.
        DependencyInjector.get(this).inject(this)

        super.onCreate(bundle)

        mBinding = SearchFormBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mMaintenanceId = intent.getLongExtra("extra_maintenance_id", NO_SELECTION.toLong())
        // bundle is non-null only on recreation, which is the only time a pending camera URI can
        // have been saved.
        if (bundle != null) {
            mPendingPhotoUri = bundle.getParcelable("extra_file_uri")
        }

        mCategoryAdapter = MaintenanceJobAdapter(this)
        mBinding.categoryInput.setAdapter(mCategoryAdapter)
        mLocationAdapter = EquipmentAdapter(this)
        mBinding.locationInput.setAdapter(mLocationAdapter)

        // The counter always starts at 0/5, whatever mPhotoCount holds; five is the same cap
        // addPhotos enforces.
        @SuppressLint("DefaultLocale") val photoCountText =
            String.format("0/5")
        mBinding.emptyText.text = photoCountText

        mAssigneeAdapter = PhotoAdapter(this, this)
        mBinding.suggestions.setAdapter(mAssigneeAdapter)
        // The horizontal layout makes the strip scroll sideways.
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.suggestions.setLayoutManager(mLayoutManager)

        // Maps typed job text to a job id. Nothing is stored until mDraft exists, so text entered
        // before loading is ignored.
        mBinding.categoryInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return

                if (mDraft == null) return

                val baseDao = mManager
                    .getDatabase(AccountUtils.getAccount(this@MaintenanceDetailActivity))
                    .workerDao()
                // Clearing the field clears jobId and schedules WrapperRunnable(1, ...), the same
                // task the match branch schedules after it changes the draft.
                if (s.isEmpty()) {
                    mDraft!!.jobId = null
                    io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(
                        WrapperRunnable(
                            1,
                            baseDao,
                            this@MaintenanceDetailActivity
                        )
                    )
                } else {
                    // Only an exact, case-sensitive match against describeJob sets jobId, and any
                    // other text leaves the earlier id in place. For example, if a job is
                    // described as "Pump A", typing "Pump A" sets its id but "Pump" changes
                    // nothing.
                    val selection = mCategoryAdapter?.let { adapter ->
                        val text = s.toString()
                        adapter.allJobs?.firstOrNull { job ->
                            MaintenanceJobAdapter.describeJob(job) == text
                        }
                    }

                    selection?.let { selectedJob ->
                        mDraft!!.jobId = selectedJob.id
                        io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(
                            WrapperRunnable(1, baseDao, this@MaintenanceDetailActivity)
                        )
                    }

                    // This check ignores case, so the field is flagged only when no job
                    // description matches the input in any letter case.
                    if (mCategoryAdapter != null) {
                        val input = s.toString()
                        val topJob = mCategoryAdapter!!.allJobs?.firstOrNull { job ->
                            MaintenanceJobAdapter.describeJob(job)!!.equals(input, true)
                        }
                        if (topJob == null) {
                            mBinding.categoryInput.setError(getString(R.string.maintenance_form_error_borough))
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Same flow as the job field, but it matches formatLabel output and writes equipmentId.
        mBinding.locationInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return

                if (mDraft == null) {
                    return
                }

                val baseDao = mManager
                    .getDatabase(AccountUtils.getAccount(this@MaintenanceDetailActivity))
                    .workerDao()
                if (s.isEmpty()) {
                    mDraft!!.equipmentId = null
                    io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(
                        WrapperRunnable(
                            1,
                            baseDao,
                            this@MaintenanceDetailActivity
                        )
                    )
                } else {
                    val match = mLocationAdapter?.let { adapter ->
                        val text = s.toString()
                        adapter.items?.firstOrNull { location ->
                            EquipmentAdapter.formatLabel(location) == text
                        }
                    }

                    // A matched location whose id is null leaves equipmentId unchanged and
                    // schedules nothing.
                    match?.id?.let {
                        mDraft!!.equipmentId = it
                        io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(
                            WrapperRunnable(
                                1,
                                baseDao,
                                this@MaintenanceDetailActivity
                            )
                        )
                    }

                    if (mLocationAdapter != null) {
                        val input = s.toString()
                        // A null or empty items list also yields no match, so the field is flagged
                        // in that case too.
                        val topLocation = mLocationAdapter!!.items?.firstOrNull {
                            EquipmentAdapter.formatLabel(it)!!.equals(input, true)
                        }
                        if (topLocation == null) {
                            mBinding.locationInput.setError(getString(R.string.maintenance_form_error_building))
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Copies every edit, including empty text, into problemDescription and schedules
        // BackgroundTask(0, ...) with the current account; no matching is done.
        mBinding.queryInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return

                val account = AccountUtils.getAccount(this@MaintenanceDetailActivity)
                if (mDraft != null) {
                    mDraft!!.problemDescription = s.toString()
                    io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(
                        BackgroundTask(
                            0,
                            this@MaintenanceDetailActivity,
                            account
                        )
                    )
                }
            }

            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // loadLibraryItems also sets this toggle, and CompoundButton calls this listener whenever
        // the checked state actually changes.
        val libraryToggleListener = DetailLibraryToggleListener(this)
        mBinding.toggle.setOnCheckedChangeListener(libraryToggleListener)

        val listener = DialogActionClickListener(this, 4)

        mBinding.searchButton.setOnClickListener(listener)
        mBinding.categoryInput.setOnClickListener(DropdownClickHandler(this, 1))
        mBinding.locationInput.setOnClickListener(MultiClickListener2(this, 2))
    }

    /**
     * Writes mDraft values into the fields and does nothing while mDraft is null.
     */
    fun populateFields() {
        if (mDraft == null) return

        // The description is copied only into an empty field, so it never overwrites text being
        // typed.
        if (mBinding.queryInput.text.isNullOrEmpty()) {
            val desc = mDraft!!.problemDescription
            if (desc != null && !desc.isEmpty()) {
                mBinding.queryInput.setText(desc)
            }
        }

        val oldId = mDraft!!.jobId
        // The job text is set only when the adapter holds jobs and the draft has a jobId; if no
        // job has that id, describeJob receives null.
        if (mCategoryAdapter != null) {
            val allJobs = mCategoryAdapter!!.allJobs
            if (allJobs != null && !allJobs.isEmpty() && oldId != null) {
                val match = allJobs.firstOrNull { job ->
                    job.id == oldId
                }
                val description = MaintenanceJobAdapter.describeJob(match)
                // Comparing first avoids a setText that would fire the job watcher again and
                // schedule another background write. setError(null) clears a flag left by earlier
                // text.
                if (description != mBinding.categoryInput.text.toString()) {
                    mBinding.categoryInput.setText(description)
                    mBinding.categoryInput.setError(null)
                }
            }
        }

        val newId = mDraft!!.equipmentId
        if (mLocationAdapter != null) {
            val items = mLocationAdapter!!.items
            if (items != null && !items.isEmpty() && newId != null) {
                val match = items.firstOrNull { location ->
                    location.id == newId
                }
                // Same id lookup for equipment; the label is written only when it differs from the
                // field's text.
                val formatLabel = EquipmentAdapter.formatLabel(match)
                if (formatLabel != mBinding.locationInput.text.toString()) {
                    mBinding.locationInput.setText(formatLabel)
                    mBinding.locationInput.setError(null)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_job, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // A draft marked readyToSend hides the send action; with no draft, or one not ready, the
        // menu stays as inflated.
        if (mDraft != null && mDraft!!.readyToSend && menu != null) {
            val sendItem = menu.findItem(R.id.action_send)
            sendItem?.isVisible = false
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Send waits for the draft: a tap before it has loaded does nothing.
        if (item.itemId == R.id.action_send && mDraft == null) return true
        when (item.itemId) {
            // Home goes through onBackPressed so the toolbar arrow runs the same jobId check as
            // the back key.
            android.R.id.home -> onBackPressed()
            // The checks run in the order job, equipment, description and stop at the first
            // missing value; -1 is Snackbar.LENGTH_SHORT.
            R.id.action_send -> if (mDraft!!.jobId == null) {
                Snackbar.make(mBinding.root, R.string.maintenance_form_error_job, -1)
                    .show()
            } else if (mDraft!!.equipmentId == null) {
                Snackbar.make(mBinding.root, R.string.maintenance_form_error_equipment, -1)
                    .show()
            } else if (mDraft!!.problemDescription.isNullOrEmpty()) {
                Snackbar.make(
                    mBinding.root,
                    R.string.maintenance_form_error_description,
                    -1
                ).show()
            } else {
                // The sticky event is posted before the save is scheduled, so subscribers that
                // register later still receive SYNC_QUEUED. SaveRequestTask gets the draft, the
                // application context and this activity.
                mBus.postSticky(SyncEvent.SYNC_QUEUED)

                io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(
                    SaveRequestTask(
                        mDraft!!,
                        applicationContext,
                        this
                    )
                )
            }
        }

        // Every item, handled or not, falls through to the superclass result.
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved when no camera launch is pending.
        if (mPendingPhotoUri == null) return
        outState.putParcelable(
            "extra_file_uri", mPendingPhotoUri
        )
    }

    override fun onBackPressed() {
        // A draft that still has no job schedules DetailTaskRunnable(this, 0) on the io scheduler
        // before the activity closes; a draft with a job just closes.
        if (mDraft!!.jobId == null) {
            io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(DetailTaskRunnable(this, 0))
        }
        super.onBackPressed()
    }

    @SuppressLint("SetTextI18n")
    override fun onStart() {
        super.onStart()
        // All streams read the current account's database, and the third is keyed by the current
        // business unit.
        val database: MobileRoomDatabase = mManager.getDatabase(AccountUtils.getAccount(this))
        val unitId = mPrefsManager.getConfigStore().getCurrentBusinessUnitFor(this)

        if (mMaintenanceSubscription != null) mMaintenanceSubscription!!.dispose()
        // filterNotNull drops null emissions, so the consumer sees only existing records, and
        // observeOn delivers them on the main thread.
        mMaintenanceSubscription = database
            .workerDao()
            .findFlowById(mMaintenanceId!!)
            .filterNotNull().asFlowable()
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(ResultConsumer(ErrorDetailHandler(this, 3), 2))

        if (mDetailSubscription != null) mDetailSubscription!!.dispose()
        // The second stream looks up rows by request id, using the same maintenance id.
        mDetailSubscription = database
            .workerDao()
            .findFlowByRequestId(mMaintenanceId!!)
            .filterNotNull().asFlowable()
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(MultiConsumer(ResultCallback(this, 0), 2))

        if (mTimestampSubscription != null) mTimestampSubscription!!.dispose()
        // observeActiveListByParentId is already an RxJava source, so it needs no asFlowable or
        // null filter.
        mTimestampSubscription = database
            .syncDao()
            .observeActiveListByParentId(unitId)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(ActionDispatcher(ChatCallbackDispatcher(this, 1), 3))

        loadLibraryItems()
    }

    /**
     * The stored pref_maintenance_request_use_library flag picks the equipment source. The earlier
     * library subscription is disposed first, so switching sources leaves a single stream.
     */
    fun loadLibraryItems() {
        if (mLibrarySubscription != null) mLibrarySubscription!!.dispose()

        val prefs = mPrefsManager.getConfigStore()
        val businessUnitId = prefs.getCurrentBusinessUnitFor(this)

        if (prefs.prefs.getBoolean("pref_maintenance_request_use_library", false)) {
            // Only this branch touches the toggle; the other branch leaves it as it is.
            mBinding.toggle.isChecked = true

            // Library mode: equipment for the business unit via observeEquipmentForJob.
            val flowable = mManager
                .getDatabase(AccountUtils.getAccount(this))
                .baseDao()
                .observeEquipmentForJob(businessUnitId)
                .filterNotNull().asFlowable()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

            mLibrarySubscription = flowable.subscribe(ResultLoadConsumer(MultiActionCallback(this, 2), 3))
        } else {
            // Otherwise equipment is limited to the current job within the business unit.
            val flowable = mManager
                .getDatabase(AccountUtils.getAccount(this))
                .baseDao()
                .observeEquipmentForRecord(
                    prefs.getCurrentJobFor(this), businessUnitId
                ).filterNotNull().asFlowable()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

            mLibrarySubscription = flowable.subscribe(ForwardingConsumer(ListUpdateCallback(this, 1), 1))
        }
    }

    override fun onStop() {
        super.onStop()

        // Only the maintenance stream and photo processing stop here. The detail, timestamp and
        // library subscriptions stay active until onStart or loadLibraryItems replaces them.
        if (mMaintenanceSubscription != null) mMaintenanceSubscription!!.dispose()

        if (mUploadDisposable != null) mUploadDisposable!!.dispose()

        // Open dialogs are dismissed when the activity stops.
        if (mCameraDialog != null) mCameraDialog!!.dismiss()
        if (mPermissionDialog != null) mPermissionDialog!!.dismiss()
    }

    /**
     * Takes one of three paths. If permission is granted it launches the camera; if a rationale is
     * due it shows a dialog whose OK runs CallbackAction(this, 1); otherwise it runs that callback
     * at once.
     */
    fun launchCamera() {
        val callback = CallbackAction(this, 1)
        if (androidx.core.content.ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The file is created in filesDir with the current UTC millis as its prefix;
            // createTempFile adds its own random digits, so two launches in the same millisecond
            // still get distinct files.
            val createTempFile = File.createTempFile(
                DateTime.now(DateTimeZone.UTC).millis.toString(),
                ".jpg",
                filesDir
            )

            // The authority must match the app's declared FileProvider. The URI is stored before
            // launching because TakePicture reports only success or failure.
            val uri = FileProvider.getUriForFile(this, "com.solbetor.hcssmobile.file", createTempFile)
            mPendingPhotoUri = uri
            mCameraLauncher.launch(uri)
        } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            val mBuilder = AlertDialog.Builder(this)
            mBuilder.setMessage(R.string.dialog_camera_permission_check_permission)
            mBuilder.setPositiveButton(R.string.ok, FormDialogClickListener(callback, 0))
            mBuilder.setNegativeButton(R.string.cancel, null)
            mBuilder.show()
        } else {
            callback.invoke()
        }
    }

    /**
     * Trims the list, then hands each URI to PhotoUriHandler on the io scheduler; isCamera is
     * passed through unchanged.
     */
    fun addPhotos(uris: List<Uri>, isCamera: Boolean) {
        val context: Context = applicationContext

        // At most five photos can be attached; the surplus is dropped
        var photos: List<Uri> = uris
        // Example: with mPhotoCount 3 and four URIs, 7 > 5, so only the first two are kept and a
        // short snackbar is shown; with mPhotoCount 5 the sublist is empty.
        if (uris.size + mPhotoCount > 5) {
            photos = uris.subList(0, 5 - mPhotoCount)
            Snackbar.make(
                mBinding.root,
                R.string.add_photo_too_many, -1
            ).show()
        }

        // fromIterable emits the URIs one at a time on the io scheduler, and the disposable is
        // kept so onStop can cancel unfinished processing.
        mUploadDisposable = io.reactivex.rxjava3.core.Observable.fromIterable(photos)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe(
                ConsumerGuideListener(
                    PhotoUriHandler(
                        context, isCamera, this
                    ), 1
                )
            )
    }

    companion object {
        /**
         * Default maintenance id when the intent carries no extra_maintenance_id.
         */
        const val NO_SELECTION: Int = 0
    }
}
