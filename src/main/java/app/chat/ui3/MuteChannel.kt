package app.chat.ui3

import T0.Composer
import app.chat.model.ChannelType
import chat.resources.StringResources
import chat.theme.ChatColors
import chat.theme.ChatLoadingScaffolds
import io.getstream.chat.android.models.Channel
import q1.Painter
import r1.ImageVector
import r1.PathBuilder

/**
 * As a data class, equality and hash depend only on channel, so two wrappers of equal channels
 * compare equal.
 */
internal data class MuteChannel(override val channel: Channel) : ChannelStateProvider() {

    /**
     * The unread count comes from the theme colours in composition rather than from channel, so
     * every muted row gets the same value.
     */
    override fun getUnreadCount(composer: Composer): Long {
        composer.I(1546618845)
        val unreadCount = (composer.K(ChatLoadingScaffolds.LocalColors) as ChatColors).textSecondary
        composer.z()
        return unreadCount
    }

    override fun getAvatarPainter(composer: Composer): Painter {
        composer.I(-434248619)
        var icon = L0.n_2.a
        // The vector is built only on the first call and kept in a static field, so later calls
        // skip the path building and reuse the same instance.
        if (icon == null) {
            // Size and viewport are both 24 by 24, so all path coordinates below lie in 0 to 24
            // units.
            val builder = ImageVector.Builder("Outlined.VolumeOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val vectorBuilder = r1.l_2.a
            val fill = m1.Y_2(m1.v_2.b)
            val pathBuilder = PathBuilder()
            pathBuilder.h(4.34f, 2.93f)
            pathBuilder.f(2.93f, 4.34f)
            pathBuilder.f(7.29f, 8.7f)
            pathBuilder.f(7.0f, 9.0f)
            pathBuilder.f(3.0f, 9.0f)
            pathBuilder.m(6.0f)
            pathBuilder.e(4.0f)
            pathBuilder.g(5.0f, 5.0f)
            pathBuilder.m(-6.59f)
            pathBuilder.g(4.18f, 4.18f)
            pathBuilder.c(-0.65f, 0.49f, -1.38f, 0.88f, -2.18f, 1.11f)
            pathBuilder.m(2.06f)
            pathBuilder.c(1.34f, -0.3f, 2.57f, -0.92f, 3.61f, -1.75f)
            pathBuilder.g(2.05f, 2.05f)
            pathBuilder.g(1.41f, -1.41f)
            pathBuilder.f(4.34f, 2.93f)
            pathBuilder.a()
            pathBuilder.h(10.0f, 15.17f)
            pathBuilder.f(7.83f, 13.0f)
            pathBuilder.f(5.0f, 13.0f)
            pathBuilder.m(-2.0f)
            pathBuilder.e(2.83f)
            pathBuilder.g(0.88f, -0.88f)
            pathBuilder.f(10.0f, 11.41f)
            pathBuilder.m(3.76f)
            pathBuilder.a()
            pathBuilder.h(19.0f, 12.0f)
            pathBuilder.c(0.0f, 0.82f, -0.15f, 1.61f, -0.41f, 2.34f)
            pathBuilder.g(1.53f, 1.53f)
            pathBuilder.c(0.56f, -1.17f, 0.88f, -2.48f, 0.88f, -3.87f)
            pathBuilder.c(0.0f, -4.28f, -2.99f, -7.86f, -7.0f, -8.77f)
            pathBuilder.m(2.06f)
            pathBuilder.c(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f)
            pathBuilder.a()
            pathBuilder.h(12.0f, 4.0f)
            pathBuilder.g(-1.88f, 1.88f)
            pathBuilder.f(12.0f, 7.76f)
            pathBuilder.a()
            pathBuilder.h(16.5f, 12.0f)
            pathBuilder.c(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f)
            pathBuilder.m(1.79f)
            pathBuilder.g(2.48f, 2.48f)
            pathBuilder.c(0.01f, -0.08f, 0.02f, -0.16f, 0.02f, -0.24f)
            pathBuilder.a()
            // The path is filled with one fill, so every subpath above shares the same colour.
            ImageVector.Builder.a(builder, pathBuilder.a, fill)
            icon = builder.b()
            L0.n_2.a = icon
        }
        val rememberIconPainter = Ej.z_2.g(icon, composer)
        composer.z()
        return rememberIconPainter
    }

    override fun getTitle(composer: Composer): String {
        composer.I(-2073467301)
        // Any type other than the topic or group text, including an unknown type, gets the private
        // chat name.
        val type = channel.type
        val title = when (type) {
            ChannelType.TOPIC.text -> {
                StringResources.stringResource(composer, 515470092, R.string.app_topic_channel_name, composer)
            }

            ChannelType.GROUP.text -> {
                StringResources.stringResource(composer, 515473829, R.string.app_group_channel_name, composer)
            }

            else -> {
                StringResources.stringResource(composer, 515475780, R.string.app_private_chat_name, composer)
            }
        }
        composer.z()
        return title
    }

    /**
     * Like the unread count, this comes from the theme colours and not from channel.
     */
    override fun getLastMessageTime(composer: Composer): Long {
        composer.I(-1369944683)
        val lastMessageTime = (composer.K(ChatLoadingScaffolds.LocalColors) as ChatColors).textPrimary
        composer.z()
        return lastMessageTime
    }
}
