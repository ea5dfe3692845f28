/*
 * Reports each time-card quantity whose positive value, added to getTotalMiscCost3, exceeds a
 * nonzero getTotalMiscCost2.
 */
package timecard.rules;

import app.timecard.CostDetail;
import app.timecard.TimeCardEntryMap;
import app.timecard.data.RuleBase;
import app.timecard.data.ValidationResultSet;
import app.timecard.data.ValidationResults;

import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning;

public final class OverLimitRule extends RuleBase {
    public OverLimitRule(TimeCardWarning warning) {
        super(warning);
    }

    @Override
    public ValidationResultSet validate(TimeCardEntryMap timeCard) {
        ValidationResultSet results = ValidationResults.empty();

        for (CostDetail q : timeCard.timeCardQuantities) {
            // A null quantity counts as 0, which then fails the value > 0 check.
            double value = q.getQuantity() == null ? 0D : q.getQuantity();

            // Example: misc3 of 8, value of 3 and misc2 of 10 give 11 > 10, so the quantity is
            // reported; a misc2 of 0 is skipped.
            if (q.getTotalMiscCost3() + value > q.getTotalMiscCost2()
                    && value > 0D && q.getTotalMiscCost2() != 0D) {

                results.addQuantityError(q, warning);
            }
        }

        return results;
    }
}
