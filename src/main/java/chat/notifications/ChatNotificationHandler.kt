package chat.notifications

import A7.h_2
import Ad.F_2
import io.getstream.chat.android.client.notifications.handler.NotificationHandler
import Li.v_2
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
import chatdata.ChannelMembersLoader
import chatdata.ChatRepository
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.businessobjects.UserInfo
import com.solbetor.hcssmobile.incidents.detail.NavArgumentConfigLambda
import com.solbetor.hcssmobile.landing.ChatLoadingActivity
import com.solbetor.hcssmobile.utility.NotificationServices
import app.mapping.TitleSelector
import gd.g_2
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.PushMessage
import kotlinx.coroutines.launch
import pk.G_2
import app.cleanup.CleanerFactory
import theme.DefaultAvatarColor
import uiutils.ImageLoader
import uiutils.lighten
import uiutils.parseColorOrNull
import users.getDisplayName

internal class ChatNotificationHandler(application: Application, private val repository: ChatRepository, private val services: NotificationServices, dispatcherBag: wk.b_2) : NotificationHandler {

    private val appContext: Context = application.applicationContext
    private val scope = G_2.a(dispatcherBag)
    private val prefs = lazy { appContext.getSharedPreferences("notify_pref", Context.MODE_PRIVATE) }
    private val lifecycleTracker = ed.b_2()

    init {
        application.registerActivityLifecycleCallbacks(lifecycleTracker)
    }
    override fun e(event: F_2): Boolean {
        return false
    }

    @SuppressLint("MissingPermission")
    override fun f(channel: Channel, message: Message) {
        // System messages and the channel the user currently has open never produce a
        // notification.
        if (message.type == "system" || (repository.currentChannelCid == channel.cid)) {
            return
        }
        // With no client, the notification is dropped and an error is reported instead of
        // throwing.
        val client = if (g_2.d_2.d()) g_2.d_2.c() else null
        if (client == null) {
            h_2.a().c(IllegalStateException("Didn't show notification, client was null"))
            return
        }
        val userId = UserInfo.Companion.getInstance(appContext).userId
        if (userId == null) {
            h_2.a().c(IllegalStateException("Didn't show notification, user id was null"))
            return
        }
        val user = client.o()
        if (user != null && Bd.b_2.c(channel, user)) {
            return
        }
        // Titles and images load off the caller's thread; the notification is posted from the
        // image callbacks.
        scope.launch {
            val title = buildTitle(channel, client, userId)
            // Load the first attachment's image (if any) before building the notification
            val attachment = message.attachments.firstOrNull()
            val imageUrl = attachment?.imageUrl
            ImageLoader.loadBitmap(
                appContext,
                imageUrl,
                false,
                AttachmentBitmapNotifier(this@ChatNotificationHandler, title, channel, message),
                AttachmentFallbackNotifier(this@ChatNotificationHandler, title, channel, message)
            )
        }
    }

    /**
     * Topic channels use their own name; other channels are titled by members other than the
     * current user.
     */
    private suspend fun buildTitle(channel: Channel, client: g_2, currentUser: String): String {
        if (channel.type == ChatChannelType.TOPIC.text) {
            return channel.name
        }
        val members = ChannelMembersLoader.loadAllChannels(channel, client)
        val updatedChannel = members.filter { it.user.id != currentUser }
        val updatedChannelNames = updatedChannel.map { it.user.name }
        // With no other members, the else branch joins an empty list, so the title is empty.
        return when(updatedChannelNames.size) {
            // A lone other member in a non-direct channel still reads as a group, e.g. "Group:
            // Ann".
            1 -> if (channel.type == ChatChannelType.DIRECT.text) updatedChannelNames.first() else "Group: " + updatedChannelNames.first()
            2 -> updatedChannelNames.joinToString(" and ", transform = NavArgumentConfigLambda(1))
            else -> {
                val first3Members = updatedChannelNames.take(3)
                // Five other members gives the first three names plus "+2".
                if (updatedChannelNames.size > 3) {
                    v_2.p0("+${updatedChannelNames.size - 3}", first3Members).joinToString(", ", transform = NameNormalizer())
                } else {
                    updatedChannelNames.take(3).joinToString(", ", transform = TitleSelector(1))
                }
            }
        }
    }

    override fun b(message: PushMessage) {

    }

    override fun c(status: ed.d_2) {
        when (status) {
            ed.d_2.REQUESTED -> Unit
            ed.d_2.GRANTED -> Unit
            ed.d_2.DENIED -> lifecycleTracker.onPermissionDenied()
            ed.d_2.RATIONALE_NEEDED -> Unit
        }
    }

    override fun a(channelType: String, channelId: String) {
        // This key must be built the same way as notifyId in loadAvatarAndNotify, or the cancel
        // misses the shown notification.
        cancelNotification((channelType + ":" + channelId).hashCode())
    }

    fun loadAvatarAndNotify(title: String, channel: Channel, message: Message, bitmap: Bitmap?) {
        val channelId = channel.id
        val notifyId = (channel.type + ":" + channelId).hashCode()

        val profileUrl = message.user.extraData["profilePhotoUrl"] as? String
        val initials = message.user.extraData["defaultAvatarInitials"] as? String
            ?: getDisplayName(message.user)
        val colorHex = message.user.extraData["defaultAvatarColor"] as? String
        // A missing or unparseable hex color falls back to DefaultAvatarColor.
        val avatarColor = colorHex?.parseColorOrNull()?.a ?: DefaultAvatarColor

        ImageLoader.loadBitmap(
            appContext,
            profileUrl,
            true,
            ChannelBitmapNotifier(this, initials, avatarColor, notifyId, channel, message, title, bitmap),
            ChannelFallbackNotifier(this, initials, avatarColor, notifyId, channel, message, title, bitmap)
        )

    }

