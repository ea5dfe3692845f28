/*
 * Lists employees for one meeting, filtered by a search box and optionally narrowed to a job, with
 * a pull-to-refresh control tied to the core sync worker. Dependencies are injected in onAttach
 * and arguments are read in onCreate. onCreateDialog builds the binding, adapter and listeners,
 * and onStart then sets the spinner, registers for CoreSyncEvent and runs the first load.
 * reloadEmployees picks one of four DAO queries from the search text, allEmployees and jobId, and
 * disposes the previous subscription so only the newest query delivers. A successful sync reloads
 * the list, and onStop unregisters and disposes.
 */
package com.solbetor.hcssmobile.meetings

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import account.AccountUtils
import app.ui3.ActionLambda
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.meetings.ui.AttendeeAdapter
import attendees.ToggleCheckedListener
import app.clicks3.MultiCallback
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.core.CoreSyncWorker
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailCallbackLambda
import app.data.AccountStoreProvider
import app.data.DatabaseManager
import app.ui.binding.LinearRecyclerSwitchBinding
import events.CoreSyncEvent
import injection.DependencyInjector
import javax.inject.Inject
import org.greenrobot.eventbus.ThreadMode
import app.channels.list.ChannelActionClickListener
import com.google.android.material.snackbar.Snackbar
import app.injection2.NetworkUtils
import androidx.core.content.ContextCompat

/**
 * A dialog that displays a list of employees for a meeting,
 * with a search input box to help filter down the list
 */
