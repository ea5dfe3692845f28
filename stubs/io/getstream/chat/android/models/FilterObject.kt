/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.models.FilterObject and its kinds,
 * which no registry serves: a query filter. The in-memory chat server applies it to what it holds
 * through matches().
 */
package io.getstream.chat.android.models

/**
 * Unlike the SDK's filter objects, which only describe a query for the chat server to evaluate,
 * these also test an object in memory through matches(). Ordered comparisons there are false
 * unless both values are numbers or of the same Comparable class, so comparing a date with a
 * number, for example, never matches.
 */
sealed class FilterObject {
    /** True when the object whose fields [field] reads passes this filter. */
    abstract fun matches(field: (String) -> Any?): Boolean
}

data object NeutralFilterObject : FilterObject() {
    override fun matches(field: (String) -> Any?) = true
}

data class AndFilterObject(val filterObjects: Set<FilterObject>) : FilterObject() {
    override fun matches(field: (String) -> Any?) = filterObjects.all { it.matches(field) }
}

data class OrFilterObject(val filterObjects: Set<FilterObject>) : FilterObject() {
    override fun matches(field: (String) -> Any?) = filterObjects.any { it.matches(field) }
}

data class NorFilterObject(val filterObjects: Set<FilterObject>) : FilterObject() {
    override fun matches(field: (String) -> Any?) = filterObjects.none { it.matches(field) }
}

data class ExistsFilterObject(val fieldName: String) : FilterObject() {
    override fun matches(field: (String) -> Any?) = field(fieldName) != null
}

data class NotExistsFilterObject(val fieldName: String) : FilterObject() {
    override fun matches(field: (String) -> Any?) = field(fieldName) == null
}

/** A list (the members) equals a list of the same elements in any order, as a set. */
data class EqualsFilterObject(val fieldName: String, val value: Any) : FilterObject() {
    override fun matches(field: (String) -> Any?) = field(fieldName).let {
        it == value || (it is Collection<*> && (it.contains(value) || (value is Collection<*> && it.toSet() == value.toSet())))
    }
}

data class NotEqualsFilterObject(val fieldName: String, val value: Any) : FilterObject() {
    override fun matches(field: (String) -> Any?) = !EqualsFilterObject(fieldName, value).matches(field)
}

data class ContainsFilterObject(val fieldName: String, val value: Any) : FilterObject() {
    override fun matches(field: (String) -> Any?) = when (val v = field(fieldName)) {
        is Collection<*> -> v.contains(value)
        is String -> v.contains(value.toString())
        else -> false
    }
}

data class GreaterThanFilterObject(val fieldName: String, val value: Any) : FilterObject() {
    override fun matches(field: (String) -> Any?) = compare(field(fieldName), value)?.let { it > 0 } ?: false
}

data class GreaterThanOrEqualsFilterObject(val fieldName: String, val value: Any) : FilterObject() {
    override fun matches(field: (String) -> Any?) = compare(field(fieldName), value)?.let { it >= 0 } ?: false
}

data class LessThanFilterObject(val fieldName: String, val value: Any) : FilterObject() {
    override fun matches(field: (String) -> Any?) = compare(field(fieldName), value)?.let { it < 0 } ?: false
}

data class LessThanOrEqualsFilterObject(val fieldName: String, val value: Any) : FilterObject() {
    override fun matches(field: (String) -> Any?) = compare(field(fieldName), value)?.let { it <= 0 } ?: false
}

data class InFilterObject(val fieldName: String, val values: Set<Any>) : FilterObject() {
    override fun matches(field: (String) -> Any?) = when (val v = field(fieldName)) {
        is Collection<*> -> v.any { it in values }
        else -> v in values
    }
}

data class NotInFilterObject(val fieldName: String, val values: Set<Any>) : FilterObject() {
    override fun matches(field: (String) -> Any?) = !InFilterObject(fieldName, values).matches(field)
}

data class AutocompleteFilterObject(val fieldName: String, val value: String) : FilterObject() {
    override fun matches(field: (String) -> Any?) = when (val v = field(fieldName)) {
        is Collection<*> -> v.any { it.toString().split(' ').any { w -> w.startsWith(value, ignoreCase = true) } }
        null -> false
        else -> v.toString().split(' ').any { it.startsWith(value, ignoreCase = true) }
    }
}

data class DistinctFilterObject(val memberIds: Set<String>) : FilterObject() {
    override fun matches(field: (String) -> Any?) = (field("members") as? Collection<*>)?.toSet() == memberIds
}

@Suppress("UNCHECKED_CAST")
private fun compare(a: Any?, b: Any): Int? = when {
    a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
    a is Comparable<*> && a::class == b::class -> (a as Comparable<Any>).compareTo(b)
    else -> null
}
