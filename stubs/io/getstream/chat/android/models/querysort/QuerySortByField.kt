/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.models.querysort.QuerySortByField,
 * which no registry serves: sorts by named fields, read from the object by reflection on its
 * getters (as the SDK does) or from its extraData.
 */
package io.getstream.chat.android.models.querysort

class QuerySortByField<T : Any>(private val fields: List<Pair<String, Boolean>> = emptyList()) : QuerySorter<T> {

    fun asc(fieldName: String): QuerySortByField<T> = QuerySortByField(fields + (fieldName to true))

    fun desc(fieldName: String): QuerySortByField<T> = QuerySortByField(fields + (fieldName to false))

    override val comparator: Comparator<in T>
        get() = Comparator { a, b ->
            for ((name, ascending) in fields) {
                val c = compareValues(value(a, name), value(b, name))
                if (c != 0) return@Comparator if (ascending) c else -c
            }
            0
        }

    @Suppress("UNCHECKED_CAST")
    private fun value(target: T, fieldName: String): Comparable<Any>? {
        val camel = fieldName.split('_').mapIndexed { i, s -> if (i == 0) s else s.replaceFirstChar { it.uppercase() } }.joinToString("")
        val getter = target.javaClass.methods.firstOrNull {
            it.parameterCount == 0 && (it.name == "get" + camel.replaceFirstChar { c -> c.uppercase() } || it.name == camel)
        }
        val v = getter?.invoke(target)
            ?: (target.javaClass.methods.firstOrNull { it.name == "getExtraData" }?.invoke(target) as? Map<*, *>)?.get(fieldName)
        return v as? Comparable<Any>
    }

    companion object {
        @JvmStatic fun <R : Any> ascByName(fieldName: String): QuerySortByField<R> = QuerySortByField<R>().asc(fieldName)
        @JvmStatic fun <R : Any> descByName(fieldName: String): QuerySortByField<R> = QuerySortByField<R>().desc(fieldName)

        fun <R : Any> QuerySortByField<R>.ascByName(fieldName: String): QuerySortByField<R> = asc(fieldName)

        fun <R : Any> QuerySortByField<R>.descByName(fieldName: String): QuerySortByField<R> = desc(fieldName)
    }
}
