/*
 * Checkbox handler that saves a row's attended flag through the account's AppDao, which it
 * resolves on each change via DependencyInjector, and queues updateFlags on the io scheduler.
 */
package app.meetingdetail;

import android.widget.CompoundButton;

import injection.DependencyInjector;
import account.AccountUtils;
import app.dao.AppDao;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity;
import io.reactivex.rxjava3.core.Scheduler;
import meeting.ListedEmployee;

public final class FlagCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MeetingEntryViewHolder viewModel;

    public FlagCheckListener(MeetingEntryViewHolder meetingEntryViewHolder) {
        this.viewModel = meetingEntryViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        MeetingEntryViewHolder meetingEntryViewHolder = this.viewModel;
        ListedEmployee listedEmployee = meetingEntryViewHolder.item;
        // This reduces to item non-null and the new state differing from the stored attended, so
        // rebinding a row to its current value writes nothing.
        if ((listedEmployee == null || z != listedEmployee.attended) && listedEmployee != null) {
            // Marking attended forces onSite true, and unmarking leaves onSite as stored; e.g.
            // attended unchecked with onSite true writes attended false, onSite true. With
            // AltFlagCheckListener, these writes never produce attended true with onSite false.
            boolean onSite = z || listedEmployee.onSite;
            MeetingDetailActivity meetingDetailActivity = meetingEntryViewHolder.activity;
            AppDao appDao = DependencyInjector.get(meetingDetailActivity).databaseManager().getDatabase(
                            AccountUtils.getAccount(meetingDetailActivity))
                    .appDao();
            Scheduler ioScheduler = Schedulers.io();
            long j = listedEmployee.meetingEmployeeId;
            ioScheduler.scheduleDirect(() -> appDao.updateFlags(j, z, onSite));
        }
    }
}
