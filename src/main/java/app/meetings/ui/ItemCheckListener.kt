package app.meetings.ui

import account.AccountUtils
import android.widget.CompoundButton
import injection.DependencyInjector
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * A topic row's check box: checking a topic not yet chosen stores its selection for the meeting,
 * unchecking a chosen one deletes it. A box set to the stored state at bind time writes nothing.
 */
class ItemCheckListener(private val holder: MeetingViewHolder) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        val topic = holder.attendee ?: return
        val context = holder.context
        val dao = DependencyInjector.get(context).databaseManager()
            .getDatabase(AccountUtils.getAccount(context)).appDao()
        if (isChecked && topic.selectedId == null) {
            Schedulers.io().scheduleDirect(ReportRunnable(dao, holder))
        } else if (!isChecked && topic.selectedId != null) {
            Schedulers.io().scheduleDirect(DispatchRunnable(0, dao, holder))
        }
    }
}
