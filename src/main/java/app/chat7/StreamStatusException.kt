/*
 * An IOException that carries a stream code and a status code, both shown by toString.
 */
package app.chat7

import java.io.IOException

internal class StreamStatusException(
    message: String,
    val streamCode: Int,
    val statusCode: Int,
    cause: Throwable?
) : IOException(message, cause) {
    override fun toString(): String {
        return "streamCode: $streamCode, statusCode: $statusCode, message: $message"
    }
}
