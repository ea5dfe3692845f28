@file:JvmName("CidParser")

package chat.extensions

import java.util.regex.Pattern

const val DEFAULT_INDEX = 0

/** Matches an underscore followed by a letter. */
private val underscores = Pattern.compile("_[a-zA-Z]")

/** Matches an upper-case letter preceded by a letter. */
private val camelCase = Pattern.compile("(?<=[a-zA-Z])[A-Z]")

/**
 * Parses a channel id into its channel type and channel id.
 */
fun String.parseCid(): Pair<String, String> {
    // check throws IllegalStateException, not IllegalArgumentException, for bad input.
    check(isNotEmpty()) {
        "cid can not be empty"
    }
    check(contains(':')) {
        "cid needs to be in the format channelType:channelId. For example, messaging:123"
    }

    // "messaging:123" gives ("messaging", "123"). With extra colons, as in "a:b:c", only the first
    // and last parts are kept.
    val list: List<String> = split(":")
    // This never fails: the colon check above ensures at least two parts.
    return checkNotNull(
        list
            .takeIf { it.size >= 2 }
            ?.let { Pair(it.first(), it.last()) }
    )
}
