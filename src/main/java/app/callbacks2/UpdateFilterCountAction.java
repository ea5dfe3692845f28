/*
 * Recomputes how many filter groups are active and hands the number to filterCount: one each for a
 * non-empty category set, a non-empty status set and a date range preset other than ALL, giving 0
 * to 3.
 */
package app.callbacks2;

import app.dates.DateRangePreset;

import com.solbetor.hcssmobile.forms.selection.FormFilterViewModel;
import com.solbetor.hcssmobile.forms.selection.FormStatus;

import java.util.Collection;
import java.util.Set;

public final class UpdateFilterCountAction implements kotlin.jvm.functions.Function0 {

    public final FormFilterViewModel viewModel;

    public UpdateFilterCountAction(FormFilterViewModel formSelectionViewModel) {
        this.viewModel = formSelectionViewModel;
    }

    @Override
    public final Object invoke() {
        androidx.lifecycle.m filterCount = viewModel.filterCount;

        // CategoryFilters
        Set set = (Set<String>) viewModel.categoryFilters.getValue();
        // i is both the step for the status group and the date term; it drops to 0 only for ALL.
        int i = 1;

        int i2 = 0;
        if (set != null && !((Collection) set).isEmpty()) {
            i2 = 1;
        }

        // StatusFilters
        var statusFilters = (Set<FormStatus>) viewModel.statusFilters.getValue();
        if (statusFilters != null && !((Collection) statusFilters).isEmpty()) {
            i2 += i;
        }

        // DateRange
        var dateRangePreset = (DateRangePreset) viewModel.dateRangePreset.getValue();
        // A null preset is not ALL and counts: categories {X}, no statuses and TODAY give 2.
        if (dateRangePreset == DateRangePreset.ALL) {
            i = 0;
        }

        filterCount.l(i2 + i);
        return kotlin.Unit.INSTANCE;
    }
}
