/*
 * Holds one user attribute: its name, timestamp, origin and a single value stored as a Long,
 * Double or String, and writes it into an Android Parcel. The eight-argument constructor takes an
 * explicit version and picks the double from a Float when the version is 1. The value-based
 * constructors set version 2 and route an Object into the matching field, rejecting any other
 * type. getValue returns the first non-null of the long, double and string fields.
 */
package app.measurement2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ArgChecks;
import app.parcelio.ParcelWriter;
import app.safeparcel.ParcelableBase;

public final class UserAttributeParcel extends ParcelableBase {
    public static final Parcelable.Creator<UserAttributeParcel> CREATOR = new app.measurement2.UserAttributeParcelCreator();
    public final int version;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Double doubleValue;
    public final String stringValue;
    public final String origin;

    public UserAttributeParcel(int version, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.version = version;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // For version 1, the double comes from the Float argument, for example 1.5f becomes 1.5,
        // and the doubleValue argument is ignored. Other versions do the reverse.
        if (version == 1) {
            this.doubleValue = floatValue != null ? Double.valueOf(floatValue.doubleValue()) : null;
        } else {
            this.doubleValue = doubleValue;
        }
        this.stringValue = stringValue;
        this.origin = origin;
    }

    public UserAttributeParcel(UserAttributeDraft draft) {
        this(draft.timestamp, draft.value, draft.name, draft.origin);
    }

    public UserAttributeParcel(long timestamp, Object value, String name, String origin) {
        ArgChecks.requireNotEmpty(name);
        this.version = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
        } else if (value instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double) value;
            this.stringValue = null;
        } else {
            // Other boxed numbers are rejected rather than widened; an Integer 5, for example,
            // throws here.
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
    }

    /**
     * The value-based constructor sets at most one field. When the eight-argument constructor sets
     * several, the long wins over the double, and the double over the string.
     */
    public final Object getValue() {
        Long l = this.longValue;
        if (l != null) {
            return l;
        }
        Double d = this.doubleValue;
        if (d != null) {
            return d;
        }
        String str = this.stringValue;
        if (str != null) {
            return str;
        }
        return null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids written are 1 version, 2 name, 3 timestamp, 4 long, 6 string, 7 origin and 8
        // double. Id 5 is never written, and a null long or double is left out entirely. Each raw
        // int, long or double follows a header giving its id and byte size of 4 or 8. Finish uses
        // the position from begin to close the whole object.
        int pos = ParcelWriter.begin(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.timestamp);
        Long l = this.longValue;
        if (l != null) {
            ParcelWriter.writeHeader(parcel, 4, 8);
            parcel.writeLong(l);
        }
        ParcelWriter.writeString(parcel, 6, this.stringValue);
        ParcelWriter.writeString(parcel, 7, this.origin);
        Double d = this.doubleValue;
        if (d != null) {
            ParcelWriter.writeHeader(parcel, 8, 8);
            parcel.writeDouble(d);
        }
        ParcelWriter.finish(parcel, pos);
    }
}
