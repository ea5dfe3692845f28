/*
 * Shows inspection forms in a RecyclerView with three row kinds: one row of filter chips, section
 * headers, and form rows with a favorite checkbox. Each RecyclerItem's viewType picks the holder
 * in onCreateViewHolder and the branch in onBindViewHolder. ItemDiffCallback keeps the chip row as
 * one lasting item and sends the filters added and removed as a payload. The payload overload of
 * onBindViewHolder then adds or removes single chips instead of rebuilding the group. Clicks on
 * rows, checkboxes and chips go out through the two listener interfaces.
 */
package com.solbetor.hcssmobile.inspections.add

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.view.descendants
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui.binding.ScrollButtonBinding
import app.ui.binding.SingleTextBinding
import chips.FilterChipGroupBinding
import com.google.android.material.chip.Chip
import com.solbetor.hcssmobile.R
import app.inspection.InspectionFormWithEquipments

/**
 * The activity is used only to resolve the favorites header text.
 */
class AddNewInspectionAdapter(
    private val activity: AddNewInspectionActivity,
    private val onItemTouchListener: ItemTouchListener,
    private val onFilterRemovedListener: FilterRemovedListener
) : ListAdapter<AddNewInspectionAdapter.RecyclerItem, ViewHolder>(diffCallback) {
    companion object {
        @JvmField
        val diffCallback = ItemDiffCallback()
    }

    /**
     * Both callbacks receive the id of the form whose row was touched.
     */
    interface ItemTouchListener {
        fun onItemClick(inspectionFormId: Long)
        fun onItemCheckedChange(inspectionFormId: Long, checked: Boolean)
    }

    /**
     * A type chip reports its own text, while tapping an equipment chip reports that all filters
     * are cleared.
     */
    interface FilterRemovedListener {
        fun onFilterRemoved(text: String)
        fun onFiltersCleared()
    }

    /**
     * The viewType values 0, 1 and 2 must match the branches of onCreateViewHolder and
     * onBindViewHolder. The title is what areContentsTheSame compares for non-chip rows.
     */
    sealed class RecyclerItem(val title: String?, val viewType: Int) {
        /**
         * The title joins name and id, so a form named "Crane" with id 12 has the title "Crane12",
         * and two forms with the same name still compare as different.
         */
        data class Item(val inspectionFormWithEquipments: InspectionFormWithEquipments) : RecyclerItem(inspectionFormWithEquipments.inspectionForm.name + inspectionFormWithEquipments.inspectionForm.id, 2)
        /**
         * A null type marks the favorites section.
         */
        data class Header(val type: String?) : RecyclerItem(type, 1)
        data class FilterChips(val filters: LinkedHashSet<ChipFilter>) : RecyclerItem("filters", 0)
    }

    /**
     * Filters are equal only when both subclass and text match, so a Type "X" and an Equipment "X"
     * are different entries in the set differences.
     */
    sealed class ChipFilter(open val text: String) {
        data class Type(override val text: String) : ChipFilter(text)
        data class Equipment(override val text: String) : ChipFilter(text)

        /**
         * These changes travel in the diff payload list read by the payload overload of
         * onBindViewHolder.
         */
        sealed class FilterChange
        data class Added(val filter: ChipFilter) : FilterChange()
        data class Removed(val filter: ChipFilter) : FilterChange()
    }

    class ItemViewHolder(val binding: ScrollButtonBinding, val onItemTouchListener: ItemTouchListener) : ViewHolder(binding.container)

    class FilterChipsViewHolder(val binding: FilterChipGroupBinding, val onFilterRemovedListener: FilterRemovedListener) : ViewHolder(binding.root) {
        /**
         * The chip is inflated unattached and appended at the end of the group, so chips appear in
         * the order they are added.
         */
        fun addChip(filter: ChipFilter) {
            val chip = LayoutInflater.from(binding.root.context).inflate(R.layout.filter_chip_no_icon, binding.root, false) as Chip

            chip.text = filter.text

            when(filter) {
                is ChipFilter.Equipment -> {
                    chip.setOnClickListener {
                        onFilterRemovedListener.onFiltersCleared()
                    }
                }
                is ChipFilter.Type -> {
                    chip.setOnClickListener {
                        onFilterRemovedListener.onFilterRemoved(filter.text)
                    }
                }
            }
            binding.root.addView(chip)
        }
    }

    class HeaderViewHolder(val binding: SingleTextBinding) : ViewHolder(binding.rootText)

    class ItemDiffCallback : DiffUtil.ItemCallback<RecyclerItem>() {
        override fun areItemsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem): Boolean {
            // The one chip row stays the same item while its filters change, so they change through the payload.
            if (oldItem is RecyclerItem.FilterChips && newItem is RecyclerItem.FilterChips) return true
            // Headers and form rows are the same item only when the data class fields are all
            // equal.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem): Boolean {
            if (oldItem is RecyclerItem.FilterChips && newItem is RecyclerItem.FilterChips) return oldItem.filters == newItem.filters
            // Form rows compare name plus id, and headers compare their type.
            return oldItem.title == newItem.title
        }

        override fun getChangePayload(oldItem: RecyclerItem, newItem: RecyclerItem): Any? {
            return  if (oldItem is RecyclerItem.FilterChips && newItem is RecyclerItem.FilterChips) {
                // If old is {Type A, Type B} and new is {Type B, Equipment X}, the payload is
                // [Added(Equipment X), Removed(Type A)].
                val addChanges = newItem.filters.minus(oldItem.filters).map { ChipFilter.Added(it) as ChipFilter.FilterChange }
                val removeChanges =  oldItem.filters.minus(newItem.filters).map { ChipFilter.Removed(it) as ChipFilter.FilterChange }

                addChanges + removeChanges
            } else {
                null
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            0 -> {
                FilterChipsViewHolder(FilterChipGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false), onFilterRemovedListener)
            }
            1 -> {
                HeaderViewHolder(SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent))
            }
            2 -> {
                ItemViewHolder(ScrollButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false), onItemTouchListener)
            }
            else -> {
                throw IllegalArgumentException("Unrecognized view type")
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload entry is read.
        val payload = payloads.firstOrNull()

        // Any other payload, or none, falls back to a full bind.
        if (payload is List<*> && holder is FilterChipsViewHolder) {
            payload.filterIsInstance<ChipFilter.FilterChange>().forEach { change ->
                when (change) {
                    is ChipFilter.Added -> {
                        holder.addChip(change.filter)
                    }

                    is ChipFilter.Removed -> {
                        // The chip is matched by text alone, so the first chip with equal text is
                        // removed.
                        val chip = (holder.binding.root.descendants.firstOrNull { (it as Chip).text == change.filter.text })
                        if (chip != null) holder.binding.root.removeView(chip)
                    }
                }
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                holder as FilterChipsViewHolder
                val item = getItem(position) as RecyclerItem.FilterChips
                // A recycled chip holder keeps its chips, so this list tells whether the group
                // still needs its first fill.
                val chips = holder.binding.root.descendants.toList()

                // Don't regenerate chips if they already exist; the payload variant of onBindViewHolder
                // applies the added and removed filters of this list instead.
                if (chips.isEmpty()) {
                    item.filters.forEach {
                        holder.addChip(it)
                    }
                }
            }
            2 -> {
                holder as ItemViewHolder
                val item = getItem(position) as RecyclerItem.Item
                
                (holder.binding.scrollButton as CheckBox).setOnCheckedChangeListener(null)
                (holder.binding.container).setOnClickListener(null)
                
                holder.binding.apply {
                    (scrollButton as CheckBox).apply {
                        // Both listeners were cleared above, so setting the recycled box's checked
                        // state here does not call out with another form's id.
                        isChecked = item.inspectionFormWithEquipments.inspectionForm.favorite
                        setOnCheckedChangeListener { buttonView, isChecked ->
                            holder.onItemTouchListener.onItemCheckedChange(item.inspectionFormWithEquipments.inspectionForm.id, isChecked)
                        }
                    }
                    badgeView.text = item.inspectionFormWithEquipments.inspectionForm.name
                    container.setOnClickListener {
                        holder.onItemTouchListener.onItemClick(item.inspectionFormWithEquipments.inspectionForm.id)
                    }
                }
            }
            1 -> {
                holder as HeaderViewHolder
                val item = getItem(position) as RecyclerItem.Header
                
                // A null type is the favorites section, which shows the localized favorites label.
                if (item.type == null) {
                    holder.binding.textView.text = activity.getString(R.string.favorites)
                } else {
                    holder.binding.textView.text = item.type
                }
            }
        }
    }
}
