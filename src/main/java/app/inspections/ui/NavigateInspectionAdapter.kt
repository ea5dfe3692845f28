/*
 * Binds the inspection navigation list, turning each SelectionState into a header row or a
 * numbered progress row. getItemViewType maps the state's subtype to a view type, and
 * onCreateViewHolder inflates the header layout or the shared item layout for it. onBindViewHolder
 * fills each row with a numbered oval badge, a palette color chosen by position, and text and
 * progress for its type. Partial updates arrive as a Bundle payload and are applied before the
 * full bind runs anyway.
 */
package app.inspections.ui

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.clicks3.ActionClickListener
import app.clicks3.ActionClickListener2
import app.clicks3.ToggleClickListener
import app.filemanager.ColorPalette
import app.filemanager.DrawableColors
import app.ui.binding.NavigateInspectionHeaderHeaderBinding
import app.ui.binding.RelativeProgressBinding
import app.ui.graphics.TextDrawable
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.inspections.detail.NavigateInspectionFragment
import inspection.SelectionState
import kotlin.math.absoluteValue

class NavigateInspectionAdapter(
    val fragment: NavigateInspectionFragment
) : ListAdapter<SelectionState, RecyclerView.ViewHolder>(NavigateInspectionDiffCallback) {

    /**
     * Eight colors are indexed by row modulo the list size. Entries 5 to 7 repeat entries 3 to 1,
     * so consecutive rows step through the colors and back.
     */
    val colorPalette = ColorPalette(
        listOf(
            -9389313,
            -12081409,
            -14707713,
            -16744715,
            -16750132,
            -16744715,
            -14707713,
            -12081409
        )
    )

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Holder for every non-header row; the background and click listeners are attached once here,
     * so binding only updates view state.
     */
    class InspectionItemViewHolder(
        val binding: RelativeProgressBinding,
        val listener: NavigateInspectionFragment
    ) : RecyclerView.ViewHolder(binding.root) {

        val context = binding.root.context

        init {
            binding.root.background = DrawableColors.createSelectableBackground(context)
            binding.secondLayout.setOnClickListener(ActionClickListener2(this, 2))
            binding.switchView.setOnClickListener(ToggleClickListener(this, 1))
        }

        // Set by the category bind together with progress below and kept on the holder alongside
        // the views.
        @JvmField
        var active = true
        var progress = 0

        // The bar, the count text and the percent all come from the same pair; the percent uses
        // integer division, so 3 of 8 shows 37.
        fun updateProgress(progress: Int, total: Int) {
            binding.progressBar.max = total
            binding.progressBar.progress = progress
            binding.textView.text = context.getString(R.string.title_progress_update, progress, total)
            binding.secondTextView.text = context.getString(R.string.title_percent_complete, progress * 100 / total)
        }

        // The switch is checked when the row is inactive. setActive(false) also adds
        // STRIKE_THRU_TEXT_FLAG to the title, and setActive(true) removes it, while other paint
        // flags are kept.
        fun setActive(active: Boolean) {
            binding.switchView.isChecked = !active
            binding.thirdTextView.paintFlags = binding.thirdTextView.paintFlags.let {
                if (active) it and Paint.STRIKE_THRU_TEXT_FLAG.inv() else it or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }

    }

    /**
     * Type 0 gets the header layout with a cancel listener; types 1, 2 and 3 all get the same
     * progress layout and holder and differ only in how they are bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = NavigateInspectionHeaderHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(binding.root).apply {
                    binding.cancelButton.setOnClickListener(ActionClickListener(fragment, 1))
                }
            }

            1, 3 -> {
                val binding = RelativeProgressBinding.inflate(LayoutInflater.from(parent.context), parent)

                InspectionItemViewHolder(binding, fragment)
            }

            2 -> {
                val binding = RelativeProgressBinding.inflate(LayoutInflater.from(parent.context), parent)

                InspectionItemViewHolder(binding, fragment)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is read, and it must be a Bundle; with no payloads, an empty
        // Bundle matches neither key.
        val payload: Bundle = if (payloads.isNotEmpty()) payloads[0] as Bundle else Bundle()

        // Both keys cast the holder to the item holder, so they only apply to non-header rows; the
        // full bind below reapplies these views as well.
        if (payload.containsKey("changed_selected")) {
            val changedSelected = payload.getBoolean("changed_selected")

            (holder as InspectionItemViewHolder).binding.secondLayout.isSelected = changedSelected
        }

        if (payload.containsKey("changed_is_active")) {
            (holder as InspectionItemViewHolder).setActive(payload.getBoolean("changed_is_active"))
        }

        onBindViewHolder(holder, position)
    }

    /**
     * Deselected is the header, and every state other than BasicInfo and Signatures falls to 2,
     * which the bind casts to Category.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return when {
            item is SelectionState.Deselected -> 0
            item is SelectionState.BasicInfo -> 1
            item is SelectionState.Signatures -> 3
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType != 0) {
            // Badge number: with navigation enabled, position 3 is labelled 3; otherwise it is
            // labelled 4.
            val index2 = if (fragment.getNavigationEnabled()) position else position + 1
            val index1 = index2 - 1
            // An Int's hashCode is its own value, so label 3 gives index1 2 and colors[2].
            // Position 0 with navigation enabled gives index1 -1, whose absolute value keeps the
            // modulo non-negative and selects colors[1].
            val hash = (index1.hashCode()).absoluteValue
            val color = colorPalette.colors[hash % colorPalette.colors.size]
            val colorState = ColorStateList.valueOf(color)
            val text = RectShape()
            val typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
            val contrastColor = DrawableColors.getContrastColor(color)
            // Shows index2 on an oval in the row color, using the derived contrast color and a
            // light sans-serif typeface; every row type gets this drawable and tint.
            val textDrawable = TextDrawable(
                index2.toString(),
                color,
                contrastColor,
                0f,
                -1,
                -1,
                OvalShape(),
                typeface,
                -1,
                0f,
                false,
                false
            )

            when (viewType) {
                1 -> {
                    // Basic Info
                    val item = getItem(position) as SelectionState.BasicInfo

                    (holder as InspectionItemViewHolder).binding.apply {
                        // Progress views start hidden and are shown again only for equipment-type
                        // inspections; GONE there frees their space.
                        switchView.visibility = View.INVISIBLE
                        textView.visibility = View.INVISIBLE
                        secondTextView.visibility = View.INVISIBLE
                        progressBar.visibility = View.INVISIBLE
                        thirdTextView.setText(R.string.title_equipment)
                        imageView.setImageDrawable(textDrawable)
                        progressBar.progressTintList = colorState

                        // For equipment types the bar reads 1 of 1 (100%) once equipmentId is
                        // nonzero, and 0 of 1 (0%) otherwise.
                        val visibility = item.isEquipmentType.let {
                            if (it) View.VISIBLE else View.GONE
                        }

                        progressBar.visibility = visibility
                        textView.visibility = visibility
                        secondTextView.visibility = visibility

                        (holder as InspectionItemViewHolder).updateProgress(if (item.equipmentId != 0L) 1 else 0, 1)
                        secondLayout.isSelected = item.selected
                    }
                }


                2 -> {
                    // Categories
                    val category = getItem(position) as SelectionState.Category
                    val inapplicableItemsCount = category.notApplicableItemsCount
                    val itemsCount = category.totalItemsCount

                    (holder as InspectionItemViewHolder).run {
                        // A category with 5 items, all 5 not applicable, is inactive: its progress
                        // views become INVISIBLE but keep their space, and setActive strikes the
                        // title through.
                        active = itemsCount != inapplicableItemsCount
                        progress = category.completedItemsCount

                        val progress = progress

                        binding.thirdTextView.text = category.name

                        val visibility = if (active) View.VISIBLE else View.INVISIBLE

                        binding.progressBar.visibility = visibility
                        binding.textView.visibility = visibility
                        binding.secondTextView.visibility = visibility

                        binding.imageView.setImageDrawable(textDrawable)
                        binding.progressBar.progressTintList = colorState

                        // Completed items over total items, so 2 completed of 5 shows 40%.
                        updateProgress(progress, itemsCount)
                        setActive(active)
                        binding.secondLayout.isSelected = category.selected
                    }
                }

                3 -> {
                    val item = getItem(position) as SelectionState.Signatures

                    (holder as InspectionItemViewHolder).apply {
                        binding.secondLayout.isSelected = item.selected
                        // Signature rows show only the title, badge and selection state.
                        binding.switchView.visibility = View.INVISIBLE
                        binding.textView.visibility = View.INVISIBLE
                        binding.secondTextView.visibility = View.INVISIBLE
                        binding.progressBar.visibility = View.INVISIBLE
                        binding.progressBar.visibility = View.INVISIBLE
                        binding.thirdTextView.setText(R.string.title_signatures)
                        binding.imageView.setImageDrawable(textDrawable)
                        binding.progressBar.progressTintList = colorState
                    }
                }
            }
        }
    }

}
