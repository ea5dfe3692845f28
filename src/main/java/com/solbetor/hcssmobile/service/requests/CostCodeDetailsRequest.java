/*
 * Request type for the per-foreman cost-code details action; the builder presets the action and
 * API version and exposes public filter fields that callers assign directly.
 */
package com.solbetor.hcssmobile.service.requests;

import java.util.List;

public final class CostCodeDetailsRequest extends ServiceRequest {

    public CostCodeDetailsRequest(String actionName, String apiVersion, String credentials,
                                   String parameters) {
        super(actionName, apiVersion, credentials, parameters);
    }

    public static final class CostCodeDetailsBuilder extends ServiceRequest.RequestBuilder<CostCodeDetailsBuilder> {

        public String foremanId;
        public List<String> costCodes;
        public long startTime;
        public long endTime;
        public String costCodeId;
        public long startMillis;
        public long endMillis;
        public List<String> foremanIds;

        /**
         * No default time range is set here, so every time field stays 0 until assigned, unlike
         * the builders that default endTime to now.
         */
        public CostCodeDetailsBuilder() {
            action = "JobAnalysis.GetCostCodeDetailsByForeman";
            apiVersion = "Mobile.2014.0";
        }

        @Override
        public final CostCodeDetailsBuilder self() {
            return this;
        }
    }
}
