/*
 * Orders SortEntry items by sort key using compareValues, where a null key sorts first; any other
 * element type throws ClassCastException.
 */
package com.solbetor.hcssmobile.forms.detail;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((AppDaoHolder.SortEntry) a).getSortKey(), ((AppDaoHolder.SortEntry) b).getSortKey());
    }
}
