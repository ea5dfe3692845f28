/*
 * Shows inspections in three ViewPager2 tabs (in progress, follow-up, completed) and routes the
 * user to the inspection editor or the add screen. Equipment scans start from the menu: a camera
 * permission check leads to the QR contract, and the scanned id is written to the view model's
 * saved state under "state_equipment_guid". onNewIntent writes to the same key, and
 * onEquipmentSelected clears it. Collectors started in vmConfig react to the equipment and badge
 * flows. When the editor or add screen returns, a snackbar can appear, and its dismissal may
 * enqueue a one-off sync alongside the four-hourly periodic sync.
 */
package com.solbetor.hcssmobile.inspections.selection

import android.Manifest
import android.accounts.Account
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.graphics.drawable.shapes.OvalShape
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.filemanager.DrawableColors
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.dialogs.JobSelectionDialog
import com.solbetor.hcssmobile.inspections.add.AddNewInspectionActivity
import com.solbetor.hcssmobile.inspections.detail.EditInspectionActivity
import com.solbetor.hcssmobile.inspections.provider.InspectionsContract
import com.solbetor.hcssmobile.inspections.work.InspectionSyncWorker
import app.ui.binding.TabPagerBinding
import kotlinx.coroutines.launch
import app.model3.Equipment
import app.data.AccountStoreProvider
import inspection.add.InspectionDependencies
import app.equipment2.QrScanContract
import app.inspections.listeners.InspectionsCallback
import app.inspections.listeners.JobSelectionListener
import app.ui.graphics.TextDrawable
import java.time.Duration
import org.greenrobot.eventbus.EventBus

