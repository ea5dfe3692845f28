package api

import com.solbetor.hcssmobile.api.models.FileUpload
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The backend's file service: it stores an uploaded file and answers with its address.
 */
interface FilesApi {
    @POST("files")
    fun upload(@Body body: MultipartBody): Call<FileUpload>

    @POST("files")
    fun uploadFile(@Body body: MultipartBody): Call<FileUpload>
}
