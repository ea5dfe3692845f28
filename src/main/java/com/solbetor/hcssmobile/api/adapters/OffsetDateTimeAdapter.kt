/*
 * Reads JSON strings into OffsetDateTime for Gson, using the ISO form with an offset; this adapter
 * only deserializes.
 */
package com.solbetor.hcssmobile.api.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException

class OffsetDateTimeAdapter : JsonDeserializer<OffsetDateTime?> {
    override fun deserialize(json: JsonElement?, typeOfT: java.lang.reflect.Type?, context: JsonDeserializationContext?): OffsetDateTime? {
        if (json is JsonPrimitive && json.isJsonPrimitive && json.asJsonPrimitive.isString) {
            var date: OffsetDateTime? = null
            try {
                // The empty catch swallows parse failures, so malformed text gives null, the same
                // as a missing value.
                date = OffsetDateTime.parse(json.asString)
            }catch(ex: DateTimeParseException)
            {}
            return date
        }


        // Non-string elements, JSON null and a null element all end here and return null.
        return null
    }
}
