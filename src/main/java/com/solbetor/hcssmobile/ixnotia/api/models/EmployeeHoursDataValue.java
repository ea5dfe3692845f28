/*
 * Immutable per-employee hours record made of an employee name, a JobHourTotals and a list of
 * JobHours, none of which may be null. The getters hand back the stored references directly.
 * Equals, hashCode and toString all work from the same three values in the order name, totals,
 * list.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.solbetor.hcssmobile.ixnotia.api.models.JobHourResponse.EmployeeHoursData;
import com.solbetor.hcssmobile.ixnotia.api.models.JobHourResponse.JobHourTotals;
import com.solbetor.hcssmobile.ixnotia.api.models.JobHourResponse.JobHours;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class EmployeeHoursDataValue extends EmployeeHoursData {
    public final String employeeName;
    public final JobHourTotals totals;
    public final List<JobHours> jobHourList;

    /**
     * Arguments arrive as totals, name, list, but the null checks run name, totals, list; that
     * order decides which message is thrown when several arguments are null.
     */
    public EmployeeHoursDataValue(JobHourTotals totals, String employeeName, List jobHourList) {
        if (employeeName == null) {
            throw new NullPointerException("Null employeeName");
        }
        this.employeeName = employeeName;
        if (totals == null) {
            throw new NullPointerException("Null totals");
        }
        this.totals = totals;
        if (jobHourList == null) {
            throw new NullPointerException("Null jobHourList");
        }
        // The list is assigned as passed, so later changes the caller makes to it show through
        // getJobHours and affect equals and hashCode.
        this.jobHourList = jobHourList;
    }

    @SerializedName("Employee")
    @Override
    public final String getEmployee() {
        return employeeName;
    }

    @SerializedName("Totals")
    @Override
    public final JobHourTotals getTotals() {
        return totals;
    }

    @SerializedName("JobHours")
    @Override
    public final List<JobHours> getJobHours() {
        return jobHourList;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof EmployeeHoursData) {
            EmployeeHoursData that = (EmployeeHoursData) o;
            // List equality is element by element in order, so the same JobHours entries in
            // another order make two records unequal.
            return (this.employeeName.equals(that.getEmployee()))
                    && (this.totals.equals(that.getTotals()))
                    && (this.jobHourList.equals(that.getJobHours()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash follows the same chain order as equals: name, then totals, then the list.
        int h = 1000003;
        h ^= employeeName.hashCode();
        h *= 1000003;
        h ^= totals.hashCode();
        h *= 1000003;
        h ^= jobHourList.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "EmployeeHoursData{"
                + "employeeName=" + employeeName + ", "
                + "totals=" + totals + ", "
                + "jobHourList=" + jobHourList
                + "}";
    }

}
