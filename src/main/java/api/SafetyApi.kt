package api

import com.solbetor.hcssmobile.api.models.EmployeeSkillsWrapper
import com.solbetor.hcssmobile.api.models.Skill2
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend's safety service, which records employees' skills.
 */
interface SafetyApi {
    /** The company's skills (BackgroundRefreshService). */
    @GET("safety/skills")
    fun getSkills(@Query("companyGuid") companyGuid: String?): Call<List<Skill2>>

    /** The company's employees' skills, in EmployeeSkillsWrapper's two list levels. */
    @GET("safety/employeeskills")
    fun getEmployeeSkills(@Query("companyGuid") companyGuid: String?): Call<EmployeeSkillsWrapper>

    /** Answers the skill's id as a JSON string, which SafetySyncWorker stores as the skill's id. */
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
    ): Call<String>
}
