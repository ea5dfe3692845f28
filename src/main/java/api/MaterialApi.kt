package api

import com.solbetor.hcssmobile.material.api.models.CostCodeMaterialModel
import com.solbetor.hcssmobile.material.api.models.MaterialTemplateModel
import com.solbetor.hcssmobile.material.api.models.VendorModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The backend's material service: a job's cost code materials and material templates, and the
 * vendors of a business unit.
 */
interface MaterialApi {
    @GET("material/costcodematerials")
    fun fetchCostCodeMaterials(
        @Query("businessUnit") businessUnitGuid: String?,
        @Query("job") jobCode: String?,
    ): Call<List<CostCodeMaterialModel>>

    @GET("material/templates")
    fun fetchMaterialTemplates(
        @Query("businessUnit") businessUnitGuid: String?,
        @Query("job") jobCode: String?,
    ): Call<List<MaterialTemplateModel>>

    @GET("material/vendors")
    fun fetchVendors(@Query("businessUnit") businessUnitGuid: String?): Call<List<VendorModel>>
}
