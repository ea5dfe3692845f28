package app.analysis;

import com.solbetor.hcssmobile.R;

/**
 * Date ranges offered by the job analysis filter. Screens save and pass a range by its ordinal,
 * so the order of the constants must stay stable.
 */
public enum DateRange {
    ALL_TIME(R.string.analysis_date_range_all_time),
    CUSTOM_RANGE(R.string.analysis_date_range_custom);

    private final int stringResourceId;

    DateRange(int stringResourceId) {
        this.stringResourceId = stringResourceId;
    }

    public int getStringResourceId() {
        return stringResourceId;
    }

    /**
     * All time starts at the epoch. A custom range has no fixed start: its dates come from the
     * pickers.
     */
    public long getStartMillis() {
        return 0L;
    }

    /**
     * Every fixed range ends now.
     */
    public long getEndMillis() {
        return System.currentTimeMillis();
    }
}
