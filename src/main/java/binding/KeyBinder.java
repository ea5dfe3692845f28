package binding;

import androidx.collection.LongSparseArray;
import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Binds the keys of a relation map to the IN list of a relation query, one key a call.
 */
public final class KeyBinder {

    private KeyBinder() {
    }

    /**
     * Binds the key at position i to index and returns next + step, the index of the next key.
     */
    public static int bindKeyAt(LongSparseArray map, int i, SupportSQLiteProgram statement, int index, int next, int step) {
        statement.bindLong(index, map.keyAt(i));
        return next + step;
    }
}
