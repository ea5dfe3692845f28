package app.model3

/**
 * tagGuid is required here, while CyroLiaQuantity holds it as nullable.
 */
data class CyroLiaQuantityTag(
    val _id: Long?,
    val quantityId: Long,
    val tagGuid: String,
    val contents: String?
)
