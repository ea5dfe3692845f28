package app.tasks

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The app's shared background runner: a task handed to [shared] runs on a pooled worker thread,
 * never on the main thread, and execute returns at once.
 */
object TaskRunner {
    @JvmField
    val shared: Executor = Executors.newCachedThreadPool()
}
