package network

import android.accounts.Account
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.solbetor.hcssmobile.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's connection to its backend. It builds the Retrofit services over the given OkHttp
 * client (which carries the bearer token) and the app's Gson (with the AutoValue type adapter
 * factory), against the base URL stored in its preferences. Its sync preferences hold, per account
 * and per business unit or job, the times of the last employee, equipment and pay class syncs.
 */
class Network(
    context: Context,
    private val client: OkHttpClient,
    val gson: Gson,
) {
    /** The sync times, which an account database's first migrations clear (TimeCardMigration). */
    @JvmField
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SYNC_PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The hosts' settings ([KEY_BASE_URL], [KEY_IDENTITY_URL]), in their own preferences, which those migrations leave. */
    private val settings: SharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private val defaultBaseUrl: String = context.getString(R.string.base_url)

    private var retrofit: Retrofit? = null

    /**
     * The backend's base URL. It ends with a slash, so the services' relative paths resolve under it.
     */
    var baseUrl: String
        get() = settings.getString(KEY_BASE_URL, null) ?: defaultBaseUrl
        set(value) {
            settings.edit().putString(KEY_BASE_URL, value).apply()
        }

    /**
     * Creates a service of [api]. A service keeps the base URL it was created with.
     */
    @Synchronized
    fun <T> create(api: Class<T>): T {
        val url = baseUrl
        var current = retrofit
        if (current == null || current.baseUrl().toString() != url) {
            current = Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
            retrofit = current
        }
        return current!!.create(api)
    }

    fun getEmployeesTimestamp(account: Account, key: String?): Long =
        sharedPreferences.getLong(timestampKey(account, "employees", key), 0L)

    fun setEmployeesTimestamp(account: Account, key: String?, time: Long) =
        sharedPreferences.edit().putLong(timestampKey(account, "employees", key), time).apply()

    fun getEquipmentTimestamp(account: Account, key: String?): Long =
        sharedPreferences.getLong(timestampKey(account, "equipment", key), 0L)

    fun setEquipmentTimestamp(account: Account, key: String?, time: Long) =
        sharedPreferences.edit().putLong(timestampKey(account, "equipment", key), time).apply()

    fun getPayClassesTimestamp(account: Account, key: String?): Long =
        sharedPreferences.getLong(timestampKey(account, "pay_classes", key), 0L)

    fun setPayClassesTimestamp(account: Account, key: String?, time: Long) =
        sharedPreferences.edit().putLong(timestampKey(account, "pay_classes", key), time).apply()

    fun getLastMeetingRefresh(account: Account, businessUnitId: Long): Long =
        sharedPreferences.getLong("${account.name}_last_meeting_refresh_$businessUnitId", 0L)

    fun getLastImportTime(account: Account, businessUnitId: Long): Long =
        sharedPreferences.getLong("${account.name}_last_import_$businessUnitId", 0L)

    fun setLastImportTime(account: Account, businessUnitId: Long, time: Long) =
        sharedPreferences.edit().putLong("${account.name}_last_import_$businessUnitId", time).apply()

    fun getLastFlagSyncTime(account: Account, businessUnitId: Long): Long =
        sharedPreferences.getLong("${account.name}_last_flag_sync_$businessUnitId", 0L)

    private fun timestampKey(account: Account, kind: String, key: String?) =
        "${account.name}_${kind}_sync_$key"

    companion object {
        const val PREFERENCES_NAME = "network"
        private const val SYNC_PREFERENCES_NAME = "network_sync"
        const val KEY_BASE_URL = "base_url"
        /** The sign-in (OpenID Connect) server's base URL, read by auth.Environment2 from the settings the app's start hands it. */
        const val KEY_IDENTITY_URL = "identity_url"
    }
}
