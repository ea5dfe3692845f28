/*
 * Immutable start time, end time and end note for one EmployeeShiftData slot, all three required
 * as strings. Equality, hashing and the text form run over them in the order start, end, note.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.solbetor.hcssmobile.ixnotia.api.models.EmployeeAppTrucking.EmployeeListWrapper.TruckingEmployee.EmployeeShiftData;
import com.google.gson.annotations.SerializedName;

public abstract class ShiftDataValue extends EmployeeShiftData {
    public final String startTime;
    public final String endTime;
    public final String endNote;

    /**
     * Times are kept as the given strings; nothing here parses them or checks that the end follows
     * the start.
     */
    public ShiftDataValue(String startTime, String endTime, String endNote) {
        if (startTime == null) {
            throw new NullPointerException("Null startTime");
        }
        this.startTime = startTime;
        if (endTime == null) {
            throw new NullPointerException("Null endTime");
        }
        this.endTime = endTime;
        if (endNote == null) {
            throw new NullPointerException("Null endNote");
        }
        // The end note must also be non-null, so a caller with no note still has to pass a
        // non-null string.
        this.endNote = endNote;
    }

    @SerializedName("Start")
    @Override
    public final String getStart() {
        return startTime;
    }

    @SerializedName("End")
    @Override
    public final String getEnd() {
        return endTime;
    }

    @SerializedName("EndNote")
    @Override
    public final String getEndNote() {
        return endNote;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof EmployeeShiftData) {
            EmployeeShiftData that = (EmployeeShiftData) o;
            // All three strings must match exactly by String.equals, including case.
            return (this.startTime.equals(that.getStart()))
                    && (this.endTime.equals(that.getEnd()))
                    && (this.endNote.equals(that.getEndNote()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Swapping the start and end times generally changes the hash, because the first value is
        // multiplied by 1000003 before the second is mixed in.
        int h = 1000003;
        h ^= startTime.hashCode();
        h *= 1000003;
        h ^= endTime.hashCode();
        h *= 1000003;
        h ^= endNote.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "ShiftData{"
                + "startTime=" + startTime + ", "
                + "endTime=" + endTime + ", "
                + "endNote=" + endNote
                + "}";
    }

}
