/*
 * Wraps a map from class to value, with a shared empty instance.
 */
package app.imageloader

internal data class Tags(val tags: Map<Class<*>, Any>) {

    companion object {
        val EMPTY = Tags(emptyMap())
    }
}
