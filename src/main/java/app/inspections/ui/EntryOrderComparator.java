/*
 * Orders InspectionQuestion values by category sort order using Kotlin's compareValues, which
 * places null before any non-null value.
 */
package app.inspections.ui;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class EntryOrderComparator<T> implements Comparator<T>
{
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((inspection.InspectionQuestion)a).getCategorySortOrder(), ((inspection.InspectionQuestion)b).getCategorySortOrder());
    }
}
