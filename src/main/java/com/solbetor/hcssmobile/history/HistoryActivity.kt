/*
 * Shows a scrollable calendar and, for the week in view, one row of icons per record module such
 * as diary, photos, time cards, meetings, inspections, forms and maintenance. onCreate binds the
 * views, sizes seven day columns from the screen width, and sets the calendar up either as a
 * one-week strip (collapsed) or as full months. onResume rereads the selected date from the config
 * store and calls loadEntries. loadEntries empties the row adapter, works out a seven-day range
 * and starts one Rx query per source, giving each result to a builder object made with the first
 * day and this activity; onModuleEntriesLoaded stores a module's week in the adapter. Clicks on a
 * day go to onItemClick and openEntry, which write job and date to the config store before
 * launching the module's screen, while swipes over the rows move the collapsed strip a week at a
 * time and onStop disposes every query.
 */
package com.solbetor.hcssmobile.history

import app.listeners.TaggedAnalyticsListener
import app.listeners.TaggedListener
import app.callbacks2.ClickRouter
import io.reactivex.rxjava3.disposables.Disposable
import androidx.viewbinding.ViewBindings
import app.history.calendar.ActionDispatcher
import app.history.calendar.CalendarHeaderUpdater
import app.history.calendar.CallbackDispatcher
import app.history.calendar.ClickActionHandler
import app.history.calendar.DiaryHistoryLoader
import app.history.calendar.DispatchListener
import app.history.calendar.ForwardingConsumer
import app.history.calendar.HistoryControlClickListener
import app.history.calendar.HistoryDayBinder
import app.history.calendar.HistoryFormsWeekCollector
import app.history.calendar.HistoryLoader
import app.history.calendar.HistoryModule
import app.history.calendar.HistoryWeekCollector
import app.history.calendar.InspectionHistoryLoader
import app.history.calendar.JhaWeekBuilder
import app.history.calendar.MaintenanceWeekBuilder
import app.history.calendar.MeetingHistoryLoader
import app.history.calendar.ObservationsWeekBuilder
import app.history.calendar.PhotoWeekBuilder
import app.history.calendar.RemoteConfigListener
import app.history.calendar.ResultForwarder
import app.history.calendar.TimeCardWeekBuilder
import app.history.calendar.WeekdayHeaderAdapter
import androidx.core.view.GestureDetectorCompat
import io.reactivex.rxjava3.schedulers.Schedulers
import account.AccountUtils
import app.injection2.NetworkUtils
import android.accounts.Account
import android.content.ContentUris
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.diary.DiaryActivity
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity
import com.solbetor.hcssmobile.incidents.IncidentActivity
import com.solbetor.hcssmobile.inspections.detail.EditInspectionActivity
import com.solbetor.hcssmobile.inspections.provider.InspectionsContract
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity
import com.solbetor.hcssmobile.material.MaterialActivity
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import com.solbetor.hcssmobile.observation.ObservationActivity
import com.solbetor.hcssmobile.photo.PhotoActivity
import com.solbetor.hcssmobile.provider.HdmContract
import com.solbetor.hcssmobile.safety.jha.CreateJha
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.utils.Size
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.WeekFields
import java.util.Locale
import kotlin.math.abs
import app.data.DatabaseManager
import app.data.AccountStoreProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxSingle
import app.ui.binding.CalendarScreenBinding
import org.joda.time.format.DateTimeFormat
import app.model3.Diary

/**
 * Implements the row adapter's click listener, so the adapter can hand a clicked CalendarDay back
 * to onItemClick.
 */
class HistoryActivity : Hilt_HistoryActivity(), HistoryModuleAdapter.OnItemClickListener {
    /**
     * Config store access that supplies the current date, business unit and job, and that stores
     * the date and job written by the today item and openEntry. Being lateinit, it must be set
     * before onCreate reads it, or access throws.
     */
    lateinit var mPreferencesManager: AccountStoreProvider
    /**
     * Gives the per-account database whose DAOs loadEntries queries.
     */
    lateinit var mDatabaseManager: DatabaseManager
    lateinit var mBinding: CalendarScreenBinding
    /**
     * Day the screen is anchored on. It is read from the config store in onCreate and onResume,
     * set to today by the today menu item, and used as the week anchor in loadEntries when the
     * calendar is expanded.
     */
    lateinit var mSelectedDate: LocalDate

    /**
     * Weekday labels above the calendar; the today item updates its markers in collapsed mode.
     */
    lateinit var mCalendarHeaderAdapter: WeekdayHeaderAdapter
    /**
     * Holds one row per module, keyed in groupedItems by HistoryModule, for the week last loaded.
     */
    lateinit var mCalendarIconAdapter: HistoryModuleAdapter
    /**
     * Receives only the events that onTouchEvent passes on, and reports flings to SwipeListener.
     */
    lateinit var mDetector: GestureDetectorCompat

