/*
 * Stands in for the Stream Chat SDK's io.getstream.result.Result (stream-result), which no
 * registry serves: the outcome of a chat call, a value or an Error.
 */
package io.getstream.result

sealed class Result<out A : Any> {
    data class Success<out A : Any>(val value: A) : Result<A>()
    data class Failure(val value: Error) : Result<Nothing>()

    val isSuccess: Boolean get() = this is Success
    val isFailure: Boolean get() = this is Failure

    fun getOrNull(): A? = (this as? Success)?.value
    fun errorOrNull(): Error? = (this as? Failure)?.value
    fun getOrThrow(): A = when (this) {
        is Success -> value
        is Failure -> throw IllegalStateException(value.message)
    }

    inline fun onSuccess(action: (A) -> Unit): Result<A> {
        if (this is Success) action(value)
        return this
    }

    inline fun onError(action: (Error) -> Unit): Result<A> {
        if (this is Failure) action(value)
        return this
    }
}
