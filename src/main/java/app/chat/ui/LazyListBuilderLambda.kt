/*
 * Fills a lazy list with file items or reads item keys, depending on which constructor created the
 * instance. The ItemKeyProperty constructor sets kind 1 and the item-content constructor sets kind
 * 0. invoke casts function back to the type its kind implies, so kind and function must stay
 * paired.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import app.chat.compose.attachments.ImageItem
import app.chat.media.ItemKeyProperty

// kind 0 adds the file items to a LazyColumn, kind 1 reads the key of the item at an index.
class LazyListBuilderLambda : (Any?) -> Any? {
    val kind: Int
    val function: Function<*>
    val fileList: List<*>

    constructor(keyProperty: ItemKeyProperty, list: List<*>) {
        kind = 1
        function = keyProperty
        fileList = list
    }

    constructor(itemContent: Function3<ImageItem, Composer, Int, Unit>, list: List<*>) {
        kind = 0
        fileList = list
        function = itemContent
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?): Any? {
        when (kind) {
            0 -> {
                val lazyItem = item as LazyListScope
                val list = fileList
                val size = list.size
                val contentType = ComposeLambda(0, NoOpLambda, list)
                val listItemLambda = ListItemLambda(function as Function3<ImageItem, Composer, Int, Unit>, list)
                // Items get no key, and their content type comes from ComposeLambda kind 0, which
                // always yields null. Their content is ListItemLambda, wrapped by b1.a_2 under a
                // fixed key.
                lazyItem.items(size, null, contentType, b1.a_2(true, -632812321, listItemLambda))
                return Unit
            }
            else -> {
                val index = (item as Number).toInt()
                // An index outside fileList throws IndexOutOfBoundsException.
                val listItem = fileList[index]
                return (function as ItemKeyProperty).get(listItem)
            }
        }
    }
}
