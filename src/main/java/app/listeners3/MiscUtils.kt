/*
 * Provides small helpers: a read-only copy of a map, a time card's header entity, a hash mix, and
 * exception reporting.
 */
package app.listeners3

import app.annot.Analytics
import app.timecard.TimeCard

/**
 * Copying first means later changes to the source map do not show through the returned view.
 */
fun toUnmodifiableMap(map: HashMap<Any?, Any?>): Map<Any?, Any?> =
    java.util.Collections.unmodifiableMap(HashMap<Any?, Any?>(map))

fun extractValue(timeCard: TimeCard?): Any? = timeCard!!.header.entity

/**
 * For example, a list hash of 10 with second 2 and third 31 gives (10 + 2) * 31 = 372; large
 * values wrap on overflow.
 */
fun combineHash(list: List<*>, second: Int, third: Int): Int =
    (list.hashCode() + second) * third

fun logException(exception: Exception) {
    Analytics.sendException(exception)
}
