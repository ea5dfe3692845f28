package api

import com.solbetor.hcssmobile.api.models.unified_data.BusinessUnitDto
import com.solbetor.hcssmobile.api.models.unified_data.EmployeeDto
import com.solbetor.hcssmobile.api.models.unified_data.UnifiedDataEmployee
import com.solbetor.hcssmobile.api.models.unified_data.UnifiedDataEquipmentBase
import com.solbetor.hcssmobile.api.models.unified_data.UnifiedDataProductInfoBase
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend service that holds the company's business units, employees and equipment, and the
 * products the company uses.
 */
interface UnifiedDataApi {
    @GET("unifieddata/businessunits")
    fun getBusinessUnits(@Query("activeOnly") activeOnly: Boolean): Call<List<BusinessUnitDto>>

    // The business unit's jobs (EmployeeDto is the job record), under the name the main sync
    // calls with the business unit's guid alone; the two-argument form is the employee list.
    @GET("unifieddata/businessunits/{businessUnitGuid}/jobs")
    fun getEmployees(@Path("businessUnitGuid") businessUnitGuid: String?): Call<List<EmployeeDto>>

    @GET("unifieddata/businessunits/{businessUnitGuid}/employees")
    fun getEmployees(
        @Path("businessUnitGuid") businessUnitGuid: String?,
        @Query("modifiedSince") modifiedSince: Long,
    ): Call<List<UnifiedDataEmployee>>

    @GET("unifieddata/jobs/{jobGuid}/employees")
    fun getJobEmployees(
        @Path("jobGuid") jobGuid: String?,
        @Query("modifiedSince") modifiedSince: Long = 0L,
    ): Call<List<UnifiedDataEmployee>>

    @GET("unifieddata/businessunits/{businessUnitGuid}/equipment")
    fun getEquipment(
        @Path("businessUnitGuid") businessUnitGuid: String?,
        @Query("modifiedSince") modifiedSince: Long = 0L,
    ): Call<List<UnifiedDataEquipmentBase>>

    @GET("unifieddata/jobs/{jobGuid}/equipment")
    fun getJobEquipment(
        @Path("jobGuid") jobGuid: String?,
        @Query("modifiedSince") modifiedSince: Long = 0L,
    ): Call<List<UnifiedDataEquipmentBase>>

    @GET("unifieddata/productinfo")
    fun getProductInfo(): Call<UnifiedDataProductInfoBase>
}
