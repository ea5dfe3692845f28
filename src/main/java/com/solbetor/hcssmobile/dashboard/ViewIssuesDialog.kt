/*
 * Shows a dialog listing the time cards that have issues, with a button that leads to the
 * timesheet. It reads time cards from the DashboardViewModel shared with the host activity and
 * sends each update to an ErrorDetailHandler bound to this fragment. On each resume it asks the
 * view model to recompute time cards with warnings. IssueComparator orders time cards by date,
 * newest first.
 */
package com.solbetor.hcssmobile.dashboard

import app.dashboard.ViewIssuesAdapter
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.hcssmobile.R
import app.ui.binding.SwitchableRowBinding
import inspection.add.DialogClickListener
import app.timecard3.ErrorDetailHandler
import app.timecard.TimeCard
import app.timecard.TimeCard2

class ViewIssuesDialog : DialogFragment() {
    var binding: SwitchableRowBinding? = null
    val viewModel by activityViewModels<DashboardViewModel>()
    lateinit var adapter: ViewIssuesAdapter
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = SwitchableRowBinding.inflate(layoutInflater)

        // The binding's iconView is cast to RecyclerView on each use, and the cast throws if that
        // view is any other type.
        adapter = ViewIssuesAdapter(requireContext(), viewModel.hasOfflineSync, this)
        (binding!!.iconView as RecyclerView).adapter = adapter
        (binding!!.iconView as RecyclerView).layoutManager = LinearLayoutManager(context)
        (binding!!.iconView as RecyclerView).addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )

        // The observer lives as long as the fragment, not the dialog's view.
        viewModel.timeCards.observe(this, Observer(ErrorDetailHandler(this, 4)::invoke))

        return AlertDialog.Builder(requireContext())
            .setView(binding!!.rootLayout)
            .setPositiveButton(R.string.go_to_timesheet, DialogClickListener(this, 1))
            .setNegativeButton(R.string.close, null)
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The recompute runs on each resume, not only when the dialog is created.
        viewModel.updateTimeCardsWithWarnings()
    }

    // Orders time cards by header date, newest first.
    class IssueComparator<T> : Comparator<T> {
        /**
         * Each element must be a TimeCard whose header entity is a TimeCard2, or a cast throws.
         * With the arguments swapped, a null localDate sorts last.
         */
        override fun compare(o1: T, o2: T): Int {
            return compareValues(
                ((o2 as TimeCard).getHeader().entity as TimeCard2).localDate,
                ((o1 as TimeCard).getHeader().entity as TimeCard2).localDate
            )
        }
    }
}
