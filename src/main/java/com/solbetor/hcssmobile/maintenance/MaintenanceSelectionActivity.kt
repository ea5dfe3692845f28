/*
 * Shows the maintenance requests for the current business unit, reading one of two DAO flows
 * chosen by showSentFlag, and drives the swipe-refresh spinner from SyncEvent posts. onCreate
 * injects dependencies, builds the list and enqueues a unique periodic MaintenanceSyncWorker.
 * onStart registers on the EventBus and subscribes to the chosen flow; onStop disposes that
 * subscription and unregisters, so list updates and events arrive only between those calls.
 * Pull-to-refresh asks MaintenanceSyncWorker's scheduler for a sync, and its outcome comes back as
 * a SyncEvent. The flag survives recreation through the saved-instance bundle.
 */
package com.solbetor.hcssmobile.maintenance

import account.AccountUtils
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.clicks3.DispatchingClickListener
import app.clicks2.NavigationClickDispatcher
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.maintenance.work.MaintenanceSyncWorker
import databinding.RefreshListBinding
import io.reactivex.rxjava3.disposables.Disposable
import app.model3.MaintenanceRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import injection.DependencyInjector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asFlowable
import app.listeners3.ListConsumer
import app.maintenance.ui.DeferredTask
import app.maintenance.ui.ForwardingConsumer
import app.maintenance.ui.ListResultHandler
import app.maintenance.ui.MaintenanceSelectionAdapter
import app.maintenance.ui.SelectionListCallback
import app.maintenance.ui.SelectionToggleListener
import app.data.DatabaseManager
import app.data.AccountStoreProvider
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import events.SyncEvent
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.time.Duration
import java.util.UUID

/**
 * Implements OnRefreshListener so it can pass itself to setOnRefreshListener in onCreate.
 */
class MaintenanceSelectionActivity : com.solbetor.hcssmobile.utility.BaseActivity(), SwipeRefreshLayout.OnRefreshListener  {

    lateinit var mPrefsManager: AccountStoreProvider
    lateinit var mManager: DatabaseManager
    lateinit var mBus: EventBus

    /**
     * Does not touch isRefreshing itself; the spinner from the swipe gesture stays until a
     * SYNC_SUCCEEDED or SYNC_FAILED event clears it.
     */
    override fun onRefresh() {
        MaintenanceSyncWorker.MaintenanceSyncScheduler.schedule(this)
    }

    lateinit var adapter: MaintenanceSelectionAdapter
    /**
     * Holds the one live list subscription; it is disposed before each reload and in onStop, so
     * two flows never feed the list at once.
     */
    var subscription: Disposable? = null
    /**
     * True selects findFlowByJobId, false selects findFlowByParentId; it is saved and restored
     * under "show_sent_flag".
     */
    var showSentFlag = false
    /**
     * Built once at construction and reused as the action of each failure snackbar.
     */
    val retryListener = NavigationClickDispatcher(this, 2)
    override fun allowsDashboardRedirect(): Boolean {
        return false
    }

    lateinit var mBinding: RefreshListBinding


    /**
     * Builds a new MaintenanceRequest for the account's current business unit and job, stamped
     * with the current date string. It hands the request and DAO to a DeferredTask on the RxJava
     * io scheduler, so the work runs off the main thread. With no account it returns before
     * building anything.
     */
    fun requestSync() {
        val manager = mPrefsManager.configStore
        val dao = mManager.getDatabase(AccountUtils.getAccount(this)).maintenanceDao()
        val account = AccountUtils.getAccount(this) ?: return

        val unitId = manager.getCurrentBusinessUnit(account)
        val jobId = manager.getCurrentJob(account)
        // Each call draws a new random UUID string, so two calls create two distinct requests.
        val request = MaintenanceRequest(
            null,
            unitId,
            jobId,
            null,
            null,
            false,
            0L,
            UUID.randomUUID().toString(),
            manager.getCurrentJodaDate().toString()
        )
        Schedulers.io().scheduleDirect(DeferredTask(dao, request, this, 0))
    }

    /**
     * The list container and the empty text are never both visible: true shows only the text,
     * false shows only the list.
     */
    fun setEmptyStateVisible(flag: Boolean) {
        when {
            flag -> {
                mBinding.swipeRefreshLayout.visibility = View.GONE
                mBinding.emptyText.visibility = View.VISIBLE
            }
            else -> {
                mBinding.swipeRefreshLayout.visibility = View.VISIBLE
                mBinding.emptyText.visibility = View.GONE
            }
        }
    }

