package api

import com.solbetor.hcssmobile.api.models.UserInfoResponse2
import com.solbetor.hcssmobile.service.requests.UserCredentials
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The backend's user service, which looks up a user by their credentials.
 */
interface UserApi {
    @POST("users/lookup")
    fun getUser(@Body credentials: UserCredentials): Call<UserInfoResponse2>
}
