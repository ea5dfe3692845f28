/*
 * Lists material entries in named sections, with a header row for each section, and marks the
 * selected entry. onCreate loads the cost types for the current business unit and the current job,
 * then builds the adapter that onCreateView attaches to a RecyclerView. The adapter takes its
 * section order from groupNames and looks up each section's entries in entriesByGroup by name, so
 * every name must have a list there. setSelectedEntryId lets the host move the highlight. Each
 * item holder keeps a removal closure, so a rebind detaches the status observer of its previous
 * entry before it observes the new one.
 */
package com.solbetor.hcssmobile.material

import account.AccountUtils
import android.accounts.Account
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.AccountStoreProvider
import app.data.DatabaseManager
import app.filemanager.DrawableColors
import app.filemanager.SectionedRecyclerAdapter
import app.inspections.ui.DetailClickHandler
import app.listeners3.ActionMenuClickListener
import app.material.ui.MaterialSelectionStatusObserver
import app.model3.CostType
import app.ui.binding.CoordinatorFabDateBinding
import app.ui.binding.VerticalLabelBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.views.DateView
import com.solbetor.hcssmobile.views.SlidingTabLayout
import com.solbetor.hcssmobile.views.VerticalTextView
import injection.DependencyInjector
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import model.MaterialEntry
import java.text.NumberFormat
import java.util.TreeMap

/**
 * Requires the host to implement MaterialSelectionListener; the adapter passes that listener on to
 * every row holder.
 */
open class MaterialSelectionFragment : Fragment() {

    var binding: CoordinatorFabDateBinding? = null

    var repository: DatabaseManager? = null

    var sessionProvider: AccountStoreProvider? = null
    var adapter: MaterialListAdapter? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * Read once in onCreate and not refreshed afterwards.
     */
    var currentJobId: Long = 0
    var listener: MaterialSelectionListener? = null
    var tabLayout: SlidingTabLayout? = null

