/*
 * Stands in for the Stream Chat SDK's io.getstream.result.call.Call (stream-result), which no
 * registry serves: a chat request that runs when executed, enqueued or awaited.
 */
package io.getstream.result.call

import io.getstream.result.Error
import io.getstream.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface Call<T : Any> {
    fun execute(): Result<T>

    fun enqueue(callback: Callback<T>) {
        callback.onResult(execute())
    }

    fun enqueue() {
        execute()
    }

    fun cancel() {}

    suspend fun await(): Result<T> = withContext(Dispatchers.IO) { execute() }

    fun interface Callback<T : Any> {
        fun onResult(result: Result<T>)
    }

    companion object {
        /** A call whose work is the given block; a thrown exception becomes a Failure. */
        operator fun <T : Any> invoke(block: () -> T): Call<T> = object : Call<T> {
            override fun execute(): Result<T> = try {
                Result.Success(block())
            } catch (e: Exception) {
                Result.Failure(Error.ThrowableError(e.message.orEmpty(), e))
            }
        }
    }
}
