package inspection.api

import app.equipment.EquipmentInspectionFormBody
import com.solbetor.hcssmobile.api.models.inspections.followUp.FollowUpHolder
import com.solbetor.hcssmobile.inspections.api.models.InspectionItem
import com.solbetor.hcssmobile.inspections.api.models.InspectionItemCategory
import com.solbetor.hcssmobile.inspections.api.models.InspectionTemplate
import com.solbetor.hcssmobile.inspections.api.models.RecordedInspectionsAndItemsDto
import okhttp3.ResponseBody
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each change call takes a business unit code and a last sync time, which may be null. The three
 * change calls differ only in request path and result type.
 */
interface InspectionChangeApi {
    @GET("SF.Mobile.2014.0/GetInspectionFormCategoryChanges")
    fun fetchFormCategoryChanges(
        @Query("BusinessUnitCode") buCode: String,
        @Query("LastSyncTime") changesSince: DateTime?
    ): Call<List<InspectionItemCategory>>

    @GET("SF.Mobile.2014.0/GetInspectionItemChanges")
    fun fetchItemChanges(
        @Query("BusinessUnitCode") buCode: String,
        @Query("LastSyncTime") changesSince: DateTime?
    ): Call<List<InspectionItem>>

    @GET("SF.Mobile.2014.0/GetInspectionFormChanges")
    fun fetchFormChanges(
        @Query("BusinessUnitCode") buCode: String,
        @Query("LastSyncTime") changesSince: DateTime?
    ): Call<List<InspectionTemplate>>

    /** Which forms each piece of equipment is inspected with (a link deleted on the server says so). */
    @GET("SF.Mobile.2014.0/GetEquipmentInspectionFormChanges")
    fun fetchEquipmentInspectionFormChanges(
        @Query("BusinessUnitCode") buCode: String,
        @Query("LastSyncTime") changesSince: DateTime?
    ): Call<List<EquipmentInspectionFormBody>>

    /** Sends one recorded inspection with its items. */
    @POST("SF.Mobile.2014.0/RecordedInspection")
    fun sendRecordedInspection(@Body inspection: RecordedInspectionsAndItemsDto): Call<ResponseBody>

    /** Sends the follow-up of a sent inspection's items. */
    @POST("SF.Mobile.2014.0/RecordedInspectionFollowUp")
    fun sendFollowUp(@Body followUp: FollowUpHolder): Call<ResponseBody>

    /** The PDF report of a sent inspection. */
    @GET("SF.Mobile.2014.0/GetInspectionPdf")
    fun getInspectionPdf(@Query("RecordedInspectionId") inspectionGuid: String): Call<ResponseBody>
}
