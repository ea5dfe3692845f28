package app.executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The app's executor for writes that must leave the main thread. One thread, so writes run in
 * the order they are handed over.
 */
object AppExecutors {
    @JvmField
    val io: Executor = Executors.newSingleThreadExecutor()
}