class MeetingEmployeeDialog : androidx.fragment.app.DialogFragment(),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Required: onCreateDialog and every query in reloadEmployees dereference it with !!.
     */
    var meetingId: Long? = null
    /**
     * Stays null unless the arguments contain "job_id"; while it is null, reloadEmployees always
     * uses the library queries.
     */
    var jobId: Long? = null
    var disposable: Disposable? = null
    var adapter: AttendeeAdapter? = null
    var binding: LinearRecyclerSwitchBinding? = null
    /**
     * Defaults to true, so the first load uses the library queries even when a job is known.
     */
    var allEmployees = true

    /**
     * One retry action shared by the offline snackbar and the failed-sync snackbar.
     */
    val consumer = ChannelActionClickListener(this, 3)

    @Inject
    lateinit var mManager: DatabaseManager

    @Inject
    lateinit var mPrefManager: AccountStoreProvider

    @Inject
    lateinit var mBus: EventBus

    override fun onRefresh() {
        // A pull while a core sync is running returns without queueing another one.
        if (CoreSyncWorker.running.get()) return
        // context is null once the fragment is detached, and requireContext below would throw
        // then.
        if (context == null) return

        if (NetworkUtils.isNetworkAvailable(context)) {
            // The sync request carries jobId, which may be null.
            CoreSyncWorker.enqueue(requireContext(), jobId)
        } else {
            // Offline: stop the spinner the gesture started and offer a retry snackbar on the
            // refresh layout.
            binding!!.refresh.setRefreshing(false)
            val refresh = binding!!.refresh
            val snackbar = Snackbar.make(refresh, R.string.no_network_caps, Snackbar.LENGTH_LONG)
            snackbar.setAction(R.string.retry, consumer)
            snackbar.show()
        }
    }

    /**
     * Inflating with a null parent is what the InflateParams lint check flags; the view gets its
     * parent through setView instead.
     */
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertView =
            LayoutInflater.from(context).inflate(R.layout.diary_employees_dialog_layout, null, false)
        binding = LinearRecyclerSwitchBinding.bind(alertView)

        // Throws if meetingId is null, so the dialog must be created with arguments.
        adapter = AttendeeAdapter(requireContext(), meetingId!!)

        binding!!.list.adapter = adapter

        binding!!.list.layoutManager = LinearLayoutManager(requireContext())
        binding!!.list.addItemDecoration(DividerItemDecoration(requireContext(), 1))

        binding!!.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            // Each edit re-runs the query, and reloadEmployees disposes the previous in-flight
            // query so stale results are not delivered.
            override fun afterTextChanged(s: Editable?) {
                reloadEmployees()
            }
        })

        // Switch changes go to ToggleCheckedListener, which is given this dialog.
        val listener: CompoundButton.OnCheckedChangeListener = ToggleCheckedListener(this)
        binding!!.toggle.setOnCheckedChangeListener(listener)

        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        alertDialogBuilder.setTitle(R.string.attendees)
        alertDialogBuilder.setView(binding!!.root)
        alertDialogBuilder.setPositiveButton(R.string.cancel, null)

        // show() runs before returning so the positive button exists and can be recolored.
        val alertDialog = alertDialogBuilder.show()

        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.textHighlightColor))

        return alertDialog
    }

    fun reloadEmployees() {
        // Only one query is live at a time: the old one is cancelled before the branch below
        // replaces it.
        disposable?.let { it.dispose() }
        // Empty search text chooses the unfiltered queries.
        if (binding!!.input.text.isEmpty()) {
            // Job queries run only when allEmployees is false and jobId is set; for example,
            // allEmployees false with jobId null still takes the library query.
            if (allEmployees || jobId == null) {
                disposable =
                    mManager.getDatabase(AccountUtils.getAccount(requireContext()))
                        .appDao()
                        .getLibraryEmployees(meetingId!!)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(IncidentDetailCallbackLambda(this, 2)::invoke)
            } else {
                disposable = mManager.getDatabase(
                    AccountUtils.getAccount(
                        requireContext()
                    )
                )
                    .appDao()
                    .getJobEmployees(meetingId!!, jobId!!)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MultiCallback(this, 2)::invoke)
            }
        } else {
            // wrap the search text for a LIKE match
            val queryText = "%" + binding!!.input.text + "%"
            // Same library-or-job choice as the unfiltered branch, now passing the
            // wildcard-wrapped text; typing ann sends %ann%.
            if (allEmployees || jobId == null) {
                disposable = mManager.getDatabase(AccountUtils.getAccount(requireContext()))
                    .appDao()
                    .searchLibraryEmployees(meetingId!!, queryText)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MultiCallback(this, 2)::invoke)
            } else {
                disposable = mManager.getDatabase(
                    AccountUtils.getAccount(
                        requireContext()
                    )
                )
                    .appDao()
                    .searchJobEmployees(meetingId!!, jobId!!, queryText)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ActionLambda(this, 1)::invoke)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the injected fields are set before any later
        // lifecycle callback uses them.
        DependencyInjector.get(context).inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong returns 0 for a missing key, so arguments without "meeting_id" give 0,
        // not null.
        meetingId = if (arguments == null) null else requireArguments().getLong("meeting_id")
        // The containsKey check keeps jobId null instead of 0 when no job is passed.
        if (arguments != null && requireArguments().containsKey("job_id")) {
            jobId = requireArguments().getLong("job_id")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Shows the spinner for a core sync that started before this dialog registered for its
        // events.
        binding!!.refresh.setRefreshing(CoreSyncWorker.running.get())
        binding!!.refresh.setColorSchemeResources(R.color.textHighlightColor, R.color.redColor)
        binding!!.refresh.setOnRefreshListener(this)

        mBus.register(this)

        val config = mPrefManager.getConfigStore()

        // The job toggle is shown only when the config reports a heavy job; when it is hidden,
        // allEmployees keeps its value.
        binding!!.toggle.visibility =
            if (config.hasHeavyJob()) View.VISIBLE else View.GONE

        // Runs on every start, because onStop disposed the previous query.
        reloadEmployees()
    }

    override fun onStop() {
        super.onStop()
        mBus.unregister(this)
        disposable?.dispose()
        // Cleared so the later ?.let in reloadEmployees has nothing to dispose.
        disposable = null
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, which the view calls and reloadEmployees need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: CoreSyncEvent) {
        when (event) {
            CoreSyncEvent.SYNC_STARTED -> {
                binding!!.refresh.setRefreshing(true)
            }
            // After a successful sync the list is queried again so it shows the synced data.
            CoreSyncEvent.SYNC_SUCCEEDED -> {
                binding!!.refresh.setRefreshing(false)
                reloadEmployees()
            }
            // A failed sync offers the shared retry action, then stops the spinner; the list is
            // left as it was.
            CoreSyncEvent.SYNC_FAILED -> {
                val refresh = binding!!.refresh
                val snackbar = Snackbar.make(refresh, R.string.last_sync_failed, Snackbar.LENGTH_LONG)
                snackbar.setAction(R.string.retry, consumer)
                snackbar.show()
                binding!!.refresh.setRefreshing(false)
            }
        }
    }
}
