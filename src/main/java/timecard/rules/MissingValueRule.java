/*
 * Reports each time-card quantity whose quantity is null; zero is not null, so a zero quantity
 * passes.
 */
package timecard.rules;

import app.timecard.CostDetail;
import app.timecard.TimeCardEntryMap;
import app.timecard.data.RuleBase;
import app.timecard.data.ValidationResultSet;
import app.timecard.data.ValidationResults;

import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning;

/** Quantities without a value */
public final class MissingValueRule extends RuleBase {
    public MissingValueRule(TimeCardWarning warning) {
        super(warning);
    }

    @Override
    public ValidationResultSet validate(TimeCardEntryMap timecard) {
        ValidationResultSet results = ValidationResults.empty();

        for (CostDetail q : timecard.timeCardQuantities) {
            // The check compares the reference without unboxing it, so a null value cannot throw
            // here.
            if (q.getQuantity() == null) {
                results.addQuantityError(q, warning);
            }
        }

        return results;
    }
}
