/*
 * Holds one attachment, a URL and display name tied to an app, instance and business unit, with
 * hand-written text and hash.
 */
package app.model3

data class Attachment2(
    val id: Long,
    val appId: Long,
    val instanceId: Long,
    val active: Long,
    val businessUnitId: Long,
    val attachmentUrl: String,
    val displayName: String
) {
    // Text and hash follow the order id, attachmentUrl, displayName, then the numeric fields.
    override fun toString(): String {
        return "Attachment(id=$id, attachmentUrl=$attachmentUrl, displayName=$displayName, appId=$appId, instanceId=$instanceId, active=$active, businessUnitId=$businessUnitId)"
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash. Int overflow wraps silently,
        // and the generated equals still compares the same seven fields.
        var result = id.hashCode()
        result = result * 31 + attachmentUrl.hashCode()
        result = result * 31 + displayName.hashCode()
        result = result * 31 + appId.hashCode()
        result = result * 31 + instanceId.hashCode()
        result = result * 31 + active.hashCode()
        result = result * 31 + businessUnitId.hashCode()
        return result
    }
}
