/*
 * Turns incoming chat messages into Android notifications. It first drops system messages,
 * messages for the channel already on screen, muted channels, and cases with no client or no
 * signed-in user. It then builds a title on a coroutine and loads the first attachment image and
 * then the sender's avatar through ImageLoader callbacks. Finally it posts one notification per
 * channel under a shared group summary. Each channel's id is the hash of "type:id", so later
 * messages in a channel replace the earlier notification. Posted ids are kept in SharedPreferences
 * so dismissals can cancel them and remove the summary once none remain.
 */
package chat.notifications

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.getstream.chat.android.client.events.NewMessageEvent
import io.getstream.chat.android.client.notifications.handler.NotificationHandler
import io.getstream.android.push.permissions.NotificationPermissionStatus
import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import app.chat.model.ChannelType as ChatChannelType
import app.chat6.ChannelQueryPager
import app.chat6.ChatClientManagerImpl
import com.solbetor.hcssmobile.R
import io.getstream.android.push.permissions.DefaultNotificationPermissionHandler
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.incidents.detail.NavArgumentConfigLambda
import com.solbetor.hcssmobile.landing.ChatLoadingActivity
import com.solbetor.hcssmobile.utility.NotificationsManager
import chat.extensions.isMutedIn
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.PushMessage
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import theme.DefaultAvatarColor
import uiutils.ImageLoader
import app.filemanager.lighten
import app.filemanager.parseColorOrNull
import users.getDisplayName
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

internal class ChatNotificationHandler(application: Application, private val repository: ChatClientManagerImpl, private val services: NotificationsManager, dispatcherBag: kotlinx.coroutines.CoroutineDispatcher) : NotificationHandler {

    private val appContext: Context = application.applicationContext
    /**
     * Every notification build runs on this scope, on the injected dispatcher, because the title
     * lookup suspends.
     */
    private val scope = CoroutineScope(dispatcherBag)
    /**
     * The preferences file is opened only on first use; it holds the set of posted notification
     * ids as strings.
     */
    private val prefs = lazy { appContext.getSharedPreferences("notify_pref", Context.MODE_PRIVATE) }
    private val lifecycleTracker = DefaultNotificationPermissionHandler()

    init {
        // Registers the permission handler for activity lifecycle callbacks so it can observe the
        // app's activities when it later acts on a denied permission.
        application.registerActivityLifecycleCallbacks(lifecycleTracker)
    }
    override fun onChatEvent(event: NewMessageEvent): Boolean {
        return false
    }

    @SuppressLint("MissingPermission")
    override fun showNotification(channel: Channel, message: Message) {
        // A matching currentChannelCid means the user is already viewing that channel, so no
        // notification is needed.
        if (message.type == "system" || (repository.currentChannelCid == channel.cid)) {
            return
        }
        // Checks isInitialized first so instance() is never called on a client that has not been
        // set up.
        val client = if (ChatClient.isInitialized) ChatClient.instance() else null
        if (client == null) {
            FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Didn't show notification, client was null"))
            return
        }
        val userId = AccountUser.fromContext(appContext).userGuid
        if (userId == null) {
            FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Didn't show notification, user id was null"))
            return
        }
        val user = client.getCurrentUser()
        // With no current user the mute check is skipped and the notification still goes ahead.
        if (user != null && channel.isMutedIn(user)) {
            return
        }
        scope.launch {
            val title = buildTitle(channel, client, userId)
            // Load the first attachment's image (if any) before building the notification
            val attachment = message.attachments.firstOrNull()
            val imageUrl = attachment?.imageUrl
            // The notifier objects receive this handler so they can call back into its public
            // methods once the image load succeeds or fails; a message without attachments passes
            // a null URL.
            ImageLoader.loadBitmap(
                appContext,
                imageUrl,
                false,
                MessageBitmapNotifier(this@ChatNotificationHandler, title, channel, message),
                MessageFallbackNotifier(this@ChatNotificationHandler, title, channel, message)
            )
        }
    }

    /**
     * Topic channels use their own name; other channels are titled from the names of everyone
     * except the current user. For example, Ann, Bob, Cy, Di and Ed give "Ann, Bob, Cy, +2"; a
     * single other member in a direct channel gives "Ann", and in any other channel "Group: Ann".
     */
    private suspend fun buildTitle(channel: Channel, client: ChatClient, currentUser: String): String {
        if (channel.type == ChatChannelType.TOPIC.text) {
            return channel.name
        }
        val members = ChannelQueryPager.loadAllChannels(channel, client)
        val updatedChannel = members.filter { it.user.id != currentUser }
        val updatedChannelNames = updatedChannel.map { it.user.name }
        // Zero remaining names fall into the else branch and produce an empty title.
        return when(updatedChannelNames.size) {
            1 -> if (channel.type == ChatChannelType.DIRECT.text) updatedChannelNames.first() else "Group: " + updatedChannelNames.first()
            2 -> updatedChannelNames.joinToString(" and ", transform = NameNormalizer())
            else -> {
                val first3Members = updatedChannelNames.take(3)
                if (updatedChannelNames.size > 3) {
                    (first3Members + "+${updatedChannelNames.size - 3}").joinToString(", ", transform = NameNormalizer())
                } else {
                    updatedChannelNames.take(3).joinToString(", ", transform = NameNormalizer())
                }
            }
        }
    }

