/*
 * Request type for the job location action; its builder presets the action and API version and
 * holds a list of job ids, which starts as null.
 */
package com.solbetor.hcssmobile.service.requests;

import java.util.List;

public final class JobLocationRequest extends ServiceRequest {

    public JobLocationRequest(String actionName, String apiVersion, String credentials,
                       String parameters) {
        super(actionName, apiVersion, credentials, parameters);
    }

    public static final class JobLocationBuilder extends ServiceRequest.RequestBuilder<JobLocationBuilder> {

        public List<String> jobIds;

        public JobLocationBuilder() {
            action = "Job.GetLocation";
            apiVersion = "Mobile.2014.0";
        }

        @Override
        public final JobLocationBuilder self() {
            return this;
        }
    }
}
