/*
 * A map holding one key-value pair in an array; its size is always 1, and lookups compare keys
 * with equals.
 */
package app.parcel2;

import java.util.Objects;

public final class SingletonMap extends BaseMap {
    // The only key is at index 0, its value at index 1.
    public final transient Object[] entries;

    /**
     * The constructor keeps the passed array itself rather than a copy.
     */
    public SingletonMap(Object[] entries) {
        this.entries = entries;
    }

    @Override
    public final Object get(Object key) {
        // Null keys and non-matching keys give null. For example, with entries {"a", 5}, get("a")
        // returns 5 and get("b") returns null.
        Object value;
        if (key != null) {
            Object[] entries = this.entries;
            Object storedKey = entries[0];
            Objects.requireNonNull(storedKey);
            if (storedKey.equals(key)) {
                value = entries[1];
                Objects.requireNonNull(value);
                return value;
            }
        }
        value = null;
        return value;
    }

    @Override
    public final int size() {
        return 1;
    }
}
