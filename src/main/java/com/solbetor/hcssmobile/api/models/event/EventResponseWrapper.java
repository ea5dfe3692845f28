/*
 * Models a service response whose result sits under "d" and then "Results", as a keyword, a
 * nullable return value and an error message. statusCode, isSuccess and toJson all read through
 * body().results(), so the body, the results and the keyword must be non-null when they are
 * called. Success means the keyword is exactly "Success"; anything else counts as failure.
 */
package com.solbetor.hcssmobile.api.models.event;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.solbetor.hcssmobile.businessobjects.AutoValueGsonTypeAdaptorFactory;

public abstract class EventResponseWrapper
{
    public static TypeAdapter<EventResponseWrapper> createTypeAdapter(Gson gson)
    {
        return new AutoValue_EventResponseWrapper.GsonTypeAdapter(gson);
    }

    public static AutoValue_EventResponseWrapper failed()
    {
        // The keyword "Failed" makes statusCode() return 500 and isSuccess() return false.
        return new AutoValue_EventResponseWrapper(new AutoValue_EventResponseWrapper_EventResponseBody(
            new AutoValue_EventResponseWrapper_EventResults("Failed", null, "Null response body")));
    }

    public abstract static class EventResponseBody
    {
        public static TypeAdapter<EventResponseBody> createTypeAdapter(Gson gson)
        {
            return new AutoValue_EventResponseWrapper_EventResponseBody.GsonTypeAdapter(gson);
        }

        @SerializedName("Results")
        public abstract EventResults results();
    }

    @SuppressWarnings({"UnusedDeclaration"})
    public abstract static class EventResults
    {
        public static TypeAdapter<EventResults> createTypeAdapter(Gson gson)
        {
            return new AutoValue_EventResponseWrapper_EventResults.GsonTypeAdapter(gson);
        }

        @SerializedName("KeyWord")
        public abstract String keyWord();

        @Nullable
        @SerializedName("ReturnValue")
        public abstract String returnValue();

        @SerializedName("ErrorMessage")
        public abstract String errorMessage();
    }

    @SerializedName("d")
    public abstract EventResponseBody body();

    public final int statusCode()
    {
        // The comparison is case-sensitive, so "success" maps to 500. For example, "Success" gives
        // 200 and "Failed" gives 500.
        return body().results().keyWord().equals("Success")
               ? 200
               : 500;
    }

    public final boolean isSuccess()
    {
        return body().results().keyWord().equals("Success");
    }

    public final String toJson()
    {
        // Builds a fresh Gson on each call and serializes only the inner results object, without
        // the "d" and "Results" wrappers around it.
        return new GsonBuilder().registerTypeAdapterFactory(AutoValueGsonTypeAdaptorFactory.create()).create().toJson(body().results());
    }
}
