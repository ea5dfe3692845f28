/*
 * Shows employees from EmployeeDialogViewModel in a dialog with a search box and pull-to-refresh
 * sync. Query text is written into the view model's saved state under "state_search_text". The
 * view model's filteredItems flow, collected while the dialog is started, refills the adapter and
 * toggles the empty-list text. Refreshing enqueues CoreSyncWorker when online, and CoreSyncEvent
 * messages on the EventBus, received between onStart and onStop, drive the spinner and the failure
 * snackbars. The host context must implement DurationListener, or attaching throws.
 */
package com.solbetor.hcssmobile.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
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
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CoordinatorToolbarBinding
import employees.EmployeeDialogAdapter
import employees.EmployeeDialogViewModel
import events.CoreSyncEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.injection2.NetworkUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class EmployeeDialog : Hilt_EmployeeDialog(), SwipeRefreshLayout.OnRefreshListener {
  // region Interfaces
  interface DurationListener {
    fun onDurationChanged(duration: Long)
  }
  // endregion

  companion object {
    /** The fragment result key a pick is sent under when the dialog is shown by a fragment. */
    const val DIALOG_EMPLOYEE_RESULT = "employee_dialog_result"

    /** The picked employee's id in that result. */
    const val DIALOG_EMPLOYEE_BUNDLE = "employee_id"
  }

  /**
   * Registered in onStart and unregistered in onStop, so onSyncEvent arrives only while the dialog
   * is started and its binding exists.
   */
  @Inject
  lateinit var bus: EventBus

  private val viewModel: EmployeeDialogViewModel by viewModels()
  /**
   * Cleared in onDestroyView; the binding!! reads elsewhere rely on the view still existing.
   */
  var binding: CoordinatorToolbarBinding? = null
  private lateinit var adapter: EmployeeDialogAdapter
  /**
   * Set in onAttach from the host context.
   */
  var listener: DurationListener? = null

  // region Search Listener
  private val searchListener = object : SearchView.OnQueryTextListener {
    // Both typing and submitting store the text in saved state, so the filter follows each
    // keystroke; returning true marks the event as handled.
    override fun onQueryTextChange(newText: String?): Boolean {
      if (newText != null) {
        viewModel.savedState["state_search_text"] = newText
      }
      return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
      if (query != null) {
        viewModel.savedState["state_search_text"] = query
      }
      return true
    }
  }
  // endregion

  // region Swipe Refresh
  private val retryListener = View.OnClickListener {
    onRefresh()
  }

  override fun onRefresh() {
    // Does nothing while a sync is already running or when the fragment is detached.
    if (!CoreSyncWorker.running.get() && context != null) {
      if (NetworkUtils.isOnline(context)) {
        CoreSyncWorker.enqueueAll(requireContext())
      } else {
        // When offline, the spinner is stopped at once because no sync will send a finishing
        // event.
        binding!!.refreshView.isRefreshing = false
        Snackbar
            .make(binding!!.refreshView, R.string.message_sync_fail_offline, Snackbar.LENGTH_LONG)
            .setAction(R.string.retry, retryListener)
            .show()
      }
    }
  }
  // endregion

  // region DialogFragment
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val binding = CoordinatorToolbarBinding.inflate(layoutInflater)
    this.binding = binding

    binding.toolbar.title = getString(R.string.title_employees)

    // set up the adapter
    val adapter = EmployeeDialogAdapter(requireContext(), this)
    // Scroll state is not restored until the first non-empty list is submitted.
    adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    this.adapter = adapter

    binding.listView.adapter = adapter
    binding.listView.layoutManager = LinearLayoutManager(context)

    // set up the search view
    val menuItem = binding.toolbar.menu.findItem(R.id.menu_search)
    val searchView = menuItem.actionView as SearchView
    searchView.setOnQueryTextListener(searchListener)

    lifecycleScope.launch {
      // Collection stops when the dialog stops and restarts on start, so the latest filtered list
      // is submitted again after returning.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.filteredItems.collect {
          this@EmployeeDialog.adapter.submitList(it)
          this@EmployeeDialog.binding!!.titleText.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
      }
    }

    val dialog = AlertDialog.Builder(requireContext()).apply {
      setView(binding.rootGroup)
      // A null listener means this button only dismisses the dialog; its label is the cancel text.
      setPositiveButton(R.string.button_cancel, null)
    }.create()
    // The buttons exist only once the dialog is created; before that getButton returns null.
    dialog.create()
    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
    return dialog
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is DurationListener) {
      listener = context
    } else {
      throw ClassCastException("Activity must implement Listener")
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onStart() {
    super.onStart()

    // set up the refresh view
    val refreshView = binding!!.refreshView
    // The spinner state is read from the worker flag, because sync events sent while the dialog
    // was stopped were not received.
    refreshView.isRefreshing = CoreSyncWorker.running.get()
    refreshView.setColorSchemeResources(R.color.colorAccent, 2131100685)
    refreshView.setOnRefreshListener(this)

    bus.register(this)
  }

  override fun onStop() {
    super.onStop()
    bus.unregister(this)
  }
  // endregion

  // region Event Listener
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSyncEvent(event: CoreSyncEvent?) {
    // A null or unlisted event falls to the empty branch and changes nothing.
    when (event) {
      CoreSyncEvent.SYNC_STARTED -> binding!!.refreshView.isRefreshing = true
      CoreSyncEvent.SYNC_FAILED -> {
        Snackbar
            .make(binding!!.refreshView, R.string.message_sync_failed, Snackbar.LENGTH_LONG)
            .setAction(R.string.retry, retryListener)
            .show()
        // After a failure the spinner stops, and the snackbar offers a retry through
        // retryListener.
        binding!!.refreshView.isRefreshing = false
      }
      CoreSyncEvent.SYNC_SUCCEEDED -> binding!!.refreshView.isRefreshing = false
      else -> {}
    }
  }
  // endregion
}
