/*
 * Loads on a background thread the list of variance codes for the current account's business unit
 * between two dates, optionally filtered by foremen. The constructor takes the request API and the
 * business unit and account stores from a Hilt entry point. loadInBackground resolves the account
 * and its business unit code, builds a job list request from the user's credentials and JSON
 * parameters, posts it and returns the response data. deliverResult caches results in response,
 * and they are handed back when loading restarts; a null result (no account, a failed call or an
 * IO error) makes the next start load again.
 */
package app.analysis;

import app.data.AccountStoreProvider;
import app.data.DatabaseManager;

import app.injection2.NetworkUtils;

import account.AccountUtils;

import android.accounts.Account;

import androidx.fragment.app.FragmentActivity;

import retrofit2.Response;

import payload.ParameterList;
import payload.RequestEnvelope;

import hcss.service.api.FieldParameter;
import hcss.service.api.HcssRequestApi;

import com.solbetor.hcssmobile.businessobjects.AccountUser;
import com.solbetor.hcssmobile.service.requests.JobListRequest;
import com.solbetor.hcssmobile.service.requests.ServiceRequest;
import com.solbetor.hcssmobile.service.responses.EquipmentList;
import com.solbetor.hcssmobile.service.responses.EquipmentList.VarianceCode;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class JobListLoader extends androidx.loader.content.AsyncTaskLoader {

    /**
     * Lets this loader, which is not itself injected, fetch its dependencies from the
     * application's Hilt component.
     */
    public interface JobListEntryPoint {
        HcssRequestApi getApi();

        DatabaseManager getBusinessUnitService();

        AccountStoreProvider getAccountService();
    }

    /**
     * Result from server
     */
    public List<VarianceCode> response;

    /**
     * Read-only view of the list passed in; null means the foremanIDs parameter is not sent.
     */
    public final List<String> foremanIds;

    public final long startDate;
    public final long endDate;
    public final HcssRequestApi api;
    public final DatabaseManager businessUnitService;
    public final AccountStoreProvider accountService;

    /**
     * @param activity   context
     * @param startDate  range start
     * @param endDate    range end
     * @param foremanIds the selected foremen; if {@code null}, no foreman filter is sent
     */
    public JobListLoader(final FragmentActivity activity,
                         final long startDate,
                         final long endDate,
                         final ArrayList<String> foremanIds) {
        super(activity);
        this.startDate = startDate;
        this.endDate = endDate;
        this.foremanIds = foremanIds == null
                ? null
                : Collections.unmodifiableList(foremanIds);

        // The application context is used so that the lookup reaches the application-level
        // component.
        JobListEntryPoint jl = dagger.hilt.EntryPoints.get(activity.getApplicationContext(), JobListEntryPoint.class);
        accountService = jl.getAccountService();
        businessUnitService = jl.getBusinessUnitService();
        api = jl.getApi();
    }

    @Override
    public final void deliverResult(final Object data) {
        // Caches whatever is delivered, null included, so that onStartLoading can decide whether
        // to reload.
        response = (List<VarianceCode>) data;
        super.deliverResult(response);
    }

    @Override
    protected final void onStartLoading() {
        if (response != null) {
            // deliver the previous result if there is one
            super.deliverResult(response);
        }

        // Reloads when the content changed since the last load or when nothing is cached; with a
        // cached result and changed content, one start both delivers and reloads.
        if (takeContentChanged() || response == null) {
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
        // The business unit code comes from the local database entry for the account's current
        // business unit.
        final String code = businessUnitService.getDatabase(account).syncDao()
                .findEntityDetailById(accountService.getConfigStore().getCurrentBusinessUnit(account)).getCode();


        final JobListRequest.JobListBuilder base = new JobListRequest.JobListBuilder();
        final JobListRequest.JobListBuilder builder = base.withCredentials(user.userGuid, user.passCode,
                user.companyGuid);
        builder.businessUnitCode = code;
        builder.startDate = startDate;
        builder.endDate = endDate;
        builder.foremanIds = foremanIds;
        NetworkUtils.checkNotNull(code, "Business unit code cannot be null.");
        final ArrayList<FieldParameter> parameters = new ArrayList<>();
        parameters.add(new FieldParameter("BusinessUnitCode", builder.businessUnitCode));
        // The start and end timestamps are in milliseconds and are sent as date-only strings using
        // the shared format.
        parameters.add(new FieldParameter("startDate",
                ((SimpleDateFormat) ServiceRequest.dateOnlyFormat.get()).format(new Date(builder.startDate))));
        parameters.add(new FieldParameter("endDate",
                ((SimpleDateFormat) ServiceRequest.dateOnlyFormat.get()).format(new Date(builder.endDate))));
        // An empty foreman list is still sent; only null leaves the filter out.
        if (builder.foremanIds != null) {
            parameters.add(FieldParameter.fromList("foremanIDs", builder.foremanIds));
        }
        // The parameters are serialized to JSON and carried as a string inside the request.
        builder.parameters = ServiceRequest.gson.toJson(new ParameterList(parameters));
        final JobListRequest jobListRequest = new JobListRequest(builder.action, builder.apiVersion,
                builder.credentials, builder.parameters);


        try {

            final RequestEnvelope<JobListRequest> request = new RequestEnvelope<>(jobListRequest);
            // execute runs the call synchronously, which is acceptable here because
            // loadInBackground runs off the main thread.
            final Response resp = api.postRequestF(request).execute();

            if (resp.isSuccessful()) {
                final Object object = resp.body();
                final EquipmentList jobResponse = (EquipmentList) object;
                // Data is returned only for a successful HTTP status; any other status falls
                // through to null.
                return jobResponse.getData();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}
