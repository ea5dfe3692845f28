/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.models.Filters, which no registry
 * serves: builds the FilterObject a query carries.
 */
package io.getstream.chat.android.models

/**
 * Unlike the SDK's Filters, nin here takes only a list, and neither in nor nin has a vararg
 * overload for numbers.
 */
object Filters {
    @JvmStatic fun neutral(): FilterObject = NeutralFilterObject
    @JvmStatic fun exists(fieldName: String): FilterObject = ExistsFilterObject(fieldName)
    @JvmStatic fun notExists(fieldName: String): FilterObject = NotExistsFilterObject(fieldName)
    @JvmStatic fun contains(fieldName: String, value: Any): FilterObject = ContainsFilterObject(fieldName, value)
    @JvmStatic fun and(vararg filters: FilterObject): FilterObject = AndFilterObject(filters.toSet())
    @JvmStatic fun or(vararg filters: FilterObject): FilterObject = OrFilterObject(filters.toSet())
    @JvmStatic fun nor(vararg filters: FilterObject): FilterObject = NorFilterObject(filters.toSet())
    @JvmStatic fun eq(fieldName: String, value: Any): FilterObject = EqualsFilterObject(fieldName, value)
    @JvmStatic fun ne(fieldName: String, value: Any): FilterObject = NotEqualsFilterObject(fieldName, value)
    @JvmStatic fun greaterThan(fieldName: String, value: Any): FilterObject = GreaterThanFilterObject(fieldName, value)
    @JvmStatic fun greaterThanEquals(fieldName: String, value: Any): FilterObject = GreaterThanOrEqualsFilterObject(fieldName, value)
    @JvmStatic fun lessThan(fieldName: String, value: Any): FilterObject = LessThanFilterObject(fieldName, value)
    @JvmStatic fun lessThanEquals(fieldName: String, value: Any): FilterObject = LessThanOrEqualsFilterObject(fieldName, value)
    @JvmStatic fun `in`(fieldName: String, vararg values: String): FilterObject = InFilterObject(fieldName, values.toSet())
    @JvmStatic fun `in`(fieldName: String, values: List<Any>): FilterObject = InFilterObject(fieldName, values.toSet())
    @JvmStatic fun nin(fieldName: String, values: List<Any>): FilterObject = NotInFilterObject(fieldName, values.toSet())
    @JvmStatic fun autocomplete(fieldName: String, value: String): FilterObject = AutocompleteFilterObject(fieldName, value)
    @JvmStatic fun distinct(memberIds: List<String>): FilterObject = DistinctFilterObject(memberIds.toSet())
}
