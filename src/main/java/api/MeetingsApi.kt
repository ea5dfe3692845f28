package api

import com.solbetor.hcssmobile.meetings.api.models.MeetingFillablePdf
import com.solbetor.hcssmobile.meetings.api.models.MeetingPostBody
import com.solbetor.hcssmobile.meetings.api.models.MeetingSetup
import com.solbetor.hcssmobile.meetings.api.models.RecordedActivityReport
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend's safety meeting service: meeting types and topics, fillable PDFs, the reports of a
 * recorded activity, and the recorded meetings the app posts.
 */
interface MeetingsApi {
    @GET("meetings/setup")
    fun getMeetingSetup(
        @Query("businessUnit") businessUnitCode: String?,
        @Query("modifiedSince") modifiedSince: String?,
    ): Call<List<MeetingSetup>>

    @GET("meetings/fillablepdfs")
    fun getFillablePdfs(@Query("modifiedSince") modifiedSince: String?): Call<List<MeetingFillablePdf>>

    @GET("meetings/activityreports")
    fun getRecordedActivityReports(@Query("activity") activityGuid: String?): Call<List<RecordedActivityReport>>

    @POST("meetings")
    fun postMeeting(@Body body: MeetingPostBody): Call<ResponseBody>
}
