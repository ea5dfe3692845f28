/*
 * Loads on a background thread the financial summary of one job for the current account's business
 * unit over a date range, optionally limited to certain foremen. The dependencies come from a Hilt
 * entry point. loadInBackground resolves the account and its business unit code, builds the
 * request parameters, posts them and returns the first financials record. Results are cached in
 * result and delivered again when loading restarts; a null result causes a new load.
 */
package app.analysis;

import app.data.AccountStoreProvider;
import app.data.DatabaseManager;

import app.injection2.NetworkUtils;

import account.AccountUtils;

import android.accounts.Account;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import retrofit2.Response;

import payload.ParameterList;
import payload.RequestEnvelope;

import hcss.service.api.FieldParameter;
import hcss.service.api.HcssRequestApi;

import com.solbetor.hcssmobile.businessobjects.AccountUser;
import com.solbetor.hcssmobile.service.requests.JobSummaryRequest;
import com.solbetor.hcssmobile.service.requests.ServiceRequest;
import com.solbetor.hcssmobile.service.responses.JobFinancialsResponse;
import com.solbetor.hcssmobile.service.responses.JobFinancialsResponse.JobFinancials;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Loader that issues a JobSummaryRequest and returns the result
 */
public final class JobSummaryLoader extends androidx.loader.content.AsyncTaskLoader {

    /**
     * Hilt entry point for the three services the load uses.
     */
    public interface JobSummaryEntryPoint {
        HcssRequestApi getApi();

        DatabaseManager getBusinessUnitService();

        AccountStoreProvider getAccountService();
    }

    /**
     * Result from server
     */
    public JobFinancials result;

    /**
     * Unmodifiable view of the caller's list; when it is null or empty, no ForemanIDs parameter is
     * sent.
     */
    public final List<String> foremanIds;

    public final String jobId;
    public final long startDate;
    public final long endDate;
    public final DatabaseManager businessUnitService;
    public final AccountStoreProvider accountService;
    public final HcssRequestApi api;

    /**
     * @param context    context
     * @param startDate  range start
     * @param endDate    range end
     * @param jobId      job id
     * @param foremanIds the selected foremen; if {@code null} or empty, no foreman filter is sent
     */
    public JobSummaryLoader(final long startDate, final long endDate, final FragmentActivity context,
                            final String jobId, final ArrayList<String> foremanIds) {
        super(context);
        this.jobId = jobId;
        this.startDate = startDate;
        this.endDate = endDate;
        // The list is wrapped rather than copied, so later changes to the passed list show
        // through.
        this.foremanIds = foremanIds == null
                ? null
                : Collections.unmodifiableList(foremanIds);

        JobSummaryEntryPoint jl = dagger.hilt.EntryPoints.get(context.getApplicationContext(), JobSummaryEntryPoint.class);
        businessUnitService = jl.getBusinessUnitService();
        accountService = jl.getAccountService();
        api = jl.getApi();
    }

    @Override
    public final void deliverResult(Object data) {
        result = (JobFinancials) data;
        super.deliverResult(result);
    }

    @Override
    protected final void onStartLoading() {
        if (result != null) {
            super.deliverResult(result);
        }

        // Reloads when the content changed or no result is cached, after any cached result has
        // been delivered.
        if (takeContentChanged() || result == null) {
            forceLoad();
        }
    }

    @Override
    public final Object loadInBackground() {
        final Account account = AccountUtils.getAccount(getContext());
        if (account == null) {
            return null;
        }

        final AccountUser user = AccountUser.fromAccount(getContext(), account);
        // Looks up the business unit entry by the account's current unit id and uses its code.
        final String code = businessUnitService.getDatabase(account).syncDao()
                .findEntityDetailById(accountService.getConfigStore().getCurrentBusinessUnit(account)).getCode();
        final JobSummaryRequest.JobSummaryBuilder base = new JobSummaryRequest.JobSummaryBuilder();
        final JobSummaryRequest.JobSummaryBuilder builder = base.withCredentials(user.userGuid, user.passCode,
                user.companyGuid);
        // warn when the code is empty or looks like a GUID
        if (code == null || code.isEmpty()
                || Pattern.compile("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")
                .matcher(code).matches()) {
            // This only logs a warning; the request is still built with the same code.
            Log.w("JobSummaryRequest",
                    code + " is not a valid business unit code.  Use BusinessUnit.getDescription() instead.");
        }
        builder.businessUnitCode = code;
        builder.jobId = jobId;
        builder.startDate = startDate;
        builder.endDate = endDate;
        builder.foremanIds = foremanIds;
        NetworkUtils.checkNotNull(code, "Business unit code cannot be null.");
        NetworkUtils.checkNotNull(builder.jobId, "Job guid cannot be null.");
        final ArrayList<FieldParameter> parameters = new ArrayList<>();
        // The parameter names here are capitalized StartDate, EndDate and ForemanIDs, unlike
        // startDate, endDate and foremanIDs in the job list request.
        parameters.add(new FieldParameter("BusinessUnitCode", builder.businessUnitCode));
        parameters.add(new FieldParameter("JobID", builder.jobId));
        parameters.add(new FieldParameter("StartDate",
                ((SimpleDateFormat) ServiceRequest.dateOnlyFormat.get()).format(new Date(builder.startDate))));
        parameters.add(new FieldParameter("EndDate",
                ((SimpleDateFormat) ServiceRequest.dateOnlyFormat.get()).format(new Date(builder.endDate))));
        // An empty foreman list is left out the same way as null, unlike in the job list loader.
        if (builder.foremanIds != null && !builder.foremanIds.isEmpty()) {
            parameters.add(FieldParameter.fromList("ForemanIDs", builder.foremanIds));
        }
        builder.parameters = ServiceRequest.gson.toJson(new ParameterList(parameters));
        final JobSummaryRequest jobSummaryRequest = new JobSummaryRequest(builder.action, builder.apiVersion,
                builder.credentials, builder.parameters);
        try {

            final RequestEnvelope<JobSummaryRequest> request = new RequestEnvelope<>(jobSummaryRequest);
            // A synchronous call, made on the loader's worker thread.
            final Response resp = api.postRequestH(request).execute();

            if (resp.isSuccessful()) {
                final Object object = resp.body();
                final JobFinancialsResponse jobResponse = (JobFinancialsResponse) object;
                final List<JobFinancials> jobs = jobResponse.getData();
                // Only the first financials record is returned; an empty list gives null.
                return jobs.isEmpty() ? null : jobs.get(0);
            }

        } catch (IOException e) {
            // IO errors are printed to the stack trace output and the load returns null.
            e.printStackTrace();
        }

        return null;
    }
}
