/*
 * Immutable job-hour response made of a list of per-employee EmployeeHoursData, overall
 * JobHourTotals and a start-of-week string, all required. Equality, hashing and the text form are
 * built from the three values in the order list, totals, start of week.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.solbetor.hcssmobile.ixnotia.api.models.JobHourResponse.EmployeeHoursData;
import com.solbetor.hcssmobile.ixnotia.api.models.JobHourResponse.JobHourTotals;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class JobHourResponseValue extends JobHourResponse {
    public final List<EmployeeHoursData> employeeHoursData;
    public final JobHourTotals totals;
    public final String startOfWeek;

    /**
     * Arguments arrive as totals, startOfWeek, list, yet the list is checked first, then totals,
     * then startOfWeek; that order picks the message when several arguments are null.
     */
    public JobHourResponseValue(JobHourTotals totals, String startOfWeek, List employeeHoursData) {
        if (employeeHoursData == null) {
            throw new NullPointerException("Null employeeHoursData");
        }
        this.employeeHoursData = employeeHoursData;
        if (totals == null) {
            throw new NullPointerException("Null totals");
        }
        this.totals = totals;
        if (startOfWeek == null) {
            throw new NullPointerException("Null startOfWeek");
        }
        // The start of week is kept as a raw string; nothing here parses it or checks its format.
        this.startOfWeek = startOfWeek;
    }

    @SerializedName("Employees")
    @Override
    public final List<EmployeeHoursData> getEmployees() {
        return employeeHoursData;
    }

    @SerializedName("Totals")
    @Override
    public final JobHourTotals getTotals() {
        return totals;
    }

    @SerializedName("StartOfWeek")
    @Override
    public final String getStartOfWeek() {
        return startOfWeek;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof JobHourResponse) {
            JobHourResponse that = (JobHourResponse) o;
            // Compares the employee list in order, then totals, then startOfWeek, and stops at the
            // first mismatch.
            return (this.employeeHoursData.equals(that.getEmployees()))
                    && (this.totals.equals(that.getTotals()))
                    && (this.startOfWeek.equals(that.getStartOfWeek()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1000003;
        // The hash follows the same list, totals, startOfWeek order; because a list's hash depends
        // on its element order, reordering employees changes it.
        h ^= employeeHoursData.hashCode();
        h *= 1000003;
        h ^= totals.hashCode();
        h *= 1000003;
        h ^= startOfWeek.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "JobHourResponse{"
                + "employeeHoursData=" + employeeHoursData + ", "
                + "totals=" + totals + ", "
                + "startOfWeek=" + startOfWeek
                + "}";
    }

}
