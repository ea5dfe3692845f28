package app.inspections.ui;

import compare.ComparisonUtils;

import java.util.Comparator;

public final class EntryOrderComparator<T> implements Comparator
{
    @Override
    public final int compare(Object a, Object b) {
        // Orders questions by categorySortOrder alone; no other field breaks ties.
        return ComparisonUtils.compareValues(((inspection.InspectionQuestion)a).categorySortOrder, ((inspection.InspectionQuestion)b).categorySortOrder);
    }
}
