/*
 * Base for request envelopes: subclasses supply four non-null strings, and toString wraps the
 * request in a RequestEnvelope, serializes it with gsonWithoutNulls and URL-encodes the result.
 * Builders collect the strings through public fields and chained calls that return self(), and
 * shared Gson and date-format instances live in static fields.
 */
package com.solbetor.hcssmobile.service.requests;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import payload.RequestEnvelope;
import dagger.internal.Preconditions;

/**
 * The base class for Service requests that have envelopes of the format:
 * { "@Action":string, "@Credentials":string, "@Parameters":json object, "@ApiVersion":string }
 */

public abstract class ServiceRequest {

    /**
     * Default Gson with HTML escaping on; SaveBlobAttachmentBuilder uses it to serialize its
     * parameter list.
     */
    public static final Gson gson = new Gson();
    /**
     * No serializeNulls call is made, so null fields are left out, and HTML escaping is off, so
     * characters such as '=' and '<' stay literal before URL encoding.
     */
    public static final Gson gsonWithoutNulls;
    /**
     * Kept per thread because SimpleDateFormat holds mutable state and must not be shared across
     * threads.
     */
    public static final ThreadLocal<DateFormat> dateOnlyFormat;

    @SerializedName("@Action")
    protected final String action;
    @SerializedName("@ApiVersion")
    protected final String apiVersion;
    @SerializedName("@Credentials")
    protected final String credentials;
    @SerializedName("@Parameters")
    protected final String parameters;

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        gsonWithoutNulls = builder.create();
        // UTC date-time format; the instance is created but not kept
        new ThreadLocal<DateFormat>() {
            @Override
            public final DateFormat initialValue() {
                DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy  h:mm:ss a", Locale.US);
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                return dateFormat;
            }
        };
        dateOnlyFormat = new ThreadLocal<DateFormat>() {
            @Override
            public final DateFormat initialValue() {
                // No time zone is set, so dates format in the device's default zone, unlike the
                // UTC format above.
                return new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            }
        };
    }

    public ServiceRequest(String action, String apiVersion, String credentials, String parameters) {
        // Each check throws before its field is assigned, so a constructed request never holds a
        // null envelope value.
        Preconditions.checkNotNull(action, "action cannot be null");
        this.action = action;
        Preconditions.checkNotNull(apiVersion, "api version cannot be null");
        this.apiVersion = apiVersion;
        Preconditions.checkNotNull(credentials, "credentials cannot be null");
        this.credentials = credentials;
        Preconditions.checkNotNull(parameters, "parameters cannot be null");
        this.parameters = parameters;
    }

    @Override
    public final String toString() {
        // The JSON is URL-encoded, so { becomes %7B, a quote becomes %22 and a space becomes +,
        // letting the whole envelope travel as one form or query value.
        RequestEnvelope<ServiceRequest> envelope = new RequestEnvelope<>(this);
        String gsonEnvelope = gsonWithoutNulls.toJson(envelope);
        try {
            return URLEncoder.encode(gsonEnvelope, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // this should never happen as we are using a standard charset
            throw new RuntimeException("UTF-8 unavailable");
        }
    }

    public static abstract class RequestBuilder<T extends RequestBuilder<T>> {

        public String action;
        public String apiVersion;
        public String credentials;
        public String parameters;

        /**
         * Subclasses return this, which lets shared setters such as withCredentials return the
         * concrete builder type.
         */
        public abstract T self();

        public final T withCredentials(String userName, String userPassCode, String companyId) {
            // For userName u1, pass code p1 and company c1 this gives
            // UserID=u1;PassCode=p1;CompanyID=c1; and a null argument appears as the text null.
            this.credentials = "UserID=" + userName + ";PassCode=" + userPassCode + ";CompanyID=" + companyId + ";";
            return self();
        }
    }
}
