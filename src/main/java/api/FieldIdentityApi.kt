package api

import retrofit2.Call
import retrofit2.http.GET

/**
 * The backend service that knows the signed-in user.
 */
interface FieldIdentityApi {
    @GET("identity/userinfo")
    fun getUserInfo(): Call<FieldUserInfo>
}
