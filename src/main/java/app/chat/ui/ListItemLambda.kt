package app.chat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.chat.compose.attachments.ImageItem

/**
 * Renders the ImageItem at a lazy-list index with the captured item content, always passing flags
 * 8. Bits for the scope (14) and the index (0x70) are filled in by asking the composer. Skipping
 * needs the value masked with 0x2db to equal 146, which is 2 and 16 from an unchanged scope and
 * index plus 128 already present in the caller's changed.
 */
class ListItemLambda(val itemContent: Function3<ImageItem, Composer, Int, Unit>, val fileList: List<*>) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        lazyItem: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var cond1 = changed
        if ((changed and 14) == 0) {
            cond1 = (if (composer.changed(lazyItem)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            cond1 = cond1 or if (composer.changed(index)) 32 else 16
        }
        if ((cond1 and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = fileList[index] as ImageItem
            itemContent.invoke(item, composer, 8)
        }
    }
}
