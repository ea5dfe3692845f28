package app.imageviewer2

import T0.B0_2
import T0.c0_2
import T0.r0_2
import androidx.collection.MutableScatterMap
import com.stfalcon.imageviewer.viewer.view.ImageViewerView

/**
 * No-argument callback whose body is chosen by [kind]: kind 0 calls the
 * [ImageViewerView]'s reset step; any other kind groups the receiver's
 * entries by key, keeping a single entry as is and several as a list.
 */
class ItemGroupBuilder(
    val receiver: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (receiver as ImageViewerView).c()
            Unit
        }
        else -> {
            // Capacity is the entry count, the most distinct keys possible.
            val result = MutableScatterMap<Any, Any>(
                (receiver as B0_2).a.size
            )
            for (item in receiver.a) {
                // Entries with a non-null b are keyed by c0_2(a, b), the others by a alone.
                val key = item.b?.let { c0_2(item.a, it) } ?: item.a
                // A single entry is stored bare; a second turns the slot into a list and later
                // ones are appended. Three entries with key x give [e1, e2, e3].
                result[key] = when (val existing = result[key]) {
                    null -> item
                    is MutableList<*> -> existing.also {
                        (it as MutableList<Any?>).add(item)
                    }
                    else -> mutableListOf(existing, item)
                }
            }
            r0_2(result)
        }
    }
}
