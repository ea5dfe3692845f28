package theme

import androidx.compose.ui.graphics.Color

/** The packed colour of an avatar whose user has no colour of their own (the chat's fallback blue). */
val DefaultAvatarColor: Long = Color(0xFF0370F5).value.toLong()
