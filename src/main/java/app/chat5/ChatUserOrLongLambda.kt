/*
 * Casts its argument by kind: to User for 0 and to Long otherwise. A null or wrongly typed
 * argument throws.
 */
package app.chat5

import io.getstream.chat.android.models.User

class ChatUserOrLongLambda(
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> it as User
            else -> (it as Long).toLong()
        }
    }
}
