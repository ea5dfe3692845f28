package app.chat.compose

import app.state.x0_2

/**
 * The kind value decides the casts. Kind 1 returns Unit and every other kind returns null.
 */
class ListActionCallback(private val holder: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            // An index outside the holder list throws.
            0 -> {
                // the item is read, but no content type is given for it
                (holder as List<*>)[obj as Int]
            }

            1 -> {
                obj as x0_2
                obj.e(holder as fi.a_2.b_2)
                return Unit
            }

            else -> {
                obj as ck.g_2
                obj.m(holder as Zj.p_2)
            }
        }
        return null
    }
}
