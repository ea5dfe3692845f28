/*
 * Shows a searchable equipment list, always headed by a QR scan entry, inside an AlertDialog with
 * pull-to-refresh that starts a core sync. onCreateDialog builds the view, sends search text to
 * the view model and collects its filtered items while the dialog is started. Between onStart and
 * onStop the fragment is registered on the event bus, so sync events drive the refresh spinner and
 * the failure snackbar. The attaching context must implement EquipmentDialogListener, which
 * onAttach checks. binding is set in onCreateDialog and cleared in onDestroyView, so the !! uses
 * elsewhere assume the view exists.
 */
package com.solbetor.hcssmobile.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.activity.ResultCallbackHelper
import app.callbacks2.ClickDispatcher3
import app.dao.EquipmentDao
import app.equipment.dialog.EquipmentDialogAdapter
import app.equipment.dialog.EquipmentDialogCancelListener
import app.equipment.dialog.EquipmentDialogViewModel
import app.equipment2.QrScanContract
import app.inspections.listeners.ResultCallback
import app.injection2.NetworkUtils
import app.recycler.EquipmentDialogRecyclerItem
import events.CoreSyncEvent
import app.ui.binding.AppBarRecyclerBinding
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.core.CoreSyncWorker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class EquipmentDialog : Hilt_EquipmentDialog(), SwipeRefreshLayout.OnRefreshListener {
    private val viewModel: EquipmentDialogViewModel by viewModels()
    
    @Inject
    lateinit var eventBus: EventBus
    
    @JvmField
    @Inject
    var settings: EquipmentDao? = null

    /**
     * Non-null only from onCreateDialog until onDestroyView; every other method dereferences it
     * with !!.
     */
    var binding: AppBarRecyclerBinding? = null
    private lateinit var adapter: EquipmentDialogAdapter
    var listener: EquipmentDialogListener? = null

    @JvmField
    val scanLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultCallback(this, 3)::onActivityResult)

    val permissionLauncher = registerForActivityResult(QrScanContract(), ResultCallbackHelper(this, 2))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = getLayoutInflater()
        // Inflated with a null parent because the AlertDialog, not a container, hosts this view.
        val view = inflater.inflate(R.layout.app_bar_recycler, null, false)
        
        binding = AppBarRecyclerBinding.bind(view)

        adapter = EquipmentDialogAdapter(requireContext(), this)
        // Scroll state is restored only once the adapter holds items, so a saved position is not
        // lost while the list is still empty.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
        binding!!.listView.setAdapter(adapter)
        
        val layoutManager = LinearLayoutManager(getContext())
        binding!!.listView.setLayoutManager(layoutManager)
        
        val menu = binding!!.toolbar.getMenu()
        val menuItem = menu?.findItem(R.id.action_search)
        val searchView = menuItem?.getActionView() as SearchView?
        if (searchView != null) {
            // Keep the keyboard from switching to fullscreen while searching
            searchView.setImeOptions(0x2000000 or searchView.getImeOptions())
            searchView.setOnQueryTextListener(searchListener)
        }

        lifecycleScope.launch {
            // Collection is cancelled when the dialog drops below STARTED and restarts when it
            // returns, so submitList runs only while the dialog is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.filteredItems.collect { items ->
                    // The QR scan entry always heads the list
                    val recyclerItems = listOf(
                        EquipmentDialogRecyclerItem.Item(EquipmentDialogRecyclerItem.ItemType.SCAN_QR_VIEW)
                    ) + items
                    adapter.submitList(recyclerItems)
                    // Checks the filtered items, not recyclerItems, because the scan row keeps
                    // recyclerItems non-empty; a search with no matches shows the scan row plus
                    // this title.
                    binding!!.titleText.setVisibility(if (items.isEmpty()) View.VISIBLE else View.GONE)
                }
            }
        }

        val builder = AlertDialog.Builder(requireContext())
        builder.setView(binding!!.root)
        // A null listener still lets AlertDialog dismiss the dialog when the button is tapped.
        builder.setPositiveButton(R.string.select_equipment, null)
        builder.setNegativeButton(R.string.cancel, EquipmentDialogCancelListener(this))

        val dialog = builder.create()
        // The buttons exist only once the dialog is created; before that getButton returns null.
        dialog.create()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any context that does not implement the interface fails attachment with
        // ClassCastException.
        listener = if (context is EquipmentDialogListener) context else throw ClassCastException("Activity must implement Listener")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Events sent while the fragment was stopped are missed, so the spinner is set from the
        // worker's current running flag.
        binding!!.refreshLayout.setRefreshing(CoreSyncWorker.running.get())
        binding!!.refreshLayout.setColorSchemeResources(R.color.red, R.color.yellow)
        binding!!.refreshLayout.setOnRefreshListener(this)
        // Paired with the unregister in onStop, so onSyncEvent is only called while the view
        // exists.
        eventBus.register(this)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(this)
    }

    override fun onRefresh() {
        // If a sync is already running, the spinner left on by the pull is turned off later by
        // that sync's success or failure event.
        if (!CoreSyncWorker.running.get() && getContext() != null) {
            if (NetworkUtils.isConnected(getContext())) {
                // The spinner stays on until onSyncEvent receives SYNC_SUCCEEDED or SYNC_FAILED.
                CoreSyncWorker.enqueueAll(requireContext())
            } else {
                // No sync is started offline, so no event will come to clear the spinner; it is
                // turned off here.
                binding!!.refreshLayout.setRefreshing(false)
                Snackbar.make(binding!!.refreshLayout, R.string.error_network_title, Snackbar.LENGTH_LONG)
                    .setAction(R.string.retry, retryAction)
                    .show()
            }
        }
    }

    /**
     * MAIN delivery is needed because the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: CoreSyncEvent?) {
        // A null event, or any value not listed, falls through to else and changes nothing.
        when (event) {
            CoreSyncEvent.SYNC_STARTED -> binding!!.refreshLayout.setRefreshing(true)
            CoreSyncEvent.SYNC_SUCCEEDED -> binding!!.refreshLayout.setRefreshing(false)
            CoreSyncEvent.SYNC_FAILED -> {
                Snackbar.make(binding!!.refreshLayout, R.string.error_network_sync_failed, Snackbar.LENGTH_LONG)
                    .setAction(R.string.retry, retryAction)
                    .show()
                binding!!.refreshLayout.setRefreshing(false)
            }
            else -> {}
        }
    }

    /**
     * Both callbacks forward the text to the view model and return true, marking the query as
     * handled so SearchView takes no default action.
     */
    private val searchListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String?): Boolean {
            newText?.let { viewModel.setSearchText(it) }
            return true
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
            query?.let { viewModel.setSearchText(it) }
            return true
        }
    }

    /**
     * The same retry action is attached to both the offline snackbar and the sync-failure
     * snackbar.
     */
    private val retryAction: View.OnClickListener = ClickDispatcher3(this, 3)

    interface EquipmentDialogListener {
        fun onEquipmentSelected(equipmentId: Long?)
    }
}
