package com.solbetor.hcssmobile.utility

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.ForegroundInfo
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.ixnotia.TimeCardLoadingActivity
import com.solbetor.hcssmobile.ixnotia.work.RejectedTimeCardWorker

/**
 * Owns the app's notification channels and builds its notifications: the foreground notice of
 * each sync worker, the rejected time card notice, and the push topic of the business unit.
 */
class NotificationsManager(val context: Context) {

    /**
     * The workers that show a foreground notification while they run; each has its own id, so
     * workers running together show one notification each.
     */
    enum class NotificationChannelType {
        MainSyncWorker,
        CoreSyncWorker,
        DiarySyncWorker,
        PhotoSyncWorker,
        MaterialSyncWorker,
        MaintenanceSyncWorker,
        ObservationSyncWorker,
        MeetingsSyncWorker,
        SafetySyncWorker,
        NearMissOptionsWorker,
        MyFieldSyncWorker,
        RejectedTimeCardWorker,
        RecordedIncidentWorker,
        FormSyncWorker,
        FormAttachmentWorker,
        FormSetupDataWorker,
        RecordedFormPdfWorker,
        JhaPdfUrlWorker,
        InspectionSyncWorker;

        val notificationId: Int get() = FOREGROUND_ID_BASE + ordinal
    }

    /** Fixed ids of the notifications that replace their previous copy. */
    enum class NotificationId(val id: Int) {
        FailedTransmission(1),
        RejectedTimeCard(2)
    }

    /** The system's notification manager, fetched on first use (the chat notifications post through it). */
    val notificationManager: Lazy<NotificationManager> = lazy { context.getSystemService(NotificationManager::class.java) }

    /** Every channel the app posts to; recreating an existing channel leaves it unchanged. */
    val channels: List<NotificationChannel>
        get() = listOf(
            NotificationChannel(SYNC_CHANNEL_ID, context.getString(R.string.notification_channel_sync), NotificationManager.IMPORTANCE_LOW),
            NotificationChannel(context.getString(R.string.notification_channel_messsages), context.getString(R.string.notification_channel_messsages), NotificationManager.IMPORTANCE_HIGH),
            NotificationChannel(TIME_CARD_CHANNEL_ID, context.getString(R.string.notification_channel_time_card), NotificationManager.IMPORTANCE_HIGH),
            NotificationChannel(TRANSMISSION_CHANNEL_ID, context.getString(R.string.notification_channel_transmission), NotificationManager.IMPORTANCE_DEFAULT)
        )

    fun createForegroundInfo(type: NotificationChannelType): ForegroundInfo {
        val notification = NotificationCompat.Builder(context, SYNC_CHANNEL_ID)
            .setContentTitle(context.getString(R.string.notification_syncing))
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setOngoing(true)
            .build()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(type.notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(type.notificationId, notification)
        }
    }

    /**
     * A rejected time card push names the time card by its guid in "parameters": the worker
     * fetches that time card, then posts the notice.
     */
    fun handle(context: Context, message: RemoteMessage) {
        val guid = message.data["parameters"] ?: return
        RejectedTimeCardWorker.Enqueuer.enqueue(
            context,
            guid,
            true,
            message.notification?.title ?: message.data["title"],
            message.notification?.body ?: message.data["body"]
        )
    }

    /** Posts the rejected time card notice; a tap opens that time card. */
    fun notifyRejectedTimeCard(timeCardId: Long, title: String, body: String) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val intent = Intent(context, TimeCardLoadingActivity::class.java)
            .putExtra("extra_time_card_id", timeCardId)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(
            context, timeCardId.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, TIME_CARD_CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(android.R.drawable.stat_notify_error)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(context).notify(NotificationId.RejectedTimeCard.id, notification)
    }

    /** Subscribes the account to the pushes of its business unit's topic. */
    fun register(account: Account, topic: String) {
        AccountManager.get(context).setUserData(account, KEY_TOPIC, topic)
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
    }

    /** Moves the account's push subscription to the topic of its new business unit. */
    fun updateNotifications(account: Account, topic: String) {
        AccountManager.get(context).getUserData(account, KEY_TOPIC)?.let {
            if (it != topic) FirebaseMessaging.getInstance().unsubscribeFromTopic(it)
        }
        register(account, topic)
    }

    companion object {
        private const val SYNC_CHANNEL_ID = "sync"
        private const val TIME_CARD_CHANNEL_ID = "time_card"
        // The failed transmission notice of SendManager is posted on this channel.
        private const val TRANSMISSION_CHANNEL_ID = "1A7B17B1-33C0-4CE2-A07C-2584BEA9D620"
        private const val FOREGROUND_ID_BASE = 100
        private const val KEY_TOPIC = "key_notification_topic"
    }
}
