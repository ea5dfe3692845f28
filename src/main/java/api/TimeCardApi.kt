/*
 * Retrofit calls for the time card service. A card can be read by its guid, cards can be listed as
 * import info filtered by employees, dates, job and status, or they can be fetched in bulk by an
 * ids string. Crews, trucking employees, workforce hours and engine totals each have their own
 * call. Submitting a card and posting hours send form fields, with the card or the hours as a JSON
 * string in one field.
 */
package api

import com.solbetor.hcssmobile.api.models.EngineTotal
import com.solbetor.hcssmobile.api.models.WorkforceHoursRequest2
import com.solbetor.hcssmobile.ixnotia.api.models.AnalysisRecord
import com.solbetor.hcssmobile.api.models.WorkforceHoursResponse2
import com.solbetor.hcssmobile.ixnotia.api.models.DispatcherEmployee
import com.solbetor.hcssmobile.ixnotia.api.models.EmployeeAppTrucking
import com.solbetor.hcssmobile.ixnotia.api.models.JobHourResponse
import com.solbetor.hcssmobile.ixnotia.api.models.TimeCard
import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardImportInfo
import jobs.MyFieldDateJobForeman
import jobs.MyFieldLastModifiedResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's time card service: time cards and their ids, crews, trucking employees, workforce
 * hours, the equipment's GPS engine totals, the last change of the cards on the device,
 * submitting a card and posting a day's hours.
 */
interface TimeCardApi {
    /**
     * The path names a single card, but the response decodes as a list.
     */
    @GET("timecards/{timeCardGuid}")
    fun fetchTimeCard(@Path("timeCardGuid") timeCardGuid: String): Call<List<TimeCard>>

    /**
     * employees and status are non-null and always sent. from, to and job are left off the URL
     * when null, and sortByJob is sent as true or false.
     */
    @GET("timecards/ids")
    fun fetchTimeCards(
        @Query("employees") employeeIds: String,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("job") jobGuid: String?,
        @Query("status") status: String,
        @Query("sortByJob") sortByJob: Boolean,
    ): Call<List<TimeCardImportInfo>>

    @GET("timecards")
    fun fetchTimeCardsByIds(@Query("ids") ids: String): Call<List<TimeCard>>

    /**
     * Because it is a suspend function returning Response, an HTTP error status comes back in the
     * Response and is not thrown; network failures still throw in the calling coroutine.
     */
    @POST("timecards/lastmodified")
    suspend fun fetchLastModified(@Body cards: List<MyFieldDateJobForeman>): Response<List<MyFieldLastModifiedResponse>>

    /**
     * One POST carries a path segment, three query parameters and a JSON array of employee codes
     * as the body; a null uuid fails when Retrofit builds the path.
     */
    @POST("timecards/trucking/{uuid}")
    fun fetchTruckingEmployees(
        @Path("uuid") uuid: String?,
        @Query("foreman") foremanCode: String?,
        @Query("date") date: String?,
        @Body employeeCodes: List<String>,
        @Query("includeAll") includeAll: Boolean,
    ): Call<EmployeeAppTrucking>

    @GET("timecards/crews")
    fun getCrewResources(
        @Query("foreman") foremanCode: String?,
        @Query("crew") crewCode: String?,
        @Query("date") date: String?,
    ): Call<List<DispatcherEmployee>>

    @POST("timecards/workforcehours")
    fun getWorkforceHours(@Body request: WorkforceHoursRequest2): Call<List<WorkforceHoursResponse2>>

    /** The engine totals (meter readings) a day's GPS gave the equipment of the given GPS ids. */
    @POST("timecards/enginetotals")
    fun getEngineTotals(@Query("date") date: String, @Body gpsIds: List<String>): Call<List<EngineTotal>>

    /**
     * The card travels as a JSON string in the timeCard field next to the context fields, and
     * Retrofit leaves any null field out of the form body.
     */
    @FormUrlEncoded
    @POST("timecards/submit")
    fun submitTimeCard(
        @Field("token") token: String?,
        @Field("businessUnit") businessUnitCode: String?,
        @Field("job") jobCode: String?,
        @Field("foreman") foremanCode: String?,
        @Field("user") userId: String?,
        @Field("device") deviceId: String?,
        @Field("appVersion") appVersion: String?,
        @Field("timeCard") json: String?,
    ): Call<List<AnalysisRecord>>

    /** Posts one day's hours of an employee's card and answers the week's hour report. */
    @FormUrlEncoded
    @POST("timecards/hours")
    fun postHours(
        @Field("businessUnitId") businessUnitId: Long?,
        @Field("employees") employeeCodes: String,
        @Field("jobs") jobCodes: String,
        @Field("foreman") foremanGuid: String?,
        @Field("date") date: String,
        @Field("shift") shift: Int,
        @Field("revision") revision: Int,
        @Field("hours") json: String,
    ): Call<JobHourResponse>
}
