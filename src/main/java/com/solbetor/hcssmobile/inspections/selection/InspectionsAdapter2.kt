/*
 * Feeds a RecyclerView with job headers and inspection rows through ListAdapter, which diffs each
 * submitted list with InspectionDiffCallback2. Each AdapterItem carries its own viewType, so
 * getItemViewType, onCreateViewHolder and the holders agree: 0 builds a HeaderViewHolder over
 * TwoTextBinding and 1 an ItemViewHolder over ItemRowBinding2. ItemViewHolder fills a row from an
 * InspectionRelation, wires its click and delete listeners, and draws a colored badge with the
 * share of inspection items that have been answered.
 */
package com.solbetor.hcssmobile.inspections.selection

import app.jha.ClickActions
import androidx.core.content.ContextCompat
import com.solbetor.hcssmobile.R
import app.ui.binding.ItemRowBinding2
import app.ui.binding.TwoTextBinding
import dates.isToday
import app.ui.graphics.TextDrawable
import app.filemanager.DrawableColors.getContrastColor
import inspection.InspectionRelation
import app.inspections.listeners.DeleteInspectionClickListener
import app.model3.InspectionItem.ItemTypeValue.NO_SELECTION
import androidx.viewbinding.ViewBinding

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import java.text.DateFormat

import kotlin.math.roundToInt

