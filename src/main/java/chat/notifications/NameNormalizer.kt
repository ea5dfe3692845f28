package chat.notifications

/**
 * Used as a joinToString transform so each name in a title shows only its first word.
 */
internal class NameNormalizer : Function1<String, String> {
    override fun invoke(str: String): String = str.substringBefore(" ")
}
