/*
 * Accepts a chat User and does nothing with it, returning Unit.
 */
package app.chat5

import io.getstream.chat.android.models.User

internal class IgnoredUserListener : Function1<User, Unit> {
    override fun invoke(p1: User): Unit {
        return kotlin.Unit
    }
}
