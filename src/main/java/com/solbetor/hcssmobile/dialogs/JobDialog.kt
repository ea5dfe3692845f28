/*
 * Shows a searchable list of jobs to pick from, with pull-to-refresh that starts a core sync.
 * Search text goes into the view model's saved state, and the view model's filtered list flows
 * back into the adapter while the dialog is started. Refresh enqueues the sync worker, and the
 * worker's progress comes back as bus events that drive the spinner and a failure snackbar. The
 * binding lives from onCreateDialog to onDestroyView, and the bus registration lasts from onStart
 * to onStop.
 */
package com.solbetor.hcssmobile.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.core.CoreSyncWorker
import dagger.hilt.android.AndroidEntryPoint
import app.injection2.NetworkUtils
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.binding.CoordinatorToolbarBinding
import jobs.JobDialogAdapter
import jobs.JobDialogViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import events.CoreSyncEvent

@AndroidEntryPoint
class JobDialog : Hilt_JobDialog(), SwipeRefreshLayout.OnRefreshListener {
    @Inject
    lateinit var bus: EventBus

    /**
     * Null outside the span from onCreateDialog to onDestroyView, so every binding!! below assumes
     * it runs within that span.
     */
    var binding: CoordinatorToolbarBinding? = null
    lateinit var adapter: JobDialogAdapter
    var listener: Listener? = null
    private val viewModel: JobDialogViewModel by viewModels()

    /**
     * Both callbacks store the text under the same key, so typing and submitting have the same
     * effect. A null query leaves the stored text unchanged, and returning true marks the event as
     * handled.
     */
    private val searchListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            query?.let { viewModel.savedState.set("state_search_text", it) }
            return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            newText?.let { viewModel.savedState.set("state_search_text", it) }
            return true
        }
    }

    /**
     * Does nothing while a sync is already running or the fragment is detached. When online, the
     * spinner stays on until a sync event ends it. When offline, the spinner is switched off here
     * and a snackbar offers retry, which calls this method again.
     */
    override fun onRefresh() {
        if (!CoreSyncWorker.running.get() && context != null) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                CoreSyncWorker.enqueueAll(requireContext())
            }
            else {
                binding!!.refreshView.isRefreshing = false
                Snackbar.make(
                    binding!!.refreshView,
                    R.string.message_failure_no_network,
                    Snackbar.LENGTH_LONG
                ).setAction(R.string.title_action_retry, retryAction)
                    .show()
            }
        }
    }

    /**
     * Shared by the offline snackbar and the sync-failure snackbar.
     */
    private val retryAction = View.OnClickListener { onRefresh() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = CoordinatorToolbarBinding.inflate(layoutInflater)
        binding!!.toolbar.setTitle(getString(R.string.title_action_pick_job))

        adapter = JobDialogAdapter(
            requireContext(),
            this,
            viewModel.isEnabled
        )
        // Holds back the saved scroll position until the adapter has items, so it is applied to
        // the first non-empty list rather than lost on an empty one.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding!!.listView.adapter = adapter
        binding!!.listView.layoutManager = LinearLayoutManager(context)

        val searchView = binding!!.toolbar.menu.findItem(R.id.menu_search).actionView as SearchView
        searchView.setOnQueryTextListener(searchListener)

        lifecycleScope.launch {
            // Collection stops when the dialog stops and restarts when it starts, so the list and
            // empty text are not updated while the dialog is off screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.filteredItems.collect { items ->
                    adapter.submitList(items)
                    // Show the empty-state text only when there is nothing to list
                    binding!!.titleText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }

        return AlertDialog.Builder(requireContext()).run {
            setView(binding!!.rootGroup)
            setNegativeButton(R.string.title_action_cancel, null)
            create().apply {
                // The buttons exist only once the dialog is created; before that getButton returns null.
                create()
                getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red
                    )
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement Listener; any other host fails at attach time with
        // ClassCastException.
        if (context is Listener) listener = context else {
            throw ClassCastException("Activity must implement Listener")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Events posted while the dialog was stopped are missed because the bus was unregistered,
        // so the spinner is reset from the worker's running flag here.
        binding!!.refreshView.isRefreshing = CoreSyncWorker.running.get()
        binding!!.refreshView.setColorSchemeResources(R.color.red, R.color.white)
        binding!!.refreshView.setOnRefreshListener(this)
        bus.register(this)
    }

    override fun onStop() {
        super.onStop()
        bus.unregister(this)
    }

    /**
     * Delivered on the main thread, where the views can be updated. A null event or any other
     * value falls through to the no-op branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onSyncEvent(syncEvent: CoreSyncEvent?) {
        when (syncEvent) {
            CoreSyncEvent.SYNC_STARTED -> binding!!.refreshView.isRefreshing = true
            CoreSyncEvent.SYNC_SUCCEEDED ->  binding!!.refreshView.isRefreshing = false
            CoreSyncEvent.SYNC_FAILED -> {
                Snackbar.make(
                    binding!!.refreshView,
                    R.string.message_failure_sync,
                    Snackbar.LENGTH_LONG
                ).setAction(R.string.title_action_retry, retryAction)
                    .show()
                binding!!.refreshView.isRefreshing = false
            }
            else -> Unit // do nothing
         }
    }

    interface Listener {
        fun onJobSelected(id: Long)
    }

}
