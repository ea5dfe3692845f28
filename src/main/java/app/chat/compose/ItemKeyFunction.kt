/*
 * Builds lazy-list item keys: l_2 items are keyed by a.id, others by toString(), and the index is
 * ignored.
 */
package app.chat.compose

import tg.l_2
import tg.m

class ItemKeyFunction : (Int, m) -> Any {
    override fun invoke(index: Int, item: m): Any {
        return if (item is l_2)
            item.a.id else item.toString()
    }

    companion object {
        val DEFAULT = ItemKeyFunction()
    }
}
