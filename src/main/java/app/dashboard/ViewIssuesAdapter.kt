/*
 * Shows date headers and time card issue rows in a RecyclerView through ListAdapter diffing.
 * Headers get relative or full date labels. Each item row shows a flagged or clean status icon,
 * the first detail's cost code with a count of extra codes, any revision, and a plural error
 * count. Clicking a row passes its data to the issues dialog through MultiActionClickListener. No
 * change payload is defined, so every change causes a full rebind.
 */
package app.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.forms.detail.MultiActionClickListener
import app.model3.TransmissionType
import app.parcel2.ViewIssuesItemBinding
import app.ui.binding.SimpleItemBinding
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.dashboard.ViewIssuesDialog
import java.util.Locale
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import transaction.ViewIssuesRecyclerItem
import transaction.ViewIssuesRecyclerItem.Header
import transaction.ViewIssuesRecyclerItem.Item
import transaction.ViewIssuesRecyclerItem.Type.HEADER
import transaction.ViewIssuesRecyclerItem.Type.ITEM
import androidx.core.content.ContextCompat

class ViewIssuesAdapter(
  private val context: Context,
  private val compact: Boolean,
  private val clickListener: ViewIssuesDialog
) : ListAdapter<ViewIssuesRecyclerItem, RecyclerView.ViewHolder>(DashboardBinder) {

  object DashboardBinder : DiffUtil.ItemCallback<ViewIssuesRecyclerItem>() {
    /**
     * Rows count as the same only when the items are equal.
     */
    override fun areItemsTheSame(
      oldItem: ViewIssuesRecyclerItem,
      newItem: ViewIssuesRecyclerItem
    ) = oldItem == newItem

    override fun areContentsTheSame(
      oldItem: ViewIssuesRecyclerItem,
      newItem: ViewIssuesRecyclerItem
    ) =
      oldItem.type == newItem.type && when (oldItem.type) {
        HEADER -> (oldItem as Header) == (newItem as Header)
        // Two item rows differ in content only when their header's reviewedDate values differ.
        ITEM -> (oldItem as Item).cyroLiaInfo.header.entity.reviewedDate() ==
          (newItem as Item).cyroLiaInfo.header.entity.reviewedDate()
      }
  }

  class HeaderViewHolder(val binding: SimpleItemBinding) :
    RecyclerView.ViewHolder(binding.rootLayout as LinearLayout)

  inner class ItemViewHolder(val binding: ViewIssuesItemBinding) :
    RecyclerView.ViewHolder(binding.rootLayout as ConstraintLayout)

  override fun getItemViewType(position: Int) = getItem(position).type.ordinal

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      HEADER.ordinal -> LayoutInflater.from(context).let {
        HeaderViewHolder(SimpleItemBinding.inflate(it, parent))
      }
      ITEM.ordinal ->
        LayoutInflater.from(context).inflate(R.layout.view_issues_item, parent, false).let {
          ItemViewHolder(ViewIssuesItemBinding.bind(it))
        }
      else -> throw IllegalArgumentException("Unrecognized view type")
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (getItem(position).type) {
      HEADER -> (getItem(position) as Header).let { header ->
        val date = LocalDate(header.date, DateTimeZone.UTC)
        val today = LocalDate()
        val headerText =
          when (date) {
            today -> context.resources.getString(R.string.today)
            today.minusDays(1) -> context.resources.getString(R.string.yesterday)
            today.plusDays(1) -> context.resources.getString(R.string.tomorrow)
            else -> date.toString("EEEE, MMMM dd, yyyy", Locale.getDefault())
          }
        ((holder as HeaderViewHolder).binding.labelText as TextView).setText(headerText)
      }
      ITEM -> (getItem(position) as Item).also { item ->
        val cyroLiaInfo = item.cyroLiaInfo
        with(holder as ItemViewHolder) {
          holder.itemView.setOnClickListener(
            MultiActionClickListener(2, clickListener, cyroLiaInfo)
          )
          with(binding) {
            // Every row uses the time card icon and label, whatever the item holds.
            TransmissionType.TIME_CARD.let { timeCard ->
              iconView.setImageDrawable(
                ContextCompat.getDrawable(context, timeCard.drawableId)
              )

              // A row with any flagged item gets the red error icon; otherwise it gets the green
              // check.
              statusIcon.setImageDrawable(
                when {
                  cyroLiaInfo.hasFlaggedItem() ->
                    ContextCompat.getDrawable(context, R.drawable.ic_error_red_18dp)
                  else ->
                    ContextCompat.getDrawable(context, R.drawable.ic_check_circle_green_18dp)
                }
              )

              subtitleView.setText(timeCard.stringId)
            }

            rootLayout.layoutParams =
              rootLayout.layoutParams.apply {
                // Rounds the dimension to the nearest pixel, so 72.6 px becomes 73.
                height = (context.resources.getDimension(R.dimen.two_lines_item_height) + .5).toInt()
              }

            with(countView) {
              visibility = View.VISIBLE

              // first() throws when details is empty, so each item must carry at least one detail.
              val costDetail = cyroLiaInfo.details.first().entity

              with(cyroLiaInfo) {
                val initialSubtitle = if (compact) costDetail.costCodeCode else costDetail.costCodeDescription

                val additionalTagDescription =
                  if (costCodeGuids.size > 1) {
                    val additionalTagCount = costCodeGuids.size - 1
                    context.resources
                      .getQuantityString(
                        R.plurals.additional_cost_code_count,
                        additionalTagCount,
                        additionalTagCount
                      )
                      .let { initialSubtitle + " " + it }
                  } else {
                    initialSubtitle
                  }

                header.entity.let { timeCard ->
                  text =
                    when {
                      // Only a revision above zero adds the revision suffix.
                      timeCard.revision() > 0 -> {
                        additionalTagDescription +
                          " " +
                          context.resources.getString(
                            R.string.revision_number,
                            timeCard.revision()
                          )
                      }
                      else -> additionalTagDescription
                    }
                }
              }
            }

            with(titleView) {
              // The error count is the number of flags, so a row with no flags still shows the
              // zero form of the plural.
              val errorCount = cyroLiaInfo.flags.size
              text =
                context.resources.getQuantityString(R.plurals.error_count, errorCount, errorCount)
            }
          }
        }
      }
    }
  }
}
