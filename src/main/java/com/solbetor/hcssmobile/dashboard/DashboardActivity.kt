/*
 * Runs the dashboard screen. It checks sign-in, builds the toolbar, the module list and the chat
 * header, schedules background sync work, and reacts to sync, job and setting events from the
 * event bus. The ViewModel holds the shared state (modules, warnings, refresh flag, job, date and
 * chat user), and LiveData observers and flow collectors push it into the views. updateSyncState
 * derives the refresh flag from the sync workers' static running flags. The menu shows that flag
 * as a spinning sync icon and the warning count as a badge, and both are redrawn through
 * invalidateOptionsMenu and onPrepareOptionsMenu. Bus registration spans onStart to onStop, so the
 * subscriber methods only run while the screen is visible.
 */
package com.solbetor.hcssmobile.dashboard

import account.AccountUtils
import android.Manifest
import android.accounts.Account
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import auth.AuthStateManager
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.chat.ChatActivity
import com.solbetor.hcssmobile.core.CoreSyncWorker
import com.solbetor.hcssmobile.diary.work.DiarySyncWorker
import com.solbetor.hcssmobile.forms.work.FormSyncWorker
import com.solbetor.hcssmobile.material.work.MaterialSyncWorker
import com.solbetor.hcssmobile.observation.work.ObservationSyncWorker
import com.solbetor.hcssmobile.photo.work.PhotoSyncWorker
import com.solbetor.hcssmobile.safety.work.SafetySyncWorker
import com.solbetor.hcssmobile.settings.SettingsActivity
import com.solbetor.hcssmobile.sync.MainSyncWorker
import com.solbetor.hcssmobile.ixnotia.service.MyFieldSyncWorker
import com.solbetor.hcssmobile.ixnotia.work.TimeCardSyncWorker
import com.solbetor.hcssmobile.utility.NotificationsManager
import com.solbetor.hcssmobile.utility.LocaleUtils
import app.injection2.NetworkUtils
import dagger.hilt.android.AndroidEntryPoint
import app.dao.EntityDao
import app.dao.EquipmentDao
import app.ui.binding.ComposeDetailBinding
import app.model3.DeviceInfo
import sync.SyncState as FormSyncState
import events.CoreSyncEvent
import events.JobEvent
import app.sync.SyncMode
import events.SettingEvent
import events.SyncStatusEvent
import events.SyncEvent
import sync.SyncEventType
import sync.SyncEvent as SafetySyncEvent
import sync.SyncEvent2
import events.SyncStatus2
import sync.SyncStatus3
import events.SyncSucceededEvent
import app.listeners3.TimeCardClickHandler
import app.dashboard.DashboardContentWrapper
import androidx.compose.runtime.currentComposer
import app.dashboard.DashboardHolder
import app.dashboard.DashboardSubtitleUpdater
import app.listeners3.ButtonClickListener
import app.dashboard.ProfilePhotoUpload
import io.getstream.chat.android.models.User
import java.io.File
import java.time.Duration
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.data.AccountStoreProvider
import app.data.DatabaseManager
import app.chat6.ChatClientManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sdk.pendo.io.Pendo
import sync.SyncStatus
import time.Clock

@AndroidEntryPoint
class DashboardActivity : Hilt_DashboardActivity(), SendAllDialog.SendAllListener {
  @Inject lateinit var account: Account
  @Inject lateinit var preferencesManager: AccountStoreProvider
  @Inject lateinit var databaseManager: DatabaseManager
  @Inject lateinit var bus: EventBus
  @Inject lateinit var settingsStore: Clock
  @Inject lateinit var settingsDao: EntityDao
  @Inject lateinit var preferenceHelper: EquipmentDao
  @Inject lateinit var notificationsManager: NotificationsManager

  lateinit var binding: ComposeDetailBinding
  lateinit var firebase: FirebaseAnalytics
  /**
   * Created once in onCreate. It is attached to the toolbar's send-all item again in onResume and
   * in every updateSendAllBadge call.
   */
  lateinit var sendAllBadge: BadgeDrawable

  private var sendAllMenuItem: MenuItem? = null
  var syncMenuItem: MenuItem? = null
  /**
   * Non-null exactly while the sync icon is spinning. setSyncSpinning uses it to tell whether the
   * animation is already running.
   */
  private var syncIcon: ImageView? = null
  private var rotateAnimation: Animation? = null

  internal var adapter: DashboardAdapter? = null
  val viewModel: DashboardViewModel by viewModels()
  private var listener: DashboardHolder? = null

