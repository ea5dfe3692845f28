package app.chat5

import io.getstream.chat.android.models.User

/**
 * The empty user set the new-channel coroutines start from.
 */
object EmployeeList {
    val users: Set<User> = emptySet()
    val selectedUsers: Set<User> = emptySet()
}
