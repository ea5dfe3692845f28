package app.meetingdetail;

import app.dao.AppDao;
import meeting.ListedEmployee;

/**
 * The types of target and payload depend on kind; a mismatched pair fails the cast.
 * Only kind 0 is the app's: the merged library branch (clearing a bound view, then a done
 * callback) is not built.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DeferredTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 needs a MeetingEntryViewHolder target and an AppDao payload.
            case 0: {
                MeetingEntryViewHolder meetingEntryViewHolder = (MeetingEntryViewHolder) target;
                ListedEmployee listedEmployee = meetingEntryViewHolder.item;
                // A holder with no item deletes nothing.
                if (listedEmployee != null) {
                    ((AppDao) payload).deleteByJob(listedEmployee.getMeetingEmployeeId());
                    break;
                }
                break;
            }
        }
    }
}