    /**
     * Both branches key the query on getCurrentBusinessUnitFor(this), drop null emissions, and
     * turn the Flow into a Flowable. The query runs on the io scheduler and results reach the main
     * thread. Each branch uses its own consumer.
     */
    fun loadMaintenanceItems() {
        // Disposing first means a reload after the flag changes replaces the old stream instead of
        // adding a second one.
        subscription?.dispose()
        when {
            showSentFlag -> {
                val dao = mManager.getDatabase(AccountUtils.getAccount(this)).maintenanceDao()
                subscription = dao.findFlowByJobId(mPrefsManager.configStore.getCurrentBusinessUnitFor(this))
                    .filterNotNull().asFlowable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ForwardingConsumer(0, ListResultHandler(this, 0)))
            }
            else -> {
                val dao = mManager.getDatabase(AccountUtils.getAccount(this)).maintenanceDao()
                subscription = dao.findFlowByParentId(mPrefsManager.configStore.getCurrentBusinessUnitFor(this))
                    .filterNotNull().asFlowable()
                    .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ListConsumer(SelectionListCallback(this), 1))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are assigned before
        // anything that follows reads them.
        DependencyInjector.get(this).inject(this)

        super.onCreate(savedInstanceState)

        // With no account, it returns before inflating the layout or creating the adapter.
        if (null == AccountUtils.getAccount(this))
            return

        val binding = RefreshListBinding.inflate(layoutInflater, null, false)
        val root = binding.getRoot()
        mBinding = binding
        setContentView(root)

        // With no saved bundle, showSentFlag keeps its default of false.
        savedInstanceState?.let {
            showSentFlag = it.getBoolean("show_sent_flag", false)
        }

        // If a sync is already under way when the screen is built, the spinner appears at once
        // rather than waiting for the next event.
        val isInvalid = MaintenanceSyncWorker.isSyncing.get()
        binding.swipeRefreshLayout.isRefreshing = isInvalid

        val colors = intArrayOf(R.color.colorPrimary, R.color.primary)
        binding.swipeRefreshLayout.setColorSchemeResources(*colors)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        val dao = mManager.getDatabase(AccountUtils.getAccount(this)).maintenanceDao()
        adapter = MaintenanceSelectionAdapter(this, dao)
        binding.recyclerView.adapter = adapter

        // Set the list's layout mechanism
        val mgr = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.setLayoutManager(mgr)

        val decor = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        binding.recyclerView.addItemDecoration(decor)

        binding.floatingActionButton.setOnClickListener(DispatchingClickListener(this, 3))
        binding.sentSwitch.setOnCheckedChangeListener(SelectionToggleListener(this))

        // KEEP with the unique name "maintenance_periodic_sync" leaves an existing schedule
        // untouched, so running onCreate again does not restart the four-hour period.
        val workManager = WorkManager.getInstance(this)
        val policyKeep = ExistingPeriodicWorkPolicy.KEEP
        val duration = Duration.ofHours(4)
        val request2 = PeriodicWorkRequest.Builder(MaintenanceSyncWorker::class.java, duration)
            .addTag("maintenance_work_tag")
            .build()
        workManager.enqueueUniquePeriodicWork(
            "maintenance_periodic_sync",
            policyKeep,
            request2
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMaintenanceSyncEvent(event: SyncEvent?) {
        when (event) {
            SyncEvent.SYNC_QUEUED -> {
                mBinding.swipeRefreshLayout.isRefreshing = true
            }
            SyncEvent.SYNC_SUCCEEDED -> {
                mBinding.swipeRefreshLayout.isRefreshing = false
            }
            SyncEvent.SYNC_FAILED -> {
                val swipeRefreshLayout = mBinding.swipeRefreshLayout
                val snackbar = Snackbar.make(swipeRefreshLayout, R.string.request_failed_try_later, Snackbar.LENGTH_LONG)
                snackbar.setAction(2132019379, retryListener)
                snackbar.show()
                mBinding.swipeRefreshLayout.isRefreshing = false
            }
            else -> {}
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // When the "launched_from" extra is present, the activity finishes and the click
                // is consumed; otherwise default Up handling applies.
                val launched = intent.getStringExtra("launched_from")
                if (null != launched) {
                    finish()
                    true
                } else {
                    super.onOptionsItemSelected(item)
                }
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("show_sent_flag", showSentFlag)
    }

    override fun onStart() {
        super.onStart()
        // Registering before the load means a sticky SYNC_QUEUED is delivered to onSyncEvent
        // during this call, before the list subscription starts.
        mBus.register(this)
        loadMaintenanceItems()
    }

    override fun onStop() {
        super.onStop()
        subscription?.dispose()
        mBus.unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: SyncEvent?) {
        if (event == SyncEvent.SYNC_QUEUED) {
            val snackbar = Snackbar.make(
                mBinding.coordinatorLayout,
                R.string.inspection_post_pending,
                Snackbar.LENGTH_SHORT
            )
            snackbar.setGestureInsetBottomIgnored(true)
            snackbar.show()
            mBus.removeStickyEvent(event)
        }
    }
}
