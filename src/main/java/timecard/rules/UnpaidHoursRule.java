/*
 * Reports time-card entries for zero-budget quantities. For each quantity whose budget is 0,
 * validate looks up the cost summary for that cost code at each equipment resource's position and
 * reports every summary with a positive grand total. Quantities with a nonzero budget produce no
 * errors.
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

import java.util.ArrayList;
import java.util.List;

public final class UnpaidHoursRule extends RuleBase {
    public UnpaidHoursRule(TimeCardWarning warning) {
        super(warning);
    }

    @Override
    public ValidationResultSet validate(TimeCardEntryMap timecard) {
        ValidationResultSet results = ValidationResults.empty();

        List<CostSummary> entries;

        for (CostDetail q : timecard.timeCardQuantities) {
            if (q.getBudget() == 0D) {
                // A new list for each quantity keeps the summaries found for one quantity from
                // being reported again under the next.
                entries = new ArrayList<>();

                for (TimeCardResource r : timecard.cyroLiaResources) {
                    if (r.hasEquipment()) {
                        CostSummary c = timecard.findByIds(q.getCostCodeId(), r.getPosition());

                        if (c != null && c.getGrandTotal() > 0) {
                            entries.add(c);
                        }
                    }
                }

                for (CostSummary e : entries) {
                    results.addTimeCardEntryError(e, warning);
                }
            }
        }

        return results;
    }
}
