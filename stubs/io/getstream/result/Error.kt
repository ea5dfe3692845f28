/*
 * Stands in for the Stream Chat SDK's io.getstream.result.Error (stream-result), which no registry
 * serves: why a chat call failed.
 */
package io.getstream.result

sealed class Error {
    abstract val message: String

    data class GenericError(override val message: String) : Error()

    data class ThrowableError(override val message: String, val cause: Throwable) : Error()

    data class NetworkError(
        override val message: String,
        val serverErrorCode: Int,
        val statusCode: Int = -1,
        val cause: Throwable? = null,
    ) : Error()
}
