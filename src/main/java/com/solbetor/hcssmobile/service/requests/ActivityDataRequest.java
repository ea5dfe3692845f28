/*
 * Request type for the activity-data action; it hands its four envelope strings to ServiceRequest,
 * while the builder presets the action name and API version.
 */
package com.solbetor.hcssmobile.service.requests;

public final class ActivityDataRequest extends ServiceRequest {

    public ActivityDataRequest(String actionName, String apiVersion, String credentials,
                      String parameters) {
        super(actionName, apiVersion, credentials, parameters);
    }

    public static final class ActivityDataBuilder extends ServiceRequest.RequestBuilder<ActivityDataBuilder> {

        public String foremanId;
        public String date;
        public String businessUnitCode;
        public String activityId;

        public ActivityDataBuilder() {
            action = "GetSFActivityData";
            apiVersion = "SF.Mobile.2014.0";
        }

        @Override
        public final ActivityDataBuilder self() {
            return this;
        }
    }
}
