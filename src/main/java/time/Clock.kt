package time

/**
 * The current time as the app reads it, in epoch milliseconds. Syncs note it before a request and
 * store it afterwards as the time of their last sync.
 */
open class Clock {
    open val currentDateTime: Long
        get() = System.currentTimeMillis()

    fun now(): Long = currentDateTime
}
