/*
 * Loads the job cost row for one cost code over a date range on a background thread, optionally
 * narrowed to foreman IDs. loadInBackground fills a CostCodeDetailsRequest builder with the
 * signed-in user's credentials and serializes the parameters to JSON with gson. It then sends the
 * request synchronously through the RequestApi obtained from Hilt. deliverResult caches each
 * result, and onStartLoading redelivers it.
 */
package app.analysis;

import hcss.service.api.FieldParameter;
import app.service.RequestApi;
import payload.ParameterList;
import payload.RequestEnvelope;

import androidx.fragment.app.FragmentActivity;

import com.solbetor.hcssmobile.businessobjects.AccountUser;
import com.solbetor.hcssmobile.service.requests.CostCodeDetailsRequest;
import com.solbetor.hcssmobile.service.requests.ServiceRequest;
import com.solbetor.hcssmobile.service.responses.JobCostSummaryResponse;

import retrofit2.Response;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class CostCodeLoader extends androidx.loader.content.AsyncTaskLoader {
    public final String costCodeId;
    /**
     * May be null; loadInBackground then sends an empty list and leaves out the ForemanIDs
     * parameter.
     */
    public final ArrayList foremanIds;
    public final RequestApi entryPoint;
    public final long startMillis;
    public final long endMillis;
    public JobCostSummaryResponse.JobCostRow cachedResult;

    public interface CostCodeLoaderEntryPoint {
        RequestApi getComponent();
    }

    public CostCodeLoader(long startMillis, long endMillis, FragmentActivity activity, String costCodeId, ArrayList foremanIds) {
        super(activity);
        this.costCodeId = costCodeId;
        this.foremanIds = foremanIds;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        // Resolved once from the application context through Hilt's EntryPoints. The application
        // component must therefore expose CostCodeLoaderEntryPoint, which CostCodeLoaderComponent
        // extends.
        this.entryPoint = dagger.hilt.EntryPoints.get(activity.getApplicationContext(), CostCodeLoaderEntryPoint.class).getComponent();
    }

    @Override
    public final void deliverResult(Object obj) {
        JobCostSummaryResponse.JobCostRow jobCostRow = (JobCostSummaryResponse.JobCostRow) obj;
        // This cache is what lets onStartLoading redeliver without a new request.
        this.cachedResult = jobCostRow;
        super.deliverResult(jobCostRow);
    }

    @Override
    protected final void onStartLoading() {
        // Any cached row is delivered first; forceLoad() is also called when takeContentChanged() is true or nothing is
        // cached yet.
        JobCostSummaryResponse.JobCostRow jobCostRow = this.cachedResult;
        if (jobCostRow != null) {
            this.cachedResult = jobCostRow;
            super.deliverResult(jobCostRow);
        }
        if (takeContentChanged() || this.cachedResult == null) {
            forceLoad();
        }
    }

    @Override
    public final Object loadInBackground() {
        AccountUser user = AccountUser.fromContext(getContext());
        CostCodeDetailsRequest.CostCodeDetailsBuilder factory = new CostCodeDetailsRequest.CostCodeDetailsBuilder();
        CostCodeDetailsRequest.CostCodeDetailsBuilder builder = factory.withCredentials(user.userGuid, user.passCode, user.companyGuid);
        builder.costCodeId = costCodeId;
        ArrayList ids = this.foremanIds;
        // Swapping null for an empty list keeps the isEmpty check below from dereferencing null.
        builder.foremanIds = ids == null ? new ArrayList<>() : ids;
        builder.startMillis = startMillis;
        builder.endMillis = endMillis;
        ArrayList<FieldParameter> parameters = new ArrayList<>();
        String requestCostCodeId = builder.costCodeId;
        // Parameters are added in this order: CostCodeID, then ForemanIDs only when the list is
        // non-empty, then startDate and endDate.
        parameters.add(new FieldParameter("CostCodeID", requestCostCodeId));
        if (!builder.foremanIds.isEmpty()) {
            parameters.add(FieldParameter.fromList("ForemanIDs", builder.foremanIds));
        }
        // A SimpleDateFormat instance must not be shared across threads, so the ThreadLocal gives
        // this loader thread its own.
        ThreadLocal dateFormat = ServiceRequest.dateOnlyFormat;
        String startDate = ((SimpleDateFormat) dateFormat.get()).format(new Date(builder.startMillis));
        parameters.add(new FieldParameter("startDate", startDate));
        String endDate = ((SimpleDateFormat) dateFormat.get()).format(new Date(builder.endMillis));
        parameters.add(new FieldParameter("endDate", endDate));
        // The request carries the parameters as one JSON string, not as separate fields.
        builder.parameters = ServiceRequest.gson.toJson(new ParameterList(parameters));
        // action and apiVersion are never set in this method, so the builder supplies them.
        CostCodeDetailsRequest request = new CostCodeDetailsRequest(builder.action, builder.apiVersion, builder.credentials,
                builder.parameters);
        JobCostSummaryResponse.JobCostRow result = null;
        try {
            if (false) {
                throw (IOException) null;
            }
            // execute() blocks this background thread until the response arrives.
            Response response = entryPoint.getCostCodeDetails(new RequestEnvelope<>(request)).execute();
            // Only the first row is used. An empty row list, a failed response or an I/O error all
            // return null, so onStartLoading calls forceLoad() again next time.
            if (response.isSuccessful()) {
                List<JobCostSummaryResponse.JobCostRow> rows = (List) ((JobCostSummaryResponse) response.body())
                        .getData();
                if (!rows.isEmpty()) {
                    result = rows.get(0);
                }
            }
        } catch (IOException e) {
            // The error is only printed, and result stays null.
            e.printStackTrace();
        }
        return result;
    }
}
