package api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The backend's safety service, which records employees' skills.
 */
interface SafetyApi {
    @FormUrlEncoded
    @POST("safety/employeeskills")
    fun addEmployeeSkill(
        @Field("companyGuid") companyGuid: String?,
        @Field("id") id: String?,
        @Field("attachments") attachments: String?,
        @Field("employeeId") employeeId: String?,
        @Field("skillCode") skillCode: String?,
        @Field("issueDate") issueDate: String?,
        @Field("expirationDate") expirationDate: String?,
        @Field("note") note: String?,
    ): Call<ResponseBody>
}
