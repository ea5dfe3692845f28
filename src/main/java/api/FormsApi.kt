package api

import com.solbetor.hcssmobile.api.models.forms.FormAttachmentDto
import com.solbetor.hcssmobile.service.responses.FormSummary
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's forms service: the summaries of the recorded forms of a business unit, and a
 * recorded form's attachments.
 */
interface FormsApi {
    @GET("forms/summaries")
    fun getFormSummaries(
        @Query("businessUnit") businessUnitCode: String?,
        @Query("modifiedSince") modifiedSince: String?,
        @Query("pageSize") pageSize: String,
        @Query("page") page: String,
    ): Call<List<FormSummary>>

    @GET("forms/{formGuid}/attachments")
    fun getAttachments(@Path("formGuid") formGuid: String?): Call<List<FormAttachmentDto>>
}
