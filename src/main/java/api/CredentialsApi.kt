/*
 * Retrofit calls on one user's profile photo, all on the same path: POST uploads a photo, GET
 * reads it back and DELETE removes it.
 */
package api

import dalnolio.commands.ProfilePhotoResponse
import dalnolio.commands.ProfilePhotoUploadRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The backend's credentials service, which keeps the users' profile photos.
 */
interface CredentialsApi {
    /**
     * A null userId makes Retrofit throw IllegalArgumentException when it builds the request,
     * because path values may not be null.
     */
    @POST("credentials/users/{userId}/photo")
    fun postProfilePhoto(
        @Path("userId") userId: String?,
        @Body photo: ProfilePhotoUploadRequest,
    ): Call<ProfilePhotoResponse>

    @GET("credentials/users/{userId}/photo")
    fun getProfilePhotos(@Path("userId") userId: String?): Call<ProfilePhotoResponse>

    @DELETE("credentials/users/{userId}/photo")
    fun deleteProfilePhoto(@Path("userId") userId: String?): Call<ResponseBody>
}