    val monthFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM")
    val monthYearFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")
    /**
     * Writes the saved starting date. yyyy-MM-dd is the form LocalDate.parse reads back in
     * onCreate, so the two must stay in step.
     */
    val isoDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /**
     * True shows the calendar as a single week row and false as full months. It is saved across
     * recreation under args_collapsed_calendar and is checked by loadEntries, the today item and
     * the fling handler.
     */
    var isCollapsed: Boolean = true
    /**
     * Built in onCreate as every module with hiddenModules first. Modules listed in hiddenModules
     * keep their row even for a week with no entries, as onModuleEntriesLoaded shows.
     */
    var visibleModules = ArrayList<HistoryModule>()
    val hiddenModules = ArrayList<HistoryModule>()

    /**
     * One handle per query started by loadEntries. Each handle is disposed before it is replaced,
     * so at most one query runs per slot, and onStop disposes them all. The slot names do not
     * always match the DAO they hold; materialsSubscription, for example, holds the time card
     * query.
     */
    var diaryEntriesSubscription: Disposable? = null
    var photosSubscription: Disposable? = null
    var materialsSubscription: Disposable? = null
    var meetingsSubscription: Disposable? = null
    var inspectionsSubscription: Disposable? = null
    var incidentsSubscription: Disposable? = null
    var formsSubscription: Disposable? = null
    var jhaSubscription: Disposable? = null
    var observationsSubscription: Disposable? = null
    var maintenanceSubscription: Disposable? = null
    var otherTransactionsSubscription: Disposable? = null

    /**
     * Pixel width of one day column, shared by the row adapter and the calendar's day size.
     */
    var columnWidth = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        actionBar?.setTitle(resources.getString(R.string.history))
        supportActionBar?.setTitle(resources.getString(R.string.history))

