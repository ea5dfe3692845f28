/*
 * Hosts the time card grid view, turns its taps into edit dialogs and feeds it data from two
 * cursor loaders. onStart registers the fragment on the injected EventBus and starts both loaders.
 * One finds the newest earlier time card for the current date, business unit, job and foreman. The
 * other counts matching active employee rows, and onLoadFinished passes both results to the grid.
 * Date and foreman-code events restart the earlier-card loader, and entry-mode events hide or show
 * the action menu. binding is usable only between onCreateView and onDestroyView.
 */
package com.solbetor.hcssmobile.ixnotia

import account.AccountUtils
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import app.clicks2.NavigationClickDispatcher
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.core.CoreContract
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import com.solbetor.hcssmobile.ixnotia.view.ScheduleRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.TimeCardFabBinding
import events.ForemanCodeChangedEvent
import events.SettingEvent
import app.filemanager.DrawableColors
import app.listeners3.ShiftClickListener
import app.listeners3.TimeCardQueryColumns
import injection.DependencyInjector
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.click.DatePickerClickListener
import app.ui.click.DialogCancelClickListener
import app.timecard.TimeCard2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.LocalDate
import app.data.AccountStoreProvider
import app.data.CursorLoaders
import app.data.DatabaseManager
import timecard.EntryModeEvent
import app.timecard2.TimeCardDialogListener
import app.timecard2.TimeCardViewModel
import app.model3.TransmissionType

