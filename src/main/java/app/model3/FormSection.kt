/*
 * Immutable form section record with a nullable id, an order and a revision number.
 */
package app.model3

data class FormSection(
    val id: Long?,
    val formId: Long,
    val guid: String,
    val sectionLinkGuid: String,
    val name: String?,
    val order: Long,
    val revision: Long
)