        // Bind the views of the layout, failing on the first one that is missing
        val view = layoutInflater.inflate(2131623982, null, false)
        // Holds the id being looked up. When a lookup returns null and the block exits with null,
        // the exception below names the view that was missing.
        var missingId = 2131427738
        val binding = run bind@{
            missingId = 2131427738
            val view1 = ViewBindings.findChildViewById<View>(view, R.id.history_divider) ?: return@bind null
            missingId = 2131427739
            val layout = ViewBindings.findChildViewById(view, R.id.history_header_layout) as ConstraintLayout? ?: return@bind null
            missingId = 2131427746
            val view2 = ViewBindings.findChildViewById(view, R.id.history_days_list) as RecyclerView? ?: return@bind null
            missingId = 2131427747
            ViewBindings.findChildViewById(view, R.id.history_calendar_layout) as ConstraintLayout? ?: return@bind null
            missingId = 2131427750
            val view3 = ViewBindings.findChildViewById(view, R.id.history_year_text) as TextView? ?: return@bind null
            missingId = 2131427751
            val view4 = ViewBindings.findChildViewById(view, R.id.history_month_text) as TextView? ?: return@bind null
            missingId = 2131427752
            val view5 = ViewBindings.findChildViewById(view, R.id.history_next_icon) as ImageView? ?: return@bind null
            missingId = 2131427753
            val layout1 = ViewBindings.findChildViewById(view, R.id.history_toolbar_layout) as ConstraintLayout? ?: return@bind null
            missingId = 2131427754
            val view6 = ViewBindings.findChildViewById(view, R.id.history_previous_icon) as ImageView? ?: return@bind null
            missingId = 2131427737
            val view7 = ViewBindings.findChildViewById(view, R.id.history_calendar_view) as CalendarView? ?: return@bind null
            missingId = 2131428247
            val view8 = ViewBindings.findChildViewById(view, R.id.history_event_list) as RecyclerView? ?: return@bind null
            missingId = 2131428800
            ViewBindings.findChildViewById(view, R.id.history_content_layout) as ConstraintLayout? ?: return@bind null
            missingId = 2131429529
            ViewBindings.findChildViewById(view, R.id.history_info_icon) as ImageView? ?: return@bind null
            missingId = 2131429530
            ViewBindings.findChildViewById(view, R.id.history_info_text) as TextView? ?: return@bind null
            missingId = 2131430949
            val view9 = ViewBindings.findChildViewById<View>(view, R.id.history_top_spacer) ?: return@bind null
            missingId = 2131430950
            val view10 = ViewBindings.findChildViewById<View>(view, R.id.history_empty_view) ?: return@bind null
            missingId = 2131430951
            val view11 = ViewBindings.findChildViewById<View>(view, R.id.history_bottom_spacer) ?: return@bind null
            // Reached only after all seventeen lookups succeed. Four of them (calendar layout,
            // content layout, info icon, info text) must only exist; they are not stored in the
            // binding.
            CalendarScreenBinding(
                view as ConstraintLayout, view1, layout, view2, view3, view4, view5,
                layout1, view6, view7, view8, view9, view10, view11
            )
        }
        if (binding == null) {
            // Turns the recorded id into its resource name for the message, so the screen fails at
            // once naming the missing view.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        mBinding = binding
        setContentView(mBinding.root)

        // SwipeListener turns horizontal flings into week moves on the collapsed strip.
        mDetector = GestureDetectorCompat(this, SwipeListener())

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val params = null
        // Logs history_calendar with no parameters on every onCreate, including recreation after a
        // configuration change.
        mFirebaseAnalytics.logEvent("history_calendar", params)

        // Modules to display
        visibleModules = ArrayList(HistoryModule.values().toList())
        // Starts from every enum value, then moves the hiddenModules entries to the front in their
        // listed order. With an empty hiddenModules the enum order is kept.
        visibleModules.removeAll(hiddenModules)
        visibleModules.addAll(0, hiddenModules)

        // User preference
        val currentDate = mPreferencesManager.getConfigStore().getCurrentJodaDate()
        // Copies the config store's Joda date into a java.time LocalDate field by field.
        mSelectedDate = LocalDate.of(
            currentDate.year,
            currentDate.monthOfYear,
            currentDate.dayOfMonth
        )

        // From instance state
        var startingDate = mSelectedDate
        // After recreation, the calendar scrolls to the saved date instead of the selected one;
        // mSelectedDate itself still comes from the config store.
        savedInstanceState?.getString("args_starting_date")?.let {
            startingDate = LocalDate.parse(it)
        }
        // Keeps the default of true when there is no saved state.
        isCollapsed = savedInstanceState?.getBoolean("args_collapsed_calendar") ?: isCollapsed

        val decimalFormat = NetworkUtils.decimalFormat
        val isTabletTwo = resources.getBoolean(R.bool.isTablet_v2)
        val orientation = resources.configuration.orientation
        // On a phone in landscape, the header layout is removed and the bottom spacer is shown.
        // Otherwise the header shows and the spacer is INVISIBLE, so it still takes its space in
        // the layout.
        if (!isTabletTwo && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBinding.headerLayout.visibility = View.GONE
            mBinding.bottomSpacer.visibility = View.VISIBLE
        } else {
            mBinding.headerLayout.visibility = View.VISIBLE
            mBinding.bottomSpacer.visibility = View.INVISIBLE
        }

        // Calculate dimensions
        val displayMetrics = DisplayMetrics()
        // Fills displayMetrics from the default display; only the width in pixels is used below.
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val columnMargin = resources.getDimension(R.dimen.calendar_cell_margin)
        val columnWidthFloat = (screenWidth - columnMargin) / 7
        // Seven equal columns after subtracting one margin, rounded to the nearest pixel. For
        // example, 1080 px wide with a 10 px margin gives 1070 / 7 = 152.86; adding 0.5 gives
        // 153.36, which truncates to 153.
        columnWidth = (columnWidthFloat + 0.5).toInt()

        // Setup adapters
        mCalendarHeaderAdapter = WeekdayHeaderAdapter(this)
        mBinding.daysList.adapter = mCalendarHeaderAdapter
        // Seven spans, one weekday label per calendar column.
        mBinding.daysList.layoutManager = GridLayoutManager( /* context = */this, /* spanCount = */7)

        mCalendarIconAdapter = HistoryModuleAdapter(this, hiddenModules, visibleModules, columnWidth)

        mBinding.eventList.adapter = mCalendarIconAdapter
        mBinding.eventList.layoutManager = LinearLayoutManager( /* context = */this)

        // Forwards every touch on the row list to the activity's onTouchEvent, so swipes over the
        // rows reach the gesture detector. Returning false never intercepts, so the rows still get
        // their own clicks and scrolling.
        val onItemTouchListener: RecyclerView.OnItemTouchListener = object : RecyclerView.OnItemTouchListener {
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                this@HistoryActivity.onTouchEvent(e)
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }

        mBinding.eventList.addOnItemTouchListener(onItemTouchListener)

        mBinding.monthText.setOnClickListener(ClickRouter(this, 1))
        mBinding.nextIcon.setOnClickListener(ClickActionHandler(this, 0))
        mBinding.previousIcon.setOnClickListener(HistoryControlClickListener(this, HistoryControlClickListener.CALENDAR_PREVIOUS))

        // The calendar covers twelve months before to two months after the current month.
        val currentMonth = YearMonth.now()
        val startMonth = currentMonth.minusMonths(12)
        val endMonth = currentMonth.plusMonths(2)
        // Week start here follows the device locale, while loadEntries and the today item compute
        // week starts with Locale.US.
        val firstDayOfWeek = WeekFields.of( /* locale = */Locale.getDefault()).firstDayOfWeek

        // Setup calendar
        mBinding.calendarView.setup(startMonth, endMonth, firstDayOfWeek)
        // Each day cell is one column wide and 100 px tall.
        mBinding.calendarView.daySize = Size( /* widthInPixels = */columnWidth,  /* heightInPixels = */
            100
        )

        // Set initial state
        if (!isCollapsed) {
            val calendarView = mBinding.calendarView
            calendarView.inDateStyle = InDateStyle.ALL_MONTHS
            calendarView.maxRowCount = 6
            calendarView.hasBoundaries = true
            isCollapsed = false
        } else {
            val calendarView = mBinding.calendarView
            calendarView.inDateStyle = InDateStyle.FIRST_MONTH
            calendarView.maxRowCount = 1
            calendarView.hasBoundaries = false
            isCollapsed = true
        }
        mBinding.calendarView.scrollToDate(/* date = */startingDate)

        // Day cells are drawn by HistoryDayBinder, built with this activity.
        mBinding.calendarView.dayBinder = HistoryDayBinder(this)

        mBinding.calendarView.monthScrollListener = CalendarHeaderUpdater( /* context = */this, 0)
    }