@AndroidEntryPoint
class TimeCardGridFragment() : Hilt_TimeCardGridFragment(), TimeCardDialogListener, LoaderManager.LoaderCallbacks<Cursor>,
    ScheduleRecyclerView.OnItemClickListener {
    // fields
    private var entryMode: Boolean = false
    /**
     * Used as the last selection argument of the copy-previous query, so changing it means
     * restarting that loader.
     */
    private var foremanCode: String? = null
    /**
     * The open shift chooser, kept so a repeat click or onStop can dismiss it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; the methods that use it with !! expect to
     * run inside that window.
     */
    var binding: TimeCardFabBinding? = null

    @JvmField
    var contentResolver: ContentResolver? = null

    // hilt injected
    @Inject
    lateinit var mPrefManager: AccountStoreProvider

    @Inject
    lateinit var mBus: EventBus

    @Inject
    lateinit var mFactory: CursorLoaders

    @Inject
    lateinit var mDatabaseManager: DatabaseManager
    private val viewModel: TimeCardViewModel by viewModels()

    override fun onAddCostCode() {
        showCostCodeDialog()
    }

    override fun onAddEmployee() {
        showEmployeeDialog()
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {}
    /**
     * Implemented by the host Activity; onAttach stores it only when the context implements it.
     */
    interface Callbacks {
        fun onTimeCardSelected(timeCardId: Long)
    }

    /** The host's handling of a cost code removed from the card. */
    interface Listener {
        fun removeCostCode(costCodeId: Long)
    }

    /**
     * Callbacks used to communicate selections to the Activity.
     */
    var mCallbacks: Callbacks? = null

    /**
     * Shows a single-choice shift dialog for the current card's entity, dismissing any earlier one
     * first so only one is open; nothing happens without a card. The chosen row is handled by
     * ShiftClickListener, which receives the entity and this fragment.
     */
    override fun onShiftClicked() {
        val entity = timeCard?.header?.entity
        if (entity != null) {
            alertDialog?.dismiss()

            val context = context!!
            val builder = AlertDialog.Builder(context, R.style.HcssAlertThemeDialogStyle)
            builder.setTitle(R.string.shift)
            val shift = entity.shift()
            // entity.shift() is 1-based while dialog indexes start at 0, so shift 1 checks the
            // first choice and shift 2 the second.
            val choiceIndex = shift - 1

            val clickListener = ShiftClickListener(entity, this@TimeCardGridFragment)
            builder.setSingleChoiceItems(R.array.shift_choices, choiceIndex, clickListener)

            builder.setNegativeButton(R.string.cancel, null)

            alertDialog = builder.show()
        }
    }

    /**
     * Opens the matching edit dialog for a tapped entry: employee rows first, then equipment rows;
     * an entry with neither opens nothing. It returns quietly when there is no card, no fragment
     * manager or no entry with this id.
     */
    override fun onItemClick(timeCardEntryId: Long) {
        if (timeCard == null) return
        if (fragmentManager == null) return

        val entry = timeCard!!.findEntryById(timeCardEntryId)
        if (entry == null) {
            return
        }
        if (entry.hasEmployee()) {
            val reviewedDate = (timeCard!!.header.entity as TimeCard2).timeCardId()
            val hasMultipleCostCodes = timeCard!!.hasMultipleCostCodes()
            val dialog =
                EditEmployeeDialog.newInstance(timeCardEntryId, reviewedDate, hasMultipleCostCodes)
            dialog.show(fragmentManager!!, null)
        } else if (entry.hasEquipment()) {
            val header = timeCard!!.header
            val timeCardEntity = header!!.entity
            val reviewedDate = timeCardEntity.timeCardId()
            // EditEquipmentDialog takes the card id first and the entry id second, the reverse of
            // EditEmployeeDialog.
            val dialog = EditEquipmentDialog.newInstance(reviewedDate, timeCardEntryId)
            dialog.show(fragmentManager!!, null)
        }
    }

    override fun updateView() {
        // Launched in the view lifecycle scope so the work is cancelled along with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            val account = AccountUtils.getAccount(this@TimeCardGridFragment.context)
            val database = mDatabaseManager.getDatabase(account)
            val transmissionDao = database.transmissionDao()

            // Yields null when there is no card; otherwise it is the TIME_CARD transmission record
            // stored for this card id.
            val transmission = timeCard?.header?.entity?.timeCardId()?.let {
                transmissionDao.findConfigById(it, TransmissionType.TIME_CARD)
            }

            // The preferences hold "disable" flags, so they are negated: a missing or false flag
            // shows the overtime column.
            val displayOvertime =
                !mPrefManager.configStore.prefs.getBoolean(
                    "pref_disable_overtime",
                    false
                )
            val displayDoubleOvertime =
                !mPrefManager.configStore.prefs
                    .getBoolean("pref_disable_double_overtime", false)
            binding!!.timeCardView.setData(
                timeCard,
                transmission,
                displayOvertime,
                displayDoubleOvertime
            )
            binding!!.timeCardView.setScheduleRecyclerListener(this@TimeCardGridFragment)
        }
    }

    /**
     * Injects through DependencyInjector before calling super; mCallbacks stays null unless the
     * context implements Callbacks, and header clicks are then ignored.
     */
    override fun onAttach(context: Context) {
        DependencyInjector.get(context).inject(this)
        super.onAttach(context)
        if (context is Callbacks) {
            mCallbacks = context
        }
    }

    // Lifecycle
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val args = arguments
        var fcArg: String? = null
        // The argument value wins over saved state, so after recreation a foreman code passed in
        // arguments replaces one set later by an event.
        if (args != null) fcArg = args.getString("arg_foreman_code")
        val fcState = bundle?.getString("arg_foreman_code")
        foremanCode = fcArg ?: fcState
        // Entry mode is only restored from saved state and starts false on first creation.
        entryMode = if ((bundle != null)) bundle.getBoolean("arg_entry_mode", false) else false
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        when (id) {
            LOADER_COUNT -> {
                // The !! throws when the account user has no employee code.
                val employeeCode =
                    AccountUser.AccountUserFactory.fromContext(this.requireContext()).employeeCode!!
                val selectionArgs = arrayOf(
                    employeeCode,
                    mPrefManager.configStore.getCurrentBusinessUnitFor(context).toString()
                )
                // Counts active employees in the current business unit whose accounting code
                // equals the non-empty accounting code of the employee with this code. With two
                // matching rows the count is 2, and onLoadFinished then shows the secondary
                // button.
                return CursorLoaders.ContextCursorLoader(
                    context,
                    CoreContract.Employee.EMPLOYEE_URI,
                    TimeCardQueryColumns.COUNT_PROJECTION,
                    ("accounting_code IN (SELECT accounting_code FROM employee WHERE code=? AND accounting_code<>'') "
                            + "AND is_active=1 AND business_unit_id=?"),
                    selectionArgs,
                    "code"
                )
            }

            LOADER_COPY_PREVIOUS -> {
                val config = mPrefManager.configStore
                val params = arrayOf(
                    config.currentJodaDate.toString(),
                    config.getCurrentBusinessUnitFor(context).toString(),
                    config.getCurrentJobFor(context).toString(),
                    foremanCode
                )
                // Selects cards strictly before the current date for the same business unit, job
                // and foreman. "LIMIT 1" rides on the sort order, so of three earlier cards only
                // the newest is returned.
                return CursorLoaders.ContextCursorLoader(
                    context,
                    CyroLiaContract.TimeCardUris.timeCardJobUri,
                    PROJECTION,
                    "ixnotia.date<? AND ixnotia.business_unit_id=? AND JobID=? AND foreman_code=?",
                    params, "date DESC LIMIT 1"
                )
            }

            else -> throw IllegalArgumentException("Unknown loader id: " + id)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_upload, menu)
        // always call to super class after your own implementation
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // inflate view
        val view = inflater.inflate(R.layout.fragment_time_card_recycler, parent, false)

        // bind views, throws if a required view is missing
        val newBinding = TimeCardFabBinding.bind(view)
        this.binding = newBinding
        // Visibility comes from entryMode, already restored in onCreate, so the menu is correct
        // before the first draw.
        newBinding.actionMenu.visibility = if (entryMode) View.GONE else View.VISIBLE
        // This is the grid's own state, saved in onSaveInstanceState under the same key; it is
        // null on first creation.
        val state = if (savedInstanceState != null)
            savedInstanceState.getBundle("arg_time_card_state") else null
        this.binding!!.timeCardView.onRestoreInstanceState(state)

        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)

        // tint FAB button icons
        val addIcon =
            DrawableColors.getWhiteTintedDrawable(requireContext(), R.drawable.ic_add_white_24dp)
        binding!!.addButton.setImageDrawable(addIcon)
        val calendarIcon =
            DrawableColors.getWhiteTintedDrawable(requireContext(), R.drawable.ic_today_white_24dp)
        binding!!.secondButton.setImageDrawable(calendarIcon)
        val infoIcon =
            DrawableColors.getWhiteTintedDrawable(requireContext(), R.drawable.ic_info_white_24dp)
        binding!!.thirdButton.setImageDrawable(infoIcon)

        // bind FAB button listeners
        binding!!.secondButton.setOnClickListener(NavigationClickDispatcher(this, 1))
        binding!!.thirdButton.setOnClickListener(DatePickerClickListener(this, 2))
        binding!!.addButton.setOnClickListener(DialogCancelClickListener(this, 2))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not hold a destroyed view.
        binding = null
    }

    /**
     * Only SETTING_DATE restarts the copy-previous loader, because that query filters on the
     * current date; other settings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDateChanged(eventType: SettingEvent) {
        when(eventType) {
            SettingEvent.SETTING_DATE -> {
                val manager = loaderManager
                manager.restartLoader(LOADER_COPY_PREVIOUS, null, this)
            }
            else -> Unit
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEntryModeChanged(eventType: EntryModeEvent) {
        when(eventType) {
            EntryModeEvent.ENTRY_MODE_ENABLED -> {
                entryMode = true
                // The menu is closed without animation before it is hidden, so it does not stay
                // expanded once hidden.
                binding!!.actionMenu.close(false)
                binding!!.actionMenu.visibility = View.GONE
            }
            EntryModeEvent.ENTRY_MODE_DISABLED -> {
                entryMode = false
                binding!!.actionMenu.visibility = View.VISIBLE
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForemanCodeChanged(eventType: ForemanCodeChangedEvent) {
        // The copy-previous query filters on foremanCode, so it is restarted with the new value.
        this.foremanCode = eventType.foremanCode
        loaderManager.restartLoader(LOADER_COPY_PREVIOUS, null, this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_time_card_tutorial) {
            val tutorial = TimeCardTutorialDialog()
            // Shown through the child fragment manager, which ties the dialog to this fragment.
            tutorial.show(getChildFragmentManager(), null)
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("arg_foreman_code", this.foremanCode)
        outState.putBoolean("arg_entry_mode", this.entryMode)
        // Read back in onCreateView under the key "arg_time_card_state".
        outState.putParcelable("arg_time_card_state", binding!!.timeCardView.onSaveInstanceState())
    }

    override fun onStart() {
        // Listeners and the bus subscription are set here and removed in onStop, so bus events
        // reach this fragment only while it is started.
        super.onStart()
        binding!!.timeCardView.setDialogListener(this)
        mBus.register(this)
        val loaders = loaderManager
        // initLoader reuses an existing loader and redelivers its last result instead of creating
        // a new one.
        loaders.initLoader(LOADER_COPY_PREVIOUS, null, this)
        loaders.initLoader(LOADER_COUNT, null, this)
    }

    override fun onStop() {
        super.onStop()
        // Closing the shift chooser here keeps it from outliving the started state.
        if (this.alertDialog != null) {
            this.alertDialog!!.dismiss()
        }
        binding!!.timeCardView.clearListeners()
        mBus.unregister(this)
    }

    override fun onTimeCardHeaderClicked(timeCardHeaderEntityId: Long) {
        // Forwarded only when the host implements Callbacks.
        if (mCallbacks != null) {
            mCallbacks!!.onTimeCardSelected(timeCardHeaderEntityId)
        }
    }

    override fun onLoadFinished(
        loader: Loader<Cursor>,
        data: Cursor?
    ) {
        val id = loader.id
        when (id) {
            LOADER_COUNT -> {
                // Column 0 holds the count from COUNT_PROJECTION: 1 hides the secondary button, 3
                // shows it. An empty cursor leaves visibility unchanged.
                if (data != null && data.moveToFirst()) {
                    val index = 0
                    val count = data.getInt(index)
                    val multipleJobs = count > 1
                    binding!!.timeCardView.setSecondaryButtonVisible(multipleJobs)
                }
            }

            LOADER_COPY_PREVIOUS -> {
                if (data != null && data.moveToFirst()) {
                    // Column 0 is the single "date" column of PROJECTION, parsed as an ISO date.
                    // With no earlier card, null is passed instead, so the grid still gets the
                    // current foreman code.
                    val timeCardDate = LocalDate.parse(data.getString(0))
                    binding!!.timeCardView.setCopyPreviousInformation(
                        timeCardDate,
                        this.foremanCode
                    )
                } else {
                    binding!!.timeCardView.setCopyPreviousInformation(null, this.foremanCode)
                }
            }
        }
    }

    /**
     * Opens CostCodeDialog for the current job and this card's id, then closes the action menu
     * with animation; nothing happens when there is no card.
     */
    fun showCostCodeDialog() {
        val entity = timeCard?.header?.entity
        if (entity != null) {
            val reviewedDate = entity.timeCardId()
            val config = mPrefManager.configStore
            val jobID = config.getCurrentJobFor(
                context!!
            )
            CostCodeDialog.newInstance(jobID, reviewedDate).show(childFragmentManager, null)
            binding!!.actionMenu.close(true)
        }
    }

    /**
     * Opens EmployeeDialog with the card id and the hasMultipleCostCodes result under the bundle
     * keys shown, then closes the action menu; nothing happens without a card.
     */
    fun showEmployeeDialog() {
        val entity = timeCard?.header?.entity
        if (entity != null) {
            val reviewedDate = entity.timeCardId()
            val card = timeCard
            if (card != null) {
                val hasMultipleJobs = card.hasMultipleCostCodes()
                val args = Bundle()
                args.putLong("args_time_card_id", reviewedDate)
                args.putBoolean("args_has_multiple_jobs_flag", hasMultipleJobs)
                val dialog: EmployeeDialog = EmployeeDialog()
                dialog.arguments=args
                dialog.show(childFragmentManager, null)
                binding!!.actionMenu.close(true)
            }
        }
    }

    companion object {
        /**
         * The loader ids must differ, because onCreateLoader and onLoadFinished branch on them.
         */
        private const val LOADER_COUNT = 0
        private const val LOADER_COPY_PREVIOUS = 1

        private val PROJECTION: Array<String> = arrayOf("date")
    }
}
