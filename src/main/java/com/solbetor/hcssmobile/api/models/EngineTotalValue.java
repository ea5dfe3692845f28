/*
 * Holds one engine run-time total as an immutable value: a serial number, start and end times in
 * UTC, total seconds, and start and end meter readings. All values are strings. The first four are
 * required. The two meter readings may be null, and equals and hashCode compare them null-safely.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class EngineTotalValue extends EngineTotal {

    /**
     * Checks serialNumber, startDateTimeUtc, endDateTimeUtc and runTimeInSeconds for null in that
     * order. The meter readings are stored without a check, so null is a legal value for them.
     */
    public EngineTotalValue(String serialNumber, String startDateTimeUtc, String endDateTimeUtc, String runTimeInSeconds,
                     String startMeter, String endMeter) {
        if (serialNumber == null) {
            throw new NullPointerException("Null serialNumber");
        }
        this.serialNumber = serialNumber;
        if (startDateTimeUtc == null) {
            throw new NullPointerException("Null startDateTimeUtc");
        }
        this.startDateTimeUtc = startDateTimeUtc;
        if (endDateTimeUtc == null) {
            throw new NullPointerException("Null endDateTimeUtc");
        }
        this.endDateTimeUtc = endDateTimeUtc;
        if (runTimeInSeconds == null) {
            throw new NullPointerException("Null runTimeInSeconds");
        }
        this.runTimeInSeconds = runTimeInSeconds;
        this.startMeter = startMeter;
        this.endMeter = endMeter;
    }

    public final String serialNumber;

    @SerializedName("HcssSerialNumber")
    @Override
    public final String getHcssSerialNumber() {
        return serialNumber;
    }

    public final String startDateTimeUtc;

    @SerializedName("StartDateTimeUtc")
    @Override
    public final String getStartDateTimeUtc() {
        return startDateTimeUtc;
    }

    public final String endDateTimeUtc;

    @SerializedName("EndDateTimeUtc")
    @Override
    public final String getEndDateTimeUtc() {
        return endDateTimeUtc;
    }

    /**
     * The run time is text, not a number. "60" and "060" are unequal, and no arithmetic is done on
     * it here.
     */
    public final String runTimeInSeconds;

    @SerializedName("TotalRuntimeInSeconds")
    @Override
    public final String getTotalRuntimeInSeconds() {
        return runTimeInSeconds;
    }

    /**
     * May be null when no reading is available. The getter then returns null, and equals only
     * matches another null.
     */
    public final String startMeter;

    @SerializedName("StartMeterReading")
    @Override
    public final String getStartMeterReading() {
        return startMeter;
    }

    public final String endMeter;

    @SerializedName("EndMeterReading")
    @Override
    public final String getEndMeterReading() {
        return endMeter;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EngineTotal) {
            EngineTotal that = (EngineTotal) o;
            // The four required fields use plain equals. The two meter readings use a null-safe
            // comparison, so null equals only null.
            return serialNumber.equals(that.getHcssSerialNumber())
                    && startDateTimeUtc.equals(that.getStartDateTimeUtc())
                    && endDateTimeUtc.equals(that.getEndDateTimeUtc())
                    && runTimeInSeconds.equals(that.getTotalRuntimeInSeconds())
                    && (startMeter == null ? that.getStartMeterReading() == null : startMeter.equals(that.getStartMeterReading()))
                    && (endMeter == null ? that.getEndMeterReading() == null : endMeter.equals(that.getEndMeterReading()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= serialNumber.hashCode();
        h *= 1000003;
        h ^= startDateTimeUtc.hashCode();
        h *= 1000003;
        h ^= endDateTimeUtc.hashCode();
        h *= 1000003;
        h ^= runTimeInSeconds.hashCode();
        h *= 1000003;
        // A null meter reading adds 0 at its step, so h then equals the previous value times
        // 1000003.
        h ^= (startMeter == null) ? 0 : startMeter.hashCode();
        h *= 1000003;
        h ^= (endMeter == null) ? 0 : endMeter.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // Labels the fields with their Java names, such as runTimeInSeconds and startMeter, not
        // with their JSON keys.
        return "EngineTotal{"
                + "serialNumber=" + serialNumber + ", "
                + "startDateTimeUtc=" + startDateTimeUtc + ", "
                + "endDateTimeUtc=" + endDateTimeUtc + ", "
                + "runTimeInSeconds=" + runTimeInSeconds + ", "
                + "startMeter=" + startMeter + ", "
                + "endMeter=" + endMeter
                + "}";
    }

}
