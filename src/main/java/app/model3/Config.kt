/*
 * Stores one named setting with an optional string value, timestamp and business unit id.
 */
package app.model3

data class Config(
    val id: Long?,
    val setting: String,
    val value: String?,
    val dateTimeStamp: Long?,
    val businessUnitId: String?
)
