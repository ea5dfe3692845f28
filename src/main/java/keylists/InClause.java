package keylists;

import androidx.collection.LongSparseArray;
import androidx.room.util.StringUtil;

/**
 * Closes the IN list of a relation query: one placeholder for each key of the map, then suffix.
 */
public final class InClause {

    private InClause() {
    }

    /**
     * Returns the number of placeholders appended, the argument count of the query.
     */
    public static int closeKeyList(LongSparseArray map, StringBuilder builder, String suffix) {
        int size = map.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(suffix);
        return size;
    }
}
