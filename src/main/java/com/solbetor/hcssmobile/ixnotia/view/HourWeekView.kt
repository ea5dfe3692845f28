/*
 * Shows one week of hours as a table: it inflates the row layout into itself, binds the seven day
 * cells, then fills them from the date and hours data passed to setData. setData must run before
 * clicks mean anything, because it stores the date list and hours map that onDayViewClicked uses
 * to turn a tapped cell into a date. Each day index i ties dateList[i] to the i-th entry of every
 * view list built in setData, so the order of those lists is what links a date to its cells. A
 * tapped day with hours is passed to hoursListener as a LocalDate, and days without hours are
 * ignored.
 */
package com.solbetor.hcssmobile.ixnotia.view

import app.ui.actions.ActionClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.binding.TableRowsBinding
import app.callbacks2.ClickActions
import com.solbetor.hcssmobile.R
import injection.DependencyInjector
import app.listeners3.ViewClickDispatcher
import app.listeners3.ViewClickListener
import app.listeners3.ViewClickListener2
import org.joda.time.LocalDate
import app.timecard2.ClickHandler
import app.timecard2.HoursClickedListener
import androidx.viewbinding.ViewBindings
import java.util.TreeMap

class HourWeekView : TableLayout {

    /**
     * Date strings in LocalDate.parse form, one per day index 0 to 6; this stays null until
     * setData runs, and clicks before then do nothing.
     */
    private var dateList: Array<String>? = null
    /**
     * Assigned in initViews, which every constructor calls, so it is set before setData can be
     * reached.
     */
    private lateinit var mBinding: TableRowsBinding

    /**
     * Hours entries keyed by the same date strings as dateList; each setData call replaces this
     * map rather than merging into it.
     */
    private var hoursMap = TreeMap<String, List<String>>()