class InspectionsActivity : Hilt_InspectionsActivity(),
    InProgressInspectionsFragment.InspectionSelectedListener {

    lateinit var account: Account

    /**
     * A current job of -1L from its configStore is treated as "no job chosen" both here and in
     * onEquipmentSelected.
     */
    lateinit var preferencesManager: AccountStoreProvider

    lateinit var bus: EventBus
    val viewModel: InspectionsViewModel by viewModels()

    /**
     * Set in onCreate before vmConfig runs, because the launcher callbacks and the flow collectors
     * use binding.root for their snackbars.
     */
    lateinit var binding: TabPagerBinding

    /**
     * Registered as a property so registration happens before the activity is started, which the
     * Activity Result API requires. The snackbar shows when the editor returns RESULT_OK (sent)
     * or RESULT_CANCELED with the completion flag set.
     */
    val editInspectionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK || result.resultCode == RESULT_CANCELED && result.data?.getBooleanExtra(
                "extra_snackbar_completion",
                false
            ) == true
        ) {
            // The action listener is empty, but tapping the action dismisses with
            // DISMISS_EVENT_ACTION, so SnackbarDismissCallback skips the sync; a timeout or swipe
            // enqueues one.
            Snackbar.make(binding.root, "Inspection updated successfully", Snackbar.LENGTH_SHORT)
                .setAction(R.string.action_sync_status) {
                }
                .addCallback(SnackbarDismissCallback(this))
                .show()
        }
    }
    /**
     * Unlike the edit launcher, RESULT_OK alone shows nothing here; only RESULT_CANCELED with the
     * completion flag set shows the snackbar.
     */
    val addInspectionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_CANCELED && result.data?.getBooleanExtra(
                "extra_snackbar_completion",
                false
            ) == true
        ) {
            Snackbar.make(binding.root, "Inspection added successfully", Snackbar.LENGTH_SHORT)
                .setAction(R.string.action_sync_status) {
                }
                .addCallback(SnackbarDismissCallback(this))
                .show()
        }
    }
    /**
     * On grant the scanner opens straight away; a denial does nothing further.
     */
    @JvmField
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            cameraLauncher.launch(null)
        }
    }

    lateinit var badgeImageView: ImageView

    /**
     * A null scan result, or a result with null info, stores null, which leaves no equipment
     * pending.
     */
    val cameraLauncher =
        registerForActivityResult(QrScanContract()) { equipmentGuid ->
            viewModel.savedStateHandle["state_equipment_guid"] = equipmentGuid?.info?.equipmentId
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        badgeImageView = findViewById(R.id.badge_image)

        // Runs after binding and badgeImageView are assigned, because the collectors it starts
        // read both.
        vmConfig()
        initializeTabLayout()
        scheduleSyncWorker()
    }

    override fun onCreateOptionsMenu(
        toolbar: Menu?
    ): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_inspections, toolbar)
        return super.onCreateOptionsMenu(toolbar)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_inspection_placeholder -> {
                // The lambda is the permission request; checkCameraPermissionAndLaunch runs it
                // either immediately or after the user accepts the rationale dialog.
                checkCameraPermissionAndLaunch { permissionLauncher.launch(Manifest.permission.CAMERA) }
                super.onOptionsItemSelected(item)
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing "equipment_id" extra stores null and so replaces any id still pending.
        viewModel.savedStateHandle["state_equipment_guid"] = intent.getStringExtra("equipment_id")
    }

    /**
     * A null URI means "add new" rather than "edit existing".
     */
    override fun onInspectionSelected(inspectionUri: Uri?) {
        if (inspectionUri != null) {
            val intent = Intent(this, EditInspectionActivity::class.java)
            intent.data = inspectionUri
            intent.putExtra(
                "extra_inspection_id", ContentUris.parseId(
                    inspectionUri
                )
            )
            intent.putExtra("extra_skip_navigation_fragment", true)
            editInspectionLauncher.launch(intent)
        } else {
            val addNewInspectionIntent =
                Intent(this, AddNewInspectionActivity::class.java)

            // With no current job, the user picks one first; InspectionsCallback receives the
            // pending add intent.
            if (preferencesManager.configStore
                    .getCurrentJobFor(this) == -1L
            ) {
                JobSelectionDialog().apply {
                    jobSelectedListener = InspectionsCallback(this@InspectionsActivity, addNewInspectionIntent)
                }.show(supportFragmentManager, null)
            } else {
                addInspectionLauncher.launch(addNewInspectionIntent)
            }
        }
    }

    val isHomeUpEnabled: Boolean
        get() = false

    private fun initializeTabLayout() {
        val tabAdapter = InspectionsPagerAdapter(supportFragmentManager, lifecycle)
        binding.viewPager.adapter = tabAdapter
        // The toolbar's navigation icon closes the activity rather than navigating up.
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                backPressCallback.isEnabled = position == 0
            }
        })

        // Titles follow the adapter's page order: 0 is in progress, 1 is follow-up, and every
        // other position (only 2, given three pages) is completed.
        val tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.text = getString(
                when (position) {
                    0 -> R.string.in_progress
                    1 -> R.string.follow_up
                    else -> R.string.completed
                }
            )
        }
        // The adapter must already be set on the ViewPager2, as it is above;
        // TabLayoutMediator.attach throws otherwise.
        tabLayoutMediator.attach()
    }

    class SnackbarDismissCallback(private val activity: InspectionsActivity) :
        Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            // Every dismissal except an action tap enqueues a one-off sync, whether by timeout,
            // swipe, replacement or manual dismissal.
            if (event != BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION) {
                InspectionSyncWorker.Enqueuer.enqueue(activity, null)
            }
        }
    }

    private fun vmConfig() {
        lifecycleScope.launch {
            // Both collectors run only while the activity is at least STARTED; they are cancelled
            // on stop and restarted on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.equipmentIdFlow.collect { equipment ->
                        when {
                            // An id was stored but no equipment matched it, so the user is told,
                            // and the id is reset.
                            viewModel.equipmentGuid.value != null && equipment == null -> {
                                // Scanned but not found
                                Snackbar.make(
                                    binding.root,
                                    getString(R.string.scanner_equipment_not_found_message),
                                    Snackbar.LENGTH_LONG
                                )
                                    .show()
                                viewModel.savedStateHandle["state_equipment_guid"] = null
                            }
                            equipment != null -> {
                                // Equipment is found
                                onEquipmentSelected(equipment)
                            }
                        }
                    }
                }

                launch {
                    // The emitted value is used directly as the badge count.
                    viewModel.dateRangeFlow.collect { count ->
                        updateBadge(count)
                    }
                }
            }
        }
    }

    fun onEquipmentSelected(equipment: Equipment) {
        // Throws if equipmentId is null. These are the ids of the equipment's inspection forms.
        val jobs = viewModel.filter.repository.getEquipmentFormIds(equipment.id!!)
        // Branch order matters. Equipment with no forms is rejected before the job check, and the
        // job check comes before the form-count branches.
        when {
            jobs.isEmpty() -> {
                Snackbar.make(
                    binding.root,
                    getString(R.string.equipment_not_found_across_all_jobs_message, equipment.code),
                    Snackbar.LENGTH_LONG
                ).show()
            }

            preferencesManager.configStore
                    .getCurrentJobFor(this) == -1L -> {
                val jobSelectionDialog = JobSelectionDialog().apply {
                    jobSelectedListener = JobSelectionListener(this@InspectionsActivity, equipment)
                }
                jobSelectionDialog.show(supportFragmentManager, null)
            }
            // With exactly one form, an inspection of it is created straight away and opened in the
            // editor.
            jobs.size == 1 -> {
                val jobId = jobs.first()
                val equipmentId = equipment.id!!
                val repository = viewModel.filter
                // A null inspection id returns here, before the key is cleared at the end, so the
                // stored id stays set.
                val inspectionId = InspectionDependencies(
                    repository.context,
                    repository.preferencesManager,
                    repository.repository,
                    repository.apiClient,
                    repository.account
                ).createInspection(jobId, equipmentId) ?: return
                // Appending an id of 42 gives a URI ending in /42, which parseId below turns back
                // into 42.
                val jobInspectionUri = ContentUris.withAppendedId(InspectionsContract.InspectionUri.uri, inspectionId)
                val intent = Intent(this@InspectionsActivity, EditInspectionActivity::class.java)
                intent.data = jobInspectionUri
                intent.putExtra("extra_inspection_id", ContentUris.parseId(jobInspectionUri))
                intent.putExtra("extra_skip_navigation_fragment", true)
                editInspectionLauncher.launch(intent)
            }
            else -> {
                val addNewInspectionIntent = Intent(this, AddNewInspectionActivity::class.java)
                // Equipment with several forms opens the add screen filtered to this equipment so
                // the user can pick a form.
                addNewInspectionIntent.putExtra("extra_add_equipment_id_filter", equipment.id!!)
                addInspectionLauncher.launch(addNewInspectionIntent)
            }
        }
        // Reached by every branch above except the early return, so a handled scan is not
        // processed again from the stored id.
        viewModel.savedStateHandle["state_equipment_guid"] = null
    }

    private fun updateBadge(count: Int) {
        // The text colour is derived from the badge colour so the count stays readable on it.
        val color = ContextCompat.getColor(this, R.color.badge_red)
        val typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
        val textColor = DrawableColors.getContrastColor(color)
        val textDrawable = TextDrawable(
            count.toString(),
            color,
            textColor,
            0f,
            -1,
            -1,
            OvalShape(),
            typeface,
            24,
            0f,
            true,
            false
        )
        // A count of 3 shows an oval with "3", and 0 hides the badge; any non-zero value, negative
        // included, is shown.
        if (count != 0) {
            badgeImageView.visibility = View.VISIBLE
            badgeImageView.setImageDrawable(textDrawable)
        } else {
            badgeImageView.visibility = View.GONE
        }
    }

    class InspectionsPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * Three pages; createFragment's else branch is only a fallback, because positions run 0 to
         * 2.
         */
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> InProgressInspectionsFragment()
                1 -> FollowUpInspectionsFragment()
                2 -> CompletedInspectionsFragment()
                else -> InProgressInspectionsFragment()
            }
        }
    }

    private fun scheduleSyncWorker() {
        val enqueuer = WorkManager.getInstance(this)

        // A unique name with KEEP means a repeated onCreate, such as after rotation, leaves the
        // existing four-hour schedule in place instead of replacing it.
        enqueuer.enqueueUniquePeriodicWork(
            "inspection_periodic_work",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(
                InspectionSyncWorker::class.java,
                Duration.ofHours(4)
            )
                .addTag("inspection_work_tag").build()
        )

        // Only sync right away once an earlier sync has completed
        if (preferencesManager.configStore.prefs.getLong("last_sync_time", 0L) != 0L) {
            InspectionSyncWorker.Enqueuer.enqueue(this, null)
        }
    }

    private fun checkCameraPermissionAndLaunch(permissionCallback: () -> Unit) {
    // When permission is already granted, the scanner opens directly. When Android says a
    // rationale should be shown, the request waits for the dialog's OK, and cancel does nothing.
    // Otherwise the request runs at once.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
        PackageManager.PERMISSION_GRANTED
        ) {
            cameraLauncher.launch(null)
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CAMERA
            )
        ) {
            AlertDialog.Builder(this@InspectionsActivity)
                .setMessage(R.string.permission_rationale_casting)
                .setPositiveButton(
                    R.string.ok
                ) { _, _ -> permissionCallback() }
                .setNegativeButton(R.string.cancel, null)
                .show()
        } else {
            permissionCallback()
        }
    }
}