    /**
     * Redraws every row, but only when the id actually changes. Before onCreate has built the
     * adapter, the call does nothing.
     */
    fun setSelectedEntryId(entryId: Long) {
        if (adapter != null) {
            if (entryId != adapter!!.selectedEntryId) {
                adapter!!.selectedEntryId = entryId
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onAttach(context: Context) {
        DependencyInjector.get(context).inject(this)
        super.onAttach(context)
        try {
            listener = context as MaterialSelectionListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString()
                        + " must implement OnMaterialSelectedListener"
            )
        }
    }

    /**
     * Runs after onAttach, so listener is already set when it is handed to the adapter. The
     * injected repository and sessionProvider must be present.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        val costTypes: List<CostType> = repository!!.getDatabase(AccountUtils.getAccount(context))
            .baseDao().getCostTypes(sessionProvider!!.getConfigStore().getCurrentBusinessUnitFor(context))
        adapter = MaterialListAdapter(context, listener, costTypes, repository!!)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        currentJobId = sessionProvider!!.getConfigStore().getCurrentJobFor(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(
            R.layout.coordinator_fab_date,
            container, false
        )
        // missingId always names the next view to look up, so the exception reports the first
        // required view that is absent.
        var missingId = 2131427500
        val fab = ViewBindings.findChildViewById(rootView, R.id.material_selection_fab) as FloatingActionButton?
        if (fab != null) {
            missingId = 2131429249
            val dateView = ViewBindings.findChildViewById(rootView, R.id.material_selection_date) as DateView?
            if (dateView != null) {
                missingId = 2131429251
                val recyclerView = ViewBindings.findChildViewById(rootView, R.id.material_selection_list) as RecyclerView?
                if (recyclerView != null) {
                    binding = CoordinatorFabDateBinding(rootView as CoordinatorLayout, fab, dateView, recyclerView)
                    recyclerView.adapter = adapter
                    binding!!.recyclerView.setLayoutManager(layoutManager)
                    binding!!.recyclerView.addItemDecoration(
                        DividerItemDecoration(
                            requireContext(),
                            DividerItemDecoration.VERTICAL
                        )
                    )
                    // Clicks on the FAB go to ActionMenuClickListener, created with this fragment
                    // and 1.
                    binding!!.fab.setOnClickListener(ActionMenuClickListener(this, 1))
                    return binding!!.root
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses any open date picker before the binding is dropped, so the dialog does not
        // outlive the view it belongs to.
        val dialog = binding!!.dateView.datePickerDialog
        if (dialog != null) {
            dialog.dismiss()
        }
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Without a tab layout the visibility change has no effect on the tabs.
        if (tabLayout != null) {
            // The tabs are shown while this list is hidden
            tabLayout!!.setVisibility(if (hidden) View.VISIBLE else View.GONE)
        }
    }

    /**
     * A callback interface that all activities containing this fragment must
     * implement. This mechanism allows activities to be notified of item
     * selections.
     */
    interface MaterialSelectionListener {
        /**
         * Callback for when an item has been selected.
         */
        public fun onEntrySelected(entryId: Long)
    }

    /**
     * The view holder for child item views within the
     * [MaterialListAdapter].
     */
    class MaterialItemViewHolder(binding: VerticalLabelBinding, context: Context, listener: MaterialSelectionListener?) :
        RecyclerView.ViewHolder(binding.rootLayout) {
        /**
         * Id of the entry last bound to this row.
         */
        var entryId: Long = 0
        /**
         * Detaches the status observer added by the previous bind, if any.
         */
        var statusRemoval: (() -> Unit)? = null
        val costView: TextView
        val detailView: VerticalTextView
        val imageView: ImageView
        val quantityView: TextView
        val subtitleView: TextView
        val titleView: TextView
        val listener: MaterialSelectionListener?

        init {
            titleView = binding.titleText
            subtitleView = binding.detailText
            quantityView = binding.valueText
            costView = binding.footerText
            imageView = binding.iconView
            detailView = binding.verticalLabel
            // Each row gets its own selectable background from DrawableColors, and
            // onBindItemViewHolder sets the selected state on it.
            binding.rootLayout.setBackground(DrawableColors.createSelectableBackground(context))
            this.listener = listener
            // Clicks on the badge area go to DetailClickHandler, created with this holder and 2.
            binding.badgeLayout.setOnClickListener(DetailClickHandler(this, 2))
        }
    }

    /**
     * titleView stays null until onCreateViewHolder assigns the inflated TextView.
     */
    class HeaderViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        var titleView: TextView? = null
    }

    /**
     * An adapter that shows the material entries grouped in sections.
     * @param context the context
     * @param listener the listener
     * @param costTypes the cost types used to pick the entry icons
     */
    class MaterialListAdapter(private val context: Context, private val listener: MaterialSelectionListener?, private val costTypes: List<CostType>,
            private val repository: DatabaseManager) : SectionedRecyclerAdapter<RecyclerView.ViewHolder>() {
        /**
         * Set up in init to use 0 to 3 fraction digits: 4.0 shows as "4", 2.5 as "2.5" and 1.23456
         * as "1.235". Digit grouping follows the default locale.
         */
        private val numberFormat: NumberFormat = NumberFormat.getInstance()
        /**
         * Sorted by name as a TreeMap, but sections are shown in the order of groupNames. Each
         * name listed there must map to a non-null list, or item count and binding throw.
         */
        var entriesByGroup: TreeMap<String, List<*>?>? = null
        var groupNames: ArrayList<String>? = null
        /**
         * -1 matches no entry, so no row is highlighted.
         */
        var selectedEntryId: Long = -1
        /**
         * A header row is a bare TextView that holds its own title. A child row needs six
         * sub-views and throws if any of them is missing; any other view type is rejected.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            when (viewType) {
                ITEM_TYPE_HEADER -> {
                    val rootView = LayoutInflater.from(context)
                        .inflate(R.layout.list_item_generic_header, parent, false)
                        ?: throw NullPointerException("rootView")
                    val titleView = rootView as TextView
                    val holder = HeaderViewHolder(titleView)
                    holder.titleView = titleView
                    return holder
                }
                ITEM_TYPE_CHILD -> {
                    val itemView: View = LayoutInflater.from(context)
                        .inflate(R.layout.vertical_label_entry, parent, false)
                    // Same first-missing-view scheme as in onCreateView, here for the entry row
                    // layout.
                    var missingId = 2131429224
                    val titleText = ViewBindings.findChildViewById(itemView, R.id.material_entry_title) as TextView?
                    if (titleText != null) {
                        missingId = 2131429225
                        val detailText = ViewBindings.findChildViewById(itemView, R.id.material_entry_detail) as TextView?
                        if (detailText != null) {
                            missingId = 2131429226
                            val iconView = ViewBindings.findChildViewById(itemView, R.id.material_entry_icon) as ImageView?
                            if (iconView != null) {
                                missingId = 2131429227
                                val valueText = ViewBindings.findChildViewById(itemView, R.id.material_entry_value) as TextView?
                                if (valueText != null) {
                                    val rootLayout = itemView as RelativeLayout
                                    missingId = 2131429231
                                    val footerText = ViewBindings.findChildViewById(itemView, R.id.material_entry_footer) as TextView?
                                    if (footerText != null) {
                                        missingId = 2131429232
                                        val verticalLabel = ViewBindings.findChildViewById(itemView, R.id.material_entry_vertical_label) as VerticalTextView?
                                        if (verticalLabel != null) {
                                            val binding = VerticalLabelBinding(
                                                rootLayout, titleText, detailText, iconView, valueText,
                                                rootLayout, footerText, verticalLabel
                                            )
                                            return MaterialItemViewHolder(binding, context, listener)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val resourceName = itemView.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                else -> {
                    throw IllegalArgumentException("Illegal view type: $viewType")
                }
            }
        }

        /**
         * Item ids are entry ids, found by section name and then by index within the section.
         */
        override fun getItemIdAt(section: Int, item: Int): Long {
            return (entriesByGroup!![groupNames!![section]]!![item] as MaterialEntry).entryId
        }

        override fun getSectionItemViewType(section: Int): Int {
            return ITEM_TYPE_CHILD
        }

        /**
         * Throws if the section's name has no list in entriesByGroup.
         */
        override fun getSectionItemCount(section: Int): Int {
            return entriesByGroup!![groupNames!![section]]!!.size
        }

        /**
         * With no groupNames set, the list shows no sections at all.
         */
        override fun getSectionCount(): Int {
            return if (groupNames == null) 0 else groupNames!!.size
        }

        override fun getHeaderViewType(section: Int): Int {
            return ITEM_TYPE_HEADER
        }

        override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, section: Int) {
            val pHolder = holder as HeaderViewHolder
            val groupName: String? = groupNames!![section]
            pHolder.titleView!!.text = groupName
        }

        /**
         * The context passed to the adapter is cast to LifecycleOwner here, both to observe and to
         * detach the entry's status.
         */
        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, section: Int, item: Int) {
            val mHolder = holder as MaterialItemViewHolder
            val groupName: String? = groupNames!![section]
            val entry = entriesByGroup!![groupName]!![item] as MaterialEntry
            mHolder.entryId = entry.entryId
            val account: Account? = AccountUtils.getAccount(context)
            // context must be a LifecycleOwner for this cast to succeed.
            mHolder.statusRemoval?.invoke()
            val statusData = repository.getDatabase(account).safetyDao().findById(entry.entryId)
            // The closure removes every observer that this context registered on that entry's
            // status data.
            mHolder.statusRemoval = { statusData.removeObservers(context as LifecycleOwner) }
            statusData.observe(context as LifecycleOwner,
                MaterialSelectionStatusObserver(this, entry, mHolder))
            // The last matching cost type wins
            var selectedCostType: CostType? = null
            for (costType in costTypes) {
                if (costType.code == entry.getType()) {
                    selectedCostType = costType
                }
            }
            // With no matching cost type, the icon is not set, so a recycled row keeps the icon of
            // its previous entry.
            if (selectedCostType != null) {
                mHolder.imageView.setImageResource(selectedCostType.getIconResId())
            }
            mHolder.titleView.text = entry.getMaterialDescription()
            mHolder.subtitleView.text = entry.getMaterialCode()
            val costView = mHolder.costView
            // For cost type "S" the cost is hours × people, e.g. 8 × 3 shows as "24". Other
            // entries show their stored cost with the unit.
            if (selectedCostType != null && selectedCostType.code == "S") {
                costView.text = context.getString(R.string.format_cost_order, numberFormat.format(entry.getOnSiteHours() * entry.getNumberOfPeople()))
            } else {
                // Other entries show the received quantity with its unit; trim drops whitespace
                // around the formatted text.
                costView.text = context.getString(R.string.format_cost_quantity_unit, numberFormat.format(entry.getReceived()), entry.getUnit()).trim()
            }

            val quantityText: String = context
                .getString(R.string.format_quantity_unit, numberFormat.format(entry.getInstalled()), entry.getUnit()).trim()
            mHolder.quantityView.text = quantityText
            val selected: Boolean = entry.getEntryId() == selectedEntryId
            // The highlight comes from the row's selected state, which matches only the entry
            // equal to selectedEntryId.
            mHolder.itemView.isSelected = selected
        }

        companion object {
            /**
             * getSectionItemViewType and getHeaderViewType return only these two types, so
             * onCreateViewHolder never receives any other value from them.
             */
            private const val ITEM_TYPE_CHILD = 1
            private const val ITEM_TYPE_HEADER = 0
        }

        /**
         * Runs after the property initializers, so numberFormat already exists when its limits are
         * set.
         */
        init {
            numberFormat.minimumFractionDigits = 0
            numberFormat.maximumFractionDigits = 3
        }
    }
}