  /**
   * All result launchers are created as properties because registerForActivityResult must be
   * called before the activity is started. This launcher's result is ignored.
   */
  private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}
  /**
   * When the user grants the permission, takePicture runs again and this time takes its granted
   * branch, which opens the camera.
   */
  val cameraPermissionLauncher: ActivityResultLauncher<String> =
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
      if (isGranted) takePicture()
    }
  /**
   * Only the success flag is passed on; the ViewModel decides what happens with the captured
   * picture.
   */
  val takePictureLauncher: ActivityResultLauncher<Uri> =
    registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
      viewModel.onPictureTaken(isSuccess)
    }
  /**
   * The uri is null when the user leaves the picker without choosing; it is forwarded unchanged in
   * that case too.
   */
  val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
    registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
      viewModel.onPhotoPicked(uri)
    }

  /**
   * EventBus chooses among these onSyncEvent overloads by the posted object's type, so each one
   * serves one enum. Most follow the same order: refresh the spinner state, show a result snackbar
   * for success or failure, then reload the modules.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSyncEvent(event: SyncEvent?) {
    // Has to run before showSyncSnackbar, which stays silent while isRefreshing is true. Example:
    // the last running worker has finished, so this sets isRefreshing to false and SYNC_SUCCEEDED
    // shows the success snackbar; if another worker still reports running, no snackbar appears.
    updateSyncState()
    when (event) {
      SyncEvent.SYNC_SUCCEEDED -> {
        showSyncSnackbar(true)
      }
      SyncEvent.SYNC_FAILED -> {
        showSyncSnackbar(false)
      }
      else -> {
        // no-op
      }
    }
    viewModel.loadModules()
    // This handler and the CoreSyncEvent handler also call updateUserInfo, which refreshes the
    // name label, the analytics session and the chat views.
    updateUserInfo()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSyncEvent(event: SafetySyncEvent?) {
    updateSyncState()
    when (event) {
      SafetySyncEvent.SYNC_SUCCEEDED -> {
        showSyncSnackbar(true)
      }
      SafetySyncEvent.SYNC_FAILED -> {
        showSyncSnackbar(false)
      }
      else -> {
        // no-op
      }
    }
    viewModel.loadModules()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSyncEvent(event: CoreSyncEvent?) {
    updateSyncState()
    when (event) {
      CoreSyncEvent.SYNC_SUCCEEDED -> {
        showSyncSnackbar(true)
      }
      CoreSyncEvent.SYNC_FAILED -> {
        showSyncSnackbar(false)
      }
      else -> {
        // no-op
      }
    }
    viewModel.loadModules()
    updateUserInfo()
  }

  /**
   * Sticky subscription: a SYNC_QUEUED posted while the dashboard was stopped is delivered when
   * onStart registers. Removing it after the snackbar keeps it from being delivered again at the
   * next registration.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun onSyncEvent(event: SyncEvent2?) {
    updateSyncState()
    when (event) {
      SyncEvent2.SYNC_QUEUED -> {
        // Handle sync queued event
        Snackbar.make(binding.rootView, R.string.info_sync_queued, Snackbar.LENGTH_SHORT).show()

        // consume the sticky event
        bus.removeStickyEvent(event)
      }
      SyncEvent2.SYNC_SUCCEEDED -> {
        showSyncSnackbar(true)
      }
      SyncEvent2.SYNC_FAILED -> {
        showSyncSnackbar(false)
      }
      else -> {
        // no-op
      }
    }
    viewModel.loadModules()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSyncEvent(event: SyncStatus3?) {
    updateSyncState()
    when (event) {
      SyncStatus3.SYNC_SUCCEEDED -> {
        showSyncSnackbar(true)
      }
      SyncStatus3.SYNC_FAILED -> {
        showSyncSnackbar(false)
      }
      else -> {
        // no-op
      }
    }
    viewModel.loadModules()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSyncEvent(event: SyncEventType?) {
    updateSyncState()
    when (event) {
      SyncEventType.SYNC_SUCCEEDED -> {
        showSyncSnackbar(true)
      }
      SyncEventType.SYNC_FAILED -> {
        showSyncSnackbar(false)
      }
      else -> {
        // no-op
      }
    }
    viewModel.loadModules()
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun onSyncEvent(event: SyncStatusEvent?) {
    updateSyncState()
    when (event) {
      SyncStatusEvent.SYNC_QUEUED -> {
        // Handle sync queued event
        Snackbar.make(binding.rootView, R.string.info_sync_queued, Snackbar.LENGTH_SHORT).show()

        // consume the sticky event
        bus.removeStickyEvent(event)
      }
      SyncStatusEvent.SYNC_SUCCEEDED -> {
        showSyncSnackbar(true)
      }
      SyncStatusEvent.SYNC_FAILED -> {
        showSyncSnackbar(false)
      }
      else -> {
        // no-op
      }
    }
    viewModel.loadModules()
  }

  /**
   * Follows the same sticky flow as the other queued handlers, but shows its own message for
   * SYNC_QUEUED.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun onSyncEvent(event: SyncStatus2?) {
    updateSyncState()
    when (event) {
      SyncStatus2.SYNC_QUEUED -> {
        // Handle sync queued event
        Snackbar.make(binding.rootView, R.string.error_insufficient_data, Snackbar.LENGTH_SHORT).show()

        // consume the sticky event
        bus.removeStickyEvent(event)
      }
      SyncStatus2.SYNC_SUCCEEDED -> {
        showSyncSnackbar(true)
      }
      SyncStatus2.SYNC_FAILED -> {
        showSyncSnackbar(false)
      }
      else -> {
        // no-op
      }
    }
    viewModel.loadModules()
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun onSyncEvent(event: SyncMode?) {
    updateSyncState()
    when (event) {
      SyncMode.SYNC_QUEUED -> {
        // Handle sync queued event
        Snackbar.make(binding.rootView, R.string.warning_data_sync_queued,
                Snackbar.LENGTH_SHORT).show()

        // consume the sticky event
        bus.removeStickyEvent(event)
      }
      SyncMode.SYNC_SUCCEEDED -> {
        showSyncSnackbar(true)
      }
      SyncMode.SYNC_FAILED -> {
        showSyncSnackbar(false)
      }
      else -> {
        // no-op
      }
    }
    viewModel.loadModules()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSyncEvent(event: SyncStatus?) {
    updateSyncState()
    when (event) {
      SyncStatus.SYNC_SUCCEEDED -> {
        showSyncSnackbar(true)
      }
      SyncStatus.SYNC_FAILED -> {
        showSyncSnackbar(false)
      }
      else -> {
        // no-op
      }
    }
    viewModel.loadModules()
  }

  /**
   * Reacts only to SYNC_QUEUED and neither updates the spinner nor reloads modules; every other
   * value is ignored.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun onSyncEvent(event: SyncSucceededEvent?) {
    when (event) {
      SyncSucceededEvent.SYNC_QUEUED -> {
        // Handle sync queued event
        Snackbar.make(binding.rootView, R.string.info_sync_queued,
                Snackbar.LENGTH_SHORT).show()

        // consume the sticky event
        bus.removeStickyEvent(event)
      }
      else -> {
        // no-op
      }
    }
  }

  /**
   * This enum calls its outcomes SUCCESS and FAILED rather than SYNC_SUCCEEDED and SYNC_FAILED.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSyncEvent(event: FormSyncState?) {
    updateSyncState()
    when (event) {
      FormSyncState.SUCCESS -> {
        showSyncSnackbar(true)
      }
      FormSyncState.FAILED -> {
        showSyncSnackbar(false)
      }
      else -> {
        // no-op
      }
    }
    viewModel.loadModules()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // if the user isn't logged in, exit here and redirect to the login activity
    if (!AuthStateManager.getInstance(this).getAuthState().isAuthorized()) {
      launchLogout()
      // Returning here happens before binding is inflated. onStart and onResume run the same auth
      // check and return before they touch the views.
      return
    }

    binding = ComposeDetailBinding.inflate(layoutInflater)

    // Obtain the FirebaseAnalytics instance.
    firebase = Firebase.analytics
    setContentView(binding.rootView)
    val toolbar = binding.toolbar
    setSupportActionBar(toolbar)
    supportActionBar!!.setDisplayShowTitleEnabled(false)
    toolbar.setLogo(R.drawable.masterlogo)

    val badge = BadgeDrawable.create(this)
    badge.badgeTextColor = getColor(R.color.txt_icon_send)
    badge.backgroundColor = getColor(R.color.bg_icon_send)
    sendAllBadge = badge

    // Loaded once and set to repeat without end. setSyncSpinning starts it on the menu's sync icon
    // and clears it again.
    rotateAnimation =
      AnimationUtils.loadAnimation(this, R.anim.rotate_refresh)
        ?.apply {
          repeatCount = Animation.INFINITE
        }

    // Uses the chat state as it stands during creation. Later changes reach the views through
    // updateChatBadge and updateUserInfo.
    updateChatVisibility()

    // check if the employee code or the business unit is missing
    when {
      // The == true tests treat a null flag like false. Either dialog finishes the activity when
      // it is dismissed, and the early return skips the rest of the setup, including the adapter
      // and all worker scheduling.
      viewModel.invalidEmployeeCode == true -> {
        showDialog(2132018244, R.string.error_invalid_employee_code)
        return
      }

      viewModel.noBusinessUnit == true -> {
        showDialog(R.string.error_business_units, R.string.error_no_business_units)
        return
      }
    }

    // get the push topic of the current business unit
    val topic = settingsDao.findEntityDetailById(preferencesManager.configStore.getCurrentBusinessUnit(account)).masterGuid

    // subscribe to the business unit's pushes; this handles reboots
    notificationsManager.register(account, topic)

    // observe LiveData from the ViewModel
    viewModel.employeeData.observe(this@DashboardActivity) {
      updateUserInfo()
      // the header shows the chosen job's code and name, or asks for a job
      DashboardSubtitleUpdater(this).invoke(it)
    }
    viewModel.date.observe(this@DashboardActivity) {
    }

    // LiveData delivers values only once the activity is started, and by then onCreate has created
    // the adapter. Each value replaces all items and redraws every row.
    viewModel.moduleState.observe(this@DashboardActivity) {
      adapter?.items?.apply { clear(); addAll(it) }
      adapter?.notifyDataSetChanged()
    }

    // Both the warning list and the refresh flag are read in onPrepareOptionsMenu, so a change
    // only has to ask for the menu to be prepared again.
    viewModel.warnings.observe(this@DashboardActivity) {
      invalidateOptionsMenu()
    }

    viewModel.isRefreshing.observe(this@DashboardActivity) {
      invalidateOptionsMenu()
    }

    // repeatOnLifecycle cancels these collectors when the activity stops and launches them again
    // on each start, so the chat header and photo handling only update while the screen is
    // visible.
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
          viewModel.unreadModuleFlow.collect {
            updateChatBadge()
          }
        }
        launch {
          viewModel.user.collect {
            updateChatBadge()
            showChatPanel()
          }
        }
        launch {
          viewModel.chatClientManager.state.collect {
            updateChatBadge()
            showChatPanel()
          }
        }

        // Collect the photo and camera flows
        launch {
          // The two photo collectors differ only in the flag given to createImageFile: true here,
          // false for cameraFlow. Null values are skipped, and a null file result does nothing.
          viewModel.photoFlow.collect { uri ->
            uri ?: return@collect
            val photoFile = viewModel.createImageFile(true, uri)
            photoFile?.let { onPhotoFileReady(it) }
          }
        }
        launch {
          viewModel.cameraFlow.collect { uri ->
            uri ?: return@collect
            val photoFile = viewModel.createImageFile(false, uri)
            photoFile?.let { onPhotoFileReady(it) }
          }
        }
      }
    }
    // the job header (DashboardSubtitleUpdater) opens the job chooser; the chat opens from its icon
    binding.titleView.setOnClickListener(ButtonClickListener(this, 2))

    binding.dateView.setOnClickListener {
      binding.dateView.onClick(it) // the date view's own picker: the chosen date is the account's date (SETTING_DATE)
    }

    // The adapter takes this holder in its constructor, so it must exist first; the listener!!
    // below relies on that.
    listener = DashboardHolder(this)

    binding.imageOne.setOnClickListener { onChatClick() }

    updateUserInfo()

    val isTablet = resources.getBoolean(R.bool.is_tablet)
    adapter = DashboardAdapter(this, isTablet, listener!!)
    if (resources.getBoolean(R.bool.is_tablet)) {
      // calculate the span size so that the items of the last, partially filled row share its width
      binding.recyclerList.layoutManager = GridLayoutManager(this, 60).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
          override fun getSpanSize(position: Int): Int {
            when (adapter!!.getItemViewType(position)) {
              1, 2 -> {
                val items = adapter!!.items
                val item = items[position]
                // contains compares by equality, so the test checks whether an equal item is among
                // the tail items.
                val lastRow = items.takeLast(adapter!!.items.size % 5)
                return if (lastRow.contains(item)) 60 / lastRow.size else 12
              }
              3 -> {
                return 60 // full width row
              }
              else -> {
                return -1
              }
            }
          }
        }
      }
    } else {
      binding.recyclerList.layoutManager = LinearLayoutManager(this)
    }
    binding.recyclerList.adapter = adapter

    // schedule the MainSyncWorker
    MainSyncWorker.WorkScheduler.schedulePeriodic(this)

    // schedule the CoreSyncWorker
    CoreSyncWorker.schedulePeriodic(this)

    // schedule the MaterialSyncWorker
    MaterialSyncWorker.Scheduler.schedulePeriodic(this)

    // schedule the hourly MyFieldSyncWorker
    WorkManager.getInstance(this).enqueueUniquePeriodicWork(
      "myfield_sync_periodic_work",
      ExistingPeriodicWorkPolicy.KEEP,
      PeriodicWorkRequest.Builder(MyFieldSyncWorker::class.java, Duration.ofHours(1L))
        .addTag("myfield_sync_work_tag")
        .build()
    )

    // The periodic MyFieldSyncWorker above is enqueued under a unique name with KEEP, so a later
    // onCreate leaves an existing schedule as it is. The modules load here once; later reloads
    // come from the sync, job and setting handlers.
    viewModel.loadModules()

    // handle sync when we first install the app or after an update
    if (preferencesManager.configStore.prefs.getInt("pref_last_known_version",
        DEFAULT_VALUE) != 3775) {
      // enqueue the CoreSyncWorker
      CoreSyncWorker.enqueue(this, ignoreTimeStamps = true)

      // reset the sync time
      preferencesManager.configStore.prefs.edit().putLong("last_sync_time", 0L).apply()

      // update the last known version
      preferencesManager.configStore.prefs.edit().putInt(
        "pref_last_known_version",
        3775
      ).apply()
    }
  }

  companion object {
    /**
     * Fallback when pref_last_known_version is missing. Because 0 never equals 3775, a fresh
     * install takes the branch at the end of onCreate. That branch forces a core sync that ignores
     * time stamps, resets last_sync_time to 0, and stores 3775, so it runs again only when the
     * stored value differs.
     */
    const val DEFAULT_VALUE = 0
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.dashboard_toolbar_menu, menu)
    sendAllMenuItem = menu?.findItem(R.id.action_send_all)
    syncMenuItem = menu?.findItem(R.id.action_sync)
    // A menu item with an action view sends its clicks to that view, not to onOptionsItemSelected.
    // The action view's root therefore gets a listener that forwards the click.
    val frameLayout = syncMenuItem?.actionView?.rootView as FrameLayout?
    frameLayout?.setOnClickListener {
      syncMenuItem?.let { onOptionsItemSelected(it) }
    }
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.action_send_all -> {
        SendAllDialog().show(supportFragmentManager, "tag_send_all_dialog")
        firebase.logEvent("DASHBOARD_SEND_ALL", null)
        updateSyncState()
      }
      R.id.action_settings -> {
        startActivity(Intent(this, SettingsActivity::class.java))
      }
      // the history button: the calendar of past records (a job must be chosen first)
      R.id.action_history -> TimeCardClickHandler(this, 2).onClick(null)
      R.id.action_sync -> {
        // When offline, only a dialog appears. When a sync is already refreshing, the tap does
        // nothing. In both cases, and after starting a sync, the click is reported as handled.
        when {
          // check connectivity first
          !NetworkUtils.isConnected(this) -> {
            AlertDialog.Builder(this)
              .setTitle(R.string.prompt_manual_sync)
              .setMessage(R.string.error_sync_connectivity)
              .setPositiveButton(2132018832, null)
              .show()
          }
          // don't allow starting a sync if one is already running
          viewModel.isRefreshing.value != true -> {
            // start the sync process
            startSync()
          }
        }
      }
      else -> return super.onOptionsItemSelected(item)
    }
    return true
  }

  override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
    // The badge counts the entries in warnings, and a null list counts as 0, which hides both the
    // send-all item and its badge.
    val x = viewModel.warnings.value
    val unSyncedCount = x?.size ?: 0
    updateSendAllBadge(unSyncedCount)
    // A null refresh flag counts as not spinning.
    setSyncSpinning(viewModel.isRefreshing.value == true)
    return super.onPrepareOptionsMenu(menu)
  }

  override fun onResume() {
    super.onResume()
    // if the user isn't logged in, exit here and redirect to the login activity
    if (!AuthStateManager.getInstance(this).getAuthState().isAuthorized()) {
      launchLogout()
      return
    }
    updateUserInfo()

    // The current job and business unit entities are reloaded on every resume, so changes made
    // while the dashboard was in the background appear.
    viewModel.employeeData.value =
        viewModel.repository.findEntityById(preferencesManager.configStore.getCurrentJobFor(this))
    viewModel.projectData.value =
        viewModel.repository.findEntityDetailById(preferencesManager.configStore.getCurrentBusinessUnitFor(this))
    viewModel.updateTimeCardsWithWarnings()

    val account = AccountUtils.getAccount(this)
    val manufacturer = Build.MANUFACTURER
    // Only the first letter of the manufacturer is capitalized. For example, "samsung" with model
    // "SM-X" becomes "Samsung SM-X"; an empty manufacturer stays empty.
    val capitalizedManufacturer = if (manufacturer.isNotEmpty()) {
      buildString {
        append(manufacturer[0].let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() })
        append(manufacturer.substring(1))
      }
    } else {
      manufacturer
    }
    val deviceInfo = DeviceInfo("$capitalizedManufacturer ${Build.MODEL}", Build.VERSION.RELEASE)
    // The device description and the OS release are passed to the transmissionDao of the current
    // account's database.
    databaseManager.getDatabase(account).transmissionDao().deleteConfig(deviceInfo)
    BadgeUtils.attachBadgeDrawable(sendAllBadge, binding.toolbar, R.id.action_send_all)
  }

  override fun onStart() {
    super.onStart()
    // if the user isn't logged in, exit here and redirect to the login activity
    if (!AuthStateManager.getInstance(this).getAuthState().isAuthorized()) {
      launchLogout()
      return
    }
    // register with the event bus
    bus.register(this)

    // make sure the spinner is up to date
    updateSyncState()

    // Picks up a date that changed while the screen was stopped. The value is assigned only when
    // it differs, so the date observer is not called needlessly.
    if (viewModel.date.value != preferencesManager.configStore.getCurrentDate()) {
      viewModel.date.value = preferencesManager.configStore.getCurrentDate()
    }

    // One second later the menu is prepared again, which redraws the badge and the spinner from
    // the ViewModel's values at that moment.
    Handler(Looper.getMainLooper()).postDelayed({
      invalidateOptionsMenu()
    }, 1000L)
  }

  override fun onStop() {
    super.onStop()
    // Clears every sticky event on the bus, not only the ones handled here, before unregistering.
    // A queued notice posted earlier is therefore not delivered again at the next onStart.
    bus.removeAllStickyEvents()
    // unregister with the event bus
    bus.unregister(this)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onJobSelectionEvent(event: JobEvent) {
    when (event) {
      // A job selection is done
      JobEvent.JOB_SELECTED -> {
        viewModel.employeeData.value =
            viewModel.repository.findEntityById(preferencesManager.configStore.getCurrentJobFor(this))
        viewModel.loadModules()
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSettingChangedEvent(event: SettingEvent?) {
    when (event) {
      // If the user changes the date setting, start the sync process.
      SettingEvent.SETTING_DATE -> {
        // The sync is started before the date LiveData changes, and both happen on the main
        // thread.
        startSync()
        viewModel.date.value = preferencesManager.configStore.getCurrentDate()
      }

      // If the user changes the job setting, start the sync process.
      SettingEvent.SETTING_JOB -> {
        startSync()
      }
      else -> {
        // no-op
      }
    }
  }

  override fun allowsDashboardRedirect(): Boolean {
    // do not redirect away from the dashboard
    return false
  }

  /**
   * The count serves both as the plural quantity and as the format argument. For example, 3
   * selects the plural form and prints 3.
   */
  override fun onItemClicked(imported: Int) {
    val message = applicationContext.resources.getQuantityString(R.plurals.activity_tc_upload_progress_message,
        imported,
        imported)

    Snackbar.make(binding.rootView, message, Snackbar.LENGTH_LONG).show()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only request code 1 is handled. Result 1 shows the queued message, result 2 shows the
    // time-changed message, and any other result shows nothing.
    when (requestCode) {
      1 -> {
        when (resultCode) {
          1 -> {
            Snackbar.make(binding.rootView, R.string.info_sync_queued,
                Snackbar.LENGTH_LONG).show()
          }
          2 -> {
            Snackbar.make(binding.rootView, R.string.info_time_changed,
                Snackbar.LENGTH_LONG).show()
          }
        }
      }
    }
  }

  fun onChatClick() {
    // chat isn't available to this user
    if (AccountUser.fromContext(this).isDemoUser) {
      return
    }
    // initialize the ChatClientManager
    viewModel.chatClientManager.updateConnectionState()

    // DISABLED shows a dialog and ACTIVE opens the chat screen. Every other state starts a
    // connection in viewModelScope, which outlives this activity instance, and shows a toast whose
    // text depends on whether the earlier connection was lost.
    when (viewModel.chatClientManager.state.value) {
      ChatClientManager.ConnectionState.DISABLED -> {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setMessage(R.string.error_no_chat_support)
        builder.setPositiveButton(R.string.action_dialog_ok) { dialog, _ -> dialog.dismiss() }
        builder.setNegativeButton(R.string.action_dialog_cancel) { dialog, _ -> dialog.dismiss() }
        builder.show()
      }
      ChatClientManager.ConnectionState.ACTIVE -> {
        // display the channel list
        startActivity(Intent(this, ChatActivity::class.java))
      }
      ChatClientManager.ConnectionState.NO_CHAT_CONNECTION -> {
        // handle a connection loss during a previous attempt
        viewModel.chatClientManager.startConnection(viewModel.viewModelScope)
        Toast.makeText(this, getString(R.string.error_connectivity), Toast.LENGTH_LONG).show()
      }
      else -> {
        // try to connect
        viewModel.chatClientManager.startConnection(viewModel.viewModelScope)
        Toast.makeText(this, getString(R.string.info_chat_connecting), Toast.LENGTH_LONG).show()
      }
    }
  }

  fun showSyncSnackbar(success: Boolean) {
    // only report the result once no sync is running anymore
    if (viewModel.isRefreshing.value != true) {
      if (success) {
        Snackbar.make(binding.rootView, R.string.info_sync_success, Snackbar.LENGTH_SHORT)
          .show()
      } else {
        Snackbar.make(binding.rootView, R.string.error_sync_failed, Snackbar.LENGTH_SHORT)
          .show()
      }
    }
  }

  /**
   * Updates the loading state from the running state of the sync workers.
   */
  private fun updateSyncState() {
    // check if any sync worker is running
    val loading = MainSyncWorker.running.get() ||
        CoreSyncWorker.running.get() ||
        TimeCardSyncWorker.isRunning.get() ||
        MaterialSyncWorker.isRunning.get() ||
        PhotoSyncWorker.running.get() ||
        DiarySyncWorker.syncRunning.get() ||
        ObservationSyncWorker.isRunning.get() ||
        SafetySyncWorker.syncRunning.get() ||
        FormSyncWorker.isRunning.get()

    // A null flag is treated as not loading.
    val isLoading = viewModel.isRefreshing.value ?: false

    // update the loading state only when it has changed
    if (isLoading != loading) {
      // Each assignment reaches the isRefreshing observer, which invalidates the menu, so
      // assigning only on change avoids redundant menu passes.
      viewModel.isRefreshing.value = loading
    }
  }

  /**
   * Starts a manual sync.
   */
  private fun startSync() {
    // The snackbar appears whether or not a job is chosen.
    Snackbar.make(binding.rootView, R.string.info_sync_scheduled, Snackbar.LENGTH_SHORT).show()
    // check if a job is selected
    if (preferencesManager.configStore.getCurrentJobFor(this) != -1L) {
      // sync the core and diary data first, then the time cards
      WorkManager.getInstance(this)
        .beginWith(listOf(
          CoreSyncWorker.buildRequest(null, null, null, null),
          DiarySyncWorker.buildSyncRequest(null, null, null, null, null, null)
        ))
        .then(TimeCardSyncWorker.buildRequest(null, true, null, null))
        .enqueue()
      // The photo, material and observation syncs run independently of the chain above.
      PhotoSyncWorker.Enqueuer.enqueue(this, null)
      MaterialSyncWorker.Scheduler.enqueueExpedited(this, null, null)
      ObservationSyncWorker.Enqueuer.enqueue(this)
    } else {
      // start the core sync
      CoreSyncWorker.enqueue(this)
      // start the main sync
      MainSyncWorker.WorkScheduler.enqueueExpedited(this)
    }
  }

  /**
   * Shows or hides the chat views depending on the chat state.
   */
  private fun updateChatVisibility() {
    // Every state except DISABLED shows the chat icon, the count view and the second image;
    // DISABLED hides all three.
    val enabled = viewModel.chatClientManager.state.value
    if (enabled != ChatClientManager.ConnectionState.DISABLED) {
      binding.imageOne.visibility = View.VISIBLE
      binding.subtitleView.visibility = View.VISIBLE
      binding.imageTwo.visibility = View.VISIBLE
    } else {
      binding.imageOne.visibility = View.GONE
      binding.subtitleView.visibility = View.GONE
      binding.imageTwo.visibility = View.GONE
    }
  }

  /**
   * Takes a picture with the camera.
   */
  fun takePicture() {
    val action = { cameraPermissionLauncher.launch(Manifest.permission.CAMERA) }
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
      // createTempUri is called inside a coroutine. When it returns null, the camera is not
      // opened.
      lifecycleScope.launch {
        viewModel.createTempUri()?.let { takePictureLauncher.launch(it) }
      }
    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
      // explain why the permission is needed before asking for it
      val builder = androidx.appcompat.app.AlertDialog.Builder(this)
      builder.setMessage(R.string.permission_rationale_coarse_location_message)
      builder.setPositiveButton(R.string.permission_rationale_positive_button) { _, _ -> action.invoke() }
      builder.setNegativeButton(R.string.permission_rationale_negative_button, null)
      builder.show()
    } else {
      // Also reached when the permission was never asked for. After a permanent denial, the system
      // returns not granted without showing a prompt.
      action.invoke()
    }
  }

  private fun showChatPanel() {
    // The composable receives the current user and chat state.
    val usr = viewModel.user.value as User?
    val state = viewModel.chatClientManager.state.value
    // Replaces whatever composeView was showing, including the upload view set by
    // onPhotoFileReady.
    binding.composeView.setContent { DashboardContentWrapper(this, usr, state).invoke(currentComposer, 0) }
  }

  private fun updateChatBadge() {
    val unreadCount = viewModel.unreadModuleFlow.value
    // When chat is DISABLED, nothing here changes; updateChatVisibility hides the views in that
    // case.
    if (viewModel.chatClientManager.state.value != ChatClientManager.ConnectionState.DISABLED) {
      binding.imageOne.visibility = View.VISIBLE
      binding.imageTwo.visibility = View.VISIBLE

      // With no unread messages, the bubble icon shows and the count is hidden. Otherwise the
      // comment icon shows with the count, so 4 unread messages show "4". Either icon is fully
      // opaque (255) only when the state is ACTIVE, and half opaque (127) otherwise.
      if (unreadCount == 0) {
        val icon = ContextCompat.getDrawable(this, R.drawable.ic_chat_bubble)
        icon?.setTint(ContextCompat.getColor(this, R.color.animator_0))
        icon?.alpha =
            if (viewModel.chatClientManager.state.value == ChatClientManager.ConnectionState.ACTIVE) 255 else 127
        binding.subtitleView.text = null
        binding.subtitleView.visibility = View.GONE
        binding.imageOne.setImageDrawable(icon)
      } else {
        val icon = ContextCompat.getDrawable(this, R.drawable.ic_comment)
        icon?.setTint(ContextCompat.getColor(this, R.color.badge))
        icon?.alpha =
            if (viewModel.chatClientManager.state.value == ChatClientManager.ConnectionState.ACTIVE) 255 else 127
        binding.subtitleView.text = unreadCount.toString()
        binding.subtitleView.visibility = View.VISIBLE
        binding.imageOne.setImageDrawable(icon)
      }
    }
  }

  private fun updateUserInfo() {
    // Without an account, the whole update is skipped, including the chat visibility refresh at
    // the end.
    val account = AccountUtils.getAccount(this) ?: return
    val user = AccountUser.fromAccount(this, account)
    val firstName = user.firstName
    if (firstName != null) {
      binding.labelOne.text = firstName
    }

    val options = HashMap<String, Any>()
    options["firstName"] = firstName ?: ""
    val lastName = user.lastName
    options["lastName"] = lastName ?: ""
    // Missing names become empty strings before trimming. For example, firstName "Ana" with a null
    // lastName gives "Ana " and then "Ana".
    options["full_name"] = "${firstName ?: ""} ${lastName ?: ""}".trim()
    options["Username"] = account.name
    options["email"] = user.emailAddress ?: ""

    // Create the company data
    val companyData = HashMap<String, Any>()
    companyData["companyName"] = user.companyName ?: ""

    // Every call starts a Pendo session again with the user and company guids, so each sync
    // handler that calls this restarts it.
    Pendo.startSession(user.userGuid, user.companyGuid, options, companyData)

    // Writes the current time into the flow, so collectors see a new value on each call.
    viewModel.game_DashboardModifiedFlow.update {
      System.currentTimeMillis()
    }

    updateChatVisibility()
  }

  private fun onPhotoFileReady(file: File) {
    // Shows the upload view in composeView while the ViewModel saves the file.
    binding.composeView.setContent { ProfilePhotoUpload(activity = this, file = file) }

    viewModel.saveProfilePhoto(file)
  }

  fun showDialog(title: Int, message: Int) {
    val locale = Locale.getDefault()
    // The support number is formatted for the device locale and passed as the message's format
    // argument.
    val supportNumber = LocaleUtils.fromLocale(locale).formatted
    // Dismissing this dialog finishes the activity, which ends the dashboard when the employee
    // code or business unit checks fail.
    AlertDialog.Builder(this)
      .setTitle(title)
      .setMessage(getString(message, supportNumber))
      .setPositiveButton(2132018831, null)
      .setOnDismissListener { finish() }
      .show()
  }

  fun updateSendAllBadge(count: Int) {
    // A count of 0 hides both the send-all item and the badge; any other count shows both with
    // that number.
    sendAllMenuItem?.isVisible = count != 0
    sendAllBadge.setVisible(count != 0)
    sendAllBadge.number = count
    BadgeUtils.attachBadgeDrawable(sendAllBadge, binding.toolbar, R.id.action_send_all)
  }

  fun setSyncSpinning(spinning: Boolean) {
    // The icon is looked up and animated only when spinning starts, so repeated calls while it
    // spins leave the animation running.
    if (spinning && syncIcon == null) {
      val icon = syncMenuItem?.actionView?.findViewById<ImageView>(2131430900)
      syncIcon = icon
      icon?.startAnimation(rotateAnimation)
    } else if (!spinning) {
      syncIcon?.clearAnimation()
      syncIcon = null
    }
  }
}
