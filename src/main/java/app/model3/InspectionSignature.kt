/*
 * Holds an inspection's signature; only signatureOverlayRemoteUrl can change after creation.
 */
package app.model3

data class InspectionSignature(
    val id: Long?,
    val inspectionId: Long,
    val signerName: String?,
    val signatureFileName: String,
    var signatureOverlayRemoteUrl: String?,
    val readyToSend: Boolean
) {
    /**
     * Carries the fields for changing an existing signature; readyToSend defaults to true unless a
     * caller passes false.
     */
    data class UpdateSignature(
        val id: Long,
        val signerName: String?,
        val signatureFileName: String,
        val readyToSend: Boolean = true
    )
}
