/*
 * Retrofit reads of HeavyJob reference data. All are GETs that filter by query parameters, and a
 * null argument leaves its parameter out of the URL. getCostCodes is overloaded on one path: the
 * three-argument form decodes JobCostCode and the two-argument form decodes CostCodeToDate, so the
 * number of arguments chooses the shape of the result.
 */
package api

import com.solbetor.hcssmobile.api.models.CostCodeToDate
import com.solbetor.hcssmobile.api.models.CostType
import com.solbetor.hcssmobile.api.models.ForemanModel
import com.solbetor.hcssmobile.api.models.FuelTypeModel
import com.solbetor.hcssmobile.api.models.HeavyJobPreference
import com.solbetor.hcssmobile.api.models.JobCostCode
import com.solbetor.hcssmobile.api.models.JobPayClassBase
import com.solbetor.hcssmobile.api.models.LibraryPayClassBase
import com.solbetor.hcssmobile.api.models.PayItem2
import com.solbetor.hcssmobile.ixnotia.api.models.SignatureQuestion
import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning
import com.solbetor.hcssmobile.service.responses.HeavyJobInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The backend service that owns jobs, cost codes, cost types, pay classes and the company's
 * HeavyJob settings.
 */
interface HeavyJobApi {
    /**
     * modifiedSince defaults to null, so a Kotlin caller that leaves it out sends the request with
     * no modifiedSince parameter.
     */
    @GET("heavyjob/costcodes")
    fun getCostCodes(
        @Query("businessUnit") businessUnitCode: String?,
        @Query("job") jobCode: String?,
        @Query("modifiedSince") modifiedSince: String? = null,
    ): Call<List<JobCostCode>>

    // The same list, read for each cost code's quantity to date (the job's cost code dates).
    @GET("heavyjob/costcodes")
    fun getCostCodes(
        @Query("businessUnit") businessUnitCode: String?,
        @Query("job") jobCode: String?,
    ): Call<List<CostCodeToDate>>

    @GET("heavyjob/costtypes")
    fun getCostTypes(@Query("businessUnit") businessUnitCode: String?): Call<List<CostType>>

    @GET("heavyjob/fueltypes")
    fun getFuelTypes(): Call<List<FuelTypeModel>>

    /**
     * Each element decodes as a plain string map or as null, so callers read feature keys by name.
     */
    @GET("heavyjob/features")
    fun getHeavyJobFeatures(@Query("job") jobCode: String?): Call<List<Map<String, String>?>>

    @GET("heavyjob/info")
    fun getHeavyJobInfo(): Call<List<HeavyJobInfo>>

    /**
     * The parameter is named businessUnitGuid, but it is sent under the businessUnit key, the same
     * key the code-based calls use.
     */
    @GET("heavyjob/preferences")
    fun getHeavyJobPreferences(@Query("businessUnit") businessUnitGuid: String?): Call<List<HeavyJobPreference>>

    @GET("heavyjob/payclasses")
    fun getPayClasses(
        @Query("businessUnit") businessUnitCode: String?,
        @Query("modifiedSince") modifiedSince: String?,
    ): Call<List<LibraryPayClassBase>>

    /**
     * All three filters are optional, and each one that is null is left off the URL.
     */
    @GET("heavyjob/jobpayclasses")
    fun getJobPayClasses(
        @Query("businessUnit") businessUnitCode: String?,
        @Query("job") jobCode: String?,
        @Query("modifiedSince") modifiedSince: String?,
    ): Call<List<JobPayClassBase>>

    /**
     * Reads the payitems path and decodes each entry as PayItem2, filtered by business unit and
     * job.
     */
    @GET("heavyjob/payitems")
    fun getJobs(
        @Query("businessUnit") businessUnitCode: String?,
        @Query("job") jobCode: String?,
    ): Call<List<PayItem2>>

    /**
     * Filters by the job's guid, where the other job filters in this interface use the job's code.
     */
    @GET("heavyjob/reviewitems")
    fun getReviewItems(@Query("job") jobGuid: String?): Call<List<TimeCardWarning>>

    /** The job's foremen with their contact details (the cost analysis's contact dialog). */
    @GET("heavyjob/foremen")
    fun getForemen(
        @Header("Authorization") authorization: String?,
        @Query("job") jobCode: String?,
    ): Call<List<ForemanModel>>

    @GET("heavyjob/signaturequestions")
    fun getSignatureQuestions(
        @Query("businessUnit") businessUnitCode: String?,
        @Query("job") jobCode: String?,
    ): Call<List<SignatureQuestion>>
}
