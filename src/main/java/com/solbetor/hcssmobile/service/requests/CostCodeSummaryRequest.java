/*
 * Request type for the per-foreman cost-code summary action; its builder presets the action, the
 * API version and a default time window, and carries public filter fields.
 */
package com.solbetor.hcssmobile.service.requests;

import java.util.List;

public final class CostCodeSummaryRequest extends ServiceRequest {

    public CostCodeSummaryRequest(String actionName, String apiVersion, String credentials,
                                   String parameters) {
        super(actionName, apiVersion, credentials, parameters);
    }

    public static final class CostCodeSummaryBuilder extends ServiceRequest.RequestBuilder<CostCodeSummaryBuilder> {

        public String foremanId;
        public List<String> costCodes;
        public long startTime;
        public long endTime;
        public String jobId;
        public long startMillis;
        public long endMillis;
        public List<String> foremanIds;

        public CostCodeSummaryBuilder() {
            action = "JobAnalysis.GetCostCodeSummaryByForeman";
            apiVersion = "Mobile.2014.0";
            startTime = 0;
            // Epoch milliseconds at builder creation; with startTime 0 the default window runs
            // from the epoch up to that moment, and it stays fixed even if the builder is used
            // later.
            endTime = System.currentTimeMillis();
        }


        @Override
        public final CostCodeSummaryBuilder self() {
            return this;
        }
    }
}
