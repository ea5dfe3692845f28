/*
 * Thread factory that gives every thread it creates the same name and the configured daemon flag.
 */
package net.calnovan

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(private val threadName: String, private val daemon: Boolean) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, threadName).apply { isDaemon = daemon }
    }
}