    /**
     * Adds the history menu, which holds the today item handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_history_screen, menu)
        return true
    }

    /**
     * Today item: scrolls the calendar to today, makes today the selected date and stores it, then
     * redraws. If no day is visible yet, it falls through to super without changing anything.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_history_today) {
            val layoutManager = mBinding.calendarView.findFirstVisibleDay()

            if (layoutManager != null) {
                val startingDate = layoutManager.date
                if (startingDate != null) {
                    mSelectedDate = LocalDate.now()
                    // Long smooth scrolls are shortened. When the first visible day is more than
                    // 14 days from today (collapsed) or more than 61 days (expanded), the calendar
                    // first jumps to 14 or 61 days from today on the side it is coming from, then
                    // animates the rest. Example: collapsed, with the first visible day 40 days
                    // before today, 40 > 14, so it jumps to today minus 14 and smooth scrolls the
                    // last 14 days.
                    if (isCollapsed && abs(
                            ChronoUnit.DAYS.between(
                                /* temporal1Inclusive = */startingDate,  /* temporal2Exclusive = */
                                mSelectedDate
                            )
                        ) > 14L
                    ) {
                        if (startingDate < mSelectedDate) {
                            mBinding.calendarView.scrollToDate(/* date = */
                                mSelectedDate
                                    .minusDays(14L)
                            )
                        } else {
                            mBinding.calendarView.scrollToDate(/* date = */
                                mSelectedDate
                                    .plusDays(14L)
                            )
                        }
                    }
                    if (!isCollapsed && abs(
                            ChronoUnit.DAYS.between(
                                /* temporal1Inclusive = */startingDate,  /* temporal2Exclusive = */
                                mSelectedDate
                            )
                        ) > 61L
                    ) {
                        if (startingDate < mSelectedDate) {
                            mBinding.calendarView.scrollToDate(/* date = */
                                mSelectedDate
                                    .minusDays(61L)
                            )
                        } else {
                            mBinding.calendarView.scrollToDate(/* date = */
                                mSelectedDate
                                    .plusDays(61L)
                            )
                        }
                    }

                    mBinding.calendarView.smoothScrollToDate(/* date = */
                        mSelectedDate
                    )
                    val weekFields = WeekFields.of( /* locale = */Locale.US)
                    val startDayField = weekFields.dayOfWeek()
                    // Only the collapsed strip resets the weekday header's markers, followed by a
                    // full refresh of that adapter.
                    if (isCollapsed) {
                        val selectedDateFieldValue =
                            LocalDate.now().compareTo(LocalDate.now().with(startDayField, 1L))

                        mCalendarHeaderAdapter.todayIndex = Int.MIN_VALUE
                        mCalendarHeaderAdapter.selectedIndex = selectedDateFieldValue
                        mCalendarHeaderAdapter.notifyDataSetChanged()
                    }

                    // Today goes to the config store as a Joda LocalDate parsed from its ISO
                    // string, so onResume reads the same date.
                    val localDateFormatter = DateTimeFormat.forPattern( /* pattern = */"yyyy-MM-dd")
                    mPreferencesManager.getConfigStore().setLocalDate( /* date = */
                        localDateFormatter.parseLocalDate(
                            /* str = */mSelectedDate.toString()
                        )
                    )

                    // Redraws the day cells so the new selection shows; this method itself does
                    // not call loadEntries.
                    mBinding.calendarView.notifyCalendarChanged()
                    return true
                }
            }
            return super.onOptionsItemSelected(item)
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs on every return to the screen, so a date stored elsewhere becomes the selected date and
     * the week in view is reloaded.
     */
    override fun onResume() {
        val currentDate = mPreferencesManager.getConfigStore().getCurrentJodaDate()
        mSelectedDate = LocalDate.of(
            currentDate.year,
            currentDate.monthOfYear,
            currentDate.dayOfMonth
        )

        mBinding.calendarView.notifyCalendarChanged()
        loadEntries()

        // A bottom sheet restored by the fragment manager may still hold an adapter, whose
        // activity is pointed at this instance. The tag must match the one used in onItemClick.
        val fragmentManager = supportFragmentManager
        val fragment =
            fragmentManager.findFragmentByTag("tag_history_bottom_sheet")
        if (fragment != null) {
            // The cast throws if a fragment of another type holds this tag.
            val sheetDialogFragment = fragment as HistoryBottomSheetDialogFragment
            val adapter = sheetDialogFragment.adapter
            adapter?.activity = this@HistoryActivity
        }

        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean("args_collapsed_calendar", isCollapsed)

        // Saves the first visible day plus 6, the last day of the first visible week, for onCreate
        // to scroll to after recreation. Nothing is saved when no day is visible.
        val layoutManager = mBinding.calendarView.findFirstVisibleDay()
        val startingDate = layoutManager?.date?.plusDays(6)
        if (startingDate != null) {
            outState.putString("args_starting_date", isoDateFormatter.format(startingDate))
        }
    }

    // Shows the loaded week of a module; modules without any entry are only shown when listed in hiddenModules
    fun onModuleEntriesLoaded(module: HistoryModule, days: List<CalendarDay>) {
        // An already stored FORMS week is combined with the new one rather than replaced: each of
        // the seven new days gets the stored entries appended after its own. Both lists need at
        // least seven days, or the indexing throws.
        if (module == HistoryModule.FORMS) {
            // Merge the new form entries into the ones already shown for each day of the week
            val formDays = mCalendarIconAdapter.groupedItems[HistoryModule.FORMS]
            if (formDays != null) {
                for (i in 0 until 7) {
                    val day = days[i]
                    val addedEntries = formDays[i].entries
                    val mergedEntries = ArrayList<CalendarDay.CalendarIconEntry>()
                    mergedEntries.addAll(day.entries)
                    mergedEntries.addAll(addedEntries)
                    day.entries = mergedEntries.toList()
                }
            }
        }
        // The module is skipped only when it is not in hiddenModules and all of its days are
        // empty; any week stored earlier for it, and the list's visibility, stay as they are.
        // Example: seven empty PHOTO days leave the empty view showing if no other module has
        // loaded entries.
        val allEmpty = !hiddenModules.contains(module) && days.all { it.entries.isEmpty() }
        if (!allEmpty) {
            // Stores the module's days and refreshes the list. The first stored result swaps the
            // empty view for the list.
            mCalendarIconAdapter.groupedItems[module] = days
            mCalendarIconAdapter.notifyDataSetChanged()
            mBinding.eventList.visibility = View.VISIBLE
            mBinding.emptyView.visibility = View.INVISIBLE
        }
    }

    /**
     * Reloads every module for the week in view. The adapter is emptied and the empty view shown
     * first, so the empty view stays until a result is stored.
     */
    fun loadEntries() {
        mCalendarIconAdapter.groupedItems.clear()
        mCalendarIconAdapter.notifyDataSetChanged()
        mBinding.eventList.visibility = View.GONE
        mBinding.emptyView.visibility = View.VISIBLE

        val accountName = AccountUtils.getAccount( /* context = */this)
        val sharedPreferencesAccessor = mPreferencesManager.getConfigStore()
        // getAccount must return an account here; the !! throws otherwise.
        val currentOrganizationId = sharedPreferencesAccessor.getCurrentBusinessUnit( /* account = */accountName!!)

        val tenantDatabase = mDatabaseManager.getDatabase( /* account = */accountName)

        // Collapsed uses the first visible calendar day as the week start, and returns early,
        // loading nothing, if no day is visible. Expanded uses the Sunday of mSelectedDate's
        // Locale.US week, because dayOfWeek value 1 is Sunday in that locale. Example: a Wednesday
        // selected date gives the Sunday three days before, and lastDayOfWeek is the following
        // Saturday.
        val firstDayOfWeek = if (isCollapsed) {
            val layoutManager = mBinding.calendarView.findFirstVisibleDay() ?: return
            val startingDate = layoutManager.date ?: return
            startingDate
        } else {
            val weekFields = WeekFields.of( /* locale = */Locale.US)
            val startDay = weekFields.dayOfWeek()
            mSelectedDate.with( /* field = */startDay,  /* newValue = */1L)
        }
        val lastDayOfWeek = firstDayOfWeek.plusDays(6L)

        // Disposing first stops results for the previous range from arriving after the new range
        // has been set.
        diaryEntriesSubscription?.let { it.dispose() }

        // Dates go to the DAOs as ISO yyyy-MM-dd strings from LocalDate.toString. Both the first
        // and the last day are passed, covering seven days. Queries run on
        // Schedulers.io(), and results come back on the main thread because the callbacks
        // update views.
        diaryEntriesSubscription = tenantDatabase.diaryDao().flowByGuid(
            /* startDate = */firstDayOfWeek.toString(),  /* endDate = */
            lastDayOfWeek.toString()
        ).filterNotNull().asFlowable().subscribeOn(Schedulers.io()).observeOn( /* scheduler = */AndroidSchedulers.mainThread())
            .subscribe( /* onSuccess = */ForwardingConsumer(
                DiaryHistoryLoader(tenantDatabase, firstDayOfWeek, this)
            )
            )

        photosSubscription?.let { it.dispose() }

        photosSubscription = tenantDatabase.photoDao().findPair(
            /* startDate = */firstDayOfWeek.toString(),  /* endDate = */
            lastDayOfWeek.toString()
        ).filterNotNull().asFlowable().subscribeOn(Schedulers.io()).observeOn( /* scheduler = */AndroidSchedulers.mainThread())
            .subscribe( /* onSuccess = */TaggedAnalyticsListener(
                PhotoWeekBuilder(firstDayOfWeek, this), 1
            )
            )

        materialsSubscription?.let { it.dispose() }

        // Unlike the flow-based queries, this one runs once per call: time cards in the range are
        // read on the io thread and filtered in memory to the current business unit. Later time
        // card changes are only seen on the next loadEntries.
        materialsSubscription = Single.fromCallable {
                tenantDatabase.timeCardDao().getTimeCardsInRange(
                    firstDayOfWeek,
                    lastDayOfWeek
                ).filter { it.businessUnitId == currentOrganizationId }
            }
            .subscribeOn(Schedulers.io()).observeOn( /* scheduler = */AndroidSchedulers.mainThread())
            .subscribe(
                ForwardingConsumer(
                    TimeCardWeekBuilder(firstDayOfWeek, tenantDatabase, this, accountName)
                )
            )

        meetingsSubscription?.let { it.dispose() }

        meetingsSubscription = tenantDatabase.safetyDao()
            .findByNames(
                /* startDate = */firstDayOfWeek.toString(),  /* endDate = */
                lastDayOfWeek.toString()
            )
            .filterNotNull().asFlowable()
            .subscribeOn(Schedulers.io()).observeOn( /* scheduler = */AndroidSchedulers.mainThread())
            .subscribe( /* onSuccess = */DispatchListener(
                HistoryLoader(0, firstDayOfWeek, this), 0
            )
            )

        inspectionsSubscription?.let { it.dispose() }

        // This query is also limited to the current business unit, which is passed as its first
        // argument.
        inspectionsSubscription = tenantDatabase.appDao().observeByJobAndDate(
            currentOrganizationId, firstDayOfWeek.toString(),
            lastDayOfWeek.toString()
        ).filterNotNull().asFlowable().subscribeOn(Schedulers.io()).observeOn( /* scheduler = */AndroidSchedulers.mainThread())
            .subscribe( /* onSuccess = */RemoteConfigListener(
                MeetingHistoryLoader(0, firstDayOfWeek, this)
            )
            )

        incidentsSubscription?.let { it.dispose() }

        incidentsSubscription = tenantDatabase.inspectionDao()
            .observeInspectionsByDate(
                /* startDate = */firstDayOfWeek.toString(),  /* endDate = */
                lastDayOfWeek.toString()
            )
            .filterNotNull().asFlowable()
            .subscribeOn(Schedulers.io()).observeOn( /* scheduler = */AndroidSchedulers.mainThread())
            .subscribe( /* onSuccess = */CallbackDispatcher(
                InspectionHistoryLoader(0, this, firstDayOfWeek), 0
            )
            )

        formsSubscription?.let { it.dispose() }

        formsSubscription = tenantDatabase.getFormDao()
            .observeRecordUri(
                /* startDate = */firstDayOfWeek.toString(),  /* endDate = */
                lastDayOfWeek.toString()
            )
            .filterNotNull().asFlowable()
            .subscribeOn(Schedulers.io()).observeOn( /* scheduler = */AndroidSchedulers.mainThread())
            .subscribe( /* onSuccess = */ActionDispatcher(
                HistoryWeekCollector(0, firstDayOfWeek, this), 0
            )
            )

        jhaSubscription?.let { it.dispose() }

        // Recorded-form history is selected by epoch milliseconds in the device zone. The range runs
        // from the start of the first day to the start of the day after the last day. Without a DST
        // change that span is 7 × 86,400,000 = 604,800,000 ms.
        jhaSubscription = rxSingle {
            // Reads every recorded form and keeps those in range, once per call like the time card
            // query; until leaves out the end instant.
            tenantDatabase.getFormDao2().getRecordedForms().filter {
                it.date.toInstant().toEpochMilli() in
                    firstDayOfWeek.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() until
                    lastDayOfWeek.plusDays(1L).atStartOfDay(ZoneId.systemDefault()).toInstant()
                        .toEpochMilli()
            }
        }
            .subscribeOn(Schedulers.io()).observeOn( /* scheduler = */AndroidSchedulers.mainThread())
            .subscribe( /* onSuccess = */ResultForwarder(
                HistoryFormsWeekCollector(0, firstDayOfWeek, this), 0
            )
            )

        observationsSubscription?.let { it.dispose() }

        // This DAO result is subscribed as returned, without the null filter and Flow conversion
        // applied to the other queries.
        observationsSubscription = tenantDatabase.sentJhaDao()
            .observeFormsInDateRange(
                /* startDate = */firstDayOfWeek.toString(),  /* endDate = */
                lastDayOfWeek.toString()
            )
            .subscribeOn(Schedulers.io()).observeOn( /* scheduler = */AndroidSchedulers.mainThread())
            .subscribe(
                /* onSuccess = */ForwardingConsumer(
                    JhaWeekBuilder(firstDayOfWeek, this)
                )
            )

        maintenanceSubscription?.let { it.dispose() }

        maintenanceSubscription = tenantDatabase.observationDao()
            .observeByCodes(
                /* startDate = */firstDayOfWeek.toString(),  /* endDate= */
                lastDayOfWeek.toString()
            )
            .filterNotNull().asFlowable()
            .subscribeOn(Schedulers.io()).observeOn( /* scheduler = */AndroidSchedulers.mainThread())
            .subscribe(
                /* onSuccess = */ForwardingConsumer(
                    ObservationsWeekBuilder(firstDayOfWeek, this)
                )
            )

        otherTransactionsSubscription?.let { it.dispose() }

        otherTransactionsSubscription = tenantDatabase.maintenanceDao()
            .findFlowByDateRange(
                /* startDate = */firstDayOfWeek.toString(),  /* endDate= */
                lastDayOfWeek.toString()
                    // through the end of the last day: the DAO compares DATETIME text, which a bare date sorts before
                    + " 23:59:59"
            )
            .filterNotNull().asFlowable()
            .subscribeOn(Schedulers.io()).observeOn( /* scheduler = */AndroidSchedulers.mainThread())
            .subscribe(
                /* onSuccess = */TaggedListener(
                    MaintenanceWeekBuilder(0, firstDayOfWeek, this), 2
                )
            )
    }

    /**
     * Called by the row adapter for a clicked day cell. A day with no entries does nothing, one
     * entry opens directly, and several entries open a bottom sheet listing them.
     */
    override fun onItemClick(day: CalendarDay) {
        if (day.entries.isEmpty()) return
        if (day.entries.size == 1) {
            openEntry(day, day.entries[0])
        } else {
            // The sheet is filled before it is added: the entries, the module's name as header,
            // the day formatted by the sheet's own formatter, and an adapter linked to this
            // activity.
            val bottomSheetFragment = HistoryBottomSheetDialogFragment()
            bottomSheetFragment.iconEntries.addAll(day.entries)
            bottomSheetFragment.headerTextId = day.iconModule.moduleName
            val date = day.date
            bottomSheetFragment.mDate = bottomSheetFragment.dateFormatter.format(date)
            bottomSheetFragment.adapter = bottomSheetFragment.EntryAdapter(bottomSheetFragment.iconEntries).also {
                it.activity = this
            }

            val fragmentManager = supportFragmentManager
            // Added under the tag that onResume looks up to relink a restored sheet.
            fragmentManager.beginTransaction()
                .add(
                    /* fragment = */bottomSheetFragment,  /* tag = */"tag_history_bottom_sheet"
                )
                .commit()
        }
    }

    /**
     * Opens one entry's screen according to the day's module. Some branches first write the job or
     * the date to the config store, and onResume picks up the written date on return. Branches
     * that need an account or id they lack return without launching anything.
     */
    fun openEntry(day: CalendarDay, entry: CalendarDay.CalendarIconEntry) {
        val monthDateString = day.date
        val intent: Intent
        val accountName: Account
        val currentOrganizationId: Long
        when (day.iconModule) {
            // The java.time date's ISO string is parsed into a Joda LocalDate for the config
            // store, so onResume centres on this diary day afterwards.
            HistoryModule.DIARY -> {
                mPreferencesManager.getConfigStore()
                    .setLocalDate( /* date = */
                        org.joda.time.LocalDate( /* str = */monthDateString.toString())
                    )
                intent = Intent( /* packageContext = */this, DiaryActivity::class.java)
                intent.putExtra("extra_diary_job_id", entry.jobId)
                intent.putExtra("extra_diary_date", monthDateString.toString())
                startActivity(intent)
            }

            HistoryModule.PHOTO -> {
                // Nothing opens without an account or without a job id on the entry.
                accountName = AccountUtils.getAccount( /* context = */this) ?: return
                currentOrganizationId = entry.jobId ?: return
                mPreferencesManager.getConfigStore()
                    .setJob( /* account = */accountName,  /* jobId = */
                        currentOrganizationId
                    )
                intent = Intent( /* packageContext = */this, PhotoActivity::class.java)
                intent.putExtra("key_selected_photo_id", entry.id)
                startActivity(intent)
            }

            HistoryModule.TIME_CARD -> {
                accountName = AccountUtils.getAccount( /* context = */this) ?: return
                // An entry without a job falls back to the account's current job, so the job is
                // set to what it already was.
                currentOrganizationId = entry.jobId ?: mPreferencesManager.getConfigStore()
                    .getCurrentJob( /* account = */accountName)
                mPreferencesManager.getConfigStore()
                    .setJob( /* account = */accountName,  /* jobId = */
                        currentOrganizationId
                    )
                mPreferencesManager.getConfigStore()
                    .setLocalDate( /* date = */
                        org.joda.time.LocalDate( /* str = */monthDateString.toString())
                    )
                startActivity(
                    Intent( /* packageContext = */
                        this,
                        CyroLiaActivity::class.java
                    )
                )
            }

            HistoryModule.MATS_SUBS -> {
                accountName = AccountUtils.getAccount( /* context = */this) ?: return
                // Unlike the time card branch, an entry without a job opens nothing here.
                currentOrganizationId = entry.jobId ?: return
                mPreferencesManager.getConfigStore()
                    .setJob( /* account = */accountName,  /* jobId = */
                        currentOrganizationId
                    )
                mPreferencesManager.getConfigStore()
                    .setLocalDate( /* date = */
                        org.joda.time.LocalDate( /* str = */monthDateString.toString())
                    )
                intent = Intent( /* packageContext = */this, MaterialActivity::class.java)
                intent.putExtra("arg_starting_selected_entry", entry.id)
                startActivity(intent)
            }

            HistoryModule.MEETINGS -> {
                intent = Intent(
                    /* packageContext = */
                    this,
                    MeetingDetailActivity::class.java
                )
                intent.putExtra("extra_meeting_id", entry.id)
                startActivity(intent)
            }

            HistoryModule.INSPECTIONS -> {
                intent = Intent(
                    /* packageContext = */
                    this,
                    EditInspectionActivity::class.java
                )
                // entry.id must be set here; the !! throws otherwise. The id goes both into the
                // content URI and into an extra.
                val inspectionUri =
                    ContentUris.withAppendedId(InspectionsContract.InspectionUri.uri, entry.id!!)
                intent.setData(inspectionUri)
                intent.putExtra("extra_inspection_id", entry.id!!.toLong())
                startActivity(intent)
            }

            HistoryModule.INCIDENTS -> {
                intent = Intent( /* packageContext = */this, IncidentActivity::class.java)
                intent.putExtra("extra_incident_id", entry.id)
                startActivity(intent)
            }

            HistoryModule.FORMS -> {
                // A missing id is sent as -1.
                val recordedFormId = entry.id ?: -1L
                intent = Intent(
                    /* packageContext = */
                    this,
                    FormDetailActivity::class.java
                )
                intent.putExtra("extra_recorded_form_id", recordedFormId)
                startActivity(intent)
            }

            HistoryModule.JHA -> {
                intent = Intent( /* packageContext = */this, CreateJha::class.java)
                // Returns without opening anything when the entry has no id.
                val jhaUri = entry.id?.let {
                    ContentUris.withAppendedId(
                        HdmContract.JhaRecordedActivityColumns.uri,
                        it
                    )
                } ?: return
                intent.setData(jhaUri)
                startActivity(intent)
            }

            HistoryModule.OBSERVATIONS -> {
                intent = Intent( /* packageContext = */this, ObservationActivity::class.java)
                intent.putExtra("extra_observation_id", entry.id)
                startActivity(intent)
            }

            HistoryModule.MAINTENANCE -> {
                intent = Intent(
                    /* packageContext = */
                    this,
                    MaintenanceDetailActivity::class.java
                )
                intent.putExtra("extra_maintenance_id", entry.id)
                startActivity(intent)
            }

            // No screen is opened for this module.
            HistoryModule.OTHER_TRANSACTIONS -> return
        }
    }

    /**
     * Disposes every query so that no results arrive while the screen is stopped; onResume starts
     * them again through loadEntries. The handles stay non-null, and disposing them again in
     * loadEntries has no effect.
     */
    override fun onStop() {
        super.onStop()
        listOf(
            diaryEntriesSubscription,
            photosSubscription,
            materialsSubscription,
            meetingsSubscription,
            inspectionsSubscription,
            incidentsSubscription,
            formsSubscription,
            jhaSubscription,
            observationsSubscription,
            maintenanceSubscription,
            otherTransactionsSubscription
        ).filterNotNull().forEach { it.dispose() }
    }

    /**
     * Feeds every non-null event to the gesture detector, including those forwarded from the row
     * list, then lets the default handling give the return value.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val detector = mDetector
        if (event == null) {
            return super.onTouchEvent(event)
        }

        detector.onTouchEvent(event)

        return super.onTouchEvent(event)
    }

    /**
     * Orders Diary items by date, newest first, because o2 is compared with o1. Any element that
     * is not a Diary makes the cast throw.
     */
    class HistoryEntryComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o2 as Diary).date, (o1 as Diary).date)
        }
    }

    inner class SwipeListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true on down lets the detector go on and report the fling for this gesture.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            event1: MotionEvent?,
            event2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            if (event1 == null) return false
            // A fling counts only in collapsed mode, when horizontal travel exceeds vertical
            // travel, exceeds 100 px, and horizontal speed exceeds 100 px per second. Example: 180
            // px right and 40 px up at 900 px/s qualifies and shows the previous week.
            if (isCollapsed && abs(event2.x - event1.x) > abs(event2.y - event1.y) && abs(event2.x - event1.x) > 100.0f && abs(event2.x - event1.x) > 100.0f && abs(
                    velocityX
                ) > 100.0f
            ) {
                val layoutManager = mBinding.calendarView.findFirstVisibleDay() ?: return false
                val startingDate = layoutManager.date ?: return false
                val newDate: LocalDate
                // Swiping right (positive x travel) shows the previous week and swiping left the
                // next one; the target is 7 days from the first visible day, so the strip moves by
                // exactly one row.
                if (event2.x - event1.x > 0) {
                    newDate = startingDate.minusDays(7L)
                    mBinding.calendarView.smoothScrollToDate(/* date = */
                        newDate
                    )
                } else {
                    newDate = startingDate.plusDays(7L)
                    mBinding.calendarView.smoothScrollToDate(/* date = */
                        newDate
                    )
                }
                return true
            }
            return false
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
