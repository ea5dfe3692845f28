package api

import com.solbetor.hcssmobile.api.models.reporting.DiaryWeatherHolder
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The weather service the diary asks for the conditions at the device's location, in the given
 * language and units ("us" or "si"), under the app's id.
 */
interface WeatherApi {
    @GET("weather")
    fun getWeather(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("language") language: String,
        @Query("units") units: String,
        @Query("appId") appId: String,
    ): Call<DiaryWeatherHolder>
}