    override fun onPushMessage(message: PushMessage) {

    }

    override fun onNotificationPermissionStatus(status: NotificationPermissionStatus) {
        when (status) {
            NotificationPermissionStatus.REQUESTED -> Unit
            NotificationPermissionStatus.GRANTED -> Unit
            // Only a denial triggers any action; every other status is ignored.
            NotificationPermissionStatus.DENIED -> lifecycleTracker.onPermissionDenied()
            NotificationPermissionStatus.RATIONALE_NEEDED -> Unit
        }
    }

    override fun dismissChannelNotifications(channelType: String, channelId: String) {
        // Uses the same "type:id" hash as loadAvatarAndNotify, so this cancels exactly that
        // channel's notification.
        cancelNotification((channelType + ":" + channelId).hashCode())
    }

    fun loadAvatarAndNotify(title: String, channel: Channel, message: Message, bitmap: Bitmap?) {
        val channelId = channel.id
        // Each channel has one id, so a new message replaces the channel's previous notification
        // rather than stacking beside it.
        val notifyId = (channel.type + ":" + channelId).hashCode()

        val profileUrl = message.user.extraData["profilePhotoUrl"] as? String
        val initials = message.user.extraData["defaultAvatarInitials"] as? String
            ?: getDisplayName(message.user)
        val colorHex = message.user.extraData["defaultAvatarColor"] as? String
        // If the hex colour is missing or unparsable, the default avatar colour is used; otherwise
        // the parsed Compose colour's packed value is carried as a Long.
        val avatarColor = colorHex?.parseColorOrNull()?.value?.toLong() ?: DefaultAvatarColor

        ImageLoader.loadBitmap(
            appContext,
            profileUrl,
            true,
            ChannelBitmapNotifier(this, initials, avatarColor, notifyId, channel, message, title, bitmap),
            ChannelFallbackNotifier(this, initials, avatarColor, notifyId, channel, message, title, bitmap)
        )

    }

    override fun dismissAllNotifications() {
        getShownNotificationIds().forEach { cancelNotification(it) }
    }

    fun showNotification(
        notificationId: Int,
        channel: Channel,
        message: Message,
        title: String,
        shortCutIcon: IconCompat,
        bitmap: Bitmap?
    ) {
        // A loaded attachment bitmap switches the notification from messaging style to big-picture
        // style.
        val shouldUseBigPicture = bitmap != null
        var intent = Intent(appContext, ChatLoadingActivity::class.java)
        intent.putExtra("channel_id", channel.id)
        intent.putExtra("channel_type", channel.type)
        // Setting the action to the channel id makes each channel's intent distinct. Without it,
        // FLAG_UPDATE_CURRENT with the shared request code 0 would overwrite every channel's
        // PendingIntent with the latest extras.
        intent.action = channel.id

        val stackBuilder = TaskStackBuilder.create(appContext)
        stackBuilder.addNextIntentWithParentStack(intent)
        val requestCode = 0
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        val pending: PendingIntent? = stackBuilder.getPendingIntent(requestCode, flags)
        // This fixed id is shared with cancelNotification, which removes the summary under the
        // same number.
        val summaryId = -924537258
        val summaryBuilder = NotificationCompat.Builder(appContext, services.context.getString(R.string.notification_channel_messsages))
            .setSmallIcon(R.drawable.ic_notification_mono)
            .setColor(ContextCompat.getColor(appContext, R.color.brand_primary))
            .setContentIntent(pending)
            .setAutoCancel(true)
            .setGroupSummary(true)
            .setGroup("summary_group_key")
        val summaryNotification = summaryBuilder.build()
        // The big-picture style carries no Person, so in group and topic channels the sender's
        // name is put into the text instead.
        val senderPrefix = if (bitmap != null && channel.type != ChatChannelType.DIRECT.text) "${app.text.TextConverter.convert(message.user.name)}: " else ""
        // A message with no text but with attachments shows the attachment label instead of an
        // empty line.
        val body = if (message.text.isBlank() && message.attachments.isNotEmpty()) appContext.getString(R.string.cid_attachment_title) else message.text
        val text = "$senderPrefix$body"
        val messagingStyle = prepareMessagingStyle(text, message, shouldUseBigPicture, shortCutIcon, channel, bitmap, title)
        val builder = NotificationCompat.Builder(appContext, services.context.getString(R.string.notification_channel_messsages))
            .setSmallIcon(R.drawable.ic_notification_mono)
            .setStyle(messagingStyle)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setColor(ContextCompat.getColor(appContext, R.color.brand_primary))
            .setContentIntent(pending)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setGroup("summary_group_key")
        val notification = builder.build()
        val editor = prefs.value.edit()
        // Records the id before posting so dismissAllNotifications and cancelNotification can find
        // it later; a repeated id is absorbed by the set.
        editor.putStringSet("key_notifications_shown", (getShownNotificationIds() + notificationId).map { it.toString() }.toSet())
        editor.apply()
        val manager = services.notificationManager.value as NotificationManager
        // The summary is re-posted on every message so the group always has one to collapse under.
        manager.notify(summaryId, summaryNotification)
        manager.notify(notificationId, notification)
    }

