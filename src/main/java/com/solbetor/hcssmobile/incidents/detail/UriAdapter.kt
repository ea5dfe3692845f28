/*
 * Lets gson write an Android Uri as its plain string and read that string back with Uri.parse, so
 * Uri fields become single JSON strings rather than reflected object fields.
 */
package com.solbetor.hcssmobile.incidents.detail

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal object UriAdapter : JsonSerializer<Uri?>, JsonDeserializer<Uri?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Uri {
        // The element's text is parsed as-is, so a value written by serialize comes back as the
        // same URI string.
        val data = json?.asString
        return Uri.parse(data)
    }

    override fun serialize(src: Uri?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        return JsonPrimitive(src?.toString())
    }
}
