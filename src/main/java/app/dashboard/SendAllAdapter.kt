/*
 * Shows a send-all list of date headers and transaction rows in a RecyclerView through ListAdapter
 * diffing. Each position's type ordinal selects the view holder. Headers show relative or full
 * dates. Item rows show job text, extra tag counts and revision, and route clicks to the send-all
 * dialog. When a change payload carries the button-state flag, the three-argument bind refreshes
 * only the menu button instead of the whole row.
 */
package app.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageCardBinding
import app.ui.binding.SimpleItemBinding
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.dashboard.SendAllDialog
import inspection.add.InspectionClickListener
import java.util.Locale
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import transaction.SendAllRecyclerItem
import transaction.SendAllRecyclerItem.Header
import transaction.SendAllRecyclerItem.Item
import transaction.SendAllRecyclerItem.Type.HEADER
import transaction.SendAllRecyclerItem.Type.ITEM
import transaction.SendableTransaction
import androidx.core.content.ContextCompat

class SendAllAdapter(
  private val context: Context,
  private val compact: Boolean,
  private val clickListener: SendAllDialog
) : ListAdapter<SendAllRecyclerItem, RecyclerView.ViewHolder>(DashboardBinder) {

  object DashboardBinder : DiffUtil.ItemCallback<SendAllRecyclerItem>() {

    /**
     * A difference in sent or ready makes two equal items count as different items, so DiffUtil
     * treats such a row as removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: SendAllRecyclerItem, newItem: SendAllRecyclerItem): Boolean {
      // equal items must also share the same sent and ready state
      return oldItem == newItem &&
        when (oldItem.type) {
          HEADER -> true
          ITEM -> (oldItem as Item).sendableTransaction.run {
            sent == (newItem as Item).sendableTransaction.sent && ready == newItem.sendableTransaction.ready
          }
        }
    }

    override fun areContentsTheSame(oldItem: SendAllRecyclerItem, newItem: SendAllRecyclerItem): Boolean {
      // Types are compared first so that the casts below cannot fail. For example, an item whose
      // associatedId and transactionType both match counts as unchanged, even if other fields
      // differ.
      return oldItem.type == newItem.type && when (oldItem.type) {
        HEADER -> (oldItem as Header) == (newItem as Header)
        ITEM -> (oldItem as Item).sendableTransaction.run {
          associatedId == (newItem as Item).sendableTransaction.associatedId &&
            transactionType == newItem.sendableTransaction.transactionType
        }
      }
    }

    /**
     * Only called for pairs that areItemsTheSame accepted but whose contents differ. Returning
     * null makes RecyclerView do a full rebind.
     */
    override fun getChangePayload(oldItem: SendAllRecyclerItem, newItem: SendAllRecyclerItem): Any? {
      // Headers never produce a payload.
      if (oldItem.type == ITEM) {
        val oldT = (oldItem as Item).sendableTransaction
        val newT = (newItem as Item).sendableTransaction

        if (oldT.sent != newT.sent || oldT.ready != newT.ready) {
          return Bundle().apply { putBoolean("check_button_state_changed", true) }
        }
      }
      return null
    }
  }

  class HeaderViewHolder(val binding: SimpleItemBinding) : RecyclerView.ViewHolder(binding.rootLayout as LinearLayout)

  inner class ItemViewHolder(val binding: ImageCardBinding, val context: Context) :
    RecyclerView.ViewHolder(binding.rootView) {

    /**
     * Used by both the full bind and the payload-only bind. The menu button is tinted green when
     * ready and gray otherwise, and it shows the upload cloud when sent and the crossed-out cloud
     * when not.
     */
    fun bindTransaction(sendableTransaction: SendableTransaction) {
      with(binding) {
        menuButton.apply {
          setColorFilter(
            if (sendableTransaction.ready) ContextCompat.getColor(
              context,
              R.color.green_400
            )
            else ContextCompat.getColor(context, R.color.gray_400)
          )
          setImageDrawable(
            if (sendableTransaction.sent) ContextCompat.getDrawable(
              context,
              R.drawable.ic_cloud_upload_36dp
            )
            else ContextCompat.getDrawable(context, R.drawable.ic_cloud_off_36dp)
          )
        }
      }
    }
  }

  /**
   * Returns the type ordinal, which onCreateViewHolder matches against HEADER and ITEM. Any other
   * value throws.
   */
  override fun getItemViewType(position: Int) = getItem(position).type.ordinal

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      HEADER.ordinal -> LayoutInflater.from(context).let {
        HeaderViewHolder(SimpleItemBinding.inflate(it, parent))
      }
      // attachToRoot is false because RecyclerView adds the view itself.
      ITEM.ordinal -> LayoutInflater.from(context).inflate(R.layout.image_card, parent, false).let {
        ItemViewHolder(ImageCardBinding.bind(it), context)
      }
      else -> throw IllegalArgumentException("Unrecognized view type")
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (getItem(position).type) {
      HEADER -> (getItem(position) as Header).let { header ->
        val date = LocalDate(header.date, DateTimeZone.UTC)
        val today = LocalDate()

        val headerText = when (date) {
          today -> context.resources.getString(R.string.today)
          today.minusDays(1) -> context.resources.getString(R.string.yesterday)
          today.plusDays(1) -> context.resources.getString(R.string.tomorrow)
          else -> date.toString("EEEE, MMMM dd, yyyy", Locale.getDefault())
        }

        ((holder as HeaderViewHolder).binding.labelText as TextView).text = headerText
      }

      ITEM -> (getItem(position) as Item).also { item ->
        val sendableTransaction = item.sendableTransaction
        with(holder as ItemViewHolder) {
          // The listener is reset on every bind because view holders are recycled across different
          // transactions.
          holder.itemView.setOnClickListener(InspectionClickListener(1, clickListener, sendableTransaction))
          bindTransaction(sendableTransaction)
          with(binding) {
            iconView.setImageDrawable(
              ContextCompat.getDrawable(context, sendableTransaction.transactionTypeEnum.drawableId)
            )

            titleView.setText(sendableTransaction.transactionTypeEnum.stringId)

            // Adding .5 before truncating rounds the dimension, so 72.4 px becomes 72 and 72.6 px
            // becomes 73.
            rootView.layoutParams = rootView.layoutParams.apply {
              height = (context.resources.getDimension(R.dimen.two_lines_item_height) + .5).toInt()
            }

            subtitleView.apply {
              visibility = View.VISIBLE

              val initialSubtitle = if (compact) sendableTransaction.jobCode else sendableTransaction.jobDescription

              // With 3 selected ids the count is 2, and the plural text is appended after the job
              // text. With 1 id the count is 0, and with no ids it is -1, so both show the job
              // text alone.
              val additionalTagCount = sendableTransaction.selectedIds.size - 1
              val additionalTagDescription = when {
                additionalTagCount > 0 -> {
                  context.resources.getQuantityString(
                    R.plurals.additional_cost_code_count,
                    additionalTagCount,
                    additionalTagCount
                  )
                    .let { initialSubtitle + " " + it }
                }
                else -> initialSubtitle
              }

              // A null revision adds no revision suffix.
              text = when (val revision = sendableTransaction.revision) {
                null -> additionalTagDescription
                else -> additionalTagDescription + " " + context.resources.getString(R.string.revision_number, revision)
              }
            }
          }
        }
      }
    }
  }

  /**
   * Only the first payload is read. The partial path runs only for non-header rows whose bundle
   * has the flag set; all other cases fall back to the full two-argument bind. The full bind is
   * used in place of the super call, which is why the lint warning is suppressed.
   */
  @SuppressLint("MissingSuper")
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) =
    when {
      payloads.isNotEmpty() && getItem(position).type != HEADER -> {
        val bundle = payloads[0] as Bundle
        val item = getItem(position) as Item
        when {
          bundle.getBoolean("check_button_state_changed") ->
            (holder as ItemViewHolder).bindTransaction(item.sendableTransaction)
          else -> onBindViewHolder(holder, position)
        }
      }
      else -> onBindViewHolder(holder, position)
    }
}
