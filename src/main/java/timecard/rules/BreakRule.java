/*
 * Reports a time-card error from two signature conditions, chosen by a mode parsed as an integer
 * from the first value of the warning's first component. validate first decides whether every
 * employee has a current signature. Mode 0 requires both that and the first-job-of-week flag, mode
 * 1 requires only the signatures, and mode 2 requires only the flag.
 */
package timecard.rules;

import app.timecard.TimeCardEntryMap;
import app.timecard.CyroLia;
import app.model3.CyroLiaDaySignature;
import app.timecard.data.RuleBase;
import app.timecard.data.ValidationResultSet;
import app.timecard.data.ValidationResults;

import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning;

import java.util.List;

/** Flags the time card when signatures are missing, depending on the configured mode */
public final class BreakRule extends RuleBase {
    public final int mode;
    public boolean allWorked = false;

    public BreakRule(TimeCardWarning warning) {
        super(warning);

        List<TimeCardWarning.WarningComponent> components = warning.getComponentList();

        // An empty or unparsable value leaves Integer.MIN_VALUE, which matches no case in the
        // switch, so nothing is reported.
        int parsed = Integer.MIN_VALUE;

        if (components != null && !components.isEmpty()) {

            List<String> values = components.get(0).getValues();

            if (values != null && !values.isEmpty()) {
                try {
                    parsed = Integer.parseInt(values.get(0));
                } catch (NumberFormatException e) {
                    // Keeps the default
                }
            }
        }

        mode = parsed;
    }

    @Override
    public ValidationResultSet validate(TimeCardEntryMap timeCard) {
        ValidationResultSet results = ValidationResults.empty();

        List<CyroLiaDaySignature> signatures = timeCard.signatures;

        // Set when there is a signature per employee; cleared below if any of them isn't current
        if (signatures.size() == timeCard.employees.size()) {
            allWorked = true;
        }

        for (CyroLiaDaySignature sig : signatures) {
            if (!sig.isCurrent()) {
                allWorked = false;
            }
        }

        CyroLia tc = timeCard.timeCard;
        boolean firstJob = timeCard.isFirstJobSignedForWeek;
        TimeCardWarning w = warning;

        // Any mode other than 0, 1 or 2 falls through the switch and adds no error.
        switch (mode) {
            case 0:
                if (!allWorked || !firstJob)
                    results.addTimeCardError(tc, w);
                break;
            case 1:
                if (!allWorked)
                    results.addTimeCardError(tc, w);
                break;
            case 2:
                if (!firstJob)
                    results.addTimeCardError(tc, w);
                break;
        }

        return results;
    }
}
