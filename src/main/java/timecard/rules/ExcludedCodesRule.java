/*
 * Reports time-card quantities where no entry carries a guid from a configured set of codes. The
 * set comes from all values of the warning's first component and is empty when the components or
 * the values are absent.
 */
package timecard.rules;

import app.timecard.CostDetail;
import app.timecard.TimeCardEntryList;
import app.timecard.TimeCardEntryMap;
import app.timecard.data.RuleBase;
import app.timecard.data.ValidationResultSet;
import app.timecard.data.ValidationResults;

import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ExcludedCodesRule extends RuleBase {
    public final Set<String> excludedCodes;

    public ExcludedCodesRule(TimeCardWarning warning) {
        super(warning);

        List<TimeCardWarning.WarningComponent> components = warning.getComponentList();

        if (components == null || components.isEmpty()) {
            excludedCodes = Collections.emptySet();
        } else {
            List<String> codeList = components.get(0).getValues();

            if (codeList != null) {
                excludedCodes = new HashSet<>(codeList);
            } else {
                excludedCodes = Collections.emptySet();
            }
        }
    }

    @Override
    public ValidationResultSet validate(TimeCardEntryMap map) {
        ValidationResultSet results = ValidationResults.empty();
        Set<String> excluded = excludedCodes;

        // With an empty set the rule reports nothing; otherwise every quantity would be flagged,
        // since disjoint with an empty set is always true.
        if (excluded.isEmpty()) {
            return results;
        }

        for (CostDetail q : map.timeCardQuantities) {

            Set<String> codes = new HashSet<>();

            // Collects the guids of the entries filtered by this quantity's cost code id; with no
            // entries the set stays empty and the quantity is reported.
            for (TimeCardEntryList entries : map.filterByResourceId(q.getCostCodeId())) {
                codes.add(entries.guid());
            }

            // If there's no intersection, add the error
            if (Collections.disjoint(excluded, codes)) {
                results.addQuantityError(q, warning);
            }
        }

        return results;
    }
}
