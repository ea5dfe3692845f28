/*
 * Toggles a user in a set held by a MutableStateFlow. If a user with the same id is already
 * present, that stored instance is removed; otherwise the given user is added, and each change
 * publishes a new set.
 */
package app.ui3

import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.MutableStateFlow

class UserToggleHandler(
    private val stateHandler: MutableStateFlow<Set<User>>
): (User) -> Unit {
    override fun invoke(user: User) {
        // Matching is by id rather than equality, so a changed copy of a stored user still removes
        // the stored one.
        stateHandler.value.firstOrNull { it.id == user.id }.let {
            it?.let { removedUser ->
                stateHandler.value = stateHandler.value.minus(removedUser)
            } ?: run {
                stateHandler.value = stateHandler.value.plus(user)
            }
        }
    }
}
