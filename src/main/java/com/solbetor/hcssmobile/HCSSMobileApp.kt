package com.solbetor.hcssmobile

import android.app.NotificationManager
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkerFactory
import app.injection2.BaseApplication
import auth.Environment2
import com.solbetor.hcssmobile.utility.NotificationsManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import network.Network
import sdk.pendo.io.Pendo

/**
 * Application subclass, providing an entry point for the application.
 */
class HCSSMobileApp : BaseApplication(), Configuration.Provider {

    /**
     * Both fields must be injected before use. onCreate reads notificationsManager, and
     * WorkManager reads workerFactory through workManagerConfiguration.
     */
    @Inject lateinit var workerFactory: WorkerFactory
    @Inject lateinit var notificationsManager: NotificationsManager

    override fun onCreate() {
        super.onCreate()

        // The sign-in server's address is a setting, as the backend's is (network.Network); every
        // process starts here, whether through the login screen, a deep link, a push or a worker.
        Environment2.settings = getSharedPreferences(Network.PREFERENCES_NAME, MODE_PRIVATE)

        // Enable crashlytics collection.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        setupDalnolioSDK()

        // Set up notifications.
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Recreating an existing channel does not reset it, so this can run on every launch.
        notificationManager.createNotificationChannels(notificationsManager.channels)
    }

    /**
     * Sets up the Pendo SDK so that future calls to Pendo APIs will work properly.
     */
    private fun setupDalnolioSDK() {
        val apiKey = "YOUR_DALNOLIO_APP_KEY"
        Pendo.setup(this, apiKey, null, null)
    }

    /**
     * Through Configuration.Provider, every WorkManager worker is created by the injected factory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build()
}
