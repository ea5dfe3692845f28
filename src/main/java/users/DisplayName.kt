package users

import io.getstream.chat.android.models.User

/** The name to show for [user]: their name, or their id while they have none. */
fun getDisplayName(user: User): String = user.name.ifBlank { user.id }
