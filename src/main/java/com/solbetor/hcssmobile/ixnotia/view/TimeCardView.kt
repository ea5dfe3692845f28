/*
 * Shows a time card as a grid whose rows are resource entries and whose columns are job-cost
 * details, each cell holding that pair's hours summary. Five side lists (job headers, quantities,
 * resources, totals, schedule) scroll in step with the grid, and the shared syncingScroll flag
 * keeps their listeners from echoing scrolls back. setData takes in a TimeCard and labels,
 * rebuildGrid inflates the cells, and applyScale resizes everything to the pinch-zoom factor.
 * Tapping cells fills selectedCells, and entry-mode events on the EventBus, which this view
 * subscribes to itself, show or reset the input fields. submit passes the selection and typed
 * values to a WriteHoursTask on an IO scheduler; sync and submit results come back through the
 * SaveListener callbacks.
 */
package com.solbetor.hcssmobile.ixnotia.view

import account.AccountUtils
import android.accounts.Account
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import androidx.core.view.forEach
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickActionRouter
import app.listeners3.ObservationClickListener
import callbacks.ButtonClickCallback
import callbacks.ContainerClickCallback
import app.listeners3.DialogOpenClickListener
import callbacks.PanelClickCallback
import com.solbetor.hcssmobile.R
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dagger.hilt.android.EntryPointAccessors
import app.ui.binding.TimeCardBinding
import app.filemanager.jodaToJavaDate
import app.transmission.ViewClickDispatcher
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.clicks.ClickActionHandler
import app.clicks.ActionClickListener
import app.clicks.SwitchClickListener
import app.callbacks2.ClickDispatcher
import listeners.SecondaryIconClickListener
import app.timecard.AttendanceCode
import app.timecard.TimeCard
import app.timecard.CostDetail
import app.timecard.TimeCardResource
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.LocalDate
import app.dao.EntityDao
import app.data.AccountStoreProvider
import app.data.DatabaseManager
import sync.SubmitResult
import app.model3.Transmission
import app.model3.TransmissionStatus
import app.timecard2.EntryAdapter
import timecard.EntryModeEvent
import timecard.EntryModeEvent.ENTRY_MODE_DISABLED
import timecard.EntryModeEvent.ENTRY_MODE_ENABLED
import app.timecard2.AttendanceCodeHolder
import app.timecard2.WriteHoursTask
import timecard.SubmittedUpdateTask
import timecard.SyncedUpdateTask
import app.timecard2.CellCoordinates
import app.timecard2.SelectionListener
import app.timecard2.TimeCardDialogListener
import app.timecard2.ListenerAdapter
import app.timecard2.TimeCardCallback
import app.timecard2.SaveListener
import app.injection2.NetworkUtils
import app.timecard.data.ValidationOutcome

class TimeCardView : RelativeLayout, SaveListener, SelectionListener {
    /**
     * Wraps the arguments, unchanged, in a SyncedUpdateTask together with this view and schedules
     * it on the Android main-thread scheduler, so the task runs on the UI thread whatever thread
     * reported the sync.
     */
    override fun onSynced(values: ContentValues?, rows: Array<out ContentValues>?, otherRows: Array<out ContentValues>?, items: java.util.ArrayList<*>?) {
        io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
            .scheduleDirect(SyncedUpdateTask(this, values, rows, otherRows, items))
    }

    /**
     * Same hand-off as onSynced: the submit result and rows go into a SubmittedUpdateTask that
     * scheduleDirect runs on the main thread.
     */
    override fun onSubmitted(
        values: ContentValues?,
        rows: Array<out ContentValues>?,
        otherRows: Array<out ContentValues>?,
        result: SubmitResult?
    ) {
        io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
            .scheduleDirect(SubmittedUpdateTask(this, values, rows, otherRows, result))

    }

    /**
     * Hilt entry point that lists the dependencies this view pulls from the application component,
     * because a View built by an inflater or a constructor is not injected directly.
     */
    interface TimeCardComponent {
        val accountStoreProvider: AccountStoreProvider
        val ioDispatcher: CoroutineDispatcher
        val contentResolver: ContentResolver
        val databaseManager: DatabaseManager
        val eventBus: EventBus
        val repository: EntityDao
        val mainDispatcher: CoroutineDispatcher

    }

    /**
     * Runs as a property initializer, which Kotlin executes after the super constructor call and
     * before every secondary constructor body, so eventBus, settings and the dispatchers are
     * already set when initViews runs.
     */
    val component: TimeCardComponent = EntryPointAccessors.fromApplication(
        context,
        TimeCardComponent::class.java)
    val contentResolver: ContentResolver = component.contentResolver
    val databaseManager: DatabaseManager = component.databaseManager
    val settings: AccountStoreProvider = component.accountStoreProvider
    val repository: EntityDao = component.repository
    val ioDispatcher: CoroutineDispatcher = component.ioDispatcher
    val mainDispatcher: CoroutineDispatcher = component.mainDispatcher

    val eventBus: EventBus = component.eventBus

    /**
     * Coroutines start on the main dispatcher; setData switches to ioDispatcher for database work
     * and back with withContext before it touches views.
     */
    val scope = CoroutineScope(mainDispatcher)

    // Set in setData; controls whether the overtime fields may show.
    var overtimeEnabled = true
    /**
     * Saved and restored with the instance state; toggleCell reads it when it recomputes
     * showDoubleOvertime.
     */
    var doubleOvertimeEnabled = true

    // Factors that may reduce the shown overtime/notes columns
    var showOvertime = true
    /**
     * Recomputed by toggleCell from the enabled flags and the current selection;
     * updateOvertimeVisibility uses the pair to show editMinutes and editNotes and to set the
     * adapter's extra fields.
     */
    var showDoubleOvertime = true

