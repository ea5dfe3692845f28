/*
 * Orders HistoryModule objects by their position in the adapter's getMSortedModules, so any sort
 * using it follows the adapter's own order.
 */
package app.history.calendar;

import com.solbetor.hcssmobile.history.HistoryModuleAdapter;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class HistoryIndexComparator<T> implements Comparator {
    public final HistoryModuleAdapter activity;

    public HistoryIndexComparator(HistoryModuleAdapter historyModuleAdapter) {
        this.activity = historyModuleAdapter;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        HistoryModuleAdapter historyModuleAdapter = this.activity;
        // For positions 3 and 1, compareValues returns a positive number and the left module sorts
        // after the right one; non-HistoryModule arguments fail the cast.
        Integer leftIndex = Integer.valueOf(historyModuleAdapter.getMSortedModules().indexOf((HistoryModule) left));
        return ComparisonsKt.compareValues(leftIndex, Integer.valueOf(historyModuleAdapter.getMSortedModules().indexOf((HistoryModule) right)));
    }
}