    /**
     * Cancels every id recorded in preferences, which also clears the summary once the set
     * empties.
     */
    override fun d() {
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
        val shouldUseBigPicture = bitmap != null
        var intent = Intent(appContext, ChatLoadingActivity::class.java)
        intent.putExtra("channel_id", channel.id)
        intent.putExtra("channel_type", channel.type)
        // All channels share request code 0 with FLAG_UPDATE_CURRENT, so a per-channel action
        // keeps each PendingIntent distinct instead of overwriting another channel's extras.
        intent.action = channel.id

        val stackBuilder = TaskStackBuilder.create(appContext)
        stackBuilder.addNextIntentWithParentStack(intent)
        val requestCode = 0
        // Recent Android versions require an explicit mutability flag on PendingIntents.
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        val pending: PendingIntent? = stackBuilder.getPendingIntent(requestCode, flags)
        // Must stay equal to the summary id cancelled in cancelNotification.
        val summaryId = -924537258
        val summaryBuilder = NotificationCompat.Builder(appContext, services.context.getString(R.string.notification_channel_messsages))
            .setSmallIcon(R.drawable.ic_notification_mono)
            .setColor(ContextCompat.getColor(appContext, R.color.brand_primary))
            .setContentIntent(pending)
            .setAutoCancel(true)
            .setGroupSummary(true)
            .setGroup("summary_group_key")
        val summaryNotification = summaryBuilder.build()
        // The big-picture style carries no sender Person, so non-direct channels put the sender's
        // name in the text.
        val senderPrefix = if (bitmap != null && channel.type != ChatChannelType.DIRECT.text) "${CleanerFactory.normalizeSpaces(message.user.name)}: " else ""
        // An attachment-only message would otherwise show an empty body.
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
        // The id is recorded before posting so d() and cancelNotification can find it; the set
        // stores a repeated id once.
        editor.putStringSet("key_notifications_shown", (getShownNotificationIds() + notificationId).map { it.toString() }.toSet())
        editor.apply()
        val manager = services.notificationManager.value as NotificationManager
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

        if (!useBigPicture) {
            val personBuilder = Person.Builder()
            personBuilder.setName(message.user.name)
            personBuilder.setIcon(icon)
            val person = personBuilder.build()
            val messagingStyle = NotificationCompat.MessagingStyle(person)
            // A missing creation time falls back to the current time.
            messagingStyle.addMessage(text, (message.createdAt?.time ?: System.currentTimeMillis()), person)
            messagingStyle.setGroupConversation(channel.type == ChatChannelType.TOPIC.text || channel.type == ChatChannelType.GROUP.text)
            messagingStyle.setConversationTitle(title)
            return messagingStyle
        } else {
            var bigPictureStyle: NotificationCompat.BigPictureStyle? = null
            val bigPictureStyle1 = NotificationCompat.BigPictureStyle()
            bigPictureStyle = bigPictureStyle1
            bigPictureStyle1.bigPicture(bitmap)
            bigPictureStyle1.bigLargeIcon(icon.toIcon(appContext))
            return bigPictureStyle
        }
    }
/**
 * Draws a 128px circle with the letter centred, using lighter colors in night mode.
 */
fun createAvatarIcon(colorHex: Long, letter:String): IconCompat {
    val size = 128
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint()
    paint.color = if ((appContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) Cd.d_2.m(lighten(colorHex)) else Cd.d_2.m(colorHex)
    paint.isAntiAlias = true
    val radius = size / 2f
    canvas.drawCircle(radius, radius, radius, paint)
    // Draw letter
    val textPaint = Paint().apply {
        color = if ((appContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) Cd.d_2.m(m1.v_2.c) else Cd.d_2.m(m1.v_2.d)
        isAntiAlias = true
        // Text size equals the radius, 64px here.
        textSize = radius
        typeface = Typeface.DEFAULT
        textAlign = Paint.Align.CENTER
    }
    val textBounds = textPaint.descent() - textPaint.ascent()
    // Shifts the baseline so the glyph box, from ascent to descent, sits centred on the circle's
    // middle.
    val textBaseline = radius + (textBounds / 2) - textPaint.descent()
    canvas.drawText(letter, radius, textBaseline, textPaint)

    return IconCompat.createWithBitmap(bitmap)
}

    fun cancelNotification(appId: Int) {
        val editor = prefs.value.edit()
        val mutableList = (getShownNotificationIds() - appId).map { it.toString() }
        editor.putStringSet("key_notifications_shown", mutableList.toSet())
        editor.apply()
        val ctx = appContext
        NotificationManagerCompat.from(ctx).cancel(null, appId)
        // apply() updates the in-memory preferences at once, so this read already excludes appId.
        if (getShownNotificationIds().isEmpty()) {
            NotificationManagerCompat.from(ctx).cancel(null, -924537258)
        }
    }

    fun getShownNotificationIds(): Set<Int> {
        // A missing key yields an empty set, and entries that don't parse as Int are skipped.
        val strings = prefs.value.getStringSet("key_notifications_shown", null) ?: emptySet()
        return strings.mapNotNull {
            it.toIntOrNull()
        }.toSet()
    }

}
