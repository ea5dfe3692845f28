package app.text

/**
 * Text conversions for display.
 */
object TextConverter {
    /** A name as a title shows it: the ends trimmed, each run of blanks inside made one space. */
    @JvmStatic
    fun convert(text: String): String = text.trim().replace(Regex("\\s+"), " ")
}
