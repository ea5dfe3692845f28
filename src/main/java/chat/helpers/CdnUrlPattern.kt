/*
 * Case-insensitive pattern matching host names of two CDN domain families.
 */
package chat.helpers

internal object CdnUrlPattern {
    val cdnUrlPattern: Regex = Regex(
        "stream-chat-+.+\\.imgix.net\$|.+\\.stream-io-cdn.com\$",
        RegexOption.IGNORE_CASE
    )
}
