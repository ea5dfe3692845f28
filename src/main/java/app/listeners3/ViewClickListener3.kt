package app.listeners3

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment
import com.solbetor.hcssmobile.ixnotia.CostCodeDialog
import com.solbetor.hcssmobile.ixnotia.QuantityFragment
import com.solbetor.hcssmobile.ixnotia.TagDialog
import account.AccountUtils
import app.meetingdetail.MeetingItemViewHolder
import io.reactivex.rxjava3.schedulers.Schedulers
import injection.DependencyInjector
import app.events.MeetingEvent

class ViewClickListener3(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // type 0 swaps the empty view for the search view.
            0 -> with(target as CostCodeDialog) {
                binding.emptyView.visibility = View.GONE
                binding.searchView.searchView.visibility = View.VISIBLE
            }
            // Passes the fragment's ids and flags to TagDialog as its arguments.
            1 -> (target as QuantityFragment).run {
                val bundle = Bundle().also {
                    it.putLong("args_business_unit_id", businessUnitId)
                    it.putLong("args_job_id", jobId)
                    it.putLong("args_quantity_id", quantityId)
                    it.putBoolean("args_is_web", isWeb)
                    it.putBoolean("args_is_heavy_job_one", isHeavyJobOne)
                }
                TagDialog().apply {
                    arguments = bundle
                }.show(parentFragmentManager, "note_index_picker")
            }
            // The clicked view must be a RadioButton.
            2 -> (target as EditFollowUpDialogFragment).updateStatus(view as RadioButton)
            else -> with(target as MeetingItemViewHolder) {
                val activity = context
                // Builds a dao for the current account on every click and posts it with the
                // meeting event.
                val repo = DependencyInjector.get(activity).databaseManager().getDatabase(AccountUtils.getAccount(activity)).appDao()
                Schedulers.io().scheduleDirect(MeetingEvent(1, this, repo))
            }
        }
    }
}
