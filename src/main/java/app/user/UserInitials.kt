package app.user

import io.getstream.chat.android.models.User

/** The first letters of the user's first and last names ("Ann Lee Ray" -> "AR"). */
fun User.initials(): String {
    val words = name.split(' ').filter { it.isNotBlank() }
    return listOfNotNull(words.firstOrNull(), words.drop(1).lastOrNull())
        .joinToString("") { it.first().toString() }
}
