/*
 * Converts LocalDate values to and from Gson JSON as ISO local date strings in zero-padded
 * year-month-day form. serialize writes a null date as JSON null. deserialize turns any value that
 * is not a non-blank string back into null.
 */
package com.solbetor.hcssmobile.api.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateAdapter : JsonDeserializer<LocalDate?>, JsonSerializer<LocalDate?> {
    override fun serialize(src: LocalDate?, typeOfSrc: Type, context: JsonSerializationContext?): JsonElement {
        // Formatting and LocalDate.parse both use the ISO local date form, so a value written here
        // reads back unchanged.
        return if (src != null) {
            JsonPrimitive(src.format(DateTimeFormatter.ISO_LOCAL_DATE))
        } else {
            JsonNull.INSTANCE
        }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LocalDate? {
        // Numbers, objects, JSON null and blank strings return null. A non-blank string in another
        // layout, such as slashes, reaches LocalDate.parse and throws DateTimeParseException.
        return if (json is JsonPrimitive && json.asJsonPrimitive.isString && !json.asJsonPrimitive.asString.isBlank()) {
            LocalDate.parse(json.asJsonPrimitive.asString)
        } else {
            null
        }
    }
}
