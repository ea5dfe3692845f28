package app.chat.compose

/**
 * The kind value decides the casts. It returns null.
 */
class ListActionCallback(private val holder: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            // An index outside the holder list throws.
            0 -> {
                // the item is read, but no content type is given for it
                (holder as List<*>)[obj as Int]
            }
        }
        return null
    }
}
