package app.converters

import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * Room type converter for dates stored as epoch milliseconds.
 */
object DateConverter {
    @JvmStatic
    fun toOffsetDateTime(value: Long?): OffsetDateTime? =
        value?.let { OffsetDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) }

    @JvmStatic
    fun toTimestamp(date: OffsetDateTime?): Long? = date?.toInstant()?.toEpochMilli()
}
