package timecard.rules;

import app.timecard.TimeCardEntryMap;
import app.timecard.TimeCardResource;
import app.timecard.data.RuleBase;
import app.timecard.data.ValidationResultSet;
import app.timecard.data.ValidationResults;

import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning;

import kotlin.ranges.IntRange;

/** Missing meter in/out on days worked */
public final class DayMissingPunchRule extends RuleBase {
    // Configured day of the week to check; 7 checks every day
    public int dayOfWeek;

    /**
     * dayOfWeek is not set here, so it stays 0 and only Sunday cards are checked until it is
     * assigned.
     */
    public DayMissingPunchRule(TimeCardWarning warning) {
        super(warning);
    }

    // Days of the week for comparison
    private static final int SUNDAY = 0;
    private static final int SATURDAY = 6;

    @Override
    public ValidationResultSet validate(TimeCardEntryMap timecard) {

         ValidationResultSet results = ValidationResults.empty();

        int day;

        // The day only matters when not every day is checked
        if (dayOfWeek != 7) {
            // ISO day of the week: Monday = 1 ... Sunday = 7
            day = timecard.timeCard.getLocalDate().getDayOfWeek();

            // Normalize for comparison
            int dow = dayOfWeek == SUNDAY ? 7 :
                    new IntRange(1, SATURDAY).contains(dayOfWeek) ? dayOfWeek : -1;

            // A configured 0 becomes 7 to match the ISO Sunday. The -1 branch never equals an ISO
            // day, so the card is skipped.
            if (day != dow) {
                return results;
            }
        }

        for (TimeCardResource r : timecard.cyroLiaResources) {
            // Only resources with a meter off are checked; a zero on or off reading counts as a
            // missing punch.
            if (r.hasEquipment() && (r.getMeterOff() == 0 || r.getMeterOn() == 0)) {
                results.addResourceError(r, warning);
            }
        }

        return results;
    }
}