    /**
     * Receives the date of a tapped day that has hours; setListener writes this same field.
     */
    var hoursListener: HoursClickedListener? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs) {
        initViews()
    }

    /**
     * Inflates with attachToRoot false and then adds the result by hand, so the inflated root
     * becomes a child of this view; that root must be a TableLayout or the cast below throws.
     */
    private fun initViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.table_rows, this, false)
        addView(view)

        // Every child view of the layout is required; a missing one is reported by its resource name
        fun requireView(id: Int): View =
            ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every lookup goes through requireView, so a layout missing any of the 42 day views fails
        // here at construction instead of later in setData; a view of the wrong type fails on its
        // cast.
        mBinding = TableRowsBinding(
            view as TableLayout,
            requireView(R.id.day5_divider),
            requireView(R.id.day5_check) as ImageView,
            requireView(R.id.day5_hours_layout) as LinearLayout,
            requireView(R.id.day5_hours) as TextView,
            requireView(R.id.day5_layout) as LinearLayout,
            requireView(R.id.day5_name) as TextView,
            requireView(R.id.day1_divider),
            requireView(R.id.day1_check) as ImageView,
            requireView(R.id.day1_hours_layout) as LinearLayout,
            requireView(R.id.day1_hours) as TextView,
            requireView(R.id.day1_layout) as LinearLayout,
            requireView(R.id.day1_name) as TextView,
            requireView(R.id.day4_divider),
            requireView(R.id.day4_check) as ImageView,
            requireView(R.id.day4_hours_layout) as LinearLayout,
            requireView(R.id.day4_hours) as TextView,
            requireView(R.id.day4_layout) as LinearLayout,
            requireView(R.id.day4_name) as TextView,
            requireView(R.id.day2_divider),
            requireView(R.id.day2_check) as ImageView,
            requireView(R.id.day2_hours_layout) as LinearLayout,
            requireView(R.id.day2_hours) as TextView,
            requireView(R.id.day2_layout) as LinearLayout,
            requireView(R.id.day2_name) as TextView,
            requireView(R.id.day7_divider),
            requireView(R.id.day7_check) as ImageView,
            requireView(R.id.day7_hours_layout) as LinearLayout,
            requireView(R.id.day7_hours) as TextView,
            requireView(R.id.day7_layout) as LinearLayout,
            requireView(R.id.day7_name) as TextView,
            requireView(R.id.day6_divider),
            requireView(R.id.day6_check) as ImageView,
            requireView(R.id.day6_hours_layout) as LinearLayout,
            requireView(R.id.day6_hours) as TextView,
            requireView(R.id.day6_layout) as LinearLayout,
            requireView(R.id.day6_name) as TextView,
            requireView(R.id.day3_divider),
            requireView(R.id.day3_check) as ImageView,
            requireView(R.id.day3_hours_layout) as LinearLayout,
            requireView(R.id.day3_hours) as TextView,
            requireView(R.id.day3_layout) as LinearLayout,
            requireView(R.id.day3_name) as TextView
        )

        DependencyInjector.get(context)

        // Each of the seven rows gets its own listener object, built from this view and an integer
        // argument.
        mBinding.rowA2.setOnClickListener(ActionClickListener(this, 3))
        mBinding.rowA4.setOnClickListener(ClickActions(this, 2))
        mBinding.rowA7.setOnClickListener(ViewClickListener(this, 1))
        mBinding.rowA3.setOnClickListener(ViewClickListener2(this, 1))
        mBinding.rowA1.setOnClickListener(ClickHandler(this, 0))
        mBinding.rowA6.setOnClickListener(ViewClickDispatcher(this, 2))
        mBinding.rowA5.setOnClickListener(app.listeners3.ClickHandler(this, 1))
    }

    /**
     * Finds which hours layout was tapped by matching its id against the seven day ids, whose
     * position in the list is the index into dateList; an id not in the list matches nothing and
     * the method returns without effect.
     */
    fun onDayViewClicked(view: View) {
        val daysIdList = arrayListOf(
            R.id.day1_hours_layout,
            R.id.day2_hours_layout,
            R.id.day3_hours_layout,
            R.id.day4_hours_layout,
            R.id.day5_hours_layout,
            R.id.day6_hours_layout,
            R.id.day7_hours_layout
        )

        for (i in 0..6) {
            if (view.id == daysIdList[i]) {
                if (dateList != null) {
                    // The date is parsed before the hours check, so a date string that
                    // LocalDate.parse rejects throws even for a day that has no hours.
                    val localDate = LocalDate.parse(dateList!![i])
                    val hours = hoursMap[dateList!![i]]
                    // A date missing from hoursMap, or one mapped to an empty list, returns
                    // without notifying the listener.
                    if (hours == null || hours.isEmpty()) {
                        return
                    } else {
                        hoursListener?.onHoursClicked(localDate)
                        return
                    }
                } else {
                    return
                }
            }
        }
    }

    /**
     * Requires dateList to hold at least seven parseable dates, since indices 0 to 6 are read
     * directly; a shorter array throws an IndexOutOfBoundsException.
     */
    fun setData(
        hoursMap: TreeMap<String, List<String>>,
        signedDaysMap: HashMap<String, Boolean>,
        dateList: Array<String>,
        isWeekSignature: Boolean,
        timeCardDate: LocalDate,
        employeeId: Long
    ) {
        // Both are kept so that later taps can resolve a day index to its date and its hours.
        this.hoursMap = hoursMap
        this.dateList = dateList

        // Joda's asShortText uses the default locale, so a Monday date shows "Mon" in English.
        mBinding.textB2.text = LocalDate.parse(dateList[0]).dayOfWeek().asShortText
        mBinding.textB4.text = LocalDate.parse(dateList[1]).dayOfWeek().asShortText
        mBinding.textB7.text = LocalDate.parse(dateList[2]).dayOfWeek().asShortText
        mBinding.textB3.text = LocalDate.parse(dateList[3]).dayOfWeek().asShortText
        mBinding.textB1.text = LocalDate.parse(dateList[4]).dayOfWeek().asShortText
        mBinding.textB6.text = LocalDate.parse(dateList[5]).dayOfWeek().asShortText
        mBinding.textB5.text = LocalDate.parse(dateList[6]).dayOfWeek().asShortText

        // Copies each day's list with toMutableList, so removing the leading total below leaves
        // the lists in hoursMap unchanged; a date with no entry gives null.
        val listHours = arrayListOf(
            hoursMap.get(dateList[0])?.toMutableList(),
            hoursMap.get(dateList[1])?.toMutableList(),
            hoursMap.get(dateList[2])?.toMutableList(),
            hoursMap.get(dateList[3])?.toMutableList(),
            hoursMap.get(dateList[4])?.toMutableList(),
            hoursMap.get(dateList[5])?.toMutableList(),
            hoursMap.get(dateList[6])?.toMutableList()
        )

        // The six view lists below share one order, so entry i of each list belongs to the same
        // day cell and to dateList[i].
        val daysHourList = arrayListOf(
            mBinding.textA2,
            mBinding.textA4,
            mBinding.textA7,
            mBinding.textA3,
            mBinding.textA1,
            mBinding.textA6,
            mBinding.textA5
        )

        val hourLayouts = arrayListOf(
            mBinding.rowA2,
            mBinding.rowA4,
            mBinding.rowA7,
            mBinding.rowA3,
            mBinding.rowA1,
            mBinding.rowA6,
            mBinding.rowA5
        )

        val dayNames = arrayListOf(
            mBinding.textB2,
            mBinding.textB4,
            mBinding.textB7,
            mBinding.textB3,
            mBinding.textB1,
            mBinding.textB6,
            mBinding.textB5
        )

        val dayDividers = arrayListOf(
            mBinding.divider2,
            mBinding.divider4,
            mBinding.divider7,
            mBinding.divider3,
            mBinding.divider1,
            mBinding.divider6,
            mBinding.divider5
        )

        val dayLayouts = arrayListOf(
            mBinding.rowB2,
            mBinding.rowB4,
            mBinding.rowB7,
            mBinding.rowB3,
            mBinding.rowB1,
            mBinding.rowB6,
            mBinding.rowB5
        )


        val dayCheckers = arrayListOf(
            mBinding.icon2,
            mBinding.icon4,
            mBinding.icon7,
            mBinding.icon3,
            mBinding.icon1,
            mBinding.icon6,
            mBinding.icon5
        )

        // Keeps only the first child of each hours layout and drops the entry views an earlier
        // setData call added, so repeated calls do not stack duplicates.
        for (i in 0..6) {
            val layout = hourLayouts[i]
            layout.removeViews(1, layout.childCount - 1)
        }


        for (i in 0..6) {
            // A signed week styles every day alike and ignores both weekends and the timecard
            // date.
            if (isWeekSignature) {
                dayNames[i].setTextColor(ContextCompat.getColor(context, R.color.green))
                dayLayouts[i].setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                dayDividers[i].setBackgroundColor(ContextCompat.getColor(context, R.color.green))
            } else {
                // Joda numbers days by ISO rules, with 6 for Saturday and 7 for Sunday, so weekend
                // cells get the gray background.
                if (LocalDate.parse(dateList[i]).dayOfWeek().get() == 6 || LocalDate.parse(dateList[i]).dayOfWeek().get() == 7) {
                    dayLayouts[i].setBackgroundColor(ContextCompat.getColor(context, R.color.gray3))
                } else {
                    dayLayouts[i].setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                }
                // Checked after the weekend rule, so the timecard date's green background wins
                // even when that date falls on a weekend.
                if (LocalDate.parse(dateList[i]) == timeCardDate) {
                    dayNames[i].setTextColor(ContextCompat.getColor(context, R.color.white))
                    dayLayouts[i].setBackgroundColor(ContextCompat.getColor(context, R.color.green))
                    dayDividers[i].setBackgroundColor(ContextCompat.getColor(context, R.color.green))
                } else {
                    dayNames[i].setTextColor(ContextCompat.getColor(context, R.color.gray1))
                    dayDividers[i].setBackgroundColor(ContextCompat.getColor(context, R.color.gray4))
                }
            }

            // Compared with true, so a date missing from signedDaysMap hides the check mark the
            // same way false does.
            if (signedDaysMap.get(dateList[i]) == true)
                dayCheckers[i].visibility = View.VISIBLE
            else
                dayCheckers[i].visibility = View.GONE
        }


        for (i in 0..6) {
            val hoursList = listHours[i]
            // A null or empty list shows "--" in the day's hours text and adds no entry views.
            if (!hoursList.isNullOrEmpty()) {
                // A first entry without letters is the day's hours; the remaining entries are listed below
                if (!hoursList.first().contains(Regex("[A-Za-z]"))) {
                    // For example, ["8.00", "Sick 2.00"] puts "8.00" in the hours text and lists
                    // only "Sick 2.00", while ["Sick 8.00"] leaves the text empty and lists that
                    // entry.
                    daysHourList[i].text = hoursMap[dateList[i]]?.first()
                    hoursList.removeAt(0)
                } else {
                    daysHourList[i].text = ""
                }
                for (hour in hoursList) {
                    // Inflated with the day's hours layout as parent but not attached, so its
                    // layout params fit that layout; it is then added explicitly on the next
                    // lines.
                    val hoursTextView = LayoutInflater.from(context)
                        .inflate(R.layout.custom_hour_week_view, hourLayouts[i], false) as TextView
                    hoursTextView.text = hour
                    hourLayouts[i].addView(hoursTextView)
                }
            } else {
                daysHourList[i].text = "--"
            }
        }
    }

    /**
     * Has the same effect as assigning hoursListener directly.
     */
    fun setListener(hoursClickedListener: HoursClickedListener) {
        this.hoursListener = hoursClickedListener
    }

    companion object {
        const val FIRST_DAY_INDEX = 0
    }
}
