/*
 * Request type for the per-foreman job list action; the builder presets the action, the API
 * version and a default time range, with public filter fields that callers set directly.
 */
package com.solbetor.hcssmobile.service.requests;

import java.util.List;

public final class JobListRequest extends ServiceRequest {

    public JobListRequest(String actionName, String apiVersion, String credentials, String parameters) {
        super(actionName, apiVersion, credentials, parameters);
    }
    public static final class JobListBuilder extends ServiceRequest.RequestBuilder<JobListBuilder> {

        public String foremanId;
        public List<String> jobNumbers;
        public long startTime;
        public long endTime;
        public String businessUnitCode;
        public long startDate;
        public long endDate;
        public List<String> foremanIds;

        public JobListBuilder() {
            action = "JobAnalysis.GetJobListByForeman";
            apiVersion = "Mobile.2014.0";
            startTime = 0;
            // endTime is captured once at construction, so a builder kept around keeps its
            // original upper bound; startDate and endDate get no default and stay 0.
            endTime = System.currentTimeMillis();
        }

        @Override
        public final JobListBuilder self() {
            return this;
        }
    }

}
