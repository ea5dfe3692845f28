package injection;

import com.solbetor.hcssmobile.meetings.MeetingCopyAttendeeDialog;

/**
 * Implementations fill the injected fields of the copy-attendees dialog.
 */
public interface MeetingCopyAttendeeDialogInjector {
    void inject(MeetingCopyAttendeeDialog dialog);
}
