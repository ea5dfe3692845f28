/*
 * Retrofit calls for the safety module. GETs read a business unit's forms, incidents, near-miss
 * dropdowns, leading indicators and JHA data. POSTs send incidents, near misses and JHA activities
 * as JSON bodies, and each answers with a raw ResponseBody that the caller reads.
 */
package api

import com.solbetor.hcssmobile.api.models.NearMissAcigOption
import app.model3.LeadingIndicator
import com.solbetor.hcssmobile.api.models.safety.JhaRecordedActivityHolder
import com.solbetor.hcssmobile.api.models.safety.SafetyFormData
import com.solbetor.hcssmobile.api.models.safety_mobile.near_miss.DropDownGroup
import com.solbetor.hcssmobile.api.models.safety_mobile.near_miss.RecordedNearMissWrapper
import core.RecordedIncidentsResponse
import com.solbetor.hcssmobile.service.responses.JhaSetupResponse
import com.solbetor.hcssmobile.service.responses.JhaTemplateResponse
import okhttp3.ResponseBody
import app.incident2.IncidentPostBodyWrapper
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's safety service for the field: forms, incidents, near misses, job hazard analyses,
 * leading indicators and meeting PDFs, and the unit's JHA setup and templates.
 */
interface SafetyMobileApi {
    @GET("safetymobile/forms")
    fun getForms(@Query("businessUnit") businessUnitGuid: String?): Call<List<SafetyFormData>>

    /**
     * modifiedSince is a non-null Long, so it is always in the URL, unlike the nullable filters of
     * the other calls.
     */
    @GET("safetymobile/incidents")
    fun getIncidents(
        @Query("businessUnit") businessUnitGuid: String?,
        @Query("modifiedSince") modifiedSince: Long,
    ): Call<RecordedIncidentsResponse>

    @POST("safetymobile/incidents")
    fun postIncident(@Body incident: IncidentPostBodyWrapper): Call<ResponseBody>

    /**
     * Retrofit turns the list into one businessUnit parameter per element and skips null elements,
     * so the guids [a, b] give businessUnit=a&businessUnit=b.
     */
    @GET("safetymobile/leadingindicators")
    fun getLeadingIndicators(@Query("businessUnit") businessUnitGuids: List<String?>): Call<List<LeadingIndicator>>

    /**
     * Sends no parameters, so nothing in the request picks a business unit.
     */
    @GET("safetymobile/nearmiss/acigoptions")
    fun getNearMissAcigOptions(): Call<List<NearMissAcigOption>>

    @GET("safetymobile/nearmiss/dropdowns")
    fun getNearMissDropdowns(@Query("businessUnit") businessUnitGuids: List<String?>): Call<List<DropDownGroup>>

    @POST("safetymobile/nearmiss")
    fun sendNearMiss(@Body nearMiss: RecordedNearMissWrapper): Call<ResponseBody>

    @POST("safetymobile/jha")
    fun sendJhaActivity(@Body activity: JhaRecordedActivityHolder): Call<ResponseBody>

    /** The unit's JHA template categories, PPE and hazard checklists (BackgroundRefreshService). */
    @GET("safetymobile/jha/setup")
    fun getJhaSetup(@Query("businessUnit") businessUnitGuid: String?): Call<JhaSetupResponse>

    /** The unit's JHA templates, each filled in by JhaActivityTemplateDownload when chosen. */
    @GET("safetymobile/jha/templates")
    fun getJhaTemplates(@Query("businessUnit") businessUnitGuid: String?): Call<List<JhaTemplateResponse>>

    /**
     * The raw body is returned for the caller to read as the PDF's address; a null meetingGuid
     * makes Retrofit reject the path when it builds the request.
     */
    @GET("safetymobile/meetings/{meetingGuid}/pdfurl")
    fun getMeetingPdfUrl(@Path("meetingGuid") meetingGuid: String?): Call<ResponseBody>
}
