/*
 * Loads the cost variance list for one job over a date range on a background thread, optionally
 * limited to foreman IDs. It uses the signed-in user's credentials and the RequestApi resolved
 * through Hilt. The parameters are serialized to JSON with gson and sent synchronously.
 * deliverResult caches each result, and onStartLoading redelivers it, reloading when content
 * changed or the cache is null.
 */
package app.analysis;

import app.injection2.NetworkUtils;
import hcss.service.api.FieldParameter;
import app.service.RequestApi;
import payload.ParameterList;
import payload.RequestEnvelope;

import androidx.fragment.app.FragmentActivity;

import com.solbetor.hcssmobile.businessobjects.AccountUser;
import com.solbetor.hcssmobile.service.requests.CostCodeSummaryRequest;
import com.solbetor.hcssmobile.service.requests.ServiceRequest;
import com.solbetor.hcssmobile.service.responses.CostVarianceResponse;

import retrofit2.Response;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class ForemanListLoader extends androidx.loader.content.AsyncTaskLoader {
    public final String jobGuid;
    public final List<String> foremanIds;
    public final RequestApi entryPoint;
    public final long startMillis;
    public final long endMillis;
    public List<CostVarianceResponse.CostVariance> cachedList;

    public interface ForemanLoaderEntryPoint {
        RequestApi getComponent();
    }

    public ForemanListLoader(long startMillis, long endMillis, FragmentActivity activity, String jobGuid, ArrayList foremanValuesId) {
        super(activity);
        this.jobGuid = jobGuid;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        // Null means no foreman filter. The unmodifiable wrapper is a view over the caller's list.
        this.foremanIds = foremanValuesId == null ? null : Collections.unmodifiableList(foremanValuesId);
        // Resolved once from the application context, so the component must expose
        // ForemanLoaderEntryPoint, which ForemanLoaderComponent extends.
        this.entryPoint = dagger.hilt.EntryPoints.get(activity.getApplicationContext(), ForemanLoaderEntryPoint.class).getComponent();
    }

    @Override
    public final void deliverResult(Object obj) {
        List<CostVarianceResponse.CostVariance> list = (List) obj;
        this.cachedList = list;
        super.deliverResult(list);
    }

    @Override
    protected final void onStartLoading() {
        // Any cached list is delivered first; forceLoad() is also called when takeContentChanged() is true or nothing is
        // cached yet.
        List<CostVarianceResponse.CostVariance> list = this.cachedList;
        if (list != null) {
            this.cachedList = list;
            super.deliverResult(list);
        }
        if (takeContentChanged() || this.cachedList == null) {
            forceLoad();
        }
    }

    @Override
    public final Object loadInBackground() {
        AccountUser user = AccountUser.fromContext(getContext());
        CostCodeSummaryRequest.CostCodeSummaryBuilder factory = new CostCodeSummaryRequest.CostCodeSummaryBuilder();
        CostCodeSummaryRequest.CostCodeSummaryBuilder builder = factory.withCredentials(user.userGuid, user.passCode, user.companyGuid);
        // The chained assignment stores jobGuid in both jobId and builder.jobId.
        String jobId = builder.jobId = jobGuid;
        builder.startMillis = startMillis;
        builder.endMillis = endMillis;
        builder.foremanIds = foremanIds;
        NetworkUtils.checkNotNull(jobId, "Job guid cannot be null.");
        ArrayList<FieldParameter> parameters = new ArrayList<>();
        String requestJobId = builder.jobId;
        // Parameters go in the order JobID, StartDate, EndDate, then ForemanIDs. A null or an
        // empty foreman list leaves that key out, so both produce the same request.
        parameters.add(new FieldParameter("JobID", requestJobId));
        // Each thread gets its own SimpleDateFormat from this ThreadLocal.
        ThreadLocal dateFormat = ServiceRequest.dateOnlyFormat;
        String startDate = ((SimpleDateFormat) dateFormat.get()).format(new Date(builder.startMillis));
        parameters.add(new FieldParameter("StartDate", startDate));
        String endDate = ((SimpleDateFormat) dateFormat.get()).format(new Date(builder.endMillis));
        parameters.add(new FieldParameter("EndDate", endDate));
        List<String> requestForemanIds = builder.foremanIds;
        if (requestForemanIds != null && !requestForemanIds.isEmpty()) {
            parameters.add(FieldParameter.fromList("ForemanIDs", builder.foremanIds));
        }
        builder.parameters = ServiceRequest.gson.toJson(new ParameterList(parameters));
        // action and apiVersion come from the builder; this method never sets them.
        CostCodeSummaryRequest request = new CostCodeSummaryRequest(builder.action, builder.apiVersion, builder.credentials,
                builder.parameters);
        try {
            if (false) {
                throw (IOException) null;
            }
            Response response = entryPoint.getCostCodeSummary(new RequestEnvelope<>(request)).execute();
            if (response.isSuccessful()) {
                // An empty data list is returned as it is and cached as non-null. Unlike a null
                // result, it does not trigger a reload on the next start.
                return (List) ((CostVarianceResponse) response.body()).getData();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Failed responses and I/O errors both end here with null, which onStartLoading treats as
        // nothing cached.
        return null;
    }
}
