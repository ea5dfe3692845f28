/*
 * Concrete attendance code that can travel in an Android Parcel. It writes id, code and
 * description in that order, and CREATOR reads them back in the same order.
 */
package app.timecard;

import android.os.Parcel;

public final class ParcelableAttendanceCode extends AttendanceCode {
    public static final Creator<ParcelableAttendanceCode> CREATOR = new Creator<ParcelableAttendanceCode>() {
        public final ParcelableAttendanceCode createFromParcel(Parcel in) {
            // A null string read from the parcel makes the AttendanceCode constructor throw
            // NullPointerException.
            return new ParcelableAttendanceCode(in.readLong(), in.readString(), in.readString());
        }

        public final ParcelableAttendanceCode[] newArray(int size) {
            return new ParcelableAttendanceCode[size];
        }
    };

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeString(getCode());
        dest.writeString(getDescription());
    }

    public ParcelableAttendanceCode(long id, String code, String description) {
        super(id, code, description);
    }
}
