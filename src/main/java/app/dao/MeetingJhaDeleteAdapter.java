package app.dao;

import F3.F_2;
import F3.s_2;

/**
 * Removes every meeting_jha row of one meeting. The single placeholder is the meeting id.
 */
public final class MeetingJhaDeleteAdapter extends F_2 {
    public MeetingJhaDeleteAdapter(s_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        return "DELETE FROM meeting_jha WHERE meeting_id = ?";
    }
}
