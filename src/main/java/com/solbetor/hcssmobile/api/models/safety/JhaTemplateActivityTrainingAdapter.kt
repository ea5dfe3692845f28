/*
 * Gson deserializer that keeps a JSON value as a String only when it is a primitive, so 5 becomes
 * "5", and turns objects, arrays and JSON null into null.
 */
package com.solbetor.hcssmobile.api.models.safety

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

class JhaTemplateActivityTrainingAdapter : JsonDeserializer<String?> {

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): String? {
        return if (json == null || json is JsonPrimitive) {
            json?.asString
        } else {
            null
        }
    }
}
