/*
 * Collects assorted helpers: a ValueSupplier whose get reads a value through A4_2, a projection
 * hook that wraps an erased upper bound, and Compose helpers for an empty leaf layout and for
 * string lookup that tracks configuration. It also has a suspend mapper from a stored
 * ChannelEntity to a Channel, plus attachment helpers for a display title and a preview URL. The
 * mapper resolves users and messages only through the lookup functions passed in, so it keeps no
 * state of its own.
 */
package app.chat.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.measurement2.ValueSupplier
import channeldb.ChannelEntity
import chat.extensions.ChannelExtensions
import com.google.android.gms.internal.measurement.A4_2
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import layoutpolicies.LeafMeasurePolicy
import memberdb.MemberMappers
import readdb.ReadMappers
import reflectdescriptors.TypeParameterInfo
import reflectjava.JavaTypeAttr
import reflecttypes.ReflectType
import reflecttypes.TypeArgument
import reflecttypes.TypeArgumentImpl
import reflecttypes.UpperBoundEraser
import reflecttypes.VarianceKind
import java.util.regex.Pattern

open class ChatUiHelpers() : ValueSupplier {

    /**
     * The variant argument is ignored, so this behaves exactly like the no-argument constructor.
     */
    constructor(@Suppress("UNUSED_PARAMETER") variant: Int) : this()

    /**
     * Calls b() on the value from A4_2.s, converts the result to Int and returns it boxed as Any.
     */
    override fun get(): Any = A4_2.s.get().b().toInt()

    /**
     * Ignores parameter, typeAttr and the eraser, so every call yields erasedUpperBound with out
     * variance; a subclass must override this to use the other inputs.
     */
    open fun computeProjection(
        parameter: TypeParameterInfo,
        typeAttr: JavaTypeAttr,
        typeParameterUpperBoundEraser: UpperBoundEraser,
        erasedUpperBound: ReflectType,
    ): TypeArgument = TypeArgumentImpl(erasedUpperBound, VarianceKind.OUT_VARIANCE)

    companion object {

        @JvmStatic
        @Composable
        fun renderContent(modifier: Modifier = Modifier) {
            // No content lambda is passed, so LeafMeasurePolicy alone decides the size of this
            // node.
            Layout(measurePolicy = LeafMeasurePolicy, modifier = modifier)
        }

        @JvmStatic
        @Composable
        fun stringResourceFormatted(id: Int, vararg args: Any): String {
            // Read so the text is refreshed on configuration changes.
            LocalConfiguration.current
            return LocalContext.current.resources.getString(id, *args)
        }

        @JvmStatic
        @Composable
        fun stringResource(id: Int): String {
            // Reads the configuration here for the same reason as in stringResourceFormatted.
            LocalConfiguration.current
            return LocalContext.current.resources.getString(id)
        }

        @JvmStatic
        suspend fun mapToChannel(
            entity: ChannelEntity,
            getUser: suspend (String) -> User,
            getMessage: suspend (String) -> Message,
        ): Channel {
            // Each member, read and watcher triggers suspending getUser calls one after another,
            // in iteration order.
            val members = entity.members.values.map { MemberMappers.toMember(it, getUser) }
            // The message is fetched only when lastMessageId is set; otherwise messages below is
            // an empty list, and it never holds more than one message.
            val latestMessage = entity.lastMessageId?.let { getMessage(it) }
            val reads = entity.reads.values.map { ReadMappers.toChannelUserRead(it, getUser) }
            // createdById is always looked up, unlike the optional message and membership.
            val createdBy = getUser(entity.createdById)
            val watchers = entity.watcherIds.map { getUser(it) }
            val membership = entity.membership?.let { MemberMappers.toMember(it, getUser) }
            // The built Channel is passed through ChannelExtensions.withUnreadCount and that
            // result is returned. extraData is copied into a new mutable map, so the Channel does
            // not share the entity's map.
            return ChannelExtensions.withUnreadCount(
                Channel(
                    id = entity.id,
                    type = entity.type,
                    name = entity.name,
                    image = entity.image,
                    watcherCount = entity.watcherCount,
                    frozen = entity.frozen,
                    createdAt = entity.createdAt,
                    updatedAt = entity.updatedAt,
                    deletedAt = entity.deletedAt,
                    lastMessageAt = entity.lastMessageAt,
                    syncStatus = entity.syncStatus,
                    memberCount = entity.memberCount,
                    messages = listOfNotNull(latestMessage),
                    members = members,
                    watchers = watchers,
                    read = reads,
                    createdBy = createdBy,
                    team = entity.team,
                    hidden = entity.hidden,
                    hiddenMessagesBefore = entity.hiddenMessagesBefore,
                    cooldown = entity.cooldown,
                    ownCapabilities = entity.ownCapabilities,
                    membership = membership,
                    extraData = entity.extraData.toMutableMap(),
                )
            )
        }

        // Removes the first "STREAM_" marker followed by ten non-space characters.
        @JvmStatic
        fun cleanedTitle(attachment: Attachment): String? {
            // Falls back from title to name to the upload's file name; if all three are null, the
            // result is null.
            val title = attachment.title ?: attachment.name ?: attachment.upload?.name
            // The template inserts 10, so the regex matches STREAM_ followed by exactly ten
            // non-whitespace characters; it is compiled again on every call.
            val pattern = Pattern.compile("STREAM_\\S{${10}}")
            return title?.let {
                // A second matcher is created for replaceFirst. For "photoSTREAM_abcdefghij.jpg"
                // the result is "photo.jpg", and a title without the marker is returned unchanged.
                if (pattern.matcher(it).find()) pattern.matcher(it).replaceFirst("") else it
            }
        }

        // thumbUrl is used whenever it is non-null; imageUrl is only a fallback.
        @JvmStatic
        fun thumbOrImageUrl(attachment: Attachment): String? =
            attachment.thumbUrl ?: attachment.imageUrl
    }
}
