/*
 * Fetches on a background thread the location record for one job id and returns the first item of
 * the response. It returns null when that list is empty, the call fails, or an IO error occurs.
 * The API comes from a Hilt entry point, and the credentials come from the user for the loader's
 * context. deliverResult caches the result and it is delivered again when loading restarts, with a
 * fresh load when the content changed or nothing is cached.
 */
package app.analysis;

import app.injection2.NetworkUtils;

import android.content.Context;

import retrofit2.Response;

import payload.ParameterList;
import payload.RequestEnvelope;

import hcss.service.api.FieldParameter;
import hcss.service.api.HcssRequestApi;

import com.solbetor.hcssmobile.businessobjects.AccountUser;
import com.solbetor.hcssmobile.service.requests.JobLocationRequest;
import com.solbetor.hcssmobile.service.requests.ServiceRequest;
import com.solbetor.hcssmobile.service.responses.LocationResponse;
import com.solbetor.hcssmobile.service.responses.LocationResponse.LocationItem;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Loader that requests a single job by its id and returns the first result
 */
public final class JobSummaryByGuidLoader extends androidx.loader.content.AsyncTaskLoader {
    /**
     * Result from server
     */
    public LocationItem result;
    /**
     * Sent to the server as a one-element JobIDs list parameter.
     */
    public final String jobGuid;
    public final HcssRequestApi api;

    public interface SummaryEntryPoint {
        HcssRequestApi getApi();
    }

    public JobSummaryByGuidLoader(Context context, String jobGuid) {
        super(context);
        this.jobGuid = jobGuid;
        SummaryEntryPoint se = dagger.hilt.EntryPoints.get(context.getApplicationContext(), SummaryEntryPoint.class);
        api = se.getApi();
    }

    @Override
    public final void deliverResult(Object data) {
        result = (LocationItem) data;
        super.deliverResult(result);
    }

    @Override
    protected final void onStartLoading() {
        if (result != null) {
            super.deliverResult(result);
        }

        // A null result, including one from an empty response, triggers a new load every time
        // loading starts.
        if (takeContentChanged() || result == null) {
            forceLoad();
        }
    }

    @Override
    public final Object loadInBackground() {
        final AccountUser user = AccountUser.fromContext(getContext());
        final JobLocationRequest.JobLocationBuilder builder = new JobLocationRequest.JobLocationBuilder();
        builder.jobIds = Collections.singletonList(jobGuid);
        final JobLocationRequest.JobLocationBuilder credentials = (JobLocationRequest.JobLocationBuilder) builder
                .withCredentials(user.userGuid, user.passCode, user.companyGuid);
        NetworkUtils.checkNotNull(credentials.jobIds, "jobGuids cannot be null");
        // The id list is wrapped in a single list parameter and serialized to JSON.
        credentials.parameters = ServiceRequest.gson.toJson(new ParameterList(
                Collections.singletonList(FieldParameter.fromList("JobIDs", credentials.jobIds))));
        final JobLocationRequest jobLocationRequest = new JobLocationRequest(credentials.action,
                credentials.apiVersion, credentials.credentials, credentials.parameters);
        try {

            final RequestEnvelope<JobLocationRequest> request = new RequestEnvelope<>(jobLocationRequest);
            final Response resp = api.postRequestG(request).execute();

            if (resp.isSuccessful()) {
                final Object object = resp.body();
                final LocationResponse jobResponse = (LocationResponse) object;
                final List<LocationItem> jobs = jobResponse.getData();
                // Only the first job is kept; any later entries are dropped.
                return jobs.isEmpty() ? null : jobs.get(0);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}
