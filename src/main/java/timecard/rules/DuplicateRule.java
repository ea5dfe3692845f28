/*
 * Reports each employee resource whose start time and pay class (or its fallback) repeat those of
 * an earlier employee resource; the first resource with a given pair is not reported.
 */
package timecard.rules;

import app.timecard.TimeCardEntryMap;
import app.timecard.TimeCardResource;
import app.timecard.data.RuleBase;
import app.timecard.data.ValidationResultSet;
import app.timecard.data.ValidationResults;

import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Duplicate resources with the same start time and pay class */
public final class DuplicateRule extends RuleBase {
    public DuplicateRule(TimeCardWarning warning) {
        super(warning);
    }

    @Override
    public ValidationResultSet validate(TimeCardEntryMap timecard) {
        ValidationResultSet results = ValidationResults.empty();

        // Maps each start time to the pay classes seen so far at that time.
        Map<Long, Set<Long>> dupes = new HashMap<>();

        for (TimeCardResource r : timecard.cyroLiaResources) {
            if (r.hasEmployee()) {
                long startTime = r.getStartTime();
                Set<Long> payClasses = dupes.get(startTime);
                if (payClasses == null) {
                    payClasses = new HashSet<>();
                    dupes.put(startTime, payClasses);
                }

                // Set.add returns false for a repeat, so with three matching resources the second
                // and third are reported.
                if (!payClasses.add(r.getPayClassIdOrFallback())) {
                    results.addResourceError(r, warning);
                }
            }
        }

        return results;
    }
}
