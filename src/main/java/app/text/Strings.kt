package app.text

/**
 * String helpers.
 */
object Strings {
    /** The parts joined in order, with nothing between them. */
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("") { it.orEmpty() }
}