    // Holds the associated binding object
    var binding: TimeCardBinding? = null
    /**
     * Non-null view of binding; it throws if binding is null, and every constructor calls
     * initViews, which assigns binding first.
     */
    private val mBinding get() = binding!!
    @JvmField var dialogListener: TimeCardDialogListener? = null
    var adapter: EntryAdapter? = null
    var entryMode = false
    /**
     * Selected grid cells as (quantity rowId, resource id) pairs. A set, so selecting the same
     * cell twice keeps one entry; rebuildGrid drops pairs that no longer exist, and leaving entry
     * mode empties it.
     */
    val selectedCells = HashSet<CellCoordinates>()
    /**
     * Pointer distance from the previous two-finger event; null means the next two-finger event
     * only records a distance and does not zoom.
     */
    var lastPinchDistance: Float? = null
    /**
     * Reentrancy guard: while one list scrolls its partners programmatically, the partners'
     * listeners see true and return instead of scrolling the originator back.
     */
    var syncingScroll = false
    /**
     * Zoom factor shared by the grid and all side lists; applyScale clamps it to between 0.4 and
     * maxScale.
     */
    var scale = 0.8f
    /**
     * Upper zoom bound recomputed in onSizeChanged from the view size.
     */
    var maxScale = 1f
    /**
     * Chooses between the full totals lists and the compact totals icon in updateVisibility.
     */
    var showTotals = true
    var timeCardData: TimeCard? = null
    /**
     * Subscription of the latest loadTimeCard query; replaced on each load and disposed on detach.
     */
    var disposable: io.reactivex.rxjava3.disposables.Disposable? = null
    /**
     * Set when detaching cancels an unfinished load, so the next onAttachedToWindow runs
     * loadTimeCard again.
     */
    private var reloadOnAttach = false

    /**
     * Constructor for programmatic instantiation.
     */
    constructor(context: Context) : super(context) {
        initViews()
    }

