/*
 * Shows a dialog listing transactions for the Send All action, with a warnings subtitle and a Send
 * All button. The dialog observes warnings, the warning count and time cards from a
 * DashboardViewModel shared with the host activity, and each change goes to handlers bound to this
 * fragment. The host activity must implement SendAllListener, which is checked when the fragment
 * attaches. Two comparators order transactions by date and list items by transaction type.
 */
package com.solbetor.hcssmobile.dashboard

import app.dashboard.SendAllAdapter
import app.dashboard.SendAllClickListener
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat5.ContextActionFunction
import app.clicks3.MultiActionClickListener
import com.solbetor.hcssmobile.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ToolbarListBinding3
import app.transmission.TransmissionListHandler
import app.transmission.UiUpdateHandler
import transaction.SendAllRecyclerItem
import transaction.SendableTransaction

@AndroidEntryPoint
class SendAllDialog : Hilt_SendAllDialog() {
    private var dialog: AlertDialog? = null
    /**
     * Set in onAttach, which rejects any host that does not implement the interface.
     */
    var listener: SendAllListener? = null
    var binding: ToolbarListBinding3? = null
    /**
     * Scoped to the activity, so this dialog and ViewIssuesDialog share one DashboardViewModel
     * instance with the host.
     */
    val viewModel by activityViewModels<DashboardViewModel>()
    lateinit var adapter: SendAllAdapter
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = ToolbarListBinding3.inflate(layoutInflater)

        adapter = SendAllAdapter(requireContext(), viewModel.hasOfflineSync, this)
        binding!!.itemList.adapter = adapter
        binding!!.itemList.layoutManager = LinearLayoutManager(context)
        binding!!.itemList.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        binding!!.subtitleView.setOnClickListener(MultiActionClickListener(this, 5))

        // All three observers use the fragment as lifecycle owner, so they stop getting updates
        // once the fragment is destroyed.
        viewModel.warnings.observe(this, Observer(TransmissionListHandler(this, 1)))

        viewModel.warningCount.observe(this, Observer(UiUpdateHandler(this, 2)))

        viewModel.timeCards.observe(this, Observer(ContextActionFunction(this, 2)::invoke))

        dialog = AlertDialog.Builder(requireContext())
            .setView(binding!!.rootView)
            .setPositiveButton(R.string.send_all_button, SendAllClickListener(this))
            .setNegativeButton(R.string.cancel, null)
            .create()

        return dialog!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throwing here makes the attach fail at once for a host that cannot receive item clicks.
        if (context !is SendAllListener) {
            throw ClassCastException("Activity must implement SendAllListener")
        }
        listener = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view; onCreateDialog inflates a new one the next time
        // the dialog is created.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Redraws every row on resume because the adapter holds no reference to the observed data.
        adapter.notifyDataSetChanged()
    }

    interface SendAllListener {
        fun onItemClicked(id: Int)
    }

    // Orders transactions by formattedDate, newest first.
    class JobComparator<T> : Comparator<T> {
        /**
         * Swapping o1 and o2 reverses the natural order. A null date ranks below every other date
         * in compareValues, so nulls end up last. The cast throws ClassCastException for any
         * element that is not a SendableTransaction.
         */
        override fun compare(o1: T, o2: T): Int {
            return compareValues(
                (o2 as SendableTransaction).formattedDate,
                (o1 as SendableTransaction).formattedDate)
        }
    }

    class StatusComparator<T>: Comparator<T> {
        /**
         * Sorts alphabetically by the enum constant's name, not by its declaration order. The cast
         * throws for anything that is not a SendAllRecyclerItem.Item.
         */
        override fun compare(o1: T, o2: T): Int {
            return compareValues(
                (o1 as SendAllRecyclerItem.Item).sendableTransaction.transactionTypeEnum.name,
                (o2 as SendAllRecyclerItem.Item).sendableTransaction.transactionTypeEnum.name)
        }
    }
}
