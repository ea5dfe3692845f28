/*
 * Moshi factory serving only unannotated Map types with a null-safe MapJsonAdapter built from the
 * key and value types; returning null lets Moshi try other factories.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.MapJsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class MapJsonAdapterFactory : JsonAdapter.Factory {
    override fun create(
        type: Type,
        annotations: Set<Annotation?>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) {
            return null
        }

        val rawType = JsonTypes.rawType(type)
        // Exact match, so a declared HashMap is not handled here.
        if (rawType != Map::class.java) {
            return null
        }

        // Also null when the key and value types can't be resolved.
        val keyAndValueTypes = JsonTypes.mapKeyAndValueTypes(type, rawType) ?: return null
        val keyType = keyAndValueTypes[0]
        val valueType = keyAndValueTypes[1]
        return MapJsonAdapter(moshi, keyType, valueType).nullSafe()
    }
}
