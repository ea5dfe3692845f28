/*
 * Carries a float value, a timestamp, a count and a label through an Android Parcel. writeToParcel
 * and CREATOR.createFromParcel use the same field order (float, long, int, string), so a change to
 * one needs the same change in the other.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelItem implements Parcelable {

    public static final Creator<ParcelItem> CREATOR = new Creator() {

        @Override
        public final Object createFromParcel(Parcel in) {
            ParcelItem item = new ParcelItem();

            item.value = in.readFloat();
            item.timestamp = in.readLong();
            item.count = in.readInt();
            item.label = in.readString();

            return item;
        }

        @Override
        public final Object[] newArray(int size) {
            return new ParcelItem[size];
        }
    };

    public Float value;

    public long timestamp;

    public int count;

    public String label;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // value is a boxed Float that is unboxed for writeFloat, so it must be set before writing.
        out.writeFloat(this.value);
        out.writeLong(this.timestamp);
        out.writeInt(this.count);
        out.writeString(this.label);
    }
}
