package api

import com.solbetor.hcssmobile.service.requests.ObservationRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The backend's safety observation service: a recorded observation is posted with its photos'
 * upload keys.
 */
interface CameraHelper {
    @POST("safetymobile/observations")
    fun sendObservation(@Body observation: ObservationRequest): Call<ResponseBody>
}
