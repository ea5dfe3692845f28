package chat.notifications

import app.cleanup.CleanerFactory

/**
 * Used as a joinToString transform so each name in a title gets normalized spacing.
 */
internal class NameNormalizer : Function1<String, String> {
    override fun invoke(str: String): String = CleanerFactory.normalizeSpaces(str)
}
