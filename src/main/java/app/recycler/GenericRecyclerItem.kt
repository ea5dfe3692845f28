/*
 * Immutable row value of id, code and description, compared by all three fields.
 */
package app.recycler

data class GenericRecyclerItem(val id: Long, val code: String, val description: String)
