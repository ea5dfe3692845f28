package app.timecard.data;

import app.timecard.TimeCardEntryMap;

import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning;

/**
 * A validation rule built from one configured time card warning. A rule checks the card in
 * validate; rules that only look at the entries override filterEntries instead.
 */
public abstract class RuleBase {
    public final TimeCardWarning warning;

    public RuleBase(TimeCardWarning warning) {
        this.warning = warning;
    }

    public ValidationResultSet validate(TimeCardEntryMap entryMap) {
        return filterEntries(entryMap);
    }

    public ValidationResultSet filterEntries(TimeCardEntryMap entryMap) {
        return ValidationResults.empty();
    }
}
