/*
 * Holds the schedule part of a workforce hours response: start and end times, the lunch and
 * non-lunch break start times, a count of paid breaks, and five durations. Every value is held as
 * given, the times and durations as text with no parsing and the break count as an Integer that
 * may be null. The constructor requires the five durations and leaves the four times and the count
 * optional. equals, hashCode and toString follow the same ten fields in declaration order.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class WorkforceSchedule extends WorkforceHoursResponse2.WorkforceSchedule {
    public final String startTime;
    public final String endTime;
    public final String lunchBreakStartTime;
    public final String nonLunchBreakStartTime;
    /**
     * As a boxed Integer, totalPaidBreaks can hold null, which equals and hashCode treat as
     * distinct from 0.
     */
    public final Integer totalPaidBreaks;
    public final String totalBreakDuration;
    public final String totalDuration;
    public final String totalWorkedDuration;
    public final String lunchBreakDuration;
    public final String nonLunchBreakDuration;

    /**
     * The four times and the break count are stored without checks. The durations are then checked
     * one by one in field order, so when several are null the message names only the first; with
     * all five missing it reads Null totalBreakDuration.
     */
    public WorkforceSchedule(String startTime, String endTime, String lunchBreakStartTime,
                             String nonLunchBreakStartTime, Integer totalPaidBreaks, String totalBreakDuration, String totalDuration,
                             String totalWorkedDuration, String lunchBreakDuration, String nonLunchBreakDuration) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.lunchBreakStartTime = lunchBreakStartTime;
        this.nonLunchBreakStartTime = nonLunchBreakStartTime;
        this.totalPaidBreaks = totalPaidBreaks;
        if (totalBreakDuration == null) {
            throw new NullPointerException("Null totalBreakDuration");
        }
        this.totalBreakDuration = totalBreakDuration;
        if (totalDuration == null) {
            throw new NullPointerException("Null totalDuration");
        }
        this.totalDuration = totalDuration;
        if (totalWorkedDuration == null) {
            throw new NullPointerException("Null totalWorkedDuration");
        }
        this.totalWorkedDuration = totalWorkedDuration;
        if (lunchBreakDuration == null) {
            throw new NullPointerException("Null lunchBreakDuration");
        }
        this.lunchBreakDuration = lunchBreakDuration;
        if (nonLunchBreakDuration == null) {
            throw new NullPointerException("Null nonLunchBreakDuration");
        }
        this.nonLunchBreakDuration = nonLunchBreakDuration;
    }

    /**
     * Each getter returns its stored value as is, with no formatting or conversion; unlike the
     * other Workforce classes, every JSON name here matches its field name.
     */
    @Override
    @SerializedName("startTime")
    public final String getStartTime() {
        return startTime;
    }

    @Override
    @SerializedName("endTime")
    public final String getEndTime() {
        return endTime;
    }

    @Override
    @SerializedName("lunchBreakStartTime")
    public final String getLunchBreakStartTime() {
        return lunchBreakStartTime;
    }

    @Override
    @SerializedName("nonLunchBreakStartTime")
    public final String getNonLunchBreakStartTime() {
        return nonLunchBreakStartTime;
    }

    @Override
    @SerializedName("totalPaidBreaks")
    public final Integer getTotalPaidBreaks() {
        return totalPaidBreaks;
    }

    @Override
    @SerializedName("totalBreakDuration")
    public final String getTotalBreakDuration() {
        return totalBreakDuration;
    }

    @Override
    @SerializedName("totalDuration")
    public final String getTotalDuration() {
        return totalDuration;
    }

    @Override
    @SerializedName("totalWorkedDuration")
    public final String getTotalWorkedDuration() {
        return totalWorkedDuration;
    }

    @Override
    @SerializedName("lunchBreakDuration")
    public final String getLunchBreakDuration() {
        return lunchBreakDuration;
    }

    @Override
    @SerializedName("nonLunchBreakDuration")
    public final String getNonLunchBreakDuration() {
        return nonLunchBreakDuration;
    }

    /**
     * Accepts any WorkforceHoursResponse2.WorkforceSchedule and reads it through getters. The five
     * optional values are compared with a null guard, null being equal only to null. The five
     * durations are called directly because the constructor keeps them non-null; another
     * implementation whose duration getter returns null just compares unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WorkforceHoursResponse2.WorkforceSchedule) {
            WorkforceHoursResponse2.WorkforceSchedule that = (WorkforceHoursResponse2.WorkforceSchedule) o;
            return (startTime == null ? that.getStartTime() == null : startTime.equals(that.getStartTime()))
                    && (endTime == null ? that.getEndTime() == null : endTime.equals(that.getEndTime()))
                    && (lunchBreakStartTime == null ? that.getLunchBreakStartTime() == null
                            : lunchBreakStartTime.equals(that.getLunchBreakStartTime()))
                    && (nonLunchBreakStartTime == null ? that.getNonLunchBreakStartTime() == null
                            : nonLunchBreakStartTime.equals(that.getNonLunchBreakStartTime()))
                    && (totalPaidBreaks == null ? that.getTotalPaidBreaks() == null
                            : totalPaidBreaks.equals(that.getTotalPaidBreaks()))
                    && totalBreakDuration.equals(that.getTotalBreakDuration())
                    && totalDuration.equals(that.getTotalDuration())
                    && totalWorkedDuration.equals(that.getTotalWorkedDuration())
                    && lunchBreakDuration.equals(that.getLunchBreakDuration())
                    && nonLunchBreakDuration.equals(that.getNonLunchBreakDuration());
        }
        return false;
    }

    /**
     * Starts at 1000003 and, for each of the ten fields, XORs in its hash, null as 0, with nine
     * multiplications by 1000003 between them. Integer's hash is its own value, so totalPaidBreaks
     * 2 adds 2 at its step.
     */
    @Override
    public final int hashCode() {
        int hash = 1000003;
        hash ^= startTime == null ? 0 : startTime.hashCode();
        hash *= 1000003;
        hash ^= endTime == null ? 0 : endTime.hashCode();
        hash *= 1000003;
        hash ^= lunchBreakStartTime == null ? 0 : lunchBreakStartTime.hashCode();
        hash *= 1000003;
        hash ^= nonLunchBreakStartTime == null ? 0 : nonLunchBreakStartTime.hashCode();
        hash *= 1000003;
        hash ^= totalPaidBreaks == null ? 0 : totalPaidBreaks.hashCode();
        hash *= 1000003;
        hash ^= totalBreakDuration.hashCode();
        hash *= 1000003;
        hash ^= totalDuration.hashCode();
        hash *= 1000003;
        hash ^= totalWorkedDuration.hashCode();
        hash *= 1000003;
        hash ^= lunchBreakDuration.hashCode();
        hash *= 1000003;
        hash ^= nonLunchBreakDuration.hashCode();
        return hash;
    }

    /**
     * Lists all ten fields by their Java names, printing null for any missing optional value.
     */
    @Override
    public final String toString() {
        return "WorkforceSchedule{startTime=" + startTime + ", endTime=" + endTime
                + ", lunchBreakStartTime=" + lunchBreakStartTime + ", nonLunchBreakStartTime=" + nonLunchBreakStartTime
                + ", totalPaidBreaks=" + totalPaidBreaks + ", totalBreakDuration=" + totalBreakDuration
                + ", totalDuration=" + totalDuration + ", totalWorkedDuration=" + totalWorkedDuration
                + ", lunchBreakDuration=" + lunchBreakDuration + ", nonLunchBreakDuration=" + nonLunchBreakDuration
                + "}";
    }
}
