/*
 * Shows calendar history as a vertical list of module rows, each holding its own seven-column grid
 * of days whose cells show a badge icon for each day. The outer adapter reads groupedItems, a
 * sorted map from module to days. When mPreferredModules is not empty, the first rows map to the
 * first keys in that order, and one extra row merges the days of every remaining key. Each
 * ModuleViewHolder owns an ItemAdapter that reads the holder's items list and the section position
 * set in bind, so bind must set both before it notifies the inner adapter. Cell clicks go to the
 * hosting activity through OnItemClickListener.
 */
package com.solbetor.hcssmobile.history

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.parcel2.SignTMBinding
import app.history.calendar.HistoryIndexComparator
import app.history.calendar.HistoryModule
import com.solbetor.hcssmobile.R
import app.ui.binding.VerticalTextBinding
import java.util.TreeMap

/**
 * Outer adapter for the history screen. historyActivity supplies resources and must itself
 * implement OnItemClickListener. itemWidth is the layout size that cell icon sizes are derived
 * from.
 */
class HistoryModuleAdapter(
    private val historyActivity: HistoryActivity,
    val mPreferredModules: ArrayList<HistoryModule>,
    val mSortedModules: ArrayList<HistoryModule>,
    private val itemWidth: Int
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Module-to-days map ordered by HistoryIndexComparator, which receives this adapter. It starts
     * with no entries. Row positions index into its key order, so rows follow that comparator's
     * order.
     */
    val groupedItems: TreeMap<HistoryModule, List<CalendarDay>> = TreeMap<HistoryModule, List<CalendarDay>>(HistoryIndexComparator<HistoryModule>(this)).apply { putAll(arrayOf<Pair<HistoryModule, List<CalendarDay>>>()) }
    /**
     * The activity doubles as the cell click listener, so HistoryActivity has to implement
     * OnItemClickListener for this assignment to compile.
     */
    val listener: OnItemClickListener = historyActivity
    /**
     * Read once at construction from the is_wide boolean resource. Cells combine it with the
     * current orientation to choose the compact portrait sizing.
     */
    private val isTablet: Boolean = historyActivity.resources.getBoolean(R.bool.is_wide)
    /**
     * One pool is handed to the inner lists of single-module rows, so their day cells can be
     * reused across rows. The merged row's list is not given it.
     */
    private val sharedViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Every outer row uses the same layout, so viewType is ignored. The view is not attached here
     * because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return ModuleViewHolder(VerticalTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Without preferred modules there is one row per map key. With them there is one row per
     * preferred module plus the merged row, e.g. three preferred modules give four rows no matter
     * how many keys the map holds.
     */
    override fun getItemCount(): Int {
        return if (mPreferredModules.isEmpty()) {
            groupedItems.size
        } else {
            mPreferredModules.size + 1
        }
    }

    /**
     * Chooses between the merged row and a single-module row, fills the holder through bind, and
     * toggles the divider view that closes off the list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val moduleViewHolder = holder as ModuleViewHolder
        val isPreferredList = mPreferredModules.isNotEmpty()

        // Only the last row in preferred mode lands here, since getItemCount allows exactly one
        // position past the preferred count.
        if (isPreferredList && position >= mPreferredModules.size) {
            val key = HistoryModule.OTHER_TRANSACTIONS
            // Keys are read by index from the sorted key set. With two preferred modules and five
            // keys, the loop below merges the days of keys 2, 3 and 4, in that order, into one
            // list.
            val allWeekModules = groupedItems.keys
            val weeklyListOfCalendarItems: MutableList<CalendarDay> = arrayListOf()
            // we're in "Other Transactions" list after preferred modules.
            for (i in mPreferredModules.size until groupedItems.size) {
                // The !! holds because each index comes from the map's own keys. elementAt walks
                // the set from its start on every call.
                weeklyListOfCalendarItems.addAll(groupedItems[allWeekModules.elementAt(i)]!!)
            }
            // Binds under OTHER_TRANSACTIONS so bind puts the label at the top. The inner adapter
            // then sees sectionPosition equal to the preferred count, which gives these cells
            // wrapped height.
            moduleViewHolder.bind(key, weeklyListOfCalendarItems, position)
            // The merged row always shows its divider, since it is the final row.
            moduleViewHolder.container.visibility = View.VISIBLE
        } else {
            // The row position maps straight to the key at that index, so in preferred mode the
            // first keys of the sorted map, one per preferred module, are the ones shown.
            // elementAt throws if the map holds fewer keys than the position asks for.
            val key = groupedItems.keys.elementAt(position)
            val value = groupedItems[key]
            if (value != null) {
                // The pool is set before bind, which refreshes and measures the inner list.
                moduleViewHolder.itemsRecyclerView.setRecycledViewPool(sharedViewPool);
                moduleViewHolder.bind(key, value, position)
                // Only the row at the map's last index shows the divider. Holders are recycled, so
                // the GONE branch is needed to clear a divider that an earlier bind left visible.
                if (position == groupedItems.size - 1) {
                    moduleViewHolder.container.visibility = View.VISIBLE
                } else {
                    moduleViewHolder.container.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Inner so it can use historyActivity and the preferred list. Each holder owns one inner grid,
     * set up once in init and refreshed through bind.
     */
    @SuppressLint("RestrictedApi")
    inner class ModuleViewHolder(val binding: VerticalTextBinding): RecyclerView.ViewHolder(binding.root) {
        val itemsRecyclerView: RecyclerView = binding.list
        /**
         * Named container, but it is the binding's divider view, whose visibility onBindViewHolder
         * sets.
         */
        val container: View = binding.divider
        /**
         * Days for this row, read directly by the inner ItemAdapter. bind replaces the list before
         * notifying that adapter. Entries are nullable, and null days are skipped when cells bind.
         */
        private var items: List<CalendarDay?> = emptyList()
        /**
         * One inner adapter per holder, reused across rebinds rather than recreated.
         */
        private val itemAdapter = ItemAdapter()

        init {
            // Seven columns put one week on each grid line. A list of 14 days therefore shows as
            // two lines, and position / 7 is the week index used for shading.
            itemsRecyclerView.layoutManager = GridLayoutManager(historyActivity, 7)
            itemsRecyclerView.adapter = itemAdapter
            // Horizontal orientation draws the divider beside each cell rather than under it. It
            // is added once here because init runs once per holder, and every extra decoration
            // would draw again.
            itemsRecyclerView.addItemDecoration(DividerItemDecoration(historyActivity, DividerItemDecoration.HORIZONTAL))
        }

        /**
         * Points the inner grid at a new list, then fixes the row frame to the height the grid
         * needs for that content. Resetting to wrapped height first keeps a recycled holder from
         * being measured at the height pinned by its last bind.
         */
        fun bind(module: HistoryModule, list: List<CalendarDay>, sectionPosition: Int) = with(binding) {
            // Measure the row at its wrapped size, then pin the frame to that height.
            frame.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            itemsRecyclerView.layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT

            // Must be set before notifyDataSetChanged, since the inner adapter's getItemCount and
            // onBindViewHolder read this field.
            items = list
            verticalLabel.setText(module.moduleName)
            // The outer position drives shading parity and marks the merged row for the inner
            // cells.
            itemAdapter.sectionPosition = sectionPosition
            itemAdapter.notifyDataSetChanged()
            // Both specs are UNSPECIFIED, so the root is measured with no width or height limit
            // and reports the height its content asks for.
            binding.root.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            val height = binding.root.measuredHeight
            // Pinning the frame to the measured number keeps the row that tall. The list, switched
            // to MATCH_PARENT on the next line, then fills exactly that height.
            frame.layoutParams.height = height
            itemsRecyclerView.layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
            // The combined row can be many weeks tall, so its label sits at the top. Single-module
            // rows center the label on the row's height, at its start (the list leaves it that room).
            if(module == HistoryModule.OTHER_TRANSACTIONS) {
                (verticalLabel.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.TOP
            } else {
                (verticalLabel.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL or Gravity.START
            }
        }

        /**
         * Grid adapter for one row's days. As an inner class it reads the holder's items and the
         * outer adapter's fields, so it keeps no list of its own.
         */
        inner class ItemAdapter() :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {

                /**
                 * Copy of the outer row position, set by bind before each refresh. It is 0 until
                 * then.
                 */
                var sectionPosition = 0

                /**
                 * Every cell inflates the same layout. It is not attached to the parent because
                 * RecyclerView attaches it.
                 */
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    return ItemViewHolder(SignTMBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                }

                /**
                 * The count follows the holder's current items, null entries included.
                 */
                override fun getItemCount(): Int {
                    return items.size
                }

                /**
                 * Binds one day cell. It sets shading, icon size, row height, badge icon, label
                 * visibility and click handler, in that order.
                 */
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val itemViewHolder = holder as ItemViewHolder
                    // shade alternating sections, and alternating week rows in sections longer than one week
                    var isInvertedRow = false
                    // Worked through: a one-week row at section 3 is shaded throughout. A
                    // multi-week row at section 0 shades position 9 (week 1, and 0 != 1) but not
                    // position 3 (week 0); at section 1 it is the reverse. Lists shorter than
                    // seven days are never shaded.
                    if(sectionPosition % 2 == 1 && items.size == 7) {
                        isInvertedRow = true
                    } else if (items.size > 7 && sectionPosition % 2 != position / 7 % 2) {
                        isInvertedRow = true
                    }

                    val item = items[position]
                    // A null day leaves the cell as it was: no background, icon or listener is set
                    // for it.
                    item?.let {
                        if(isInvertedRow) {
                            (itemViewHolder.binding.root as ConstraintLayout).setBackgroundColor(
                                ContextCompat.getColor(historyActivity, R.color.history_module_start_module_color))
                        } else {
                            (itemViewHolder.binding.root as ConstraintLayout).setBackgroundColor(Color.TRANSPARENT)
                        }
                        // A phone in portrait gets 8sp labels and icons half of itemWidth, e.g. 96
                        // gives 48. Tablets, or phones in landscape, get a quarter, 24 for the
                        // same width.
                        if (!isTablet && historyActivity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            with(itemViewHolder.binding) {
                                label.textSize = 8f
                                val bodyImage = icon as ImageView
                                bodyImage.layoutParams.width = itemWidth / 2
                                bodyImage.layoutParams.height = itemWidth / 2
                            }
                        } else {
                            (itemViewHolder.binding.icon as ImageView).layoutParams.width = itemWidth / 4
                            (itemViewHolder.binding.icon as ImageView).layoutParams.height = itemWidth / 4
                        }
                        // True only for cells of the merged row, whose sectionPosition equals the
                        // preferred count.
                        if (mPreferredModules.isNotEmpty() && sectionPosition == mPreferredModules.size) {
                            // the last item in preferred modules should wrap content because it is "Remaining Transactions"
                            (itemViewHolder.binding.root as ConstraintLayout).layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        } else {
                            // all other ConstraintLayouts should match the parent, which will be the RecyclerView, which will match the parent, etc.
                            (itemViewHolder.binding.root as ConstraintLayout).layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                        }
                        (itemViewHolder.binding.icon as ImageView).setImageDrawable(
                            if (item.entries.isNotEmpty()) run iconDrawable@{
                                // all is true on an empty list, but this branch runs only when
                                // entries exist, so allSent means every entry of the day is sent.
                                val allSent = item.entries.all { it.isSent }
                                // The day's own iconModule, not the row's module, chooses the
                                // icon.
                                val module = item.iconModule
                                // Drawables are loaded through the day's own context rather than
                                // through historyActivity.
                                val ctx = item.mContext
                                // The base badge picks the colour family: the badged_sent layers
                                // get white icons and the badged_normal layers get accent icons.
                                // In both, the result_icon layer is replaced by a module icon.
                                val layerDrawable = if (allSent) {
                                    (ResourcesCompat.getDrawable(
                                        ctx.resources,
                                        R.drawable.badged_sent,
                                        null
                                    ) as LayerDrawable).apply {
                                        // One entry and several entries load different icon
                                        // variants for each module. Modules not listed fall back
                                        // to the logo icon.
                                        if (item.entries.size == 1) {
                                            when (module) {
                                                HistoryModule.DIARY -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.daily_logs_alt_white_24dp, null))
                                                HistoryModule.PHOTO -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.photo_white_24dp, null))
                                                HistoryModule.TIME_CARD -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.time_card_white_24dp, null))
                                                HistoryModule.MATS_SUBS -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.mats_subs_white_24dp, null))
                                                HistoryModule.MEETINGS -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.meetings_white_24dp, null))
                                                HistoryModule.INSPECTIONS -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.inspection_white_24dp, null))
                                                HistoryModule.INCIDENTS -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.incident_white_24dp, null))
                                                HistoryModule.FORMS -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.forms_white_24dp, null))
                                                HistoryModule.JHA -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.jha_white_24dp, null))
                                                HistoryModule.OBSERVATIONS -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.observation_white_24dp, null))
                                                HistoryModule.MAINTENANCE -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.maintenance_white_24dp, null))
                                                else -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.logo_white_24dp, null))
                                            }
                                        } else {
                                            when (module) {
                                                HistoryModule.DIARY -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.daily_logs_white_24dp, null))
                                                HistoryModule.PHOTO -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.photo_alt_white_24dp, null))
                                                HistoryModule.TIME_CARD -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.time_card_alt_white_24dp, null))
                                                HistoryModule.MATS_SUBS -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.mats_subs_alt_white_24dp, null))
                                                HistoryModule.MEETINGS -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.meetings_alt_white_24dp, null))
                                                HistoryModule.INSPECTIONS -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.inspection_alt_white_24dp, null))
                                                HistoryModule.INCIDENTS -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.incident_alt_white_24dp, null))
                                                HistoryModule.FORMS -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.forms_alt_white_24dp, null))
                                                HistoryModule.JHA -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.jha_alt_white_24dp, null))
                                                HistoryModule.OBSERVATIONS -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.observation_alt_white_24dp, null))
                                                HistoryModule.MAINTENANCE -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.maintenance_alt_white_24dp, null))
                                                else -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.logo_white_24dp, null))
                                            }
                                        }
                                    }
                                } else {
                                    (ResourcesCompat.getDrawable(
                                        ctx.resources,
                                        R.drawable.badged_normal,
                                        null
                                    ) as LayerDrawable).apply {
                                        // Same choice by module and entry count as the sent
                                        // branch, with accent-coloured icons.
                                        if (item.entries.size == 1) {
                                            when (module) {
                                                HistoryModule.DIARY -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.daily_logs_alt_accent_24dp, null))
                                                HistoryModule.PHOTO -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.photo_accent_24dp, null))
                                                HistoryModule.TIME_CARD -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.time_card_accent_24dp, null))
                                                HistoryModule.MATS_SUBS -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.mats_subs_accent_24dp, null))
                                                HistoryModule.MEETINGS -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.meetings_accent_24dp, null))
                                                HistoryModule.INSPECTIONS -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.inspection_accent_24dp, null))
                                                HistoryModule.INCIDENTS -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.incident_accent_24dp, null))
                                                HistoryModule.FORMS -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.forms_accent_24dp, null))
                                                HistoryModule.JHA -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.jha_accent_24dp, null))
                                                HistoryModule.OBSERVATIONS -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.observation_accent_24dp, null))
                                                HistoryModule.MAINTENANCE -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.maintenance_accent_24dp, null))
                                                else -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.logo_accent_24dp, null))
                                            }
                                        } else {
                                            when (module) {
                                                HistoryModule.DIARY -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.daily_logs_accent_24dp, null))
                                                HistoryModule.PHOTO -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.photo_alt_accent_24dp, null))
                                                HistoryModule.TIME_CARD -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.time_card_alt_accent_24dp, null))
                                                HistoryModule.MATS_SUBS -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.mats_subs_alt_accent_24dp, null))
                                                HistoryModule.MEETINGS -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.meetings_alt_accent_24dp, null))
                                                HistoryModule.INSPECTIONS -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.inspection_alt_accent_24dp, null))
                                                HistoryModule.INCIDENTS -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.incident_alt_accent_24dp, null))
                                                HistoryModule.FORMS -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.forms_alt_accent_24dp, null))
                                                HistoryModule.JHA -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.jha_alt_accent_24dp, null))
                                                HistoryModule.OBSERVATIONS -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.observation_alt_accent_24dp, null))
                                                HistoryModule.MAINTENANCE -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.maintenance_alt_accent_24dp, null))
                                                else -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.logo_accent_24dp, null))
                                            }
                                        }
                                    }
                                }
                                // One rejected entry on a time-card day overrides the badge built
                                // above. The edited badge is returned from the labelled run block,
                                // and the earlier layer drawable is dropped.
                                for (entry in item.entries) {
                                    if (module == HistoryModule.TIME_CARD && entry.isTimeCardRejected) {
                                        return@iconDrawable (ResourcesCompat.getDrawable(
                                            ctx.resources,
                                            R.drawable.badged_edited,
                                            null
                                        ) as LayerDrawable).apply {
                                            // Still keyed on entry count, so a day with one entry
                                            // and a day with several get different time-card
                                            // icons.
                                            if (item.entries.size == 1) {
                                                when (module) {
                                                    HistoryModule.TIME_CARD -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.time_card_white_24dp, null))
                                                    else -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.logo_white_24dp, null))
                                                }
                                            } else {
                                                when (module) {
                                                    HistoryModule.TIME_CARD -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.time_card_alt_white_24dp, null))
                                                    else -> setDrawableByLayerId(R.id.result_icon, ResourcesCompat.getDrawable(ctx.resources, R.drawable.logo_white_24dp, null))
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached only when no rejected time-card entry was found.
                                layerDrawable
                            } else {
                                // Days with no entries get a transparent drawable, so a recycled
                                // cell does not keep the previous day's icon.
                                ColorDrawable(Color.TRANSPARENT)
                            }
                        )
                        // The label shows only when at least one entry is not sent. For example,
                        // two entries with one unsent show it, and two sent entries hide it.
                        itemViewHolder.binding.label.visibility = if (item.entries.all { it.isSent } || item.entries.isEmpty()) View.GONE else View.VISIBLE
                        (itemViewHolder.binding.root as ConstraintLayout).setOnClickListener { listener.onItemClick(item) }
                    }
                }

                /**
                 * The root is cast to ConstraintLayout here and in onBindViewHolder, so the
                 * inflated layout's root must be one or a ClassCastException follows.
                 */
                inner class ItemViewHolder(val binding: SignTMBinding): RecyclerView.ViewHolder(binding.root as ConstraintLayout)

            }
    }

    /**
     * Receives the tapped CalendarDay. It is implemented by the activity passed to the adapter.
     */
    interface OnItemClickListener {
        fun onItemClick(item: CalendarDay)
    }
}
