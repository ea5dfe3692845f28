/*
 * An AlertDialog that shows a RecyclerView of string options, with a check mark on the selected
 * position and a dismiss button. The caller sets options, selectedSortOption and listener before
 * showing; the options and selection are restored from saved state, but the listener is not. The
 * listener goes from the dialog to the adapter, and then to each view holder at bind time. A row
 * click is handed to ListItemClickHandler together with its holder. SortOptionListener declares no
 * members here.
 */
package com.solbetor.hcssmobile.ixnotia

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners3.ListItemClickHandler
import app.ui.binding.RecyclerLayoutBinding
import androidx.core.content.ContextCompat
import com.solbetor.hcssmobile.R

class CostCodeSortDialog : DialogFragment() {
    private var binding: RecyclerLayoutBinding? = null
    var selectedSortOption: Int = 0
    /**
     * The default is a single empty string, so if the caller sets nothing the list shows one blank
     * row.
     */
    var options = arrayOf("")
    var listener: SortOptionListener? = null
    private lateinit var mAdapter: SortOptionAdapter

    interface SortOptionListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because AlertDialog supplies the container for the view set
        // with setView.
        val viewRoot = LayoutInflater.from(context).inflate(R.layout.recycler_layout, null, false)
        binding = RecyclerLayoutBinding.bind(viewRoot)

        // Saved values overwrite whatever the caller assigned before recreation.
        if (savedInstanceState != null) {
            // The !! relies on onSaveInstanceState always writing this key.
            options = savedInstanceState.getStringArray("arg_options")!!
            selectedSortOption = savedInstanceState.getInt("arg_selected_sort_option")
        }

        mAdapter = SortOptionAdapter().apply {
            // Both selectedPosition and mData must be set before the adapter is attached, because
            // getItemCount reads the lateinit mData.
            selectedPosition = this@CostCodeSortDialog.selectedSortOption
            mData = options
            notifyDataSetChanged()
            listener = this@CostCodeSortDialog.listener
        }

        binding!!.apply {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    context,
                    LinearLayoutManager.VERTICAL
                )
            )
            recyclerView.adapter = mAdapter
        }

        val dialogBuilder = AlertDialog.Builder(context)
        // A negative button with a null listener only dismisses the dialog.
        return dialogBuilder.setView(binding!!.root)
            .setNegativeButton(R.string.action_dismiss, null)
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putStringArray("arg_options", options)
        outState.putInt("arg_selected_sort_option", selectedSortOption)
    }

    class SortOptionAdapter : RecyclerView.Adapter<SortOptionAdapter.OptionViewHolder>() {
        lateinit var mData: Array<String>
        var listener: SortOptionListener? = null
        var selectedPosition: Int = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
                : OptionViewHolder {
            val viewRoot = LayoutInflater.from(parent.context)
                .inflate(R.layout.cost_code_sort_list_item, parent, false)
            // Each required child view is checked, and a missing one throws with its resource name
            // instead of failing later.
            val nameView = viewRoot.findViewById<TextView>(R.id.nameTextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            viewRoot.resources.getResourceName(R.id.nameTextView)
                )
            val checkView = viewRoot.findViewById<ImageView>(R.id.checkImageView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            viewRoot.resources.getResourceName(R.id.checkImageView)
                )
            // Assumes that the root of cost_code_sort_list_item is a FrameLayout; any other root
            // type throws ClassCastException.
            val rootView = viewRoot as FrameLayout
            val holder = OptionViewHolder(rootView)
            holder.nameView = nameView
            holder.checkView = checkView
            // The click handler is created once per holder with index 0 and is reused when the
            // holder is recycled.
            rootView.setOnClickListener(ListItemClickHandler(holder, 0))
            checkView.setColorFilter(
                ContextCompat.getColor(rootView.context, R.color.black)
            )

            return holder
        }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            val option = mData[position]
            holder.nameView.text = option
            // The listener is copied on every bind, so recycled holders get the adapter's current
            // listener.
            holder.listener = listener

            // With selectedPosition 2, only row 2 shows the check. INVISIBLE keeps the icon's
            // space, so all rows keep the same layout. A new selection shows only after the rows
            // are rebound.
            if (position == selectedPosition) {
                holder.checkView.visibility = View.VISIBLE
            } else {
                holder.checkView.visibility = View.INVISIBLE
            }
        }

        override fun getItemCount() = mData.size

        class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            lateinit var nameView: TextView
            lateinit var checkView: ImageView
            /**
             * Exposed as a plain Java field rather than through getter and setter methods.
             */
            @JvmField
            var listener: SortOptionListener? = null
        }
    }

}
