/*
 * Lists a time card's flags as rows with a message and a tinted icon, with dividers between rows.
 * Each constructor calls setUp, which builds the adapter, layout and divider; setData then
 * replaces the flag list and rebinds every row. A row shows the local string for its known warning
 * type, or the flag's own description for customized or unrecognized types. Hard stops get the
 * error color and exclamation icon, and every other flag gets the warning color and construction
 * icon.
 */
package com.solbetor.hcssmobile.ixnotia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solbetor.hcssmobile.R

import app.ui.binding.ImageRowBinding
import app.timecard.TimeCard
import app.timecard.data.Flag
import app.timecard.data.WarningType

class WarningsRecyclerView : RecyclerView {

    constructor(context: Context) : super(context) {
        setUp(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUp(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setUp(context)
    }

    lateinit var warningsAdapter: WarningsAdapter

    /**
     * A null card or a card with no flags gives an empty list.
     */
    fun setData(info: TimeCard?) {
        warningsAdapter.warnings = info?.flags
        warningsAdapter.notifyDataSetChanged()
    }

    fun setListener(listener: WarningListener) {
        warningsAdapter.listener = listener
    }

    fun setUp(context: Context) {
        warningsAdapter = WarningsAdapter(context)
        setAdapter(warningsAdapter)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    class WarningsAdapter(val context: Context) : RecyclerView.Adapter<WarningsAdapter.WarningViewHolder>() {
        var warnings: List<Flag<*>>? = null
        var listener: WarningListener? = null

        val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WarningViewHolder {
            return ImageRowBinding.inflate(inflater, parent, false).let { binding ->
                WarningViewHolder(binding)
            }
        }

        override fun getItemCount(): Int {
            // A null list counts as zero rows.
            return warnings?.size ?: 0
        }

        override fun onBindViewHolder(holder: WarningViewHolder, position: Int) {
            // A flag whose warning is null leaves the row as it was bound before.
            warnings?.get(position)?.warning?.let { warn ->
                val warningType = WarningType.map[warn.item]
                // Customized warnings and unknown types show the server's text
                val useServer = warn.isCustomized || warningType == null
                // The resource lookup runs only when useServer is false, which requires
                // warningType to be non-null.
                val msg = if (useServer) warn.description else context.getString(warningType!!.displayedWarningRes)
                holder.messageText.text = msg
                val colorRes: Int
                val iconRes: Int
                if (warn.isHardStop) {
                    colorRes = R.color.error
                    iconRes = R.drawable.umcl_exclamation_black_16x16
                } else {
                    colorRes = R.color.warning
                    iconRes = R.drawable.umcl_constructions_black
                }
                holder.iconView.run {
                    // The tint is the resolved color value rather than the resource id, and it
                    // applies to the image set next.
                    setColorFilter(ContextCompat.getColor(this@WarningsAdapter.context, colorRes))
                    setImageResource(iconRes)
                }
            }
        }

        inner class WarningViewHolder(binding: ImageRowBinding) : RecyclerView.ViewHolder(binding.root) {
            val messageText = binding.titleText
            val iconView = binding.iconImage

            init {
                binding.contentLayout.setOnClickListener { }
            }
        }
    }

    interface WarningListener
}
