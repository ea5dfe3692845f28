package com.solbetor.hcssmobile.ixnotia.service

import android.app.IntentService
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import api.TimeCardApi
import app.data.AccountStoreProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import injection.DependencyInjector
import ixnotia.loader.TimeCardLoader
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * CyroLiaActivity starts it from the "pull in GPS hours" menu with "arg_foreman_code" and takes
 * its Status from the EventBus. It loads the foreman's card for the current date, asks the
 * backend for the engine totals of the card's equipment by GPS id (EngineTotal's
 * HcssSerialNumber) and writes each total's start and end meter readings into the equipment
 * row's meter_on and meter_off.
 */
class GpsMeterService : IntentService("GpsMeterService") {
    enum class Status { GPS_SUCCESS, GPS_FAILURE }

    @Inject lateinit var mTimeCardApi: TimeCardApi
    @Inject lateinit var mResolver: ContentResolver
    @Inject lateinit var mPrefsManager: AccountStoreProvider
    @Inject lateinit var mBus: EventBus

    override fun onHandleIntent(intent: Intent?) {
        DependencyInjector.get(this).inject(this)
        val foremanCode = intent?.getStringExtra("arg_foreman_code") ?: return
        val date = mPrefsManager.configStore.getCurrentJodaDate()
        val businessUnitId = mPrefsManager.configStore.getCurrentBusinessUnitFor(this)
        val timeCard = TimeCardLoader(this, businessUnitId, mPrefsManager, date, foremanCode, 0).loadInBackground()
        // The card's equipment rows by GPS id; equipment without one has no meter to read.
        val rows = timeCard?.resourceEntries.orEmpty().map { it.entity }
            .filter { it.equipmentId != 0L && !it.gpsId.isNullOrEmpty() }.groupBy { it.gpsId }
        try {
            val response = mTimeCardApi.getEngineTotals(date.toString(), rows.keys.toList()).execute()
            if (!response.isSuccessful) {
                mBus.post(Status.GPS_FAILURE)
                return
            }
            response.body().orEmpty().forEach { total ->
                val cv = ContentValues()
                total.startMeterReading?.let { cv.put("meter_on", it.toDouble()) }
                total.endMeterReading?.let { cv.put("meter_off", it.toDouble()) }
                rows[total.hcssSerialNumber].orEmpty().forEach {
                    mResolver.update(ContentUris.withAppendedId(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, it.id), cv, null, null)
                }
            }
            mBus.post(Status.GPS_SUCCESS)
        } catch (error: Exception) {
            FirebaseCrashlytics.getInstance().log(error.toString())
            mBus.post(Status.GPS_FAILURE)
        }
    }
}
