package api

import com.solbetor.hcssmobile.api.models.forms.CreatedRecordedForm
import com.solbetor.hcssmobile.api.models.forms.FormDefinition
import com.solbetor.hcssmobile.api.models.forms.FormHeader
import com.solbetor.hcssmobile.api.models.forms.PdfRecordedForm
import com.solbetor.hcssmobile.api.models.forms.RecordedFormHeader
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The backend's fill-in forms service: the form headers of a business unit, the recorded forms
 * sent for it, and the recorded forms and PDFs the app sends. The send calls answer with the new
 * record's guid as a JSON string.
 */
interface FormsApiV1 {
    @POST("forms/v1/recordedforms")
    fun createRecordedForm(
        @Query("businessUnit") businessUnitName: String?,
        @Body form: CreatedRecordedForm
    ): Call<ResponseBody>

    @Multipart
    @POST("forms/v1/recordedforms/{guid}/signedpdf")
    fun uploadSignedPdf(@Path("guid") guid: String?, @Part signedPdf: MultipartBody.Part): Call<ResponseBody>

    @POST("forms/v1/pdfforms")
    fun createPdfForm(@Body form: PdfRecordedForm): Call<ResponseBody>

    @GET("forms/v1/businessunits/{businessUnitGuid}/forms")
    fun getHeaders(@Path("businessUnitGuid") businessUnitGuid: String): Call<List<FormHeader>>

    /** A form's full definition (its sections and their questions) as the business unit has it. */
    @GET("forms/v1/businessunits/{businessUnitGuid}/forms/{formGuid}")
    fun getSetupData(
        @Path("formGuid") formGuid: String,
        @Path("businessUnitGuid") businessUnitGuid: String
    ): Call<FormDefinition>

    @GET("forms/v1/businessunits/{businessUnitGuid}/recordedforms")
    suspend fun getForms(
        @Path("businessUnitGuid") businessUnitGuid: String,
        @Query("foremanCode") foremanGuid: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Response<List<RecordedFormHeader>>

    @GET
    fun getPdf(@Url endpoint: String): Call<ResponseBody>
}
