package com.solbetor.hcssmobile.ixnotia.service

import android.app.IntentService
import android.content.Intent

/**
 * Written for app.di.AppComponent's inject(GpsMeterService) overload, whose body fills no field.
 * CyroLiaActivity starts it from the "pull in GPS hours" menu with "arg_foreman_code" and takes
 * its Status from the EventBus. No caller shows where the GPS meter hours come from, so it pulls
 * nothing and posts no Status yet.
 */
class GpsMeterService : IntentService("GpsMeterService") {
    enum class Status { GPS_SUCCESS, GPS_FAILURE }

    override fun onHandleIntent(intent: Intent?) {
    }
}
