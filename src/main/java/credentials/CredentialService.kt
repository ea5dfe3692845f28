package credentials

import com.google.gson.annotations.SerializedName
import com.solbetor.hcssmobile.service.requests.CompanyCredentials
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The backend's credentials service: a user's settings in the company, with the features and
 * modules its mobile configuration turns on.
 */
interface CredentialService {
    @POST("credentials/usersettings")
    fun getUserSettings(@Body credentials: CompanyCredentials): Call<UserSettingsResponse>

    data class UserSettingsResponse(@SerializedName("Data") val data: Data?) {
        data class Data(@SerializedName("MobileConfig") val mobileConfig: MobileConfig?)

        data class MobileConfig(
            @SerializedName("Features") val features: List<Option>?,
            @SerializedName("Modules") val modules: List<Option>?,
        )

        /** A feature or module by name; "Y" turns it on. */
        data class Option(
            @SerializedName("Name") val name: String?,
            @SerializedName("Value") val value: String?,
        )
    }
}
