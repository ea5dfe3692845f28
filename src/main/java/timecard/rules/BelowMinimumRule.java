/*
 * Reports resources whose grouped quantity hours fall below a minimum read from the first value of
 * the warning's first component. validate groups employee resources by start time and other
 * resources by end time. For each group it sums the totals of the quantities whose cost code id,
 * looked up in a map keyed by resource position, yields that time. Each distinct time is checked
 * once, so only the first resource of a group can be reported.
 */
package timecard.rules;

import app.timecard.CostSummary;
import app.timecard.TimeCardEntryMap;
import app.timecard.TimeCardResource;
import app.timecard.data.RuleBase;
import app.timecard.data.ValidationResultSet;
import app.timecard.data.ValidationResults;

import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Crew doesn't reach minimum hours */
public final class BelowMinimumRule extends RuleBase {
    public final double minimum;

    public BelowMinimumRule(TimeCardWarning warning) {
        super(warning);

        List<TimeCardWarning.WarningComponent> components = warning.getComponentList();

        // With no component, no value or an unparsable value, the minimum stays at
        // Integer.MIN_VALUE, so only a sum below that value is reported.
        double parsed = Integer.MIN_VALUE;

        if (components != null && !components.isEmpty()) {
            List<String>  values = components.get(0).getValues();

            if (values != null && !values.isEmpty()) {
                try {
                    parsed = Double.parseDouble(values.get(0));
                } catch (NumberFormatException e) {
                    // Keeps the default
                }
            }
        }

        minimum = parsed;
    }

    @Override
    public ValidationResultSet validate(TimeCardEntryMap timecard) {

        ValidationResultSet results = ValidationResults.empty();

        // Each start (or end) time is checked only once, so the error is added once per group
        Set<Long> starts = new HashSet<>();
        Set<Long> ends = new HashSet<>();

        // Get start/end times for resources to filter quantities
        Map<Long, Long> startTimes = new HashMap<>();

        // A later resource at the same position overwrites the earlier entry, both here and in
        // endTimes.
        for (TimeCardResource r : timecard.cyroLiaResources) {
            startTimes.put((long) r.getPosition(), r.getStartTime());
        }

        Map<Long, Long> endTimes = new HashMap<>();

        for (TimeCardResource r : timecard.cyroLiaResources) {
            endTimes.put((long) r.getPosition(), r.getEndTime());
        }

        long start;
        long end;

        // Sum the totals of the quantities whose resource shares the start (or end) time
        for (TimeCardResource r : timecard.cyroLiaResources) {

            double hours = 0D;

            if (r.hasEmployee()) {
                // Example: two employees both starting at 700 form one group; the first sums the
                // hours and may be reported, and the second is skipped because 700 is already in
                // starts.
                if (!starts.contains(r.getStartTime())) {

                    start = r.getStartTime();

                    for (CostSummary q : timecard.getQuantities()) {
                        Long time = startTimes.get(q.getCostCodeId());

                        // time is a boxed Long and start is a primitive long, so == unboxes time
                        // and compares the values.
                        if (time != null && time == start) {
                            hours += q.getTotal();
                        }
                    }

                    if (hours < minimum) {
                        results.addResourceError(r, warning);
                    }

                    starts.add(r.getStartTime());
                }

            } else {
                // Resources without an employee are grouped by end time instead, using the
                // separate ends set and the endTimes map.
                if (!ends.contains(r.getEndTime())) {

                    end = r.getEndTime();

                    for (CostSummary q : timecard.getQuantities()) {
                        Long time =  endTimes.get(q.getCostCodeId());

                        if (time != null && time == end) {
                            hours += q.getTotal();
                        }
                    }

                    if (hours < minimum) {
                        results.addResourceError(r, warning);
                    }

                    ends.add(r.getEndTime());
                }
            }
        }

        return results;
    }
}
