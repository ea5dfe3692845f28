/*
 * Request type for the job summary action; the builder presets the action, the API version and a
 * default time window, and exposes job, foreman, cost-code and date filters.
 */
package com.solbetor.hcssmobile.service.requests;

import java.util.List;

public final class JobSummaryRequest extends ServiceRequest {

    public JobSummaryRequest(String actionName, String apiVersion, String credentials, String parameters) {
        super(actionName, apiVersion, credentials, parameters);
    }

    public static final class JobSummaryBuilder extends ServiceRequest.RequestBuilder<JobSummaryBuilder> {

        public String foremanId;
        public String jobId;
        public List<String> costCodes;
        public long startTime;
        public long endTime;
        public String businessUnitCode;
        public long startDate;
        public long endDate;
        public List<String> foremanIds;

        public JobSummaryBuilder() {
            action = "JobAnalysis.GetJobSummary";
            apiVersion = "Mobile.2014.0";
            startTime = 0;
            // Defaults to the current epoch milliseconds, read once here; with startTime 0 the
            // window covers everything up to builder creation.
            endTime = System.currentTimeMillis();
        }


        @Override
        public final JobSummaryBuilder self() {
            return this;
        }
    }
}
