package hcss.service.api;

import com.solbetor.hcssmobile.service.requests.JobListRequest;
import com.solbetor.hcssmobile.service.requests.JobLocationRequest;
import com.solbetor.hcssmobile.service.requests.JobSummaryRequest;
import com.solbetor.hcssmobile.service.requests.ServiceRequest;
import com.solbetor.hcssmobile.service.responses.EquipmentList;
import com.solbetor.hcssmobile.service.responses.JhaActivityResponse;
import com.solbetor.hcssmobile.service.responses.JobFinancialsResponse;
import com.solbetor.hcssmobile.service.responses.LocationResponse;

import payload.RequestEnvelope;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Streaming;

/**
 * The legacy request service: every request goes to one path, its "@Action" naming what it asks
 * for, and every answer is an {@link com.solbetor.hcssmobile.service.responses.ApiResponse}.
 */
public interface HcssRequestApi {

    /** JobAnalysis.GetJobListByForeman: the jobs, with their variance, a foreman worked. */
    @POST("service/request")
    Call<EquipmentList> postRequestF(@Body RequestEnvelope<JobListRequest> request);

    /** Job.GetLocation: where the given jobs are. */
    @POST("service/request")
    Call<LocationResponse> postRequestG(@Body RequestEnvelope<JobLocationRequest> request);

    /** JobAnalysis.GetJobSummary: a job's financials over a date range. */
    @POST("service/request")
    Call<JobFinancialsResponse> postRequestH(@Body RequestEnvelope<JobSummaryRequest> request);

    /**
     * GetSFActivityData and the like: the request goes as a form field, the envelope that
     * {@link ServiceRequest#toString()} gives (already URL-encoded).
     */
    @Streaming
    @FormUrlEncoded
    @POST("service/request")
    Call<JhaActivityResponse> streamRequestData(
            @Field(value = "request", encoded = true) ServiceRequest request);
}
