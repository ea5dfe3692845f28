/*
 * Passes an updated signature to the repository's saveSignature, within the caller's coroutine.
 */
package app.inspections.ui

import app.model3.InspectionSignature

class UpdateSignatureCoroutine(
    private val viewModel: EditInspectionViewModel,
    private val signature: InspectionSignature.UpdateSignature
) {
    suspend fun run() {
        viewModel.repository.repository.saveSignature(signature)
    }
}
