/*
 * Immutable JobFinancials record holding a job id and seven totals and percentages in final
 * fields, exposed through overridden getters annotated with the same JSON key names the type
 * adapter writes. equals accepts any JobFinancials and compares through its getters with bit-level
 * double comparison. hashCode mixes the same eight values, so equal records hash alike.
 */
package com.solbetor.hcssmobile.service.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Declares no abstract members of its own; the concrete subclass built by the type adapter only
 * forwards to this constructor.
 */
public abstract class JobSummaryFinancialsValue extends JobFinancialsResponse.JobFinancials {

    /**
     * JobId guid
     */
    private final String jobId;

    /**
     * Value: ActualTotal (Double)
     */
    private final double actualTotal;

    /**
     * Value: ExpectedTotal (Double)
     */
    private final double expectedTotal;

    /**
     * Value: JobBudgetTotal (Double)
     */
    private final double budgetTotal;

    /**
     * Value: PerformanceFactor (Double)
     */
    private final double performanceFactor;

    /**
     * Value: JobPercentComplete (Double)
     */
    private final double jobPercentComplete;

    /**
     * Value: ManHoursPercent (Double)
     */
    private final double manHoursPercent;

    /**
     * Value: DollarsSpentPercent (Double)
     */
    private final double dollarsSpentPercent;

    /**
     * Only jobId is checked; every double is stored as given, including NaN and negative values.
     */
    public JobSummaryFinancialsValue(String jobId, double actualTotal, double expectedTotal,
            double budgetTotal, double performanceFactor, double jobPercentComplete,
            double manHoursPercent, double dollarsSpentPercent) {

        // A null id throws NullPointerException before any field is set, so no partly built record
        // is created.
        if (jobId == null) {
            throw new NullPointerException("Null jobGuid");
        }
        this.jobId = jobId;
        this.actualTotal = actualTotal;
        this.expectedTotal = expectedTotal;
        this.budgetTotal = budgetTotal;
        this.performanceFactor = performanceFactor;
        this.jobPercentComplete = jobPercentComplete;
        this.manHoursPercent = manHoursPercent;
        this.dollarsSpentPercent = dollarsSpentPercent;
    }

    @SerializedName("ActualTotal")
    @Override
    public double getActualTotal() {
        return actualTotal;
    }

    /**
     * The budgetTotal field is exposed under the longer JobBudgetTotal name, which equals reads
     * through this getter and the adapter writes as its key.
     */
    @SerializedName("JobBudgetTotal")
    @Override
    public double getJobBudgetTotal() {
        return budgetTotal;
    }

    @SerializedName("DollarsSpentPercent")
    @Override
    public double getDollarsSpentPercent() {
        return dollarsSpentPercent;
    }

    @SerializedName("ExpectedTotal")
    @Override
    public double getExpectedTotal() {
        return expectedTotal;
    }

    /**
     * Never null, since the constructor enforces it.
     */
    @SerializedName("JobID")
    @Override
    public String getJobId() {
        return jobId;
    }

    /**
     * Percent values are passed through without scaling; their range is whatever the reply
     * carries.
     */
    @SerializedName("JobPercentComplete")
    @Override
    public double getJobPercentComplete() {
        return jobPercentComplete;
    }

    @SerializedName("ManHoursPercent")
    @Override
    public double getManHoursPercent() {
        return manHoursPercent;
    }

    @SerializedName("PerformanceFactor")
    @Override
    public double getPerformanceFactor() {
        return performanceFactor;
    }

    /**
     * Identity first; otherwise only JobFinancials instances can match, and null fails the
     * instanceof test.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof JobFinancialsResponse.JobFinancials) {
            JobFinancialsResponse.JobFinancials that = (JobFinancialsResponse.JobFinancials) o;
            // jobId is compared with String.equals; doubles are compared by raw bits, so two NaN
            // totals are equal but 0.0 and -0.0 are not.
            return (this.jobId.equals(that.getJobId()))
                    && (Double.doubleToLongBits(this.actualTotal) == Double.doubleToLongBits(that.getActualTotal()))
                    && (Double.doubleToLongBits(this.expectedTotal) == Double.doubleToLongBits(that.getExpectedTotal()))
                    && (Double.doubleToLongBits(this.budgetTotal) == Double.doubleToLongBits(that.getJobBudgetTotal()))
                    && (Double.doubleToLongBits(this.performanceFactor) == Double.doubleToLongBits(that.getPerformanceFactor()))
                    && (Double.doubleToLongBits(this.jobPercentComplete) == Double.doubleToLongBits(that.getJobPercentComplete()))
                    && (Double.doubleToLongBits(this.manHoursPercent) == Double.doubleToLongBits(that.getManHoursPercent()))
                    && (Double.doubleToLongBits(this.dollarsSpentPercent) == Double.doubleToLongBits(that.getDollarsSpentPercent()));
        }
        return false;
    }

    /**
     * Uses the same field order as equals and multiplies by 1000003 before each XOR; each double
     * folds its high and low 32-bit halves, e.g. a total of 2.0 (bits 0x4000000000000000)
     * contributes 0x40000000.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= jobId.hashCode();
        h *= 1000003;
        h ^= (Double.doubleToLongBits(actualTotal) >>> 32) ^ Double.doubleToLongBits(actualTotal);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(expectedTotal) >>> 32) ^ Double.doubleToLongBits(expectedTotal);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(budgetTotal) >>> 32) ^ Double.doubleToLongBits(budgetTotal);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(performanceFactor) >>> 32) ^ Double.doubleToLongBits(performanceFactor);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(jobPercentComplete) >>> 32) ^ Double.doubleToLongBits(jobPercentComplete);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(manHoursPercent) >>> 32) ^ Double.doubleToLongBits(manHoursPercent);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(dollarsSpentPercent) >>> 32) ^ Double.doubleToLongBits(dollarsSpentPercent);
        return h;
    }


    /**
     * The id is labeled jobGuid in this text, unlike its getter and JSON key.
     */
    @Override
    public String toString() {
        return "JobSummaryFinancials{"
                + "jobGuid=" + jobId + ", "
                + "actualTotal=" + actualTotal + ", "
                + "expectedTotal=" + expectedTotal + ", "
                + "budgetTotal=" + budgetTotal + ", "
                + "performanceFactor=" + performanceFactor + ", "
                + "jobPercentComplete=" + jobPercentComplete + ", "
                + "manHoursPercent=" + manHoursPercent + ", "
                + "dollarsSpentPercent=" + dollarsSpentPercent
                + "}";
    }

}