class InspectionsAdapter2(
    val context: Context,
    val useAlternateText: Boolean,
    val listener: InProgressInspectionsFragment
) : ListAdapter<InspectionsAdapter2.AdapterItem, RecyclerView.ViewHolder>(
    InspectionDiffCallback2
) {

    /**
     * Built once from the constructor context and shared by every holder created in
     * onCreateViewHolder.
     */
    val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = inflater
        // The AdapterItem subclasses only produce 0 and 1; any other viewType throws
        // IllegalStateException from error().
        return when (viewType) {
            1 -> {
                val itemBinding = ItemRowBinding2.inflate(inflater, parent, false)
                ItemViewHolder(
                    itemBinding,
                    context,
                    useAlternateText,
                    listener
                )
            }
            0 -> {
                val itemBinding = TwoTextBinding.inflate(inflater, parent, false)
                HeaderViewHolder(itemBinding)
            }
            else -> {
                error("Recycler Item Created With Invalid View Type")
            }
        }
    }

    /**
     * Header items report 0 and Item items report 1, which match the branches of
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = currentList[position].viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holder classes extend BaseViewHolder, and the matching viewType makes sure each
        // holder gets the item kind its bind expects.
        val viewHolder = holder as BaseViewHolder
        val item = currentList[position]

        viewHolder.bind(item)
    }

    /**
     * uniqueKey decides item identity in the diff callback. An Item's key is its header title
     * followed by the inspection id, so the same inspection under another job header counts as a
     * different row.
     */
    sealed class AdapterItem(
        val uniqueKey: String,
        val viewType: Int,
        private val label: String
    ) {

        /**
         * Both subclasses override this to return headerTitle, which is the same value they pass
         * as label.
         */
        open fun getLabel(): String = label

        data class Item(
            val headerTitle: String,
            val inspectionRelation: InspectionRelation
        ) : AdapterItem(
            headerTitle + inspectionRelation.inspection.id,
            1,
            headerTitle
        ) {
            override fun getLabel(): String = headerTitle
        }

        data class Header(
            val headerTitle: String
        ) : AdapterItem(
            headerTitle,
            0,
            headerTitle
        ) {
            override fun getLabel(): String = headerTitle
        }
    }

    sealed class BaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: AdapterItem)
    }

    class HeaderViewHolder(val binding: TwoTextBinding) : BaseViewHolder(binding) {
        override fun bind(item: AdapterItem) {

            binding.secondText.text = item.getLabel()
        }
    }

    class ItemViewHolder(
        val binding: ItemRowBinding2,
        val context: Context,
        val useAlternateText: Boolean,
        val listener: InProgressInspectionsFragment
    ) : BaseViewHolder(binding) {

        /**
         * Short time and date formats in the default locale, created once per holder and reused on
         * every bind.
         */
        private val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
        private val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT)

        override fun bind(item: AdapterItem) {
            // The cast throws ClassCastException if a Header is bound here; the viewType mapping
            // keeps headers out of this holder.
            val inspectionRelation = (item as AdapterItem.Item).inspectionRelation
            val inspection = inspectionRelation.inspection

            // Scheduled inspections show the job line, using the code when useAlternateText is set
            // and the description otherwise, and hide the delete menu and the note. Other
            // inspections show the menu and the note and hide the job line.
            if (inspection.isScheduled) {
                binding.menuButton.visibility = View.GONE
                binding.labelThree.visibility = View.GONE
                binding.labelOne.visibility = View.VISIBLE

                val job = inspectionRelation.job
                binding.labelOne.text =
                    if (useAlternateText) job.code else job.description
            } else {
                binding.menuButton.visibility = View.VISIBLE
                binding.labelThree.visibility = View.VISIBLE
                binding.labelOne.visibility = View.GONE
            }

            val formInfo = inspectionRelation.inspectionFormInfo

            binding.labelTwo.text = formInfo.name

            val employeeInfo = inspectionRelation.employeeInfo
            // An inspection without employee info shows an empty code.
            val code = employeeInfo?.code ?: ""
            binding.labelFour.text = code
            val note = inspection.note
            binding.labelThree.text = note
            val dateTime = inspection.creationTime

            // Inspections created today show only the creation time; all other days show only the
            // date.
            val format = if (dateTime.isToday()) timeFormat else dateFormat
            binding.titleView.text = format.format(dateTime)

            // Item Click Listener
            val clickListener = ClickActions(2, this, inspection)
            binding.detailLayout.setOnClickListener(clickListener)

            // Menu Button Listener
            val deleteListener = DeleteInspectionClickListener(this, inspection)
            binding.menuButton.setOnClickListener(deleteListener)

            // Pixel size of header_size, used as the font size of the badge.
            val size = context.resources.getDimensionPixelSize(
                R.dimen.header_size
            )

            val inspectionRelations = inspectionRelation.inspectionItems

            // An item counts as answered when its status is anything other than NO_SELECTION.
            var completed = inspectionRelations
                .count { it.inspectionItem.itemStatus != NO_SELECTION }

            // Equipment forms count the equipment as one extra item, done when the inspection has equipment
            val formInfoType = formInfo.isEquipmentType
            // Example: an equipment form with 4 items, 3 of them answered and equipment set, gives
            // 4 of 5, so 80; without equipment it gives 3 of 5, so 60.
            val percentage = if (formInfoType) {
                val inspectionHasEquip = inspection.equipmentId != 0L
                val equipmentDependentCompletion = if (formInfoType && !inspectionHasEquip) 0 else 1
                completed += equipmentDependentCompletion
                (completed * 100.0) / (inspectionRelations.size + 1)
            } else {
                if (inspectionRelations.isEmpty()) {
                    // A non-equipment form with no items shows 100% rather than dividing by zero.
                    100.0
                } else {
                    (completed * 100.0) / inspectionRelations.size
                }
            }.roundToInt()

            // Below 50% blend low to medium, otherwise medium to high
            val qualityLow = percentage < 50
            // colorProgress stretches each half onto 0..100. For example, 30% becomes 60 between
            // low and medium, 80% becomes 60 between medium and high, and 100% gives full high.
            val colorProgress = if (qualityLow) percentage * 2 else (percentage - 50) * 2

            val colorStart = if (qualityLow) R.color.progress_low else R.color.progress_medium
            val colorEnd = if (qualityLow) R.color.progress_medium else R.color.progress_high

            val startValue = ContextCompat.getColor(context, colorStart)
            val endValue = ContextCompat.getColor(context, colorEnd)

            // ArgbEvaluator blends each ARGB channel by the fraction colorProgress/100 and returns
            // the color boxed, hence the cast to Int.
            val bgColor = ArgbEvaluator().evaluate(colorProgress.toFloat() / 100, startValue, endValue) as Int
            val textColor = getContrastColor(bgColor)

            val shape = RectShape()
            val typeFace = Typeface.create("sans-serif-light", 0)

            // The badge text is the rounded percentage, for example "80%", drawn bold in an oval
            // filled with the blended color.
            val textDrawableBuilder = TextDrawable(
                text = "$percentage%",
                color = bgColor,
                textColor = textColor,
                borderThickness = 0f,
                height = -1,
                width = -1,
                shape = OvalShape(),
                font = typeFace,
                fontSize = size,
                radius = 0F,
                isBold = true,
                toUpperCase = false
            )
            binding.iconView.setImageDrawable(textDrawableBuilder)
        }
    }
}
