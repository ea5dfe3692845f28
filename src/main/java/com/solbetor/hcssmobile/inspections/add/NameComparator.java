/*
 * Orders objects as Strings in natural, case-sensitive order through compareValues, which puts
 * null before any non-null string.
 */
package com.solbetor.hcssmobile.inspections.add;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(final Object a, final Object b) {
        return ComparisonsKt.compareValues((String) a, (String) b);
    }
}
