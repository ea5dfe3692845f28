package app.filemanager

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.compose.ui.graphics.Color as inputCellColor
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import androidx.compose.ui.graphics.Color as InputCellColor
import androidx.lifecycle.MediatorLiveData
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * Adds the [sources] to this [MediatorLiveData], calling [f] whenever any of them changes.
 */

inline fun <T> MediatorLiveData<T>.addSources(vararg sources: LiveData<*>, crossinline f: () -> Unit) {
    // Each source calls f without its value, so f must read whatever state it needs itself.
    for (source in sources) {
        addSource(source) { f() }
    }
}

/**
 * Converts a [JsonElement] into XML.
 *
 * @param name The name to use as the root tag.
 */

fun JsonElement.toXml(name: String?): String {
    // A null name gives an empty tag name, e.g. `< type="array">` for an unnamed array.
    val elementName = name ?: ""
    return when (this) {
        is JsonArray -> {
            var returnStr = "<$elementName type=\"array\">"
            for (element in this) {
                // Array items get a null name, so a primitive item becomes `<>value</>` and an
                // object item emits its fields with no wrapper tag.
                returnStr += element.toXml(null)
            }
            returnStr += "</$elementName>"
            returnStr
        }
        is JsonObject -> {
            // With a null name an object adds no enclosing tag, so the result can have several
            // top-level elements.
            var xml = if (name != null) "<$name>" else ""
            for (key in this.keySet()) {
                // Each key becomes the tag name for its value.
                xml += this.get(key).toXml(key)
            }
            xml += if (name != null) "</$name>" else ""
            xml
        }
        is JsonPrimitive -> {
            "<$elementName>${asString.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")}</$elementName>"
        }
        else -> {
            "<$elementName />"
        }
    }
}

/**
 * Convert dp to pixels (px) using the device's DPI.
 */

@Suppress("NOTHING_TO_INLINE")
inline fun Context.dpToPx(dp: Int): Int {
    val density = resources.displayMetrics.density
    // Adding 0.5 before the truncating toInt rounds to nearest for non-negative values, e.g. 10dp
    // at density 2.625 gives 26.25 + 0.5 = 26.75, so 26px.
    return (dp.toFloat() * density + 0.5f).toInt()
}

/**
 * Lighten a color by a set amount.
 */

fun lighten(color: InputCellColor): InputCellColor {
    // About 0.392 is added to each channel, and each is capped at 1f, so red 0.8 becomes 1.0.
    // Alpha is left unchanged.
    val factor = 100 / 255f
    val newBlue = (color.blue + factor).coerceAtMost(1f)
    val newGreen = (color.green + factor).coerceAtMost(1f)
    val newRed = (color.red + factor).coerceAtMost(1f)
    return color.copy(red = newRed, green = newGreen, blue = newBlue)
}

/**
 * Returns [null] if the list is empty, otherwise returns the instance.
 */

fun <T> List<T>.nullIfEmpty(): List<T>? = if (count() == 0) null else this

/**
 * Parses a color string as understood by [Color.parseColor].
 * If the string cannot be parsed then [null] is returned.
 *
 * @return A new [InputCellColor] or [null].
 */

fun String.parseColorOrNull(): InputCellColor? {
    return try {
        // Only IllegalArgumentException is turned into null; any other exception reaches the
        // caller.
        inputCellColor(Color.parseColor(this))
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Converts the start of this date in the system default time zone to epoch milliseconds.
 */

fun LocalDate.toEpochMillis(): Long =
    this
        .atStartOfDay(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()

/**
 * Extension function to allow doing the same as [toEpochMillis] from a specific date time
 * rather then at the start of the day. The date time is treated as UTC.
 */

fun LocalDateTime.dateTimeToEpochMillis(): Long =
    toEpochSecond(ZoneOffset.UTC) * 1000

/**
 * Converts the start of this joda date in the default time zone to epoch milliseconds.
 */

fun org.joda.time.LocalDate.jodaDateToEpochMillis(): Long =
    toDateTimeAtStartOfDay().millis

/**
 * Conversion function for transforming jodaTime to javaTime.
 */

fun org.joda.time.LocalDate.jodaToJavaDate(): LocalDate = LocalDate.of(year, monthOfYear, dayOfMonth)
