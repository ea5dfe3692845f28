package api

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's backup service: it keeps an uploaded backup archive under a code and hands it back.
 */
interface BackupsApi {
    @Multipart
    @POST("backups")
    fun uploadBackup(
        @Query("client") client: String,
        @Part file: MultipartBody.Part,
    ): Call<String>

    @GET("backups/{code}")
    fun restore(@Path("code") code: String?, @Query("client") client: String): Call<ResponseBody>
}
