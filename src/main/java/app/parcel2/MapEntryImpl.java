package app.parcel2;

import java.io.Serializable;

/**
 * Read-only key and value pair that is Serializable. setValue always throws
 * UnsupportedOperationException, so the value stays as given to the constructor.
 */
public final class MapEntryImpl extends AttendanceCodeJobDetailValue implements Serializable {

    public final Object key;
    public final ChatPane value;

    public MapEntryImpl(Object key, ChatPane value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final Object setValue(Object newValue) {
        throw new UnsupportedOperationException();
    }
}
