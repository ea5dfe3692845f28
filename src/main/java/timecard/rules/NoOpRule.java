/*
 * validate ignores the time card and returns ValidationResults.empty(), so a warning bound to this
 * rule produces no errors.
 */
package timecard.rules;

import app.timecard.TimeCardEntryMap;
import app.timecard.data.RuleBase;
import app.timecard.data.ValidationResultSet;
import app.timecard.data.ValidationResults;

import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning;

/** Rule that never reports anything */
public final class NoOpRule extends RuleBase {
    public NoOpRule(TimeCardWarning warning) {
        super(warning);
    }

    @Override
    public ValidationResultSet validate(TimeCardEntryMap timecard) {
        return ValidationResults.empty();
    }
}
