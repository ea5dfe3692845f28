package chat.notifications

/**
 * Used as a joinToString transform so each name in a title shows with its spaces normalized.
 */
internal class NameNormalizer : Function1<String, String> {
    override fun invoke(str: String): String = app.text.TextConverter.convert(str)
}
