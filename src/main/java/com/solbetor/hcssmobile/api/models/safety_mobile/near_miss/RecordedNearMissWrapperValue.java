/*
 * Wraps exactly one RecordedNearMissHolder and rejects null. Equality, hashing and printing all
 * pass through to that holder, so two wrappers compare and hash the same way as their holders.
 */
package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.annotations.SerializedName;

public abstract class RecordedNearMissWrapperValue extends RecordedNearMissWrapper {

    /**
     * Because null is rejected here, equals and hashCode can call the holder's methods without a
     * null check.
     */
    public RecordedNearMissWrapperValue(RecordedNearMissHolder recordedNearMiss) {
        if (recordedNearMiss == null) {
            throw new NullPointerException("Null recordedNearMiss");
        }
        this.recordedNearMiss = recordedNearMiss;
    }

    @Override
    @SerializedName("SF_RecordedNearMiss")
    public final RecordedNearMissHolder getRecordedNearMiss() {
        return recordedNearMiss;
    }

    public final RecordedNearMissHolder recordedNearMiss;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal to any RecordedNearMissWrapper whose holder is equal, so equality rests entirely on the
        // holder's equals.
        if (o instanceof RecordedNearMissWrapper) {
            RecordedNearMissWrapper other = (RecordedNearMissWrapper) o;
            return this.recordedNearMiss.equals(other.getRecordedNearMiss());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The result is 1000003 XOR the holder's hash, so two wrappers around equal holders hash
        // alike.
        int h = 1;
        h *= 1000003;
        h ^= this.recordedNearMiss.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // Prints the holder through its own toString, nested inside the RecordedNearMissWrapper
        // label.
        return "RecordedNearMissWrapper{"
                + "recordedNearMiss=" + recordedNearMiss
                + "}";
    }

}
