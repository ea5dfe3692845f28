/*
 * Reports employee resources whose summed hours exceed a limit read from the first value of the
 * warning's first component. For each employee, validate walks every time-card quantity, looks up
 * the cost summary for that quantity's cost code and the resource's position, and adds its first
 * total.
 */
package timecard.rules;

import app.timecard.CostDetail;
import app.timecard.CostSummary;
import app.timecard.TimeCardEntryMap;
import app.timecard.TimeCardResource;
import app.timecard.data.RuleBase;
import app.timecard.data.ValidationResultSet;
import app.timecard.data.ValidationResults;

import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning;

import java.util.List;

/** Resource hours exceed a set threshold */
public final class ExceedsTotalRule extends RuleBase {
    public final double limit;

    public ExceedsTotalRule(TimeCardWarning warning) {
        super(warning);

        List<TimeCardWarning.WarningComponent> components = warning.getComponentList();

        // Without a parsable value the limit is Integer.MAX_VALUE, so only sums above that are
        // reported.
        double parsed = Integer.MAX_VALUE;

        if (components != null && !components.isEmpty()) {
            List<String> values = components.get(0).getValues();

            if (values != null && !values.isEmpty()) {
                try {
                    parsed = Double.parseDouble(values.get(0));
                } catch (NumberFormatException e) {
                    // Keeps the default
                }
            }
        }

        limit = parsed;
    }

    @Override
    public ValidationResultSet validate(TimeCardEntryMap timecard) {
        ValidationResultSet results = ValidationResults.empty();

        double hours;

        for (TimeCardResource r : timecard.cyroLiaResources) {
            if (r.hasEmployee()) {
                hours = 0D;

                for (CostDetail q : timecard.timeCardQuantities) {
                    CostSummary c = timecard.findByIds(q.getCostCodeId(), r.getPosition());

                    // A quantity with no summary for this resource adds nothing.
                    if (c != null) {
                        hours += c.getFirstTotal();
                    }
                }

                // Example: with a limit of 10, summaries of 6 and 5 give 11 and the resource is
                // reported; a sum of exactly 10 is not.
                if (hours > limit) {
                    results.addResourceError(r, warning);
                }
            }
        }

        return results;
    }
}
