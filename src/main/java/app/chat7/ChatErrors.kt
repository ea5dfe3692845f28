/*
 * Helpers over ChatResult: extract its throwable, build an Error from an error code's description
 * and code, and judge whether a result may be retried.
 */
package app.chat7

import app.results.ChatResult
import java.net.UnknownHostException

internal fun ChatResult.extractThrowable(): Throwable? {
    return when (this) {
        is ChatResult.Success -> null
        is ChatResult.Error -> this.throwable
        is ChatResult.Failure -> this.throwable
    }
}

internal fun ChatErrorCode.createChatError(
    statusCode: Int = -1,
    throwable: Throwable? = null
): ChatResult.Error {
    return ChatResult.Error(
        errorMsg = description,
        statusCode = statusCode,
        throwable = throwable,
        errorCode = code
    )
}

internal fun ChatResult.isRetryable(): Boolean {
    // Only an Error can qualify, through status 429, 408 or 500 or an UnknownHostException cause;
    // Success and Failure always give false.
    return when (this) {
        is ChatResult.Error -> statusCode in listOf(
            429, // too many requests
            408, // timeout
            500, // internal server error
        ) || throwable is UnknownHostException // no internet
        else -> false
    }
}
