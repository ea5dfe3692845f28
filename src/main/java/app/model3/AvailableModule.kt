/*
 * Pairs a module name with whether it is available, and the id may be null.
 */
package app.model3

data class AvailableModule(val _id: Long?,
                           val moduleName: String,
                           val available: Boolean
                           )
