/*
 * Draws channel and user avatars in Compose. ChannelAvatar chooses one of four layouts. Topic
 * channels get a colored initial. Single-member groups get a group icon. A two-member chat that
 * includes the current user shows the other member's avatar. Every other channel gets a grid of up
 * to four other members. Each user image goes through UserAvatar, which reads the photo URL,
 * initials and color from the user's extra data and hands them to Avatar. Avatar loads the photo
 * with Coil, falls back to InitialsAvatar or a placeholder drawable, and can draw an online
 * indicator on top. stackOffset shifts the initials inside the grid cells.
 */
package app.chat.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Group
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.chat.model.ChannelType
import app.filemanager.lighten
import app.filemanager.parseColorOrNull
import app.imageedit.isDarkTheme
import app.palette.LocalAvatarPalette
import app.ui3.StyledTextWithFont
import app.user.initials
import chat.theme.ChatStackConfig
import chat.theme.LocalChatColors
import chat.theme.LocalChatDimens
import chat.theme.LocalChatShapes
import chat.theme.LocalChatTypography
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Size
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

/**
 * Used by ChannelAvatar and Avatar whenever a color hex is missing or parseColorOrNull returns
 * null.
 */
val fallbackColor = Color(0xFF0370F5)

@Composable
fun ChannelAvatar(
    channel: Channel,
    user: User?,
    modifier: Modifier,
    shape: Shape = LocalChatShapes.current.avatar,
    textStyle: TextStyle = LocalChatTypography.current.avatarInitials,
    groupTextStyle: TextStyle = LocalChatTypography.current.groupAvatarInitials,
    showOnlineIndicator: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    // Click handling and ripple are added only when a callback is given. The interaction source is
    // remembered so the same instance survives recomposition.
    val clickableModifier = if (onClick != null) {
        modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onClick = onClick,
        )
    } else {
        modifier
    }

    Box(modifier = clickableModifier) {
        when {
            // Topic channels are matched by comparing the raw type string with
            // ChannelType.TOPIC.text. They never show member avatars.
            channel.type == ChannelType.TOPIC.text -> {
                // The stored color key depends on the current theme, so a channel can carry
                // separate dark and light colors in its extra data.
                val hexKey = if (isDarkTheme()) "defaultChannelColorDark" else "defaultChannelColorLight"
                // The safe cast yields null for a missing key or a non-string value, which leads
                // to the fallback color.
                val hex = channel.extraData[hexKey] as? String
                val color = hex?.parseColorOrNull() ?: fallbackColor
                // Takes the first letter or digit of the name, so "#general" gives 'g', which is
                // shown as "G". A name with no letter or digit gives a space, so the tile is
                // blank.
                ChannelInitial(
                    char = channel.name.firstOrNull { it.isLetterOrDigit() } ?: ' ',
                    modifier = Modifier.fillMaxSize(),
                    color = color,
                    textStyle = textStyle,
                )
            }

            else -> {
                // The branches below test the memberCount field, while the avatars themselves come
                // from the loaded members list.
                val members = channel.members.map { it.user }
                val memberCount = channel.memberCount
                when {
                    // Only group-type channels with exactly one member reach this branch. Other
                    // single-member channels fall through to the grid.
                    memberCount == 1 && channel.type == ChannelType.GROUP.text -> {
                        Box(
                            modifier = modifier.background(LocalAvatarPalette.current.background, shape)
                        ) {
                            // The icon is squared and centered at 75% of the box, tinted from the
                            // avatar palette.
                            Icon(
                                imageVector = Icons.Filled.Group,
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize(0.75f)
                                    .aspectRatio(1f)
                                    .align(Alignment.Center),
                                tint = LocalAvatarPalette.current.content,
                            )
                        }
                    }

                    // Both checks are needed. The current user must be a member, and someone else
                    // must be too. With a null user, no member id equals null, so the chat falls
                    // through to the grid.
                    memberCount == 2 && members.any { it.id == user?.id } && members.any { it.id != user?.id } -> {
                        UserAvatar(
                            user = members.first { it.id != user?.id },
                            modifier = modifier,
                            textStyle = textStyle,
                            shape = shape,
                            showOnlineIndicator = showOnlineIndicator,
                        )
                    }

                    else -> {
                        // The current user is removed, so a three-member group shows the other
                        // two. When user is null, nobody is removed.
                        MemberAvatars(
                            members = members.filterTo(ArrayList()) { it.id != user?.id },
                            modifier = modifier,
                            shape = shape,
                            textStyle = groupTextStyle,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Fills its parent, clips to the shape (corners rounded at 35% by default) and centers the
 * uppercased character over the color at 70% alpha.
 */
@Composable
fun ChannelInitial(
    char: Char,
    modifier: Modifier,
    color: Color,
    textStyle: TextStyle,
    shape: Shape = RoundedCornerShape(35),
    offset: DpOffset = DpOffset(0.dp, 0.dp),
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(shape)
            .background(color)
    ) {
        Text(
            text = char.toString().uppercase(),
            modifier = Modifier
                .align(Alignment.Center)
                .offset(offset.x, offset.y),
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
            style = textStyle,
        )
    }
}

@Composable
fun MemberAvatars(
    members: ArrayList<User>,
    modifier: Modifier,
    shape: Shape,
    textStyle: TextStyle,
) {
    // Members beyond the fourth are dropped. An empty list leaves two empty columns inside the
    // clipped row.
    val row1: List<User> = members.take(4)
    val count = row1.size
    // Even-indexed members fill the left column, odd-indexed ones the right column.
    Row(
        modifier = modifier.clip(shape)
    ) {
        // Both columns share the row width by weight, and each stacks its avatars with equal
        // weight to split the height.
        Column(
            Modifier
                .weight(1f, fill = false)
                .fillMaxHeight()
        ) {
            // Example with three members: the left column gets members 0 and 2 in two halves, and
            // the right column gets member 1 alone at full height.
            for (i in 0 until count step 2) {
                if (i < count) {
                    // Cells use RectangleShape because the row's clip already gives the grid its
                    // outer shape. Indicators are off inside the grid.
                    UserAvatar(
                        user = row1[i],
                        modifier = Modifier.weight(1f).fillMaxSize(),
                        textStyle = textStyle,
                        shape = RectangleShape,
                        showOnlineIndicator = false,
                        offset = stackOffset(LocalChatDimens.current, i, count),
                    )
                }
            }
        }
        Column(
            Modifier
                .weight(1f, fill = false)
                .fillMaxHeight()
        ) {
            // Odd indices only. With a single member this column stays empty and the left column
            // takes the width.
            for (i in 1 until count step 2) {
                if (i < count) {
                    UserAvatar(
                        user = row1[i],
                        modifier = Modifier.weight(1f).fillMaxSize(),
                        textStyle = textStyle,
                        shape = RectangleShape,
                        showOnlineIndicator = false,
                        offset = stackOffset(LocalChatDimens.current, i, count),
                    )
                }
            }
        }
    }
}

/**
 * In dark theme the color passes through lighten before filling the box. The initials are drawn in
 * the theme background color at 60% of the box, at half alpha when dimmed.
 */
@Composable
fun InitialsAvatar(
    initials: String,
    color: Color,
    modifier: Modifier,
    textStyle: TextStyle,
    shape: Shape,
    offset: DpOffset,
    dimmed: Boolean,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(shape)
            .background(if (isDarkTheme()) lighten(color) else color)
    ) {
        StyledTextWithFont(
            textStyle,
            initials.uppercase(),
            Modifier
                .fillMaxSize(0.6f)
                .alpha(if (dimmed) 0.5f else 1f)
                .align(Alignment.Center)
                .offset(offset.x, offset.y),
            17,
            MaterialTheme.colorScheme.background,
        )
    }
}

/**
 * Forwards to Avatar without initials or a color, so an unloaded image always shows the
 * placeholder drawable.
 */
@Composable
fun ClickableAvatar(
    imageUrl: String?,
    modifier: Modifier,
    onClick: (() -> Unit)?,
    showOnlineIndicator: Boolean,
    dimmed: Boolean,
) {
    Avatar(
        modifier = modifier,
        imageUrl = imageUrl,
        onClick = onClick,
        showOnlineIndicator = showOnlineIndicator,
        dimmed = dimmed,
    )
}

@Composable
fun Avatar(
    modifier: Modifier,
    imageUrl: String?,
    initials: String? = null,
    colorHex: String? = null,
    lastUpdated: String? = null,
    onClick: (() -> Unit)?,
    textStyle: TextStyle = LocalChatTypography.current.avatarInitials,
    shape: Shape = LocalChatShapes.current.avatar,
    showOnlineIndicator: Boolean,
    isOnline: Boolean = false,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    dimmed: Boolean = false,
) {
    // The click handling sits on the inner image box, not on the outer box that also holds the
    // indicator.
    val clickableModifier = if (onClick != null) {
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onClick = onClick,
        )
    } else {
        Modifier
    }

    Box(modifier = modifier) {
        Box(
            modifier = clickableModifier
                .clip(shape)
                .fillMaxSize()
        ) {
            // Parsed before the image request so the initials fallback can use it in every load
            // state.
            val color = colorHex?.parseColorOrNull() ?: fallbackColor
            // Caches are bypassed; the last-updated parameter keeps requests for changed photos distinct.
            val request = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .memoryCachePolicy(CachePolicy.DISABLED)
                .diskCachePolicy(CachePolicy.DISABLED)
                .setParameter("user_last_updated", lastUpdated, null)
                .size(Size.ORIGINAL)
                .build()
            // The custom content slot shows the photo only in the Success state. While loading and
            // after a failure, it shows initials if any are non-blank, otherwise the placeholder.
            SubcomposeAsyncImage(
                model = request,
                contentDescription = stringResource(2132017466),
                modifier = Modifier
                    .fillMaxSize()
                    .clip(shape)
                    .alpha(if (dimmed) 0.5f else 1f),
                contentScale = ContentScale.Crop,
            ) {
                if (painter.state is AsyncImagePainter.State.Success) {
                    SubcomposeAsyncImageContent()
                } else if (!initials.isNullOrBlank()) {
                    InitialsAvatar(
                        initials = initials,
                        color = color,
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = textStyle,
                        shape = shape,
                        offset = offset,
                        dimmed = dimmed,
                    )
                } else {
                    Image(
                        painter = painterResource(2131231884),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .aspectRatio(1f)
                            .clip(LocalChatShapes.current.avatar)
                            .alpha(if (dimmed) 0.5f else 1f),
                    )
                }
            }
        }

        // The indicator sits at the bottom end and spans 30% of the avatar. It is a
        // background-colored disc that separates the dot from the photo.
        if (showOnlineIndicator) {
            Box(
                modifier = Modifier
                    .fillMaxSize(0.3f)
                    .background(MaterialTheme.colorScheme.background, CircleShape)
                    .align(Alignment.BottomEnd)
            ) {
                // Online users get the chat colors' indicator. Offline users get the palette
                // content color, which shows as the ring.
                val indicatorColor = if (isOnline) {
                    LocalChatColors.current.onlineIndicator
                } else {
                    LocalAvatarPalette.current.content
                }
                Box(
                    modifier = Modifier
                        .fillMaxSize(0.8f)
                        .background(indicatorColor, CircleShape)
                        .align(Alignment.Center)
                ) {
                    // Offline users get a hollow ring instead of a filled dot.
                    if (!isOnline) {
                        // Sizes multiply down the stack: the dot is 0.8 × 0.3 = 24% of the avatar,
                        // and this hole is 0.75 of that, or 18%.
                        Box(
                            modifier = Modifier
                                .fillMaxSize(0.75f)
                                .background(MaterialTheme.colorScheme.background, CircleShape)
                                .align(Alignment.Center)
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun UserAvatar(
    user: User,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    textStyle: TextStyle = LocalChatTypography.current.avatarInitials,
    shape: Shape = LocalChatShapes.current.avatar,
    showOnlineIndicator: Boolean = true,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    dimmed: Boolean = false,
) {
    // The photo URL and color come only from extra data. Initials prefer the stored value and fall
    // back to user.initials().
    val photoUrl = user.extraData["profilePhotoUrl"] as? String
    val initials = (user.extraData["defaultAvatarInitials"] as? String) ?: user.initials()
    val avatarColor = user.extraData["defaultAvatarColor"] as? String
    // Null when updatedAt is missing. Otherwise it is the epoch milliseconds as text, sent with
    // the image request so a changed profile gives a distinct request.
    val lastUpdated = user.updatedAt?.toInstant()?.toEpochMilli()?.toString()
    Avatar(
        modifier = modifier,
        imageUrl = photoUrl,
        initials = initials,
        colorHex = avatarColor,
        lastUpdated = lastUpdated,
        onClick = onClick,
        textStyle = textStyle,
        shape = shape,
        showOnlineIndicator = showOnlineIndicator,
        isOnline = user.online,
        offset = offset,
        dimmed = dimmed,
    )
}

/** Offset of the initials of the member at [index] in a grid of [total] member avatars. */
fun stackOffset(
    config: ChatStackConfig,
    index: Int,
    total: Int,
): DpOffset = when {
    // Only grids of three or four members are shifted. Smaller ones center their initials.
    total <= 2 -> DpOffset(0.dp, 0.dp)
    else -> when (index) {
        // The signs mirror by cell: left column +x, right column −x, top row +y, bottom row −y.
        0 -> DpOffset(config.x, config.y)
        // With three members, index 1 fills the whole right column, so its initials stay centered.
        1 -> if (total == 3) {
            DpOffset(0.dp, 0.dp)
        } else {
            DpOffset(-config.x, config.y)
        }

        2 -> DpOffset(config.x, -config.y)
        3 -> DpOffset(-config.x, -config.y)
        else -> DpOffset(0.dp, 0.dp)
    }
}
