package app.service;

import com.solbetor.hcssmobile.service.requests.CostCodeDetailsRequest;
import com.solbetor.hcssmobile.service.requests.CostCodeSummaryRequest;
import com.solbetor.hcssmobile.service.responses.CostVarianceResponse;
import com.solbetor.hcssmobile.service.responses.JobCostSummaryResponse;

import payload.RequestEnvelope;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The legacy request service's job-analysis requests by cost code (see hcss.service.api.HcssRequestApi). */
public interface RequestApi {

    /** JobAnalysis.GetCostCodeDetailsByForeman: a cost code's budget, actual and expected figures. */
    @POST("service/request")
    Call<JobCostSummaryResponse> getCostCodeDetails(@Body RequestEnvelope<CostCodeDetailsRequest> request);

    /** JobAnalysis.GetCostCodeSummaryByForeman: the cost codes of a job, with their variance. */
    @POST("service/request")
    Call<CostVarianceResponse> getCostCodeSummary(@Body RequestEnvelope<CostCodeSummaryRequest> request);
}
