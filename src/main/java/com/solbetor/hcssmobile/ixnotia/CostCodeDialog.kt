/*
 * Shows a dialog for picking cost codes for one job and time card: a searchable list, filtered by
 * four segment spinners and grouped by a chosen sort, plus a job picker when library additions are
 * allowed. onCreate reads the ids from the arguments or saved state and loads the job's segment
 * settings. onCreateDialog builds the views by hand and wires watchers and listeners. onStart
 * registers on the event bus and starts RxJava queries that return their results on the main
 * thread; onStop unregisters and disposes them. groupCostCodes fills a sorted map of section name
 * to codes, the same shape that CostCodeSectionAdapter draws as header and row holders.
 */
package com.solbetor.hcssmobile.ixnotia

import app.clicks.ActionClickListener
import app.clicks.ClickActionRouter
import android.content.ContextWrapper
import app.filemanager.SectionedRecyclerAdapter
import app.filemanager.SimpleTextWatcher
import android.accounts.Account
import android.app.AlarmManager
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.LinearNestedBinding
import app.ui.binding.SearchPickerBinding
import app.ui.binding.SpinnerRowBinding
import app.ui.binding.LoadingLayoutBinding
import com.solbetor.hcssmobile.R
import androidx.core.os.bundleOf
import callbacks.ForemanModel
import callbacks.ValueCallback
import time.Clock
import com.solbetor.hcssmobile.core.CoreSyncWorker
import com.solbetor.hcssmobile.diary.work.DiarySyncWorker
import com.solbetor.hcssmobile.material.work.MaterialSyncWorker
import com.solbetor.hcssmobile.ixnotia.work.TimeCardSyncWorker
import com.solbetor.hcssmobile.views.InstantAutoCompleteTextView
import com.solbetor.hcssmobile.views.SearchEditText
import app.listeners3.CheckedChangeListener
import app.listeners3.CostCodeDialogBase
import app.listeners3.CostCodeFocusListener
import app.listeners3.CostCodeItemClickListener
import app.listeners3.CostCodeLoadRunnable
import app.listeners3.DispatchClickListener
import app.listeners3.AppComponent
import app.listeners3.MultiCallback
import app.listeners3.MultiClickListener
import app.listeners3.ObservationClickListener
import app.listeners3.TimeCardClickListener
import app.listeners3.ValueConsumer
import app.listeners3.ViewClickListener3
import app.dao.EquipmentDao
import app.dao.EntityDao
import app.dao.CyroLiaDao
import app.callbacks2.ClickDispatcher
import app.model3.CodedEntity
import events.CoreSyncEvent
import events.TimeCardChangedEvent
import events.SettingEvent
import app.history.calendar.ClickActionHandler
import handlers.ListResultConsumer
import app.history.calendar.ResultForwarder
import app.transmission.ViewClickDispatcher
import org.greenrobot.eventbus.ThreadMode
import app.injection2.NetworkUtils
import com.google.android.material.snackbar.Snackbar
import app.data.AccountStoreProvider
import app.timecard.CyroLiaCostCode
import java.util.Locale
import java.util.TreeMap

/**
 * Pull-to-refresh calls onRefresh through SwipeRefreshLayout.OnRefreshListener. CostCodeSortDialog
 * reports back through SortOptionListener, and onCreate reattaches this instance to that dialog
 * after recreation. Fragment callbacks run in the order onAttach, onCreate, onCreateDialog,
 * onActivityCreated, onStart, so each step can rely on the fields the earlier ones set.
 */
