/*
 * Handles the result of a weather request for the diary screen: the icon name is stored on the
 * current diary, and the description text is passed to the activity.
 */
package app.diary.callback

import android.widget.Toast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.api.models.reporting.DiaryWeatherHolder
import com.solbetor.hcssmobile.diary.DiaryActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
class DiaryWeatherCallback(private val activity: DiaryActivity) : Callback<DiaryWeatherHolder> {
    override fun onFailure(call: Call<DiaryWeatherHolder>, t: Throwable) {
    }

    override fun onResponse(call: Call<DiaryWeatherHolder>, response: Response<DiaryWeatherHolder>) {
        // A response with an unsuccessful HTTP status shows a short error toast; a call that fails
        // outright reaches onFailure, which does nothing.
        if (!response.raw().isSuccessful) {
            Toast.makeText(activity, R.string.error_weather, Toast.LENGTH_SHORT).show()
        } else {
            response.body()?.let {
                val weatherIcon = it.weather.iconType
                val description = it.weather.diarySlapOnText
                activity.viewModel.diary.value?.weatherIconName = weatherIcon
                // The description is posted to the Android main thread, where view updates belong.
                AndroidSchedulers.mainThread().scheduleDirect {
                    activity.updateWeatherDescription(description)
                }
            }
        }
    }
}
