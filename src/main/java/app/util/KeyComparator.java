package app.util;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders the text keys of the cost summary totals. Mode 1, the one the summary uses, compares the
 * keys as strings, the null key of pooled codes first.
 */
public final class KeyComparator implements Comparator<String> {
    public final int mode;

    public KeyComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(String lhs, String rhs) {
        return ComparisonsKt.compareValues(lhs, rhs);
    }
}
