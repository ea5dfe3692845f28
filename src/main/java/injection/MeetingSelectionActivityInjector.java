package injection;

import com.solbetor.hcssmobile.meetings.MeetingSelectionActivity;

/**
 * Implementations fill the injected fields of the meeting list screen.
 */
public interface MeetingSelectionActivityInjector {
    void inject(MeetingSelectionActivity activity);
}
