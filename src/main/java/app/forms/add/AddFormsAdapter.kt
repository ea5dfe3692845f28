/*
 * Shows a flat list of category headers and form entries in a RecyclerView, using one of three row
 * layouts per entry. getItemViewType sends each Header to the header row and each Item to the
 * regular or the disabled row according to its isDisabled flag. onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder reads the type again and casts the holder to
 * suit, so the three view-type constants must agree across all three methods. Clicks on header and
 * regular rows go to the activity's callbacks. New lists are diffed with ItemDiffCallback.
 */
package app.forms.add

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model3.FormEnum
import com.solbetor.hcssmobile.R
import app.ui.binding.IconLabelBinding
import app.ui.binding.SubtitleCardBinding
import app.ui.binding.TextOnlyBinding
import com.solbetor.hcssmobile.forms.add.AddFormsActivity

/**
 * Both constructor arguments are the activity: context is used to resolve colors, drawables and
 * strings, and listener receives onHeaderClicked and onItemClicked.
 */
class AddFormsAdapter(
    private val context: AddFormsActivity,
    private val listener: AddFormsActivity,
) : ListAdapter<AddFormRecyclerItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * The Item class maps to two view types. For example, an Item with isDisabled true gets
     * VIEW_TYPE_DISABLED (2) and the subtitle card layout, and any other Item gets VIEW_TYPE_ITEM
     * (1).
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is AddFormRecyclerItem.Header -> VIEW_TYPE_HEADER
            is AddFormRecyclerItem.Item -> if (item.isDisabled) VIEW_TYPE_DISABLED else VIEW_TYPE_ITEM
            else -> throw UnsupportedOperationException("Unknown view type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                // The layout is inflated with attachToRoot false because RecyclerView attaches the
                // row itself. The cast needs text_only's root to be a TextView, or it throws
                // ClassCastException.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.text_only, parent, false)
                val binding = TextOnlyBinding.bind(view as TextView)
                HeaderViewHolder(binding, listener)
            }

            VIEW_TYPE_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.icon_label, parent, false)
                val binding = IconLabelBinding.bind(view)
                FormViewHolder(binding, context, listener)
            }

            VIEW_TYPE_DISABLED -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.subtitle_card, parent, false)
                val binding = SubtitleCardBinding.bind(view)
                // No listener is passed to this holder, so disabled rows get no click handler from
                // this adapter.
                ActionViewHolder(binding, context)
            }

            else -> throw UnsupportedOperationException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's type is worked out again from the position, so each cast below matches the
        // holder that onCreateViewHolder built for that type.
        when (getItemViewType(position)) {
            VIEW_TYPE_HEADER -> {
                val header = getItem(position) as AddFormRecyclerItem.Header

                with((holder as HeaderViewHolder)) {
                    binding.text.apply {
                        text = header.title
                        // The click handler is replaced on every bind, so a recycled holder
                        // reports the header it shows now and not an earlier one.
                        setOnClickListener { listener.onHeaderClicked(header, holder) }
                    }
                }
            }
            VIEW_TYPE_ITEM -> {
                val item = getItem(position) as AddFormRecyclerItem.Item

                with((holder as FormViewHolder)) {
                    binding.apply {
                        // A hidden item is collapsed by making it GONE and giving it a 0x0 size,
                        // so the row takes no space in the list.
                        if (item.isHidden) {
                            rootLayout.visibility = View.GONE
                            rootLayout.layoutParams = RecyclerView.LayoutParams(0, 0)
                        } else {
                            // Holders are recycled, so a visible item must restore full width and
                            // wrap-content height in case its holder last showed a hidden row.
                            rootLayout.visibility = View.VISIBLE
                            rootLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        }
                        
                        // utilize existing icon view for form icon
                        iconView.setImageResource(getFormIcon(item.feature.formEnum))

                        // SRC_IN keeps the icon's shape and paints it in the form's tint. CREATED
                        // and HYBRID forms become green, and both PDF kinds become red.
                        val color = ContextCompat.getColor(context, getFormTintColor(item.feature.formEnum))
                        iconView.setColorFilter(color, PorterDuff.Mode.SRC_IN)

                        labelText.text = item.title
                        rootLayout.setOnClickListener { listener.onItemClicked(item, holder) }
                    }
                }
            }
            VIEW_TYPE_DISABLED -> {
                val item = getItem(position) as AddFormRecyclerItem.Item

                with((holder as ActionViewHolder)) {
                    // The disabled row repeats the hide/show handling of the regular row, but it
                    // dims the icon to half opacity and sets no click handler.
                    binding.apply {
                        if (item.isHidden) {
                            rootLayout.visibility = View.GONE
                            rootLayout.layoutParams = RecyclerView.LayoutParams(0, 0)
                        } else {
                            rootLayout.visibility = View.VISIBLE
                            rootLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        }

                        // dim the icon
                        iconView.alpha = 0.5f

                        // utilize existing icon view for form icon
                        iconView.setImageResource(getFormIcon(item.feature.formEnum))
                        val color = ContextCompat.getColor(context, getFormTintColor(item.feature.formEnum))
                        iconView.setColorFilter(color, PorterDuff.Mode.SRC_IN)

                        // Only the title changes per bind. The subtitle, text colors and drawable
                        // are set once when the holder is created.
                        titleText.text = item.title
                    }
                }
            }
            else -> throw UnsupportedOperationException("Unknown view type")
        }
    }

    companion object {
        /**
         * These values only need to be distinct, because they are used only inside this adapter to
         * pair layouts with holders.
         */
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_DISABLED = 2

        /**
         * The when is exhaustive over FormEnum with no else branch, so adding an enum value breaks
         * the build until that value gets a color here.
         */
        private fun getFormTintColor(formEnum: FormEnum): Int {
            return when (formEnum) {
                FormEnum.CREATED, FormEnum.HYBRID -> R.color.consumable_green
                FormEnum.PDF, FormEnum.NON_FILLABLE_PDF -> R.color.icon_red
            }
        }

        /**
         * Returns a drawable resource id. PDF and NON_FILLABLE_PDF share one icon, and CREATED and
         * HYBRID each have their own.
         */
        private fun getFormIcon(formEnum: FormEnum): Int {
            return when (formEnum) {
                FormEnum.CREATED -> R.drawable.ic_status_created
                FormEnum.HYBRID -> R.drawable.ic_status_hybrid
                FormEnum.PDF, FormEnum.NON_FILLABLE_PDF -> R.drawable.ic_status_pdf
            }
        }

        private val diffCallback = ItemDiffCallback()

        private class ItemDiffCallback : DiffUtil.ItemCallback<AddFormRecyclerItem>() {

            // checks to represent same object
            override fun areItemsTheSame(oldItem: AddFormRecyclerItem, newItem: AddFormRecyclerItem): Boolean {
                // Identity is class plus title plus isHidden. So hiding a category makes its
                // header and items count as new entries rather than as changes to the old ones.
                return oldItem::class == newItem::class && oldItem.title == newItem.title && oldItem.isHidden == newItem.isHidden
            }

            // checks to represent data consistency
            override fun areContentsTheSame(oldItem: AddFormRecyclerItem, newItem: AddFormRecyclerItem): Boolean {
                // Headers compare only class and title. Items also compare isDisabled and the form
                // type, so a form that turns disabled is reported as changed and rebound, which
                // switches it to the other view type.
                return oldItem::class == newItem::class && oldItem.title == newItem.title &&
                    (oldItem !is AddFormRecyclerItem.Item || newItem !is AddFormRecyclerItem.Item ||
                        (oldItem.isDisabled == newItem.isDisabled && oldItem.feature.formEnum == newItem.feature.formEnum))
            }
        }
    }

    /**
     * The header's root view is the TextView itself, so the whole row is the click target.
     */
    private class HeaderViewHolder(val binding: TextOnlyBinding, val listener: AddFormsActivity) : RecyclerView.ViewHolder(binding.text)

    private class FormViewHolder(
        val binding: IconLabelBinding,
        val context: AddFormsActivity,
        val listener: AddFormsActivity,
    ) : RecyclerView.ViewHolder(binding.rootLayout)

    private class ActionViewHolder(
        val binding: SubtitleCardBinding,
        val context: AddFormsActivity,
    ) : RecyclerView.ViewHolder(binding.rootLayout) {
        /**
         * init runs once for each holder created, so this styling stays in place across every
         * later rebind of the disabled row.
         */
        init {
            val subtitle = context.getString(R.string.add_forms_disabled_incidents)

            binding.apply {
                subtitleText.apply {
                    text = subtitle
                }

                titleText.setTextColor(ContextCompat.getColor(context, R.color.primaryIcon))
                subtitleText.setTextColor(ContextCompat.getColor(context, R.color.primaryIcon))
                subtitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_group_white), null, null, null)
                // compoundDrawablePadding takes pixels, so this gap is 10 px whatever the screen
                // density.
                subtitleText.compoundDrawablePadding = 10

                // The tint applies only to the compound drawable set above, not to the subtitle's
                // text color.
                subtitleText.apply { TextViewCompat.setCompoundDrawableTintList(this, ContextCompat.getColorStateList(context, R.color.consumable_yellow)) }
            }
        }
    }

}