class CostCodeDialog : CostCodeDialogBase(),
    SwipeRefreshLayout.OnRefreshListener,
    CostCodeSortDialog.SortOptionListener {

    /**
     * The hosting context must implement this, or onAttach throws. The instance goes to
     * CostCodeSectionAdapter and from there to each CostCodeViewHolder.
     */
    interface CostCodeDialogListener {
        fun onCostCodeClicked(costCodeId: Long)
        /**
         * The two flags have the same names as the fields CostCodeViewHolder sets on bind:
         * hasNamedEquipment is true when the code's t_m is nonzero, and hasWorkFlowRule is true
         * when rework is nonzero.
         */
        fun onCostCodeSelected(costCodeId: Long, hasNamedEquipment: Boolean, hasWorkFlowRule: Boolean)
    }

    /**
     * Set in onCreateDialog and cleared in onDestroyView. Every binding!! in this class assumes
     * the dialog's views exist, so those calls are valid only between those two points.
     */
    var binding: SearchPickerBinding? = null
    /**
     * Assigned in onAttach. sectionAdapter copies it once when it is created, so giving this field
     * a new value later does not reach the rows that already exist.
     */
    var listener: CostCodeDialogListener? = null

    var account: Account? = null
    /**
     * Key for all four stored segment filters and for every query. It comes from the arguments or
     * saved state, and the job autocomplete changes it when the text exactly matches another job.
     */
    var jobId: Long = 0
    /**
     * 0 means no time card. onActivityCreated skips the library load for 0, and a
     * TimeCardChangedEvent replaces the value.
     */
    var timeCardId: Long = 0

    var sectionAdapter: CostCodeSectionAdapter? = null
    @JvmField
    var searchAdapter: CostCodeSearchAdapter? = null
    /**
     * Each adapter's number matches the filter its spinner writes. segment1Adapter backs
     * pickerView.spinnerFour and setFilter1, segment2Adapter backs spinnerOne and setFilter2,
     * segment3Adapter backs spinnerTwo and setFilter3, and segment4Adapter backs spinnerThree and
     * setFilter4.
     */
    var segment1Adapter: SegmentSpinnerAdapter? = null
    var segment2Adapter: SegmentSpinnerAdapter? = null
    var segment3Adapter: SegmentSpinnerAdapter? = null
    var segment4Adapter: SegmentSpinnerAdapter? = null

    /**
     * One slot per query. Slot 1 holds the time card's cost codes, slot 2 the cost code list, and
     * slots 3 to 6 the four segment code lists. Each refresh disposes its slot before replacing
     * it, so an older result never arrives after a newer request, and onStop disposes all six.
     */
    var disposable1: io.reactivex.rxjava3.disposables.Disposable? = null
    var disposable2: io.reactivex.rxjava3.disposables.Disposable? = null
    var disposable3: io.reactivex.rxjava3.disposables.Disposable? = null
    var disposable4: io.reactivex.rxjava3.disposables.Disposable? = null
    var disposable5: io.reactivex.rxjava3.disposables.Disposable? = null
    var disposable6: io.reactivex.rxjava3.disposables.Disposable? = null

    @JvmField
    var libraryJobs: List<CodedEntity>? = null

    companion object {
        @JvmStatic
        fun newInstance(jobId: Long, timeCardId: Long): CostCodeDialog {
            val args = bundleOf("args_job_id" to jobId)
            args.putLong("args_time_card_id", timeCardId)

            return CostCodeDialog().apply {
                arguments = args
            }
        }
    }

    // region triggers
    var canAddFromLibrary = false
    // endregion

    // region instance
    var eventBus: org.greenrobot.eventbus.EventBus? = null
    /**
     * onCreate and later callbacks dereference these with !!, so they must be assigned before the
     * fragment is created.
     */
    var accountStores: AccountStoreProvider? = null
    var clock: Clock? = null
    var equipmentDao: EquipmentDao? = null
    var settingsDao: EntityDao? = null
    var cyroLiaDao: CyroLiaDao? = null
    // endregion

    var segmentSeparator: String? = null
    var searchText = ""
    /**
     * 0 puts every code in one unnamed section; 1 to 4 group codes by that segment and its
     * description in groupCostCodes. A new dialog reads it from the pref_cost_code_sort_option
     * preference, and a recreated dialog reads it from saved state.
     */
    @JvmField
    var sortOption = 0
    /**
     * Filled by groupCostCodes. TreeMap keeps its keys in ascending string order, so sections come
     * out sorted by name and an empty key sorts first.
     */
    val sections = TreeMap<String, ArrayList<CyroLiaCostCode>>()
    /**
     * Chooses between queryFiltered and queryUnfiltered in refreshCostCodes. The two queries send
     * their results to different consumers.
     */
    var useFilteredQuery = true
    /**
     * The job-name watcher in onCreateDialog does nothing unless this is true. onCreate sets it
     * back to false each time the fragment is created.
     */
    @JvmField
    var skipSearchUpdates = false
    /**
     * One shared action object, used by both the offline snackbar and the sync-failure snackbar.
     */
    val retryAction = ClickActionRouter(this, 2)
    /**
     * Five slots. Slot 0 holds a fixed resource string and slots 1 to 4 hold the job's segment
     * descriptions, any of which may be null. After restore the whole array can be null, because
     * Bundle.getStringArray returns null for a missing key.
     */
    var segmentNames: Array<String?>? = arrayOfNulls<String?>(5)

    /**
     * Runs after onCreate, so jobId, canAddFromLibrary and the stores are already set. It binds
     * the views by hand, creates the adapters, attaches the listeners, and returns an AlertDialog
     * that is already showing, with the binding's root as its view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = layoutInflater.inflate(2131624098, null, false)
        // Every lookup here throws NullPointerException with the resource name of the missing id,
        // so a layout that lacks any required view fails at once instead of at first use.
        val search = androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.equipment_search) as SearchEditText?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(layout.resources.getResourceName(2131428089))
            )
        val advancedSearch = androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.cost_code_advanced_search) as Button?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(layout.resources.getResourceName(2131428094))
            )

        val codes = androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.cost_code_list) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(layout.resources.getResourceName(2131428145))
            )
        val advancedBlock = androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.cost_code_advanced_block) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(layout.resources.getResourceName(2131428147))
            )
        val filter = androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.cost_code_filter) as Button?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(layout.resources.getResourceName(2131428148))
            )
        // Only checked for presence; the view itself is not kept.
        androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.equipment_empty_text) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(layout.resources.getResourceName(2131428490))
            )
        // Parent of the segment picker row. Its child views are looked up inside it, and it is
        // cast to LinearLayout and passed twice to SpinnerRowBinding.
        val segments = androidx.viewbinding.ViewBindings.findChildViewById<View>(layout, R.id.cost_code_segments)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(layout.resources.getResourceName(2131428594))
            )

        val firstButton = androidx.viewbinding.ViewBindings.findChildViewById(segments, R.id.segment_first_button) as AppCompatImageButton?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(segments.resources.getResourceName(2131428082))
            )
        val secondButton = androidx.viewbinding.ViewBindings.findChildViewById(segments, R.id.segment_second_button) as AppCompatImageButton?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(segments.resources.getResourceName(2131428083))
            )
        val segmentTwoSpinner = androidx.viewbinding.ViewBindings.findChildViewById(segments, R.id.segment_two_spinner) as Spinner?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(segments.resources.getResourceName(2131428090))
            )
        val segmentThreeSpinner = androidx.viewbinding.ViewBindings.findChildViewById(segments, R.id.segment_three_spinner) as Spinner?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(segments.resources.getResourceName(2131428091))
            )
        val segmentFourSpinner = androidx.viewbinding.ViewBindings.findChildViewById(segments, R.id.segment_four_spinner) as Spinner?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(segments.resources.getResourceName(2131428092))
            )
        val segmentsRoot = segments as LinearLayout
        val segmentOneSpinner = androidx.viewbinding.ViewBindings.findChildViewById(segments, R.id.segment_one_spinner) as Spinner?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(segments.resources.getResourceName(2131428156))
            )

        val segmentsBinding = SpinnerRowBinding(
            segmentsRoot,
            firstButton,
            secondButton,
            segmentTwoSpinner,
            segmentThreeSpinner,
            segmentFourSpinner,
            segmentsRoot,
            segmentOneSpinner,
        )

        val textSearch = androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.cost_code_text_search) as InstantAutoCompleteTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(layout.resources.getResourceName(2131429015))
            )
        val textSearchBlock = androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.cost_code_text_search_block) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(layout.resources.getResourceName(2131429016))
            )
        val topLevelCheck = androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.cost_code_top_level_check) as SwitchCompat?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(layout.resources.getResourceName(2131429449))
            )
        val swipeContainer = androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.refresh_layout) as SwipeRefreshLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(layout.resources.getResourceName(2131430535))
            )
        val toolbar = androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.equipment_toolbar) as Toolbar?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(layout.resources.getResourceName(2131430731))
            )

        binding = SearchPickerBinding(
            layout as LinearLayout,
            search,
            advancedSearch,
            codes,
            advancedBlock,
            filter,
            segmentsBinding,
            textSearch,
            textSearchBlock,
            topLevelCheck,
            swipeContainer,
            toolbar,
        )
        // contentLayout and loadingLayout are not constructor arguments, so they are set on the
        // binding after it is created, with the same missing-view check.
        binding!!.contentLayout = androidx.viewbinding.ViewBindings.findChildViewById<View>(layout, R.id.content_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(layout.resources.getResourceName(R.id.content_layout))
            )
        val loading = androidx.viewbinding.ViewBindings.findChildViewById<View>(layout, R.id.loading_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(layout.resources.getResourceName(R.id.loading_layout))
            )
        binding!!.loadingLayout = LoadingLayoutBinding.bind(loading)

        // Takes listener as onAttach set it; the adapter keeps that reference from here on.
        sectionAdapter = CostCodeSectionAdapter(
            requireContext() as ContextWrapper,
            listener
        )
        binding!!.recyclerView.adapter = sectionAdapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                LinearLayoutManager.VERTICAL
            )
        )

        binding!!.autoCompleteInput.setCompoundDrawablesWithIntrinsicBounds(
            null, null, AppCompatResources.getDrawable(
                requireContext(),
                2131231130
            ), null
        )

        binding!!.toolbar.setTitle(2132017235)

        binding!!.toolbar.setNavigationOnClickListener { dismiss() }

        searchAdapter = CostCodeSearchAdapter(requireContext() as ContextWrapper)
        binding!!.autoCompleteInput.setAdapter(searchAdapter)
        // Choosing a job from the dropdown is handled by CostCodeItemClickListener, separately
        // from the text watcher below.
        binding!!.autoCompleteInput.setOnItemClickListener(CostCodeItemClickListener(this))

        // The bottom area is shown only when library additions are allowed. The clear button is
        // hidden when the HeavyJob store reports that filters are hidden, and is otherwise left as
        // the layout sets it.
        binding!!.bottomLayout.visibility = if (canAddFromLibrary) View.VISIBLE else View.GONE
        if (accountStores!!.getHeavyJobStore().isFilterHidden()) {
            binding!!.clearButton.visibility = View.GONE
        }

        // The resource id given here is the label SegmentSpinnerAdapter.getView shows for position
        // 0, the "all" row, in the closed spinner.
        segment1Adapter = SegmentSpinnerAdapter(
            requireContext() as ContextWrapper,
            2132020223
        )
        binding!!.pickerView.spinnerFour.adapter = segment1Adapter
        segment2Adapter = SegmentSpinnerAdapter(
            requireContext() as ContextWrapper,
            2132018076
        )
        binding!!.pickerView.spinnerOne.adapter = segment2Adapter
        segment3Adapter = SegmentSpinnerAdapter(
            requireContext() as ContextWrapper,
            2132018077
        )
        binding!!.pickerView.spinnerTwo.adapter = segment3Adapter
        segment4Adapter = SegmentSpinnerAdapter(
            requireContext() as ContextWrapper,
            2132018078
        )
        binding!!.pickerView.spinnerThree.adapter = segment4Adapter

        // Every change to the search text stores it and runs the query again. refreshCostCodes
        // disposes the previous query first, so only the results for the latest text reach the
        // list.
        binding!!.searchInput.searchText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextValueChanged(s: String) {
                searchText = s
                refreshCostCodes()
            }
        })

        binding!!.autoCompleteInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextValueChanged(s: String) {
                if (skipSearchUpdates) {
                    val prefs = accountStores!!.getHeavyJobStore()
                    // Whole-text, case-sensitive comparison against each job's toString. It
                    // returns -1 when nothing matches, so partly typed text never switches the
                    // job.
                    val newJobId = CostCodeSearchAdapter.findIdByName(searchAdapter!!, s)

                    if (newJobId != -1L) {
                        // Runs the queries again only when the job really changed. Filters are
                        // stored per job, so the segment code lists are reloaded as well.
                        if (jobId != newJobId) {
                            jobId = newJobId
                            refreshCostCodes()
                            refreshSegmentFilters()
                        }

                        // Refresh the job's library resources at most once a day.
                        val refreshKey =
                            "last_refresh_$newJobId"
                        var lastRefresh =
                            prefs.prefs.getLong(refreshKey, 0)

                        // INTERVAL_DAY is one day in milliseconds. If the last refresh was 25
                        // hours ago, more than a day has passed, so the core, diary, material and
                        // time card workers are queued. If it was 2 hours ago, nothing is queued.
                        // A stored 0 always passes the check.
                        if (clock!!.now() - lastRefresh > AlarmManager.INTERVAL_DAY) {
                            CoreSyncWorker.enqueueJob(requireContext(), newJobId)
                            DiarySyncWorker.enqueueSync(
                                requireContext(),
                                jobId = newJobId
                            )
                            MaterialSyncWorker.Scheduler.enqueueExpedited(
                                requireContext(),
                                newJobId,
                                null
                            )
                            TimeCardSyncWorker.Scheduler.schedule(
                                requireContext(),
                                newJobId,
                                null,
                                null,
                                null
                            )

                            // The new timestamp is saved only after all four workers are queued.
                            // apply() writes the preference in the background.
                            lastRefresh = clock!!.now()
                            prefs.prefs.edit().putLong(refreshKey, lastRefresh).apply()
                        }

                        binding!!.autoCompleteInput.setError(null)
                    }

                    // Checked separately from the exact match: true if any job's lowercased text
                    // contains the lowercased input, and false when items is null. Typing bri
                    // keeps the field free of errors if a job reads Bridge 12. An exact match
                    // always contains itself, so this error never follows a successful match in
                    // the same call.
                    val hasJobInLibrary = searchAdapter!!.items?.any {
                        it.toString().lowercase(Locale.getDefault())
                            .contains(s.lowercase(Locale.getDefault()))
                    } ?: false

                    if (!hasJobInLibrary) {
                        binding!!.autoCompleteInput.setError(getString(R.string.cost_code_dialog_job_not_found))
                    }
                }
            }
        })

        // The number given to each listener picks which action it runs on this dialog.
        binding!!.clearButton.setOnClickListener(ClickDispatcher(this, 1))
        binding!!.filterButton.setOnClickListener(ViewClickListener3(this, 0))
        binding!!.pickerView.actionButton.setOnClickListener(ClickActionHandler(this, 1))
        binding!!.pickerView.backButton.setOnClickListener(DispatchClickListener(this, 0))

        // Reads the selection back from the adapter, where position 0 (the all row) gives null and
        // any other position gives a segment code.
        binding!!.pickerView.spinnerFour.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val item = segment1Adapter!!.getItem(
                        binding!!.pickerView.spinnerFour.selectedItemPosition
                    )
                    val setting = accountStores!!.getConfigStore().getFilter1(jobId)

                    // Writes only when the selection differs from the stored filter, so a callback
                    // that reports the value already stored changes nothing. If "03" is stored and
                    // the all row is picked, item is null and setting is not, so setFilter1 stores
                    // null. If null is stored and the all row is picked, nothing is written.
                    if ((item != null && item != setting) || (item == null && setting != null)) {
                        accountStores!!.getConfigStore().setFilter1(jobId, item)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        // Same pattern as the spinner above, for stored filter 2.
        binding!!.pickerView.spinnerOne.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val item = segment2Adapter!!.getItem(
                        binding!!.pickerView.spinnerOne.selectedItemPosition
                    )
                    val setting = accountStores!!.getConfigStore().getFilter2(jobId)

                    if ((item != null && item != setting) || (item == null && setting != null)) {
                        accountStores!!.getConfigStore().setFilter2(jobId, item)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        // Same pattern, for stored filter 3.
        binding!!.pickerView.spinnerTwo.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val item = segment3Adapter!!.getItem(
                        binding!!.pickerView.spinnerTwo.selectedItemPosition
                    )
                    val setting = accountStores!!.getConfigStore().getFilter3(jobId)

                    if ((item != null && item != setting) || (item == null && setting != null)) {
                        accountStores!!.getConfigStore().setFilter3(jobId, item)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        // Same pattern, for stored filter 4.
        binding!!.pickerView.spinnerThree.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val item = segment4Adapter!!.getItem(
                        binding!!.pickerView.spinnerThree.selectedItemPosition
                    )
                    val setting = accountStores!!.getConfigStore().getFilter4(jobId)

                    if ((item != null && item != setting) || (item == null && setting != null)) {
                        accountStores!!.getConfigStore().setFilter4(jobId, item)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        // The number given to each listener picks which action it runs on this dialog.
        binding!!.toggleSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
        binding!!.autoCompleteInput.setOnClickListener(MultiClickListener(this, 0))
        binding!!.autoCompleteInput.setOnFocusChangeListener(CostCodeFocusListener(this))

        val builder = AlertDialog.Builder(requireContext(), 2132082715)
        builder.setView(binding!!.root)
        // A positive button with a null listener only closes the dialog, since AlertDialog
        // dismisses after any button click.
        builder.setPositiveButton(R.string.done, null)
        // show() creates the dialog's views. getButton returns null until that has happened, so
        // the button color can only be set after this call.
        val dialog = builder.show()

        val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        button.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.accent))
        // Tapping outside the dialog does not close it; the navigation icon and the Done button
        // do.
        dialog.setCanceledOnTouchOutside(false)
        if (dialog.getWindow() != null) {
            // The window resizes when the soft keyboard opens, so the list and fields stay visible
            // above it.
            dialog.getWindow()!!.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }

        return dialog
    }

    /**
     * Called by the swipe-to-refresh gesture and queues background syncs. onCoreSyncEvent turns
     * the spinner off again when the core sync reports success or failure.
     */
    override fun onRefresh() {
        // Check for a network connection.
        if (!NetworkUtils.isOnline(context)) {
            // Offline, no sync starts, so nothing would ever send the event that stops the
            // spinner; it is stopped here, and the snackbar offers retryAction.
            binding!!.refreshLayout.setRefreshing(false)
            val snackbar = Snackbar.make(
                binding!!.refreshLayout,
                2132019378,
                0
            )
            snackbar.setAction(
                2132019379,
                retryAction
            )
            snackbar.show()
        } else {
            // In library mode the job typed in the autocomplete is preferred. If the text is
            // "Bridge 12" and that matches job 42, job 42 is refreshed; if the text does not
            // match, or library mode is off, jobId is used.
            val refreshJobId: Long = if (canAddFromLibrary) {
                CostCodeSearchAdapter.findIdByName(searchAdapter!!, binding!!.autoCompleteInput.text.toString())
                    .takeIf { it != -1L } ?: jobId
            } else {
                jobId
            }
            // Only the core and material workers are queued here. The once-a-day job refresh in
            // the autocomplete watcher also queues the diary and time card workers.
            CoreSyncWorker.enqueueJob(requireContext(), refreshJobId)
            MaterialSyncWorker.Scheduler.enqueueExpedited(
                requireContext(),
                refreshJobId,
                null
            )
        }
    }

    /**
     * Runs the library load on the RxJava io scheduler, and only when library mode is on and a
     * time card is set, passing the config store's current date as a string. Then it loads both
     * cost code lists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (canAddFromLibrary && timeCardId != 0L) {
            val date = accountStores!!.getConfigStore().getCurrentJodaDate().toString()
            io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(CostCodeLoadRunnable(0, this, date))
        }

        refreshCostCodes()
        refreshTimeCardCostCodes()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Requires the host to implement the callback interface. Any other host fails here, before
        // any view or adapter exists.
        if (context is CostCodeDialogListener) {
            listener = context
        } else {
            throw ClassCastException("$context must implement CostCodeDialogListener")
        }
    }

    /**
     * Delivered on the main thread, and only while the dialog is registered, between onStart and
     * onStop. The spinner follows the core sync's progress; a failure also shows a snackbar with
     * retryAction, and any other event value is ignored.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onCoreSyncEvent(event: CoreSyncEvent) {
        when (event) {
            CoreSyncEvent.SYNC_STARTED -> {
                binding!!.refreshLayout.setRefreshing(true)
            }

            CoreSyncEvent.SYNC_FAILED -> {
                val snackbar = Snackbar.make(
                    binding!!.refreshLayout,
                    2132019377,
                    0
                )
                snackbar.setAction(
                    2132019379,
                    retryAction
                )
                snackbar.show()
                binding!!.refreshLayout.setRefreshing(false)
            }

            CoreSyncEvent.SYNC_SUCCEEDED -> {
                binding!!.refreshLayout.setRefreshing(false)
            }

            else -> {}
        }
    }

    /**
     * Sets jobId, timeCardId, sortOption, segmentSeparator and segmentNames, taking them from
     * saved state when there is any and otherwise from the arguments and stored settings. It also
     * decides canAddFromLibrary for the account in the account field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = getArguments()
        skipSearchUpdates = false

        val prefs = accountStores!!.getHeavyJobStoreFor(account!!)
        // Library additions need both a HeavyJob One store and the preference, which counts as
        // true when it has never been set.
        canAddFromLibrary = prefs.isHeavyJobOne() && prefs.prefs.getBoolean(
            "pref_allow_add_resources_from_library",
            true
        )

        // The arguments are required even when saved state exists, because timeCardId falls back
        // to them.
        if (arguments == null) {
            throw IllegalStateException("CostCodeDialog was initialized with no arguments.")
        } else if (savedInstanceState != null) {
            jobId = savedInstanceState.getLong("args_job_id")
            // If the saved state has no time card id, the one from the arguments is used.
            timeCardId = savedInstanceState.getLong("args_time_card_id", arguments.getLong("args_time_card_id"))
            sortOption = savedInstanceState.getInt("args_selected_sort_option")
            segmentNames = savedInstanceState.getStringArray("args_sort_options")
            segmentSeparator = savedInstanceState.getString("args_segment_separator")

            // A sort dialog restored by the fragment manager does not get its listener back by
            // itself. It is found by its tag and pointed at this new instance.
            val sortDialog = getFragmentManager()
                ?.findFragmentByTag("cost_code_sort") as CostCodeSortDialog?

            sortDialog?.listener = this
        } else {
            jobId = arguments.getLong("args_job_id")
            timeCardId = arguments.getLong("args_time_card_id")
            sortOption =
                accountStores!!.getHeavyJobStore().prefs.getInt("pref_cost_code_sort_option", 0)

            // Maps each setting name of the job to its value. When two entities share a name, the
            // later one in the list wins.
            val settings = HashMap<String?, String?>()
            settingsDao!!.listEntitiesByParentId(jobId).forEach {
                settings[it.setting] = it.value
            }

            // A missing separator becomes the empty string, so groupCostCodes then joins a segment
            // and its description with nothing between them.
            segmentSeparator = settings["CostCodeSegmentSeparator"]
                ?: ""

            // Slot 0 is a fixed resource string. Slots 1 to 4 come from
            // CostCodeSegment1Description through CostCodeSegment4Description and stay null when
            // the job has no such setting.
            segmentNames!![0] =
                getResources().getString(2132017496)
            for (i in 1..4) {
                segmentNames!![i] = settings["CostCodeSegment${i}Description"]
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; from here on, any binding!! call would
        // throw.
        binding = null
    }

    /**
     * Moves the dialog to the time card named in the event and loads both lists again. Unlike
     * onActivityCreated, it runs the library load whenever library mode is on, even when the new
     * timeCardId is 0.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuantityChanged(event: TimeCardChangedEvent) {
        timeCardId = event.timeCardId

        if (canAddFromLibrary) {
            val date = accountStores!!.getConfigStore().getCurrentJodaDate().toString()
            io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(CostCodeLoadRunnable(0, this, date))
        }

        refreshCostCodes()
        refreshTimeCardCostCodes()
    }

    /**
     * Uses the same keys that onCreate reads back after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("args_job_id", jobId)
        outState.putLong("args_time_card_id", timeCardId)
        outState.putInt("args_selected_sort_option", sortOption)
        outState.putString("args_segment_separator", segmentSeparator)
        outState.putStringArray("args_sort_options", segmentNames)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onSettingChanged(event: SettingEvent) {
        // Other setting events are ignored. Filters reload before the list; each call starts its
        // own query, so the results can arrive in either order.
        if (event == SettingEvent.SETTING_COST_CODE_FILTERS) {
            refreshSegmentFilters()
            refreshCostCodes()
        }
    }

    override fun onStart() {
        super.onStart()

        // The spinner starts in step with CoreSyncWorker.running, so a sync that was already
        // running before the dialog appeared still shows.
        binding!!.refreshLayout.setRefreshing(CoreSyncWorker.running.get())
        binding!!.refreshLayout.setColorSchemeResources(R.color.accent, R.color.kiwi_500)
        binding!!.refreshLayout.setOnRefreshListener(this)

        // Registered before the refreshes start, and unregistered in onStop, so events reach the
        // dialog only while it is started.
        eventBus!!.register(this)

        refreshSegmentFilters()
        refreshCostCodes()
        refreshTimeCardCostCodes()
    }

    override fun onStop() {
        super.onStop()

        // Unregistering and disposing every query here means no callback reaches the dialog's
        // views while it is stopped. onStart subscribes again.
        eventBus!!.unregister(this)

        if (disposable2 != null) {
            disposable2!!.dispose()
        }
        if (disposable1 != null) {
            disposable1!!.dispose()
        }
        if (disposable3 != null) {
            disposable3!!.dispose()
        }
        if (disposable4 != null) {
            disposable4!!.dispose()
        }
        if (disposable5 != null) {
            disposable5!!.dispose()
        }
        if (disposable6 != null) {
            disposable6!!.dispose()
        }
    }

    /**
     * Clears sections and refills them from costCodes; inside each section the codes keep their
     * input order. With sortOption 1, separator "-", segment1 "01" and bid item description
     * "Excavation", the key is 01-Excavation. If the description is empty, the key is just 01.
     */
    fun groupCostCodes(costCodes: List<CyroLiaCostCode>) {
        sections.clear()
        if (sortOption != 0) {
            for (c in costCodes) {
                var segment1 = ""
                var segment2 = ""

                // A nonzero sortOption outside 1 to 4 leaves both parts empty, so every code lands
                // under the key "".
                when (sortOption) {
                    1 -> {
                        segment1 = c.segment1
                        segment2 = c.bidItemDescription
                    }

                    2 -> {
                        segment1 = c.segment2
                        segment2 = c.activityDescription
                    }

                    3 -> {
                        segment1 = c.segment3
                        segment2 = c.phaseDescription
                    }

                    4 -> {
                        segment1 = c.segment4
                        segment2 = c.otherDescription
                    }
                }

                val hasSegmentOne = !segment1.isEmpty()
                val hasSegmentTwo = !segment2.isEmpty()

                if (!hasSegmentOne) {
                    segment1 = ""
                }

                // The separator goes in only when both parts are present, so a missing part never
                // leaves a separator hanging at either end.
                var separator = if (hasSegmentOne && hasSegmentTwo) segmentSeparator else ""
                if (!hasSegmentTwo) {
                    segment2 = ""
                }

                val key = "$segment1$separator$segment2"

                // Codes with equal keys share one list; the first code seen creates that list.
                if (sections.containsKey(key)) {
                    sections[key]!!.add(c)
                } else {
                    sections.put(key, ArrayList())
                    sections[key]!!.add(c)
                }
            }
        } else {
            // Without a sort option every cost code goes into one unnamed section.
            sections.put("", ArrayList())
            // The unnamed section is created even when costCodes is empty, so there is always at
            // least one section.
            for (c in costCodes) {
                sections[""]!!.add(c)
            }
        }
    }

    /**
     * Reloads the cost codes attached to timeCardId on the io scheduler and hands the result to
     * AppComponent on the main thread. The previous load is disposed first.
     */
    fun refreshTimeCardCostCodes() {
        if (disposable1 != null) {
            disposable1!!.dispose()
        }

        disposable1 = cyroLiaDao!!.loadTimeCardCostCodes(timeCardId)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(AppComponent(this))
    }

    /**
     * Builds search patterns from searchText and the four stored filters for jobId, then runs one
     * of two DAO queries depending on useFilteredQuery. The results arrive on the main thread.
     */
    fun refreshCostCodes() {
        if (disposable2 != null) {
            disposable2!!.dispose()
        }

        // Percent signs on both sides give a LIKE-style substring pattern: pipe becomes %pipe%,
        // and empty text becomes %%.
        var query = "%" + searchText + "%"

        var segmentOneCode = accountStores!!.getConfigStore().getFilter1(jobId)
        // A missing filter becomes a lone %, which in LIKE syntax matches any value, so an unset
        // spinner does not narrow the results.
        if (segmentOneCode == null) {
            segmentOneCode = "%"
        }

        var segmentTwoCode = accountStores!!.getConfigStore().getFilter2(jobId)
        if (segmentTwoCode == null) {
            segmentTwoCode = "%"
        }

        var segmentThreeCode = accountStores!!.getConfigStore().getFilter3(jobId)
        if (segmentThreeCode == null) {
            segmentThreeCode = "%"
        }

        var segmentFourCode = accountStores!!.getConfigStore().getFilter4(jobId)
        if (segmentFourCode == null) {
            segmentFourCode = "%"
        }

        if (useFilteredQuery) {
            disposable2 = cyroLiaDao!!.queryFiltered(
                jobId,
                timeCardId,
                query,
                segmentOneCode,
                segmentTwoCode,
                segmentThreeCode,
                segmentFourCode
            )
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ValueCallback(this))
        } else {
            disposable2 = cyroLiaDao!!.queryUnfiltered(
                jobId,
                timeCardId,
                query,
                segmentOneCode,
                segmentTwoCode,
                segmentThreeCode,
                segmentFourCode
            )
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ForemanModel(this))
        }
    }

    /**
     * Loads the four lists of segment codes for jobId as separate queries. Each one disposes its
     * own previous slot and sends its result to its own consumer on the main thread.
     */
    fun refreshSegmentFilters() {
        if (disposable3 != null) {
            disposable3!!.dispose()
        }

        disposable3 =
            equipmentDao!!.segmentOneCodes(jobId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ResultForwarder(this, 2))

        if (disposable4 != null) {
            disposable4!!.dispose()
        }

        disposable4 =
            equipmentDao!!.segmentTwoCodes(jobId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(MultiCallback(this, 0))

        if (disposable5 != null) {
            disposable5!!.dispose()
        }

        disposable5 =
            equipmentDao!!.segmentThreeCodes(jobId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ListResultConsumer(this, 2))

        if (disposable6 != null) {
            disposable6!!.dispose()
        }

        disposable6 =
            equipmentDao!!.segmentFourCodes(jobId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ValueConsumer(this, 0))
    }

    /**
     * Reads the four stored filters for jobId and shows one drawable when none is set and another
     * when at least one is set. Both are tinted with the accent color. getDrawable!! throws if the
     * drawable cannot be loaded.
     */
    fun updateFilterIcon() {
        val prefs = accountStores!!.getConfigStore()
        val segmentOneCode = prefs.getFilter1(jobId)
        val segmentTwoCode = prefs.getFilter2(jobId)
        val segmentThreeCode = prefs.getFilter3(jobId)
        val segmentFourCode = prefs.getFilter4(jobId)
        val icon: Drawable

        if (segmentOneCode == null && segmentTwoCode == null && segmentThreeCode == null && segmentFourCode == null) {
            icon = androidx.core.content.ContextCompat.getDrawable(
                requireContext(),
                2131231284
            )!!
            icon.setTint(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.accent))
            binding!!.filterButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                icon, null, null, null
            )
        } else {
            icon = androidx.core.content.ContextCompat.getDrawable(
                requireContext(),
                2131231287
            )!!
            icon.setTint(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.accent))
            binding!!.filterButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                icon, null, null, null
            )
        }
    }

    /**
     * Backs the job autocomplete. items holds every entry, filteredItems holds the ones the
     * dropdown shows, and getFilter fills filteredItems from items.
     */
    class CostCodeSearchAdapter(val context: ContextWrapper) : BaseAdapter(), Filterable {
        @JvmField
        var selectableIds: HashSet<Long>? = null
        @JvmField
        var items: List<CodedEntity>? = ArrayList()
        @JvmField
        var filteredItems: List<CodedEntity> = ArrayList()

        companion object {
            @JvmStatic
            fun findIdByName(adapter: CostCodeSearchAdapter, name: String): Long {
                for (i in 0..<adapter.items!!.size) {
                    if (name == adapter.items!![i].toString()) {
                        return adapter.items!![i].id
                    }
                }

                return -1
            }

            @JvmStatic
            fun findNameById(adapter: CostCodeSearchAdapter, costCodeId: Long): String {
                for (i in 0..<adapter.items!!.size) {
                    if (adapter.items!![i].id == costCodeId) {
                        return adapter.items!![i].toString()
                    }
                }
                return ""
            }
        }

        /**
         * Counts and positions refer to filteredItems, not items, so they change after each filter
         * pass.
         */
        override fun getCount(): Int {
            return filteredItems.size
        }

        override fun getItem(position: Int): Any {
            return filteredItems[position]
        }

        override fun getItemId(position: Int): Long {
            return filteredItems[position].id
        }

        /**
         * Reuses convertView when the dropdown supplies one and always sets both the color and the
         * visibility of every child, so a reused row never keeps the previous entry's styling.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView = convertView

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                    2131624293,
                    parent,
                    false
                )
            }

            val code = convertView!!.findViewById<TextView>(2131428139)
            val segments = convertView.findViewById<TextView>(2131428140)
            val group = convertView.findViewById<TextView>(2131429009)
            val icon = convertView.findViewById<ImageView>(2131429537)

            code.setText(filteredItems[position].code)
            segments.setText(filteredItems[position].description)

            // Selectable entries get the highlight icon, the highlight text color on the code and
            // group lines, and a visible group line. All other entries drop the icon and the group
            // line and use the muted tint.
            if (selectableIds!!.contains(filteredItems[position].id)) {
                icon.setVisibility(View.VISIBLE)
                code.setTextColor(androidx.core.content.res.ResourcesCompat.getColor(context.getResources(), R.color.cost_code_selectable_text, null))
                segments.setTextColor(
                    androidx.core.content.res.ResourcesCompat.getColor(
                        context.getResources(),
                        2131099957,
                        null
                    )
                )
                group.setTextColor(androidx.core.content.res.ResourcesCompat.getColor(context.getResources(), R.color.cost_code_selectable_text, null))
                group.setVisibility(View.VISIBLE)
                convertView.isClickable = true
            } else {
                icon.setVisibility(View.GONE)
                code.setTextColor(androidx.core.content.res.ResourcesCompat.getColor(context.getResources(), R.color.time_card_employee_tint, null))
                segments.setTextColor(androidx.core.content.res.ResourcesCompat.getColor(context.getResources(), R.color.time_card_employee_tint, null))
                group.setVisibility(View.GONE)
                convertView.isClickable = false
            }

            return convertView
        }

        override fun getFilter(): Filter {
            return object : Filter() {
                /**
                 * Android runs performFiltering on a worker thread and publishResults on the UI
                 * thread, so only publishResults touches filteredItems.
                 */
                override fun performFiltering(constraint: CharSequence?): FilterResults {
                    val output = FilterResults()
                    val queryList = ArrayList<CodedEntity>()

                    // Three cases. An empty items list gives an empty result. No text gives items
                    // itself, all of it. Any other text keeps the entries whose lowercased text
                    // contains it: with items Bridge 12 and Road 7 and text ro, only Road 7
                    // remains.
                    if (items!!.size == 0) {
                        output.values = ArrayList<CodedEntity>()
                        output.count = 0
                    } else if (constraint == null || constraint.length == 0) {
                        output.values = items
                        output.count = items!!.size
                    } else {
                        val query = constraint.toString().lowercase(Locale.getDefault())

                        for (i in items!!.indices) {
                            val item = items!![i]

                            if (item.toString().lowercase(Locale.getDefault()).contains(query)) {
                                queryList.add(item)
                            }
                        }

                        output.values = queryList
                        output.count = queryList.size
                    }

                    return output
                }

                /**
                 * Swaps in the new list and tells the dropdown to redraw.
                 */
                override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                    this@CostCodeSearchAdapter.filteredItems = results.values as ArrayList<CodedEntity>
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Spinner data for one segment filter. Position 0 is always the all row and maps to null;
     * positions from 1 on map to items shifted down by one.
     */
    class SegmentSpinnerAdapter(
        context: ContextWrapper,
        val allLabel: Int
    ) : BaseAdapter() {

        /**
         * Null until the segment codes arrive; while null the spinner shows only the all row.
         */
        var items: List<String>? = null

        val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun getCount(): Int {
            // With three codes the count is 4 and position 2 shows items[1]. With null items the
            // count is 1.
            return if (items != null) (items!!.size + 1) else 1
        }

        /**
         * null at position 0 is what the spinner listeners store as "no filter".
         */
        override fun getItem(position: Int): String? {
            if (position == 0) {
                return null
            } else {
                return items!![position - 1]
            }
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Row 0 here uses one fixed string resource, while getView uses allLabel, so the open list
         * and the closed spinner can label the all row differently.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView = convertView

            if (convertView == null) {
                convertView = inflater.inflate(
                    2131624290, parent,
                    false
                )
            }

            val label = convertView!!.findViewById<TextView>(2131428095)

            if (position == 0) {
                label.setText(2132019791)
            } else {
                label.setText(items!![position - 1])
            }

            return convertView
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView = convertView

            if (convertView == null) {
                convertView = inflater.inflate(
                    2131624290, parent,
                    false
                )
            }

            val label = convertView!!.findViewById<TextView>(2131428095)

            if (position == 0) {
                label.setText(allLabel)
            } else {
                label.setText(items!![position - 1])
            }

            return convertView
        }
    }

    /**
     * Holds one cost code row and connects its buttons to click listeners, each told which action
     * to run by its number. onBindItemViewHolder overwrites costCodeId, quantity and both flags on
     * every bind, so they always describe the row now on screen.
     */
    class CostCodeViewHolder(
        b: LinearNestedBinding,
        listener: CostCodeDialogListener?
    ) : RecyclerView.ViewHolder(b.root) {

        @JvmField
        var costCodeId: Long = 0
        /**
         * Count of this code from the bound cost code. The bind code uses it to pick which
         * controls are shown, enabled and tinted.
         */
        var quantity: Int = 0
        @JvmField
        var hasNamedEquipment: Boolean = false
        @JvmField
        var hasWorkFlowRule: Boolean = false

        @JvmField
        val listener: CostCodeDialogListener?

        val rowLayout: LinearLayout
        val quantityLayout: LinearLayout
        val codeText: TextView
        val descriptionText: TextView
        val quantityText: TextView
        val plusButton: ImageButton
        val selectButton: AppCompatImageButton

        /**
         * Copies the binding's views into named fields once, so binding a row only updates their
         * contents and does not look views up again.
         */
        init {
            this.listener = listener

            rowLayout = b.footer
            quantityLayout = b.container
            codeText = b.subtitle
            descriptionText = b.detail
            quantityText = b.title
            plusButton = b.closeButton
            selectButton = b.actionButton

            selectButton.setOnClickListener(
                ActionClickListener(
                    this, 2
                )
            )

            plusButton.setOnClickListener(
                TimeCardClickListener(
                    this, 0
                )
            )

            rowLayout.setOnClickListener(
                ViewClickDispatcher(this, 1)
            )

            val infoClick = ObservationClickListener(this, 0)

            b.sideButton.setOnClickListener(infoClick)
        }
    }

    /**
     * Renders a map of section name to cost codes as a header row for each section followed by one
     * row per code, in the map's key order.
     */
    class CostCodeSectionAdapter(
        val context: ContextWrapper,
        val listener: CostCodeDialogListener?
    ) : SectionedRecyclerAdapter<RecyclerView.ViewHolder>() {
        /**
         * Colors are resolved once per adapter from the given context and reused for each bind.
         */
        val activeColor = androidx.core.content.ContextCompat.getColor(context, R.color.accent)
        val inactiveColor = androidx.core.content.ContextCompat.getColor(context, R.color.text_disabled)
        /**
         * While null, getSectionCount returns 0, so no other method reads it.
         */
        var sections: TreeMap<String, ArrayList<CyroLiaCostCode>>? = null
        /**
         * Compared with 25 on every bind. At 25 or more, buttons on rows that have no count are
         * disabled.
         */
        var selectedCount = 0

        /**
         * Makes a new list of the map's entries on every access so sections can be indexed; index
         * 0 is the smallest key.
         */
        private val new_list: List<Map.Entry<String, ArrayList<CyroLiaCostCode>>>
            get() =
                ArrayList(sections!!.entries)

        override fun getSectionCount(): Int {
            return if (sections == null) {
                0
            } else {
                sections!!.size
            }
        }

        /**
         * Item rows are view type 2 and headers are type 1; onCreateViewHolder builds a holder for
         * each of these numbers and rejects any other.
         */
        override fun getSectionItemViewType(section: Int): Int {
            return 2
        }

        override fun getHeaderViewType(section: Int): Int {
            return 1
        }

        override fun getSectionItemCount(section: Int): Int {
            return new_list.get(section).value.size
        }

        /**
         * Id of the cost code at that position within that section.
         */
        override fun getItemIdAt(section: Int, position: Int): Long {
            return new_list[section].value[position].id
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            when (viewType) {
                1 -> {
                    val view = LayoutInflater.from(context).inflate(
                        2131624291,
                        parent,
                        false
                    )
                    if (view == null) {
                        throw NullPointerException("rootView")
                    }
                    // The inflated header layout's root is itself the TextView, so headerText and
                    // headerView point to the same view.
                    val headerText = view as TextView
                    val row = SectionHeaderViewHolder(headerText)
                    row.headerText = headerText
                    row.headerView = headerText

                    return row
                }

                2 -> {
                    val view = LayoutInflater.from(context).inflate(
                        2131624292,
                        parent,
                        false
                    )
                    // Every lookup throws NullPointerException with the missing id's resource
                    // name, like the lookups in onCreateDialog.
                    val plusButton = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cost_code_plus_button) as ImageButton?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(2131428078))
                        )
                    val selectButton = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cost_code_select_button) as AppCompatImageButton?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(2131428079))
                        )
                    val root = view as LinearLayout
                    val quantityLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cost_code_quantity_layout) as LinearLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(2131428085))
                        )
                    val quantityText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cost_code_quantity) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(2131428086))
                        )
                    val rowLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cost_code_row) as LinearLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(2131428144))
                        )
                    val infoButton = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cost_code_info_button) as ImageButton?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(2131428146))
                        )
                    val codeText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cost_code_code) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(2131428153))
                        )
                    val descriptionText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cost_code_description) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(2131428154))
                        )

                    val child = LinearNestedBinding(
                        root,
                        plusButton,
                        selectButton,
                        quantityLayout,
                        quantityText,
                        rowLayout,
                        infoButton,
                        codeText,
                        descriptionText
                    )

                    return CostCodeViewHolder(child, listener)
                }

                else -> throw IllegalArgumentException(
                    "Illegal view type passed to onCreateViewHolder: \$viewType"
                )
            }
        }

        /**
         * Hides the header only when the map has a single section with an empty name, which is
         * what a sortOption of 0 produces. An empty name among several sections still gets a
         * visible, blank header.
         */
        override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, section: Int) {
            val name = new_list.get(section).key
            if (this@CostCodeSectionAdapter.getSectionCount() == 1 && name.isEmpty()) {
                (holder as SectionHeaderViewHolder).t(View.GONE)
            } else {
                (holder as SectionHeaderViewHolder).t(View.VISIBLE)
                holder.headerText.text = name
            }
        }

        /**
         * Copies the code's fields into the holder, then chooses button states from its count and
         * from selectedCount.
         */
        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, section: Int, position: Int) {
            val costCode = new_list[section].value[position]
            val codeHolder = holder as CostCodeViewHolder

            codeHolder.costCodeId = costCode.id
            codeHolder.codeText.text = costCode.code
            codeHolder.descriptionText.text = costCode.description
            codeHolder.hasNamedEquipment = costCode.t_m != 0
            codeHolder.hasWorkFlowRule = costCode.rework != 0
            codeHolder.quantity = costCode.count

            // With selectedCount at 24, buttons stay enabled. At 25, a row with a count of 0 gets
            // a disabled select button, and every row's plus button and row click are disabled.
            val allowPlus = selectedCount < 25

            // A row that already has a count keeps its select button enabled, whatever the limit.
            if (codeHolder.quantity > 0) {
                codeHolder.selectButton.setEnabled(true)
            } else {
                codeHolder.selectButton.setEnabled(allowPlus)
            }

            // Exactly one of the select button and the count area is visible. A count of 0 or 1
            // shows the select button, grey for 0 and accent for 1. A count of 2 or more hides it
            // and shows the count, for example 3.
            val showQuantity = codeHolder.quantity < 2

            codeHolder.selectButton.setVisibility(if (showQuantity) View.VISIBLE else View.GONE)

            var tintColor = if (codeHolder.quantity == 0) inactiveColor else activeColor
            codeHolder.selectButton.setColorFilter(tintColor)

            val showTapTo = (codeHolder.quantity >= 2)

            codeHolder.quantityLayout.setVisibility(if (showTapTo) View.VISIBLE else View.GONE)

            codeHolder.quantityText.setText(codeHolder.quantity.toString())

            codeHolder.plusButton.setEnabled(allowPlus)

            // The plus button gets the disabled color when the limit is reached, and color 0
            // otherwise.
            tintColor = if (!allowPlus) inactiveColor else 0

            codeHolder.plusButton.setColorFilter(tintColor)
            codeHolder.rowLayout.setEnabled(allowPlus)
        }
    }

    /**
     * Header holder whose single view can be collapsed entirely when the section has no name.
     */
    class SectionHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        lateinit var headerView: TextView
        lateinit var headerText: TextView

        /**
         * Hiding also sets the layout size to 0 by 0 so the hidden header takes no room in the
         * list; showing restores full width and wrapped height before making it visible.
         */
        fun t(visibility: Int) {
            val view: View = headerView

            if (visibility == View.GONE) {
                view.setLayoutParams(
                    RecyclerView.LayoutParams(0, 0)
                )
            } else {
                view.setLayoutParams(
                    RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }

            view.setVisibility(visibility)
        }
    }
}
