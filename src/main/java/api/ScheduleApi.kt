package api

import com.solbetor.hcssmobile.api.models.ScheduledMeeting
import com.solbetor.hcssmobile.api.models.safety.SafetyTrainingMeeting
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend's schedule service: the meetings scheduled for an employee, and the safety training
 * meetings held.
 */
interface ScheduleApi {
    @GET("schedule/meetings")
    fun getScheduledMeetings(
        @Query("businessUnit") businessUnitGuid: String?,
        @Query("employee") employeeGuid: String?,
        @Query("from") from: String?,
        @Query("to") to: String?,
    ): Call<List<ScheduledMeeting>>

    @POST("schedule/trainingmeetings")
    fun sendSafetyTrainingMeeting(@Body meeting: SafetyTrainingMeeting): Call<ResponseBody>
}
