/*
 * Shows one day's history entries in a bottom sheet, grouped into a draft section and a sent
 * section. The caller sets headerTextId, mDate and iconEntries before the fragment is created.
 * onCreate restores those values from saved state if there is any, then builds the adapter once.
 * onViewCreated fills the header label and attaches the list. Each row is bound by looking up its
 * job in the account's database. onSaveInstanceState writes the same three keys that onCreate
 * reads.
 */
package com.solbetor.hcssmobile.history

import account.AccountUtils
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.history.calendar.BottomSheetExpander
import app.history.calendar.ModuleSelectClickListener
import app.clicks.ClickHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.history.CalendarDay.CalendarIconEntry
import app.data.DatabaseManager
import app.ui.binding.ConstraintRecyclerBinding
import app.ui.binding.FrameTextBinding
import databinding.HistoryEntryBinding
import app.filemanager.SectionedRecyclerAdapter
import injection.DependencyInjector
import java.time.format.DateTimeFormatter
import java.util.TreeMap
import javax.inject.Inject

class HistoryBottomSheetDialogFragment : BottomSheetDialogFragment() {
    @Inject
    lateinit var mDatabaseManager: DatabaseManager
    private lateinit var mBinding: ConstraintRecyclerBinding
    var adapter: EntryAdapter? = null
    @StringRes
    var headerTextId = 0
    lateinit var mDate: String
    val dateFormatter = DateTimeFormatter.ofPattern("MM-dd-yyyy")
    var iconEntries = ArrayList<CalendarIconEntry>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before any row is bound, because binding reads mDatabaseManager.
        DependencyInjector.get(requireContext()).inject(this)
        // Saved values take precedence. On first creation there is no Bundle, so the values the
        // caller set are kept.
        headerTextId = savedInstanceState?.getInt(ARG_HEADER_TEXT) ?: headerTextId
        // On first creation mDate must already be set, or reading the lateinit property throws.
        mDate = savedInstanceState?.getString(ARG_DATE) ?: mDate
        iconEntries = (
            savedInstanceState
                ?.getParcelableArrayList(ARG_ICON_ENTRIES) ?: iconEntries
            )
        // The adapter is built only from the entries present at this point. Later changes to
        // iconEntries do not reach it.
        if (adapter == null) adapter = EntryAdapter(iconEntries)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.bottom_sheet_dialog_fragment, container, false)
        mBinding = ConstraintRecyclerBinding.bind(view)
        dialog?.setOnShowListener(BottomSheetExpander())
        return mBinding.root
    }

    // On wide landscape screens, limit the sheet width to 550dp.
    override fun onResume() {
        super.onResume()
        val configuration = activity?.resources?.configuration
        // The sheet is resized only in landscape when the screen is wider than 550dp. Otherwise
        // the default layout is kept.
        val configurationInvalid = configuration == null ||
            configuration.orientation != Configuration.ORIENTATION_LANDSCAPE ||
            configuration.screenWidthDp <= 550
        if (configurationInvalid) return
        // Converts 550dp to pixels with rounding. For example, density 2.625 gives 1443.75 + 0.5,
        // which truncates to 1444.
        val width = (550 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ARG_HEADER_TEXT, headerTextId)
        outState.putString(ARG_DATE, mDate)
        outState.putParcelableArrayList(ARG_ICON_ENTRIES, iconEntries)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val headerText = resources.getString(headerTextId)
        // The header label is the header string followed by the date in parentheses.
        val headerContained = headerText + " (" + mDate + ")"
        mBinding.label.text = headerContained
        val layoutManager = LinearLayoutManager(context)
        mBinding.list.layoutManager = layoutManager
        mBinding.list.adapter = adapter

        val divider = DividerItemDecoration(mBinding.list.context, DividerItemDecoration.VERTICAL)
        mBinding.list.addItemDecoration(divider)
        mBinding.icon.setOnClickListener(ClickHandler(this, 1))
    }

    inner class EntryAdapter : SectionedRecyclerAdapter<RecyclerView.ViewHolder> {
        /**
         * A TreeMap orders false before true. When both states exist, section 0 is drafts and
         * section 1 is sent; when only one state exists, there is a single section 0.
         */
        private val sectionedEntries: TreeMap<Boolean, MutableList<CalendarIconEntry>> =
            TreeMap<Boolean, MutableList<CalendarIconEntry>>()
        var activity: HistoryActivity? = null
        override fun getSectionItemViewType(section: Int): Int {
            return VIEW_TYPE_ITEM
        }

        constructor(iconEntries: ArrayList<CalendarIconEntry>)
            : super() {
            iconEntries.forEach {
                // A section list is created the first time its key appears. Entries keep their
                // input order within each section.
                if (!sectionedEntries.keys.contains(it.isSent)) sectionedEntries.put(it.isSent, ArrayList())
                sectionedEntries[it.isSent]!!.add(it)
            }
            notifyDataSetChanged()
        }

        override fun getItemIdAt(section: Int, position: Int): Long {
            // Walks the ordered key set to map a section index to its key. For example, with both
            // keys present, section 1 maps to true.
            val isSent: Boolean = sectionedEntries.keys.elementAt(section)
            // Any entry asked for by id must have a non-null id, or this throws.
            return sectionedEntries[isSent]!![position].id!!
        }

        override fun getSectionItemCount(section: Int): Int {
            val isSent = sectionedEntries.keys.elementAt(section)
            return sectionedEntries[isSent]!!.size
        }

        override fun getSectionCount(): Int {
            return sectionedEntries.keys.size
        }

        override fun getHeaderViewType(section: Int): Int {
            return VIEW_TYPE_HEADER
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Any view type other than the item type gets a header holder.
            if (viewType == VIEW_TYPE_ITEM) {
                val itemBinding = HistoryEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return EntryViewHolder(itemBinding)
            }
            val headerBinding = FrameTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SectionHeaderViewHolder(headerBinding)
        }

        override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, section: Int) {
            // With fewer than two sections the header is hidden, so a single-state day shows no
            // section title.
            if (getSectionCount() < 2)
                (holder as SectionHeaderViewHolder).setHeaderVisibility(View.GONE)
            else
                (holder as SectionHeaderViewHolder).setHeaderVisibility(View.VISIBLE)
            val isSent = sectionedEntries.keys.elementAt(section)
            (holder as SectionHeaderViewHolder).binding.let {
                if (isSent) {
                    it.text.text =
                        resources.getString(R.string.sent).uppercase()
                } else {
                    it.text.text =
                        resources.getString(R.string.draft).uppercase()
                }
            }
        }

        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, section: Int, position: Int) {
            // The account and database lookup run on every bind, on the calling thread.
            val account = AccountUtils.getAccount(context)
            val isSent = sectionedEntries.keys.elementAt(section)
            val historyRecord: CalendarIconEntry = sectionedEntries[isSent]!![position]
            // Entries without a jobId are not filled in and get no click listener.
            if (historyRecord.jobId == null)
                return
            val job = mDatabaseManager.getDatabase(account).syncDao()
                .findEntityById(historyRecord.jobId!!)
            val code = job.code

            (holder as EntryViewHolder).binding.let {
                it.label.text = code
                it.list.text = job.name
                when {
                    // Rejected is checked first, so an entry that is both rejected and sent shows
                    // as rejected.
                    historyRecord.isTimeCardRejected -> {
                        it.refresh.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_grey, 0, 0, 0)
                        it.refresh.text = resources.getString(R.string.rejected).uppercase()
                    }
                    historyRecord.isSent -> {
                        it.refresh.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_circle_white, 0, 0, 0)
                        it.refresh.text = resources.getString(R.string.sent).uppercase()
                    }
                    else -> {
                        it.refresh.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_expand_more, 0, 0, 0)
                        it.refresh.text = resources.getString(R.string.draft).uppercase()
                    }
                }
            }

            // The listener gets the fragment, this adapter and the bound entry.
            holder.itemView.setOnClickListener(
                ModuleSelectClickListener(this@HistoryBottomSheetDialogFragment, this, historyRecord)
            )
        }

        private inner class EntryViewHolder(val binding: HistoryEntryBinding) :
            RecyclerView.ViewHolder(binding.root)
        private inner class SectionHeaderViewHolder(val binding: FrameTextBinding) : RecyclerView.ViewHolder(binding.root) {
            fun setHeaderVisibility(visibility: Int) {
                // The visibility setting alone would not remove the space the header takes in the
                // list, so the height is changed as well.
                binding.root.visibility = visibility
                // Setting Height of the Section Header to 0 (Hiding it) if less than 2 sections exist.
                if (visibility == View.GONE)
                    binding.root.layoutParams.height = 0
                else
                    binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    companion object {
        /**
         * The view type values must match what getHeaderViewType and getSectionItemViewType
         * return. The Bundle keys are shared by onCreate and onSaveInstanceState.
         */
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val ARG_ICON_ENTRIES = "arg_icon_entries"
        private const val ARG_HEADER_TEXT = "arg_header_text"
        private const val ARG_DATE = "arg_date"
    }
}