    /**
     * Constructor for automatic instantiation from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    /**
     * Constructor for automatic instantiation from XML.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * Inflates the layout and wires up the listeners and adapters.
     */
    fun initViews() {
        // Inflates the layout with this view as its parent; all later lookups go through the
        // resulting binding.
        binding = TimeCardBinding.inflate(LayoutInflater.from(context), this)
        // Registers the @Subscribe methods onCodeAdded and onEntryModeEvent. greenrobot EventBus
        // throws on a second register, which is why onAttachedToWindow checks isRegistered first.
        eventBus.register(this)
        showTotals = resources.getBoolean(2131034136)

        // This view is passed as both the long-click and the deletion listener of the quantity and
        // resource lists.
        mBinding.quantityList.setLongClickListener(this)
        mBinding.quantityList.setDeletionListener(this)

        mBinding.resourceList.setLongClickListener(this)
        mBinding.resourceList.setDeletionListener(this)

        // Horizontal scrolling of the grid drives the side lists; syncScroll receives the new and
        // old offsets and applies their difference.
        mBinding.horizontalScroll.scrollListeners.add { _, scrollX, scrollY, oldScrollX, oldScrollY ->
            syncScroll(this, scrollX, scrollY, oldScrollX, oldScrollY)
        }

        // The job header and quantity lists form one scroll group with the grid. Each listener
        // sets the flag, scrolls its partners by the same delta and clears it; without the flag,
        // each partner's listener would scroll this list again and loop.
        mBinding.jobHeaderList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (syncingScroll) return

                syncingScroll = true
                mBinding.quantityList.scrollBy(dx, dy)
                mBinding.horizontalScroll.scrollBy(dx, dy)
                syncingScroll = false
            }
        })

        // Mirror of the job header listener: quantity scrolls move the job headers and the grid.
        mBinding.quantityList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (syncingScroll) return

                syncingScroll = true
                mBinding.jobHeaderList.scrollBy(dx, dy)
                mBinding.horizontalScroll.scrollBy(dx, dy)
                syncingScroll = false
            }
        })

        // The resource, total and schedule lists form the second scroll group, and each one moves
        // the other two plus the grid.
        mBinding.resourceList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (syncingScroll) return

                syncingScroll = true
                mBinding.totalList.scrollBy(dx, dy)
                mBinding.scheduleList.scrollBy(dx, dy)
                mBinding.horizontalScroll.scrollBy(dx, dy)
                syncingScroll = false
            }
        })

        // Total list scrolls move the resource and schedule lists and the grid under the same
        // guard.
        mBinding.totalList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (syncingScroll) return

                syncingScroll = true
                mBinding.resourceList.scrollBy(dx, dy)
                mBinding.scheduleList.scrollBy(dx, dy)
                mBinding.horizontalScroll.scrollBy(dx, dy)
                syncingScroll = false
            }
        })

        // Schedule list scrolls move the resource and total lists and the grid under the same
        // guard.
        mBinding.scheduleList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (syncingScroll) return

                syncingScroll = true
                mBinding.resourceList.scrollBy(dx, dy)
                mBinding.totalList.scrollBy(dx, dy)
                mBinding.horizontalScroll.scrollBy(dx, dy)
                syncingScroll = false
            }
        })

        // Each clickable control gets its own listener object built from this view and an integer
        // that is passed as it stands.
        mBinding.submitButton.setOnClickListener(ClickActionRouter(this, 3))
        mBinding.titleOverline.setOnClickListener(SwitchClickListener(this, 2))
        mBinding.verticalLabel.setOnClickListener(ActionClickListener(this, 3))
        mBinding.addButton.setOnClickListener(ObservationClickListener(this, 1))
        mBinding.totalButton.setOnClickListener(ViewClickDispatcher(this, 3))
        mBinding.jobHeaderContainer.setOnClickListener(ContainerClickCallback(this, 1))
        mBinding.quantityContainer.setOnClickListener(PanelClickCallback(this, 1))
        mBinding.cancelButton.setOnClickListener(ButtonClickCallback(this, 2))
        mBinding.moreButton.setOnClickListener(ClickDispatcher(this, 3))
        mBinding.totalLayout.setOnClickListener(DialogOpenClickListener(this, 1))
        mBinding.totalIconLeft.setOnClickListener(ClickActionHandler(this, 3))
        mBinding.totalIconRight.setOnClickListener(SecondaryIconClickListener(this, 1))

        // Adapter for the attendance-code list under the entry fields; it starts empty, and
        // onCodeAdded and onRestoreInstanceState fill it.
        adapter = EntryAdapter().also {
            it.context = context
            it.entries = ArrayList()
        }
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Two or more pointers zoom by the ratio of the current distance between pointers 0 and 1 to
     * the previous one. For example, 200px then 250px turns a scale of 0.8 into 1.0, which
     * applyScale then clamps. While zooming, every list and the grid jump back to their start.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)

        if (event.pointerCount >= 2) {
            // Raised so that the resets below are not mirrored by the scroll listeners.
            syncingScroll = true
            val p0 = MotionEvent.PointerCoords()
            val p1 = MotionEvent.PointerCoords()
            event.getPointerCoords(0, p0)
            event.getPointerCoords(1, p1)

            val dist = hypot((p0.x - p1.x).toDouble(), (p0.y - p1.y).toDouble()).toFloat()
            lastPinchDistance?.let {
                scale *= dist / it
                applyScale()
            }
            // Stored after the zoom step, so each move event compares against the one before it
            // rather than against the start of the pinch.
            lastPinchDistance = dist
            mBinding.jobHeaderList.scrollToPosition(0)
            mBinding.quantityList.scrollToPosition(0)
            mBinding.resourceList.scrollToPosition(0)
            mBinding.totalList.scrollToPosition(0)
            mBinding.scheduleList.scrollToPosition(0)
            mBinding.horizontalScroll.scrollTo(0, 0)
            mBinding.horizontalScroll.horizontalScrollView.scrollTo(0, 0)
            // Below 0.6 the vertical label is removed from layout; for example, scale 0.55 gives
            // GONE and 0.6 gives VISIBLE.
            mBinding.verticalLabel.visibility = if (scale < .6) GONE else VISIBLE
            syncingScroll = false
        } else {
            // A single pointer ends the pinch, so a later two-finger touch begins fresh instead of
            // jumping by the ratio to an old distance.
            lastPinchDistance = null
        }
        return super.onTouchEvent(event)
    }

    /**
     * Takes multi-pointer gestures away from the child lists so that onTouchEvent here sees them;
     * single-pointer events go to the children and reset the pinch distance.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.pointerCount >= 2 && event.action != MotionEvent.ACTION_UP) {
            return true
        }
        lastPinchDistance = null
        return false
    }

    /**
     * Re-registers after a detach and re-runs a load that detaching cancelled.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!eventBus.isRegistered(this)) eventBus.register(this)
        if (reloadOnAttach) {
            reloadOnAttach = false
            loadTimeCard()
        }
    }

    /**
     * Unregisters so that a detached view gets no bus events. A subscription that still reports
     * itself live is cancelled, and a reload is scheduled for the next attach.
     */
    override fun onDetachedFromWindow() {
        eventBus.unregister(this)
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
            reloadOnAttach = true
        }
        super.onDetachedFromWindow()
    }

    /**
     * Packs the parent state and this view's flags, selections and attendance codes into one
     * Bundle; the keys must match those read in onRestoreInstanceState.
     */
    public override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("extra_super_state", super.onSaveInstanceState())
        bundle.putBoolean("extra_entry_mode", entryMode)
        bundle.putBoolean("extra_overtime_enabled", overtimeEnabled)
        bundle.putBoolean("extra_double_overtime_enabled", doubleOvertimeEnabled)
        bundle.putBoolean("extra_show_overtime_enabled", showOvertime)
        bundle.putBoolean("extra_show_double_overtime_enabled", showDoubleOvertime)
        bundle.putParcelableArrayList("extra_selected_cells", ArrayList(selectedCells))
        adapter?.entries?.let {
            bundle.putParcelableArrayList("extra_attendance_codes", it)
        }
        return bundle
    }

    /**
     * Restores what onSaveInstanceState stored, with defaults equal to the field initializers. Any
     * other Parcelable goes straight to the parent.
     */
    public override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable("extra_super_state"))
            entryMode = state.getBoolean("extra_entry_mode", false)
            overtimeEnabled = state.getBoolean("extra_overtime_enabled", true)
            doubleOvertimeEnabled = state.getBoolean("extra_double_overtime_enabled", true)
            showOvertime = state.getBoolean("extra_show_overtime_enabled", true)
            showDoubleOvertime = state.getBoolean("extra_show_double_overtime_enabled", true)
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            (state.getParcelableArrayList<CellCoordinates>("extra_selected_cells"))?.let {
                selectedCells.addAll(it)
            }
            // Called directly rather than posted, so the entry fields match the restored flag at
            // once. In the disabled case this also clears selectedCells and the adapter entries.
            onEntryModeEvent(if (entryMode) ENTRY_MODE_ENABLED else ENTRY_MODE_DISABLED)
            // Re-marks restored selections on the grid only if data is already present;
            // rebuildGrid also drops selections whose cells are gone.
            if (entryMode) {
                timeCardData?.let {
                    rebuildGrid(it.details, it.resourceEntries)
                }
            }
            // Attendance codes are applied after the entry-mode call, because the disabled branch
            // of that call empties the adapter and would otherwise discard them.
            @Suppress("DEPRECATION")
            state.getParcelableArrayList<AttendanceCodeHolder>("extra_attendance_codes")?.let {
                adapter?.let { a ->
                    a.entries = it
                    a.notifyDataSetChanged()
                }
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Caps zoom so that two cells plus one column (plus 1px) fit the width and two cells plus one
     * row fit the height; these are the dimensions applyScale reads as cellWidth, columnWidth,
     * cellHeight and rowHeight. With w=1080 and a 900px left width, maxScaleX is 1.2, and the
     * smaller of the two ratios wins.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val leftWidth = context.resources.getDimension(2131166709) * 2 + context.resources.getDimension(2131166715) + 1
        val leftHeight = context.resources.getDimension(2131166708) * 2 + context.resources.getDimension(2131166714)

        val maxScaleX = w / leftWidth
        val maxScaleY = h / leftHeight

        maxScale = min(maxScaleX, maxScaleY)
    }

    /**
     * Every time the TimeCard model gets updated we layout the grid that includes the job and quantity headers,
     * and get all the totals.
     */
    fun setData(timeCard: TimeCard?, transmission: Transmission?, overtimeEnabled: Boolean, doubleOvertimeEnabled: Boolean) {
        this.overtimeEnabled = overtimeEnabled
        this.doubleOvertimeEnabled = doubleOvertimeEnabled

        // Read before timeCardData is overwritten, so only the first non-null assignment resets
        // scroll positions below.
        val firstLoad = timeCardData == null
        timeCardData = timeCard

        val header = timeCard?.header?.entity
        // Checks run in order and the first match wins, so an approved header shows the approved
        // text even if a transmission failed. A header that is none of the four, with no
        // transmission and a lastSyncDate of 0, shows not-sent; a null header gives an empty
        // label.
        val label = if (header == null) "" else when {
            header.isApproved() -> context.getString(R.string.time_card_status_locked)
            header.isAccepted() -> context.getString(R.string.time_card_status_borrowed)
            header.isRejected() -> context.getString(2132019130)
            header.isReviewed() -> context.getString(R.string.time_card_status_submitted)
            transmission == null && header.lastSyncDate() == 0L -> context.getString(R.string.time_card_status_not_sent)
            transmission?.transmissionStatus == TransmissionStatus.PENDING -> context.getString(R.string.time_card_status_pending)
            transmission?.transmissionStatus == TransmissionStatus.FAILED -> context.getString(R.string.time_card_status_failed)
            else -> context.resources.getString(2132019306)
        }

        mBinding.totalLabel.text = HtmlCompat.fromHtml(
            context.resources.getString(2132019797, label),
            HtmlCompat.FROM_HTML_MODE_COMPACT,
        )

        mBinding.resourceLabel.text = HtmlCompat.fromHtml(
            context.resources.getString(R.string.time_card_resource_count, timeCard?.resourceEntries?.size ?: 0),
            HtmlCompat.FROM_HTML_MODE_COMPACT,
        )

        // From here a non-null timeCard with a header is required; the lines above tolerate null
        // only for the status label and the resource count.
        mBinding.addButton.text = context.resources.getString(R.string.time_card_foreman_button, timeCard!!.header.entity.foremanCode())

        // Falls back to shift 1 when no header is available.
        mBinding.totalButton.text = context.resources.getString(R.string.time_card_shift_button, timeCardData?.header?.entity?.shift() ?: 1)

        // All five side lists receive the same TimeCard instance, so their rows line up with the
        // grid built below.
        mBinding.jobHeaderList.setData(timeCardData)
        mBinding.quantityList.setData(timeCardData)
        mBinding.resourceList.setData(timeCardData)
        mBinding.totalList.setData(timeCardData)
        mBinding.scheduleList.setData(timeCardData)

        val jobCosts = timeCardData?.details ?: emptyList()
        val resources = timeCardData?.resourceEntries ?: emptyList()

        // Rebuilds the cells and prunes selections that no longer match a detail and a resource.
        rebuildGrid(jobCosts, resources)

        if (firstLoad) {
            mBinding.jobHeaderList.scrollToPosition(0)
            mBinding.quantityList.scrollToPosition(0)
            mBinding.resourceList.scrollToPosition(0)
            mBinding.horizontalScroll.scrollTo(0, 0)
        }

        // Job headers appear only for multi-job setups. An empty list is made invisible (keeping
        // its space) while its placeholder container shows; the grid shows if either list has
        // entries, and the left panel only when both are empty.
        mBinding.jobHeaderList.isVisible = settings.heavyJobStore.isMultiJob()
        mBinding.quantityList.isInvisible = jobCosts.isEmpty()
        mBinding.jobHeaderContainer.isVisible = jobCosts.isEmpty()
        mBinding.resourceList.isInvisible = resources.isEmpty()
        mBinding.quantityContainer.isVisible = resources.isEmpty()
        mBinding.horizontalScroll.isVisible = jobCosts.isNotEmpty() || resources.isNotEmpty()
        mBinding.leftPanel.isVisible = jobCosts.isEmpty() && resources.isEmpty()
        updateVisibility()

        // Show the header only when the current user may edit this date
        scope.launch(ioDispatcher) {
            val currentUserId = settings.configStore.getCurrentBusinessUnitFor(context)
            val currentUser = repository.findEntityDetailById(currentUserId)
            val workDate = timeCard!!.header.entity.localDate
            val javaWorkDate = workDate.jodaToJavaDate()
            val isEditable = currentUser != null && !settings
                .heavyJobStore
                .isWithinPayrollLock(currentUser.masterGuid, javaWorkDate)

            withContext(mainDispatcher) {
                mBinding.headerLayout.isVisible = isEditable
            }
        }

        // Runs last so that the cells just inflated by rebuildGrid get the current scaled sizes.
        applyScale()
    }

    fun updateVisibility() {
        // Empty if either resources or details are empty, so resources without any details also
        // hide the totals.
        val isEmpty = timeCardData?.resourceEntries?.isEmpty() == true || timeCardData?.details?.isEmpty() == true
        // Either the totals panel or the compact totals icon is shown, never both
        val showTotalsPanel = !isEmpty && showTotals
        val showTotalsIcon = !isEmpty && !showTotals
        mBinding.totalList.isVisible = showTotalsPanel
        mBinding.scheduleList.isVisible = showTotalsPanel
        mBinding.totalContainer.isVisible = showTotalsPanel
        mBinding.totalIconRight.isVisible = showTotalsIcon
        // When the compact icon replaces the totals lists, every list and the grid return to their
        // start so the groups stay aligned.
        if (showTotalsIcon) {
            mBinding.jobHeaderList.scrollToPosition(0)
            mBinding.quantityList.scrollToPosition(0)
            mBinding.resourceList.scrollToPosition(0)
            mBinding.totalList.scrollToPosition(0)
            mBinding.scheduleList.scrollToPosition(0)
            mBinding.horizontalScroll.scrollTo(0, 0)
            mBinding.horizontalScroll.horizontalScrollView.scrollTo(0, 0)
        }
    }

    /**
     * Rows come from hoursByResources and columns from workHoursByJobs. Each row ends with an
     * invisible spacer cell, and an invisible footer row follows; for example, 3 resources and 4
     * details give 3 rows of 5 cells plus a footer of 4. All cells use the same layout, so
     * applyScale can find the text and the icon in every child.
     */
    fun rebuildGrid(workHoursByJobs: List<ValidationOutcome<CostDetail>>, hoursByResources: List<ValidationOutcome<TimeCardResource>>) {
        val layoutInflater = LayoutInflater.from(context)
        mBinding.horizontalScroll.contentLayout.removeAllViews()

        // Only keep valid cells that still exist in the timecard
        val staleCells = selectedCells.filter { cell ->
            workHoursByJobs.none { it.entity.rowId == cell.quantityId } ||
            hoursByResources.none { it.entity.id == cell.resourceId }
        }
        selectedCells.removeAll(staleCells.toSet())

        hoursByResources.forEach { resourceCost ->
            val container = LinearLayout(context).also { layout ->
                layout.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layout.orientation = LinearLayout.HORIZONTAL
                layout.gravity = RelativeLayout.CENTER_VERTICAL
            }

            workHoursByJobs.forEach { job ->
                val rawCell = layoutInflater.inflate(2131624410, container, false) as LinearLayout
                // Equipment resources get a highlighted cell background across their whole row.
                if (resourceCost.entity.hasEquipment()) {
                    rawCell.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.time_card_cell_highlight)
                }

                val cardCell = rawCell.findViewById<TextView>(R.id.card_cell_text)
                val jobCostId = job.entity.rowId
                val resourceId = resourceCost.entity.id
                val cellId = CellCoordinates(jobCostId, resourceId)
                // Looks up this job/resource pair; with no entry the cell shows an empty string.
                val scheduledHours = timeCardData!!.findByIds(jobCostId, resourceId) // get quantity for cell
                cardCell.text = scheduledHours?.entity?.toSummaryString() ?: ""
                // The input icon is only filled in when the header has warnings active.
                if (timeCardData?.header?.entity?.warningsActive() == true) {
                    val icon = rawCell.findViewById<AppCompatImageView>(R.id.input_icon)
                    scheduledHours?.applyIcon(icon)
                }

                // Selection is carried over from the set, so rebuilding keeps highlighted cells in
                // place.
                rawCell.isSelected = selectedCells.contains(cellId)
                rawCell.setOnClickListener { toggleCell(this, cellId, rawCell) }
                container.addView(rawCell)
            }

            // An invisible spacer at the row end, matching the width of the extra column beside
            // the grid.
            val footer = layoutInflater.inflate(2131624410, container, false) as LinearLayout
            footer.visibility = INVISIBLE
            container.addView(footer)

            mBinding.horizontalScroll.contentLayout.addView(container)
        }

        // Empty footer row
        val footerRow = LinearLayout(context).also { footer ->
            footer.orientation = LinearLayout.HORIZONTAL
            workHoursByJobs.forEach {
                val view = layoutInflater.inflate(2131624410, footer, false) as LinearLayout
                view.visibility = INVISIBLE
                footer.addView(view)
            }
        }
        mBinding.horizontalScroll.contentLayout.addView(footerRow)

        // If pruning removed every selection while in entry mode, the bus delivers the disabled
        // event to onEntryModeEvent.
        if (entryMode && selectedCells.isEmpty()) {
            eventBus.post(ENTRY_MODE_DISABLED) // Leave entry mode once nothing is selected
        }
    }

    /**
     * Clear the listeners to avoid keeping strong references to them.
     */
    fun clearListeners() {
        dialogListener = null
        mBinding.resourceList.dialogListener = null
        mBinding.quantityList.setDialogListener(null)
    }

    fun loadTimeCard() {
        // Without a time card id nothing loads and the previous subscription is left as is.
        val timeCardId = timeCardData?.header?.entity?.timeCardId() ?: return
        val date = settings.configStore.currentJodaDate
        val account: Account = AccountUtils.getAccount(context)
        // Gets the unique dates for the employees on this time card on the RxJava io scheduler and
        // delivers the result on the main thread.
        val source = io.reactivex.rxjava3.core.Single.fromCallable { databaseManager.getDatabase(account).timeCardDao().let { it.getUniqueDates(it.getEmployeeIdsForTimeCard(timeCardId)) } }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        val handler = TimeCardCallback(0, this, date)
        // Cancels any earlier query first, so only the latest load reaches the TimeCardCallback.
        disposable?.dispose()
        disposable = source.subscribe(ListenerAdapter(handler))
    }

    var copyPreviousDate: LocalDate? = null
    var foremanCode: String? = null
    var datePickerDialog: DatePickerDialog? = null

    /**
     * A previous date shows the submit button with a fixed label; null hides it from layout. The
     * foreman code is stored either way.
     */
    fun setCopyPreviousInformation(previousTimeCardDate: LocalDate?, foremanCode: String?) {
        this.copyPreviousDate = previousTimeCardDate
        this.foremanCode = foremanCode
        previousTimeCardDate?.let {
            mBinding.submitButton.visibility = VISIBLE
            mBinding.submitButton.text = resources.getString(2132017623)
        } ?: run {
            mBinding.submitButton.visibility = GONE
        }
    }

    /**********************************************************************************************/
    /******************************* Scale & Zoom Methods *****************************************/
    /**********************************************************************************************/

    fun applyScale() {
        // Applies max first and min second: 1.3 with maxScale 1.1 becomes 1.1, and 0.3 becomes
        // 0.4. If maxScale is below 0.4, maxScale wins.
        scale = min(max(scale, 0.4f), maxScale)

        val paddingTop = (resources.getDimension(2131166711) * scale).toInt()
        val cellWidth = resources.getDimension(2131166709)
        val cellHeight = resources.getDimension(2131166708)
        val columnWidth = resources.getDimension(2131166715)
        val rowHeight = resources.getDimension(2131166714)

        // In multi-job mode the right panel also spans the job header row.
        val rightPanelHeight = if (settings.heavyJobStore.isMultiJob()) rowHeight + resources.getDimension(R.dimen.activityListJobHeaderHeight) else rowHeight

        // New layout params are set on every call; the rules place the panel below a fixed view id
        // and align it to the parent's start.
        val params = RelativeLayout.LayoutParams((columnWidth * scale).toInt(), (rightPanelHeight * scale).toInt())
        params.addRule(RelativeLayout.BELOW, 2131430707)
        params.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
        mBinding.rightPanel.layoutParams = params

        mBinding.totalButton.textSize = 16f * scale
        mBinding.totalButton.setPaddingRelative(0, paddingTop, 0, paddingTop)

        val timeCard = mBinding.horizontalScroll
        val cellWidthPx = cellWidth.toInt()
        val cellHeightPx = cellHeight.toInt()
        // Every grid row and cell is cast to LinearLayout and must contain card_cell_text and
        // input_icon, which rebuildGrid makes sure of. For example, a 100px cell at scale 0.8
        // becomes 80px wide.
        timeCard.contentLayout.forEach { _row ->
            val row = _row as LinearLayout
            row.forEach { _cell ->
                val cell = _cell as LinearLayout
                cell.layoutParams = LinearLayout.LayoutParams((cellWidthPx * scale).toInt(), (cellHeightPx * scale).toInt())

                val cellLabel = cell.findViewById<TextView>(R.id.card_cell_text)
                cellLabel.textSize = 20f * scale

                val icon = cell.findViewById<AppCompatImageView>(R.id.input_icon)
                val iconSizePx = (timeCard.context.resources.getDimension(2131166710) * scale).toInt()
                icon.layoutParams = LinearLayout.LayoutParams(iconSizePx, iconSizePx)
            }
        }
        timeCard.invalidate()

        // Each side list's adapter takes the scale under its own property name and redraws.
        mBinding.jobHeaderList.mAdapter.scale = scale
        mBinding.jobHeaderList.mAdapter.notifyDataSetChanged()
        mBinding.quantityList.adapter.scale = scale
        mBinding.quantityList.adapter.notifyDataSetChanged()
        mBinding.resourceList.adapter.zoom = scale
        mBinding.resourceList.adapter.notifyDataSetChanged()
        mBinding.totalList.mAdapter.textScale = scale
        mBinding.totalList.mAdapter.notifyDataSetChanged()
        mBinding.scheduleList.mAdapter.scale = scale
        mBinding.scheduleList.mAdapter.notifyDataSetChanged()
        updateVisibility()

        // Header text depends on the work date relative to today. Today, yesterday and tomorrow
        // show the short month and day in the vertical label plus a string in the overline; any
        // other date shows the weekday there (24f times scale, for example 19.2 at 0.8) and the
        // date in the overline.
        timeCardData?.let {
            // A time card with no header skips the date labels but still gets the sizing below.
            val workDate = it.header?.entity?.localDate ?: return@let

            mBinding.titleOverline.mStrokeMultiplier = scale

            if (workDate == LocalDate.now()) {
                mBinding.verticalLabel.textSize = scale * 18f
                mBinding.verticalLabel.text = workDate.toString("MMM d", Locale.getDefault()).uppercase(Locale.getDefault())
                mBinding.titleOverline.text = context.getString(2132019824).uppercase(Locale.getDefault())
            } else if (workDate == LocalDate.now().minusDays(1)) {
                mBinding.verticalLabel.textSize = scale * 14f
                mBinding.verticalLabel.text = workDate.toString("MMM d", Locale.getDefault()).uppercase(Locale.getDefault())
                mBinding.titleOverline.text = context.getString(2132020244).uppercase(Locale.getDefault())
            } else if (workDate == LocalDate.now().plusDays(1)) {
                mBinding.verticalLabel.textSize = scale * 14f
                mBinding.verticalLabel.text = workDate.toString("MMM d", Locale.getDefault()).uppercase(Locale.getDefault())
                mBinding.titleOverline.text = context.getString(2132019826).uppercase(Locale.getDefault())
            } else {
                mBinding.verticalLabel.textSize = scale * 24f
                mBinding.verticalLabel.text = workDate.toString("EEE", Locale.getDefault()).uppercase(Locale.getDefault())
                mBinding.titleOverline.text = workDate.toString("MMM d", Locale.getDefault()).uppercase(Locale.getDefault())
            }
        }

        mBinding.jobIcon.textSize = scale * 48f
        mBinding.jobLabel.textSize = scale * 24f
        mBinding.quantityIcon.textSize = scale * 48f
        mBinding.quantityLabel.textSize = scale * 24f
        mBinding.totalIconRight.textSize = scale * 22f
        mBinding.totalIconLeft.textSize = scale * 22f
        mBinding.footerLabel.textSize = scale * 24f
        mBinding.scheduleLabel.textSize = scale * 24f
        mBinding.submitButton.textSize = scale * 24f
        mBinding.submitButton.setPaddingRelative(paddingTop, paddingTop, paddingTop, paddingTop)
    }

    /**********************************************************************************************/
    /******************************* Timecard Selection Methods ***********************************/
    /**********************************************************************************************/

    fun hasOvertimeSelected(): Boolean {
        // True if any selected cell belongs to a resource that has an employee; selections whose
        // resource is not found count as false.
        return selectedCells.any { cell ->
            val resource = timeCardData?.findEntryById(cell.resourceId)
            resource?.hasEmployee() == true
        }
    }

    /**
     * Shows the second and third entry fields, and the adapter's matching columns, only as the
     * show flags allow.
     */
    fun updateOvertimeVisibility() {
        mBinding.editMinutes.isVisible = showOvertime
        mBinding.editNotes.isVisible = showDoubleOvertime
        adapter?.let {
            it.showSecondField = showOvertime
            it.showThirdField = showDoubleOvertime
            it.notifyDataSetChanged()
        }
    }

    /**
     * The resource's index in resourceEntries equals its row index in the grid, since rebuildGrid
     * adds rows in the same order. All children of the row, including the trailing spacer, are
     * marked selected, and one coordinate per detail is added.
     */
    override fun selectResource(resourceId: Long) {
        val cells = timeCardData?.resourceEntries ?: return
        val cellIndex = cells.indexOfFirst {
            it.entity.id == resourceId
        }
        if (cellIndex == -1) return

        val rawCells = mBinding.horizontalScroll
        // Local list of views that shadows the field; the field is reached below through
        // this.selectedCells.
        val selectedCells = ArrayList<View>()
        val resourceCell = rawCells.contentLayout.getChildAt(cellIndex) as LinearLayout
        resourceCell.forEach {
            selectedCells.add(it)
        }

        selectedCells.forEach {
            it.isSelected = true
        }
        timeCardData!!.details.let { costs ->
            costs.forEach {
                this.selectedCells.add(CellCoordinates(it.entity.rowId, resourceId))
            }
        }
    }

    /**
     * The detail's index is the column index. Every row of the grid, including the footer row, has
     * its child at that index marked, and one coordinate per resource is recorded.
     */
    override fun selectQuantity(jobCostId: Long) {
        val cells = timeCardData?.details ?: return
        val cellIndex = cells.indexOfFirst {
            it.entity.rowId == jobCostId
        }
        if (cellIndex == -1) return

        val rawCells = mBinding.horizontalScroll
        val selectedCells = ArrayList<View>()
        rawCells.contentLayout.forEach { _row ->
            val row = _row as LinearLayout
            selectedCells.add(row.getChildAt(cellIndex))
        }

        selectedCells.forEach {
            it.isSelected = true
        }
        timeCardData!!.resourceEntries.let { costs ->
            costs.forEach {
                this.selectedCells.add(CellCoordinates(jobCostId, it.entity.id))
            }
        }
    }

    /**********************************************************************************************/
    /***************************** Timecard Event Bus Methods *************************************/
    /**********************************************************************************************/

    @Subscribe
    fun onCodeAdded(attendanceCode: AttendanceCode) {
        adapter?.let { a ->
            val existing = a.entries.find {
                it.attendanceCode == attendanceCode
            }
            if (existing == null) {
                a.entries.add(AttendanceCodeHolder(attendanceCode, null, null, null))
                a.notifyDataSetChanged()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEntryModeEvent(event: EntryModeEvent) {
        when (event) {
            ENTRY_MODE_ENABLED -> {
                entryMode = true
                mBinding.scheduleHeader.visibility = VISIBLE
                updateOvertimeVisibility()
                if (mBinding.editHours.requestFocus()) {
                    (mBinding.editHours.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(mBinding.editHours, InputMethodManager.SHOW_IMPLICIT)
                }
            }

            ENTRY_MODE_DISABLED -> {
                entryMode = false
                mBinding.scheduleHeader.visibility = GONE
                // Reset contents
                mBinding.editHours.text.clear()
                mBinding.editMinutes.text.clear()
                mBinding.editNotes.text.clear()

                // Clear attendance codes
                adapter?.let {
                    it.entries = ArrayList()
                    it.notifyDataSetChanged()
                }

                // Unselect cells
                selectedCells.clear()
                val rawTable = mBinding.horizontalScroll
                rawTable.contentLayout.forEach { _row ->
                    val row = _row as LinearLayout
                    row.forEach { _cell ->
                        _cell.isSelected = false
                    }
                }
                rawTable.invalidate()

                // Might have to update the scale
                applyScale()

                NetworkUtils.hideKeyboard(this)
            }
        }
        // In both modes the quantity and resource lists follow entryMode.
        mBinding.quantityList.isBusy = entryMode
        mBinding.resourceList.isLocked = entryMode
    }

    /**
     * Keeps the listener and hands the same instance to both the resource and the quantity lists.
     */
    fun setDialogListener(dialogListener: TimeCardDialogListener) {
        this.dialogListener = dialogListener
        mBinding.resourceList.setDialogListener(this.dialogListener)
        mBinding.quantityList.setDialogListener(this.dialogListener)
    }

    fun setScheduleRecyclerListener(listener: ScheduleRecyclerView.OnItemClickListener) {
        mBinding.scheduleList.setListener(listener)
    }

    fun setSecondaryButtonVisible(visible: Boolean) {
        mBinding.addButton.isVisible = visible
    }

    /**
     * Helpers take the view as an explicit argument; rebuildGrid's cell clicks call toggleCell and
     * the grid's scroll listener calls syncScroll.
     */
    companion object {
        const val ZERO = 0

        /**
         * Submit text and selections as updates to the currently selected timecard.
         */
        fun submit(data: TimeCardView) {
            // With nothing selected, submitting only leaves entry mode.
            val selected = data.selectedCells

            when (selected.isEmpty()) {
                true -> data.eventBus.post(ENTRY_MODE_DISABLED)
                false -> {
                    val overtimeSelected = data.hasOvertimeSelected()
                    // toList copies the selection, so clearing selectedCells when entry mode ends
                    // does not change what the task receives.
                    val cells = selected.toList().withIndex()
                    // Each field is parsed as a Double and blank or non-numeric text gives null.
                    // For example, "8", "" and "x" give 8.0, null and null, which is not a reset;
                    // three nulls make a reset request.
                    val hours = data.mBinding.editHours.text.toString().toDoubleOrNull()
                    val minutes = data.mBinding.editMinutes.text.toString().toDoubleOrNull()
                    val notes = data.mBinding.editNotes.text.toString().toDoubleOrNull()
                    val isResetRequest = hours == null && minutes == null && notes == null
                    val attendanceCodes = data.adapter?.entries ?: ArrayList()

                    val task = WriteHoursTask(cells, data, isResetRequest, overtimeSelected, hours, minutes, notes, attendanceCodes)
                    // The write runs on the RxJava io scheduler while entry mode ends at once, so
                    // the UI resets without waiting for the write.
                    io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(task)
                    data.eventBus.post(ENTRY_MODE_DISABLED)
                }
            }
        }

        /**
         * Flips the cell's membership and highlight, then recomputes from the whole selection:
         * whether any employee or any equipment resource is selected, which hints to show, the
         * show flags, and whether entry mode changes.
         */
        fun toggleCell(v: TimeCardView, cell: CellCoordinates, rawCell: LinearLayout) {
            val data = v.selectedCells
            when (data.contains(cell)) {
                true -> {
                    data.remove(cell)
                    rawCell.isSelected = false
                }
                false -> {
                    data.add(cell)
                    rawCell.isSelected = true
                }
            }

            // OR-accumulated over every selection: the first flag becomes true for any employee
            // resource, the second for any equipment resource.
            var overtimeOptionVisibility = false
            var doubleOvertimeOptionVisibility = false
            data.forEach { selection ->
                v.timeCardData?.let { timeCard ->
                    val resource = timeCard.findEntryById(selection.resourceId)
                    resource?.let {
                        overtimeOptionVisibility = overtimeOptionVisibility || it.hasEmployee()
                        doubleOvertimeOptionVisibility = doubleOvertimeOptionVisibility || it.hasEquipment()
                    }
                }

            }

            // Clear the attendance codes when both kinds of resources are selected
            if (overtimeOptionVisibility && doubleOvertimeOptionVisibility) {
                v.adapter?.let {
                    it.entries = ArrayList()
                    it.notifyDataSetChanged()
                }
            }

            // Let the attendance code list know whether overtime resources are selected
            val hasOvertimeSelection = v.hasOvertimeSelected()
            v.adapter?.let {
                it.useAltHints = hasOvertimeSelection
                it.notifyDataSetChanged()
            }
            if (hasOvertimeSelection) {
                v.mBinding.editHours.setHint(2132019128)
                v.mBinding.editMinutes.setHint(2132018891)
                v.mBinding.editNotes.setHint(2132019254)
            } else {
                v.mBinding.editHours.setHint(2132019809)
                v.mBinding.editMinutes.setHint(2132019810)
                v.mBinding.editNotes.setHint(2132019811)
            }

            // A field hides only when its feature is disabled and an employee resource is
            // selected; for example, overtimeEnabled false plus one employee cell gives
            // showOvertime false.
            v.showOvertime = v.overtimeEnabled || !hasOvertimeSelection
            v.showDoubleOvertime = v.doubleOvertimeEnabled || !hasOvertimeSelection

            // The first selection posts the enable event and removing the last posts the disable
            // event; if the mode does not change, visibility is refreshed here, since only the
            // enable handler calls updateOvertimeVisibility.
            val isEntryMode = data.isNotEmpty() // Enter entry mode if needed
            if (isEntryMode != v.entryMode) {
                val event = if (isEntryMode) ENTRY_MODE_ENABLED else ENTRY_MODE_DISABLED
                v.eventBus.post(event)
            } else {
                v.updateOvertimeVisibility()
            }
        }

        /**
         * Applies the grid's scroll delta to all five side lists; for example, scrollX going from
         * 120 to 150 scrolls each list by 30. The guard keeps their listeners from scrolling the
         * grid back.
         */
        fun syncScroll(v: TimeCardView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            if (v.syncingScroll) return
            v.syncingScroll = true

            v.mBinding.jobHeaderList.scrollBy(scrollX - oldScrollX, scrollY - oldScrollY)
            v.mBinding.quantityList.scrollBy(scrollX - oldScrollX, scrollY - oldScrollY)
            v.mBinding.resourceList.scrollBy(scrollX - oldScrollX, scrollY - oldScrollY)
            v.mBinding.totalList.scrollBy(scrollX - oldScrollX, scrollY - oldScrollY)
            v.mBinding.scheduleList.scrollBy(scrollX - oldScrollX, scrollY - oldScrollY)
            v.syncingScroll = false
        }
    }
}
