package api

import com.solbetor.hcssmobile.meetings.api.models.MeetingFillablePdf
import com.solbetor.hcssmobile.meetings.api.models.MeetingSetup
import com.solbetor.hcssmobile.meetings.api.models.RecordedActivityReport
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The backend's safety meeting service: meeting types and topics, fillable PDFs and the reports of a
 * recorded activity.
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
}
