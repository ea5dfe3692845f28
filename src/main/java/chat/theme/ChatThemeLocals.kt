package chat.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The chat screens' shapes: [avatar] clips every user and channel avatar. */
@Immutable
data class ChatShapes(val avatar: Shape = CircleShape)

/** The chat screens' text styles. */
@Immutable
data class ChatTypography(
    val avatarInitials: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold),
    val groupAvatarInitials: TextStyle = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold),
    val title: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold),
    val body: TextStyle = TextStyle(fontSize = 14.sp),
    val label: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
)

/** The chat screens' colours: [onlineIndicator] marks a user who is online. */
@Immutable
data class ChatColors(val onlineIndicator: Color = Color(0xFF20E070))

/**
 * How far the initials in each corner cell of a member grid avatar move towards its centre
 * ([x] across, [y] down, mirrored per corner by stackOffset).
 */
@Immutable
data class ChatStackConfig(val x: Dp = 2.dp, val y: Dp = 2.dp)

val LocalChatShapes = staticCompositionLocalOf { ChatShapes() }
val LocalChatTypography = staticCompositionLocalOf { ChatTypography() }
val LocalChatColors = staticCompositionLocalOf { ChatColors() }
val LocalChatDimens = staticCompositionLocalOf { ChatStackConfig() }
