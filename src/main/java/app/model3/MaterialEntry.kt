/*
 * Records material for a job on a date against a material template, with optional cost code,
 * vendor and on-site details.
 */
package app.model3

/**
 * Received, installed and onSiteHours are Float, while loads and numberOfPeople are whole-number
 * Long.
 */
data class MaterialEntry(
    val _id: Long?,
    val jobId: Long,
    val date: String,
    val materialTemplateId: Long,
    val costCodeId: Long?,
    val costCodeTagGuid: String?,
    val vendorId: Long?,
    val loads: Long?,
    val received: Float?,
    val installed: Float?,
    val tAndM: Long?,
    val purchaseOrder: String?,
    val note: String,
    val referenceNumber: String?,
    val onSite: Long,
    val numberOfPeople: Long?,
    val onSiteHours: Float?,
    val stamp: String?,
    val revision: Long,
    val lastEditTimeStamp: Long,
    val lastSyncTimeStamp: Long,
    val readyToSend: Long
)
