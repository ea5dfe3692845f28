/*
 * Compares QuantityWithCostCode items by timeCard.sortKey when mode is 0, with nulls first, and
 * compares Long values numerically for any other mode.
 */
package app.timecard;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SortComparator implements Comparator {
	public final int mode;

	public SortComparator(int mode) {
		this.mode = mode;
	}

	@Override
	public final int compare(Object lhs, Object rhs) {
		switch (mode) {
			case 0:
				return ComparisonsKt.compareValues(((TimeCardRelation.QuantityWithCostCode) lhs).timeCard.sortKey, ((TimeCardRelation.QuantityWithCostCode) rhs).timeCard.sortKey);
			default:
				final Long lhs2 = (Long) lhs;
				final Long rhs2 = (Long) rhs;
				// Unboxing a null Long here throws NullPointerException.
				return Long.compare(lhs2, rhs2);
		}
	}
}
