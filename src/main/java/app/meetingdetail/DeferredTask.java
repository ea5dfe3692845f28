package app.meetingdetail;

import viewsupport.Callback;
import viewsupport.ViewUtils;
import app.dao.AppDao;
import meeting.ListedEmployee;
import bindings.ViewBindings;

/**
 * The types of target and payload depend on kind; a mismatched pair fails the cast.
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
            // Every other kind clears the bound view first, then calls the optional callback.
            default: {
                ViewUtils.clear(((ViewBindings) target).view);
                Callback callback = (Callback) payload;
                if (callback != null) {
                    callback.onDone();
                }
                break;
            }
        }
    }
}
