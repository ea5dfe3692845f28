package app.timecard;

import comparison.ComparisonUtils;

import java.util.Comparator;

/**
 * Orders ResourceWithDetails values by resource.sortKey; other types throw ClassCastException.
 */
public final class ByEntryComparator<T> implements Comparator {
	@Override
	public final int compare(Object lhs, Object rhs) {
		return ComparisonUtils.compareValues(((TimeCardRelation.ResourceWithDetails) lhs).resource.sortKey, ((TimeCardRelation.ResourceWithDetails) rhs).resource.sortKey);
	}
}
