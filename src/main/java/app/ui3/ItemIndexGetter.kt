package app.ui3

// Maps a list index to the content type of the item at that index.
class ItemIndexGetter(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
    private val source: Int
) : (Int) -> Any? {
    /**
     * items[i] throws when i is out of range, so items must match the count given to the lazy
     * list.
     */
    override fun invoke(i: Int): Any? {
        return when (source) {
            0 -> {
                contentType(items[i])
            }
            else -> {
                contentType(items[i])
            }
        }
    }
}
