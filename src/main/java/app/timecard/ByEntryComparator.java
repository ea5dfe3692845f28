/*
 * Orders ResourceWithDetails items by resource.sortKey; compareValues puts a null key before any
 * non-null key, and any other element type throws ClassCastException.
 */
package app.timecard;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ByEntryComparator<T> implements Comparator {
	@Override
	public final int compare(Object lhs, Object rhs) {
		return ComparisonsKt.compareValues(((TimeCardRelation.ResourceWithDetails) lhs).resource.sortKey, ((TimeCardRelation.ResourceWithDetails) rhs).resource.sortKey);
	}
}