    private fun prepareMessagingStyle(
        text: String,
        message: Message,
        useBigPicture: Boolean,
        icon: IconCompat,
        channel: Channel,
        bitmap: Bitmap?,
        title: String
    ): NotificationCompat.Style? {

        // For messaging style, the sender becomes the conversation Person with the avatar icon.
        // The timestamp falls back to the current time when createdAt is null.
        if (!useBigPicture) {
            val personBuilder = Person.Builder()
            personBuilder.setName(message.user.name)
            personBuilder.setIcon(icon)
            val person = personBuilder.build()
            val messagingStyle = NotificationCompat.MessagingStyle(person)
            messagingStyle.addMessage(text, (message.createdAt?.time ?: System.currentTimeMillis()), person)
            // Only topic and group channels are marked as group conversations; direct channels are
            // not.
            messagingStyle.setGroupConversation(channel.type == ChatChannelType.TOPIC.text || channel.type == ChatChannelType.GROUP.text)
            messagingStyle.setConversationTitle(title)
            return messagingStyle
        } else {
            var bigPictureStyle: NotificationCompat.BigPictureStyle? = null
            val bigPictureStyle1 = NotificationCompat.BigPictureStyle()
            bigPictureStyle = bigPictureStyle1
            // The attachment bitmap fills the expanded view, and the avatar icon is shown as the
            // large icon.
            bigPictureStyle1.bigPicture(bitmap)
            bigPictureStyle1.bigLargeIcon(icon.toIcon(appContext))
            return bigPictureStyle
        }
    }
/**
 * Draws a 128×128 circle in the given colour with the letter centred on it. In night mode the
 * circle is lightened and the letter is black; otherwise the letter is white.
 */
fun createAvatarIcon(colorHex: Long, letter:String): IconCompat {
    val size = 128
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint()
    paint.color = if ((appContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) lighten(Color(colorHex.toULong())).toArgb() else Color(colorHex.toULong()).toArgb()
    paint.isAntiAlias = true
    val radius = size / 2f
    canvas.drawCircle(radius, radius, radius, paint)
    // Draw letter
    val textPaint = Paint().apply {
        color = if ((appContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) Color.Black.toArgb() else Color.White.toArgb()
        isAntiAlias = true
        // Text size equals the radius (64px), so the letter fills about half the circle's height.
        textSize = radius
        typeface = Typeface.DEFAULT
        textAlign = Paint.Align.CENTER
    }
    val textBounds = textPaint.descent() - textPaint.ascent()
    // Centres the glyph vertically. Half the ascent-to-descent height is added below the centre,
    // then the descent is subtracted, to give the baseline drawText expects.
    val textBaseline = radius + (textBounds / 2) - textPaint.descent()
    canvas.drawText(letter, radius, textBaseline, textPaint)

    return IconCompat.createWithBitmap(bitmap)
}

    fun cancelNotification(appId: Int) {
        val editor = prefs.value.edit()
        // Removes the id from the stored set before cancelling. apply() updates the in-memory
        // preferences at once, so the emptiness check below already sees the new set.
        val mutableList = (getShownNotificationIds() - appId).map { it.toString() }
        editor.putStringSet("key_notifications_shown", mutableList.toSet())
        editor.apply()
        val ctx = appContext
        NotificationManagerCompat.from(ctx).cancel(null, appId)
        // When the last tracked notification goes, the group summary is cancelled under its fixed
        // id.
        if (getShownNotificationIds().isEmpty()) {
            NotificationManagerCompat.from(ctx).cancel(null, -924537258)
        }
    }

    fun getShownNotificationIds(): Set<Int> {
        // A missing key yields an empty set, and any entry that does not parse as an Int is
        // dropped.
        val strings = prefs.value.getStringSet("key_notifications_shown", null) ?: emptySet()
        return strings.mapNotNull {
            it.toIntOrNull()
        }.toSet()
    }

}
