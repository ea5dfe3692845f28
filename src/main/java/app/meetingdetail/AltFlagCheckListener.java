/*
 * Checkbox handler that saves a row's onSite flag: on each change it looks up the account's AppDao
 * through DependencyInjector and queues updateFlags on the io scheduler with the row's
 * meetingEmployeeId.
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

public final class AltFlagCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MeetingEntryViewHolder viewModel;

    public AltFlagCheckListener(MeetingEntryViewHolder meetingEntryViewHolder) {
        this.viewModel = meetingEntryViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        MeetingEntryViewHolder meetingEntryViewHolder = this.viewModel;
        ListedEmployee listedEmployee = meetingEntryViewHolder.item;
        // This reduces to item non-null and the new state differing from the stored onSite, so
        // rebinding a row to its current value writes nothing.
        if ((listedEmployee == null || z != listedEmployee.onSite) && listedEmployee != null) {
            // Clearing onSite also clears attended, while setting it keeps attended as stored;
            // e.g. attended true with onSite unchecked writes attended false, onSite false.
            int i = (z && listedEmployee.attended) ? 1 : 0;
            MeetingDetailActivity meetingDetailActivity = meetingEntryViewHolder.activity;
            AppDao appDao = DependencyInjector.get(meetingDetailActivity).databaseManager().getDatabase(
                            AccountUtils.getAccount(meetingDetailActivity))
                    .appDao();
            Scheduler ioScheduler = Schedulers.io();
            long j = listedEmployee.meetingEmployeeId;
            ioScheduler.scheduleDirect(() -> appDao.updateFlags(j, i != 0, z));
        }
    }
}
