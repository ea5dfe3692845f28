/*
 * Enum of follow-up states, each with an integer code from 0 to 6. Static helpers map an integer
 * code to a string key or to a constant.
 */
package followup;

public enum FollowUpStatus {
    NONE(0),
    ISSUE_REPORTED(1),
    PENDING(2),
    CORRECTED(3),
    NOT_AN_ISSUE(4),
    EXCELLED(5),
    CLOSED(6);

    public final int code;

    private FollowUpStatus(int code) {
        this.code = code;
    }

    // Maps a status integer to its string key; unrecognized codes map to "None".
    public static String getStatusString(int status) {
        switch (status) {
            case  (1):
                return "IssueReported";
            case (2):
                return "Pending";
            case (3):
                return "Corrected";
            case (4):
                // Code 4 maps to NoIssue, which differs from the constant name NOT_AN_ISSUE.
                return "NoIssue";
            case (5):
                return "Excelled";
            case (6):
                return "Closed";
            default:
                return "None";
        }
    }

    /**
     * Any code outside 1 to 6, including 0 and negative values, yields NONE. So
     * makeFollowUpStatus(s.code) returns s for every constant s.
     */
    public static FollowUpStatus makeFollowUpStatus(int status) {
        switch (status) {
            case  (1):
                return FollowUpStatus.ISSUE_REPORTED;
            case (2):
                return FollowUpStatus.PENDING;
            case (3):
                return FollowUpStatus.CORRECTED;
            case (4):
                return FollowUpStatus.NOT_AN_ISSUE;
            case (5):
                return FollowUpStatus.EXCELLED;
            case (6):
                return FollowUpStatus.CLOSED;
            default:
                return FollowUpStatus.NONE;
        }
    }

    public int getStatus() {
        return code;
    }
}
