/*
 * Serves as a date callback for the time card screen and a location success callback for the diary
 * screen. Picking a date syncs time cards from the activity's current date to the chosen date on
 * an IO thread, then applies the new date on the main thread. A location result stores the diary's
 * coordinates and requests weather for them, while a null location shows an error snackbar.
 */
package app.listeners3

import account.AccountUtils
import android.location.Location
import app.diary.callback.DiaryWeatherCallback
import app.timecard.TimeCard2
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.diary.DiaryActivity
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.LocalDate

/**
 * One object serves two callbacks, and each casts owner to a different type. It must only be
 * registered where owner matches that callback.
 */
class LocationDateCallback(val owner: Any) : DatePickerDialog.OnDateSetListener,
    OnSuccessListener<Any?> {
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val activity = owner as CyroLiaActivity
        // The picker's month is zero-based and LocalDate's is one-based, so monthOfYear 0 with
        // dayOfMonth 15 gives January 15.
        val toDate = LocalDate(year, monthOfYear + 1, dayOfMonth)
        val task = TimeCardSyncTask(
            activity,
            activity.currentDate!!,
            toDate,
            activity.settings.configStore.getCurrentJob(AccountUtils.getAccount(activity)!!),
            null,
            activity.foremanCode!!,
            activity.settings.heavyJobStore.isHeavyJobOne,
            (extractValue(activity.timeCardData) as TimeCard2).timeCardId(),
            null
        )
        // SetDateRunnable is the completion action, so it runs on the main thread only after the
        // sync task finishes without error; the subscription replaces whatever activity.disposable
        // held.
        activity.disposable = Completable.fromRunnable(task)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SetDateRunnable(activity, toDate))
    }

    override fun onSuccess(o: Any?) {
        val location = o as Location?
        val activity = owner as DiaryActivity

        if (location != null) {
            activity.latitude = location.latitude
            activity.longitude = location.longitude
            // Units are us when the fahrenheit preference is true or unset, and si when it is
            // false.
            val units =
                if (activity.viewModel.accountStore.getConfigStore().prefs.getBoolean("pref_temp_unit_is_fahrenheit", true)) "us" else "si"
            activity.weatherEndpoint.getWeather(activity.latitude, activity.longitude,
                activity.languageProvider.language(), units, activity.getString(R.string.app_id))
                .enqueue(DiaryWeatherCallback(activity))
        } else {
            // Without a location no weather request is made and the coordinates keep their
            // previous values.
            Snackbar.make(activity.binding.root, activity.getString(R.string.error_weather), Snackbar.LENGTH_LONG)
                .show()
        }
    }
}
