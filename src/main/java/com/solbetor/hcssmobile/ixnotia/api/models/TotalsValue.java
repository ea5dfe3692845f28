/*
 * Immutable hours totals: worked and other hours for today and for the week, plus an overall
 * total, all five held as required strings. Equality, hashing and the text form run over them in
 * declaration order. The getters expose them as WorkedToday, OtherToday, WorkedWeek, OtherWeek and
 * Total.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.solbetor.hcssmobile.ixnotia.api.models.JobHourResponse.JobHourTotals;
import com.google.gson.annotations.SerializedName;

public abstract class TotalsValue extends JobHourTotals {
    public final String hoursWorkedToday;
    /**
     * Returned by getOtherToday; the field name speaks of non-use hours while the getter says
     * other.
     */
    public final String hoursNonUseToday;
    public final String hoursWorkedWeek;
    public final String hoursNonUseWeek;
    /**
     * Stored as given text; nothing here checks that it is numeric or that it equals the sum of
     * the other values.
     */
    public final String totalHours;

    /**
     * Each argument is checked in order, and the first null one names the exception.
     */
    public TotalsValue(String hoursWorkedToday,
                       String hoursNonUseToday,
                       String hoursWorkedWeek,
                       String hoursNonUseWeek,
                       String totalHours) {
        if (hoursWorkedToday == null) {
            throw new NullPointerException("Null hoursWorkedToday");
        }
        this.hoursWorkedToday = hoursWorkedToday;
        if (hoursNonUseToday == null) {
            throw new NullPointerException("Null hoursNonUseToday");
        }
        this.hoursNonUseToday = hoursNonUseToday;
        if (hoursWorkedWeek == null) {
            throw new NullPointerException("Null hoursWorkedWeek");
        }
        this.hoursWorkedWeek = hoursWorkedWeek;
        if (hoursNonUseWeek == null) {
            throw new NullPointerException("Null hoursNonUseWeek");
        }
        this.hoursNonUseWeek = hoursNonUseWeek;
        if (totalHours == null) {
            throw new NullPointerException("Null totalHours");
        }
        this.totalHours = totalHours;
    }

    @SerializedName("WorkedToday")
    @Override
    public final String getWorkedToday() {
        return hoursWorkedToday;
    }

    @SerializedName("OtherToday")
    @Override
    public final String getOtherToday() {
        return hoursNonUseToday;
    }

    @SerializedName("WorkedWeek")
    @Override
    public final String getWorkedWeek() {
        return hoursWorkedWeek;
    }

    @SerializedName("OtherWeek")
    @Override
    public final String getOtherWeek() {
        return hoursNonUseWeek;
    }

    @SerializedName("Total")
    @Override
    public final String getTotal() {
        return totalHours;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof JobHourTotals) {
            JobHourTotals that = (JobHourTotals) o;
            // All five values must match exactly as strings, so "8" and "8.00" differ even though
            // they state the same amount.
            return (this.hoursWorkedToday.equals(that.getWorkedToday()))
                    && (this.hoursNonUseToday.equals(that.getOtherToday()))
                    && (this.hoursWorkedWeek.equals(that.getWorkedWeek()))
                    && (this.hoursNonUseWeek.equals(that.getOtherWeek()))
                    && (this.totalHours.equals(that.getTotal()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Five-step chain seeded with 1000003 that XORs in each field's hash and multiplies by
        // 1000003 between fields, wrapping in int arithmetic.
        int h = 1000003;
        h ^= hoursWorkedToday.hashCode();
        h *= 1000003;
        h ^= hoursNonUseToday.hashCode();
        h *= 1000003;
        h ^= hoursWorkedWeek.hashCode();
        h *= 1000003;
        h ^= hoursNonUseWeek.hashCode();
        h *= 1000003;
        h ^= totalHours.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // Labelled Totals in the text form, followed by the field names as declared here.
        return "Totals{"
                + "hoursWorkedToday=" + hoursWorkedToday + ", "
                + "hoursNonUseToday=" + hoursNonUseToday + ", "
                + "hoursWorkedWeek=" + hoursWorkedWeek + ", "
                + "hoursNonUseWeek=" + hoursNonUseWeek + ", "
                + "totalHours=" + totalHours
                + "}";
    }

}
