/*
 * Shows a list of single-choice options passed in through the fragment arguments, marks the
 * preselected option with a radio button, and lets the user pull to refresh to start a sync.
 * onCreate reads the items, the selected index and the picker type from the arguments. onStart
 * builds the list, mirrors the sync worker's running flag into the refresh spinner and subscribes
 * to the event bus; onStop unsubscribes. Sync events drive the spinner: a failure shows a snackbar
 * whose retry action calls onRefresh again, and a success reports the picker type to the host
 * activity. Row taps go to a click listener chosen by the item's subtype.
 */
package com.solbetor.hcssmobile.settings

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.sync.MainSyncWorker
import com.solbetor.hcssmobile.utility.NotificationsManager
import dagger.hilt.android.AndroidEntryPoint
import app.dao.EntityDao
import app.ui.binding.RadioRowBinding
import app.ui.binding.RefreshListBinding
import events.SyncEvent
import app.injection2.NetworkUtils
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import app.transmission.AccountSwitchClickListener
import app.transmission.SortJobClickListener
import app.transmission.TemperatureUnitClickListener
import org.greenrobot.eventbus.ThreadMode
import app.data.AccountStoreProvider

@AndroidEntryPoint
class SettingsPickerFragment : Hilt_SettingsPickerFragment(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * The host activity must implement this, because a successful sync casts the activity to it
     * and passes back pickerType.
     */
    interface RefreshListener {
        fun onOptionSelected(pickerType: Int)
    }

    /**
     * The items are Parcelable so that a list of them can be carried in the arguments bundle and
     * read back with getParcelableArrayList.
     */
    sealed class PickerItem : Parcelable {

        @Parcelize
        data class BusinessUnit(
            val id: Long,
            val option: String
        ) : PickerItem()

        @Parcelize
        data class SortJob(
            val option: String
        ) : PickerItem()

        @Parcelize
        data class TemperatureUnit(
            val option: String
        ) : PickerItem()
    }

    /**
     * The adapter is an inner class because it reads mData and selectedOptionIndex from the
     * enclosing fragment.
     */
    inner class OptionAdapter : RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {

        inner class OptionViewHolder(val binding: RadioRowBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): OptionViewHolder {
            return OptionViewHolder(RadioRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        override fun onBindViewHolder(
            holder: OptionViewHolder,
            position: Int
        ) {
            val item = mData[position]
            val binding = holder.binding
            // Each subtype sets the same label but gets its own listener, built from the fragment,
            // the row position and this adapter; BusinessUnit and TemperatureUnit rows also pass
            // the item itself.
            when (item) {
                is PickerItem.SortJob -> {
                    binding.labelView.text = item.option
                    binding.root.setOnClickListener(
                        SortJobClickListener(
                            this@SettingsPickerFragment,
                            position,
                            this
                        )
                    )
                }

                is PickerItem.BusinessUnit -> {
                    binding.labelView.text = item.option
                    binding.root.setOnClickListener(
                        AccountSwitchClickListener(
                            this@SettingsPickerFragment,
                            position,
                            this,
                            item
                        )
                    )
                }

                is PickerItem.TemperatureUnit -> {
                    binding.labelView.text = item.option
                    binding.root.setOnClickListener(
                        TemperatureUnitClickListener(
                            this@SettingsPickerFragment,
                            position,
                            this,
                            item
                        )
                    )
                }
            }
            // Only the row whose position equals selectedOptionIndex is checked. If the argument
            // key is missing, getInt reads 0, so the first row is checked.
            binding.radioButton.isChecked = position == selectedOptionIndex
        }
    }

    // Retries the sync from the snackbar action
    internal val snackbarRetryListener = View.OnClickListener {
        onRefresh()
    }

    /**
     * The binding exists only between onCreateView and onDestroyView, so each binding!! below is
     * valid only while the view is alive.
     */
    var binding: RefreshListBinding? = null
    /**
     * This stays at -1 until onCreate reads the argument.
     */
    var selectedOptionIndex = -1
    private var pickerType = -1

    @Inject
    lateinit var mBus: EventBus

    @JvmField
    @Inject
    var entityDao: EntityDao? = null

    @Inject
    lateinit var mPreferencesManager: AccountStoreProvider

    @JvmField
    @Inject
    var utility: NotificationsManager? = null

    /**
     * This is assigned in onCreate, before onStart creates the adapter that reads it.
     */
    lateinit var mData: List<PickerItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if there is no bundle, and !! throws if the list key is absent.
        val parsedItems: java.util.ArrayList<PickerItem> =
            requireArguments().getParcelableArrayList<PickerItem>(ARGS_DATA)!!
        mData = parsedItems.toList()
        selectedOptionIndex = requireArguments().getInt(ARGS_SELECTED_OPTION)
        pickerType = requireArguments().getInt(ARGS_PICKER_TYPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RefreshListBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // A new adapter is attached on every start, so the rows reflect the current
        // selectedOptionIndex.
        val layoutManager = LinearLayoutManager(activity)
        val adapter = OptionAdapter()
        val binding = binding!!
        val recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // Events are not received while the fragment is stopped, so the spinner is seeded from the
        // worker's flag in case a sync is already running.
        val running = MainSyncWorker.running.get()
        binding.refreshLayout.isRefreshing = running
        binding.refreshLayout.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.colorSecondary
        )
        binding.refreshLayout.setOnRefreshListener(this)
        // The fragment is registered only between onStart and onStop, which keeps event handling
        // inside the lifetime of the view.
        mBus.register(this)
    }

    override fun onStop() {
        super.onStop()
        mBus.unregister(this)
    }

    /**
     * Events are delivered on the main thread, so the handler can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(syncEvent: SyncEvent?) {
        when (syncEvent) {
            SyncEvent.SYNC_STARTED -> binding!!.refreshLayout.isRefreshing = true
            SyncEvent.SYNC_FAILED -> {
                val binding = binding!!
                val snackbar = Snackbar.make(
                    binding.refreshLayout,
                    R.string.sync_list_failed,
                    Snackbar.LENGTH_LONG
                )
                snackbar.setAction(
                    R.string.sync_list_failed_retry,
                    snackbarRetryListener
                )
                snackbar.show()
                binding.refreshLayout.isRefreshing = false
            }

            // If the activity does not implement RefreshListener, the cast throws
            // ClassCastException.
            SyncEvent.SYNC_SUCCEEDED -> {
                binding!!.refreshLayout.isRefreshing = false
                (activity as RefreshListener).onOptionSelected(pickerType)
            }
            else -> {}
        }
    }

    override fun onRefresh() {
        // When offline, no work is enqueued; the spinner that the swipe started is cleared and a
        // retry snackbar is shown.
        if (NetworkUtils.isConnected(context)) {
            MainSyncWorker.WorkScheduler.enqueueExpedited(requireContext())
        } else {
            val binding = binding!!
            val snackbar = Snackbar.make(binding.refreshLayout, R.string.sync_list_offline, Snackbar.LENGTH_LONG)
            snackbar.setAction(R.string.sync_list_failed_retry, snackbarRetryListener)
            snackbar.show()
            binding.refreshLayout.isRefreshing = false
        }
    }

    /**
     * These are the keys under which onCreate reads its arguments.
     */
    companion object {
        private const val ARGS_SELECTED_OPTION = "args_selected_option"
        private const val ARGS_DATA = "args_data"
        private const val ARGS_PICKER_TYPE = "args_picker_type"
    }
}
