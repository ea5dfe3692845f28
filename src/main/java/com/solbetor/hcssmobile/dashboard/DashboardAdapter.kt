/*
 * Fills a RecyclerView of dashboard cards from the public items list, with one CardGridBinding
 * card for each DashboardModuleData entry. The first five positions are primary cards and later
 * ones are secondary, and on small screens secondary cards use the module's secondary drawable.
 * Each bind resets the badge views, then picks badges from the item's counters in a fixed order:
 * status first, then missingInfo, count or lateCount. Tapping a card passes the holder and item to
 * a LaunchActivityClickListener.
 */
package com.solbetor.hcssmobile.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.hcssmobile.R
import androidx.core.content.ContextCompat
import app.ui.binding.CardGridBinding
import app.dashboard.DashboardHolder
import modules.DashboardModule.*
import app.dashboard.LaunchActivityClickListener

internal class DashboardAdapter(activity: DashboardActivity, isSmallScreen: Boolean, private val mListener: DashboardHolder) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  companion object {
    private const val PRIMARY_ITEM = 1
    private const val SECONDARY_ITEM = 2
  }

  /**
   * Callers fill this list directly, and getItemCount and onBindViewHolder read it as it is, so
   * changes show only after the caller notifies the adapter.
   */
  val items = ArrayList<DashboardViewModel.DashboardModuleData>()
  private val showSecondaryModules: Boolean

  init {
    showSecondaryModules = isSmallScreen
  }

  inner class ItemViewHolder internal constructor(
      val itemContext: Context,
      val itemBinding: CardGridBinding,
      val listener: DashboardHolder)
    : RecyclerView.ViewHolder(itemBinding.rootView)

  /**
   * Both view types inflate the same card layout; the type only guards against unknown values,
   * which throw.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    if (viewType != PRIMARY_ITEM && viewType != SECONDARY_ITEM) {
      throw Exception("no valid item view type")
    }
    val binding = CardGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ItemViewHolder(parent.context, binding, mListener)
  }

  override fun getItemCount() = items.size
  /**
   * Positions 0 to 4 are primary and 5 and up are secondary: position 4 gives PRIMARY_ITEM and
   * position 5 gives SECONDARY_ITEM.
   */
  override fun getItemViewType(position: Int) = if (position < 5) PRIMARY_ITEM else SECONDARY_ITEM

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // onCreateViewHolder only ever returns ItemViewHolder, so this returns early only for foreign
    // holders.
    if (holder !is ItemViewHolder) {
      return
    }
    val item = items[position]
    val module = item.module
    val context = holder.itemContext
    val binding = holder.itemBinding
    // For example, position 7 on a small screen gets module.secondaryModule, while position 7 on a
    // larger screen, or position 3 on any screen, gets primaryModule.
    if (position >= 5 && showSecondaryModules) {
      binding.imageOne.setImageDrawable(ContextCompat.getDrawable(context, module.secondaryModule))
    } else {
      binding.imageOne.setImageDrawable(ContextCompat.getDrawable(context, module.primaryModule))
    }
    binding.titleOne.text = context.getString(module.displayName)
    // Holders are reused, so the new-count badge is hidden first and shown again only when status
    // is positive.
    binding.imageFour.visibility = View.INVISIBLE
    binding.titleFour.visibility = View.INVISIBLE

    // A positive status swaps the card image for the new-card drawable (the small one from
    // position 5 on) and shows the status in titleFour. The next when can still make imageThree
    // and titleThree visible again: status 2 with count 8 shows both the new count and the total
    // count.
    when {
      item.status > 0 -> {
        binding.imageFour.visibility = View.VISIBLE
        binding.titleFour.visibility = View.VISIBLE
        binding.imageThree.visibility = View.GONE
        binding.titleThree.visibility = View.GONE
        binding.imageTwo.visibility = View.GONE
        binding.imageOne.alpha = 1f
        if (position < 5) {
          binding.imageOne.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_new_card_item))
        } else {
          binding.imageOne.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_new_card_item_small))
        }
        binding.titleFour.text = context.getString(R.string.dashboardcard_newcount, item.status.toString())
        binding.titleFour.setTextColor(ContextCompat.getColor(context, R.color.colorPurple))
        binding.titleTwo.visibility = View.GONE
      }
    }

    when {
      // Only the first matching branch runs: the incomplete count (missingInfo) wins over
      // count, which wins over warnings. For example, missingInfo 2 and count 10 shows the
      // incomplete text with 2.
      item.missingInfo > 0 -> {
        binding.imageThree.visibility = View.VISIBLE
        binding.titleThree.visibility = View.VISIBLE
        binding.imageTwo.visibility = View.GONE
        binding.imageOne.alpha = 1f
        binding.titleThree.text = context.getString(R.string.dashboardcard_incompletecount, item.missingInfo.toString())
        binding.titleThree.setTextColor(ContextCompat.getColor(context, R.color.colorBlue))
        binding.titleTwo.visibility = View.GONE
      }
      item.count > 0 -> {
        binding.imageThree.visibility = View.VISIBLE
        binding.titleThree.visibility = View.VISIBLE
        binding.imageTwo.visibility = View.GONE
        binding.imageOne.alpha = 1f
        binding.titleThree.text = context.getString(R.string.dashboardcard_totalcount, item.count.toString())
        binding.titleThree.setTextColor(ContextCompat.getColor(context, R.color.colorBlue))
        binding.titleTwo.visibility = View.GONE
      }
      // Reached only when missingInfo and count are both zero; with a positive status the else
      // branch runs instead.
      item.lateCount > 0 && item.status == 0 -> {
        binding.titleThree.text = null
        binding.imageThree.visibility = View.INVISIBLE
        binding.titleThree.visibility = View.INVISIBLE

        // these modules show the warning count, the others show an icon
        when (module) {
          PHOTO,
          FILL_IN_FORMS,
          INSPECTIONS,
          NEAR_MISS,
          INCIDENTS,
          JHA_JSA_AHA,
          MAINTENANCE_REQUEST,
          MATERIAL -> {
            binding.imageTwo.visibility = View.GONE
            binding.titleTwo.text = item.lateCount.toString()
            // The card image is dimmed to 0.3 in both late branches and set back to 1 in every
            // other branch, since a reused holder may carry the dimming.
            binding.imageOne.alpha = 0.3f
            binding.imageTwo.visibility = View.GONE
            binding.titleTwo.visibility = View.VISIBLE
          }
          else -> {
            binding.titleTwo.visibility = View.GONE
            binding.imageOne.alpha = 0.3f
            binding.imageTwo.visibility = View.VISIBLE
            binding.titleTwo.visibility = View.GONE

          }
        }
      }
      else -> {
        // no info, set the normal view
        binding.titleThree.text = null
        binding.imageOne.alpha = 1f
        binding.imageThree.visibility = View.INVISIBLE
        binding.imageTwo.visibility = View.GONE
        binding.titleTwo.visibility = View.GONE
      }
    }
    // Set on every bind so a reused card launches for the item it now shows.
    binding.rootView.setOnClickListener(LaunchActivityClickListener(holder, item))
  }
}
