/*
 * Inserts a signature row named by the current time, then opens the signature dialog with the
 * returned id.
 */
package app.inspections.ui

import androidx.lifecycle.viewModelScope
import com.solbetor.hcssmobile.inspections.detail.EditInspectionFragment
import kotlinx.coroutines.async

suspend fun captureSignature(fragment: EditInspectionFragment) {
    val vm = fragment.viewModel
    val fileName = "inspectionSignature_${System.currentTimeMillis()}"
    // Because it runs in viewModelScope, the insert keeps going even if this caller is cancelled
    // while awaiting.
    val signatureId = vm.viewModelScope.async {
        uploadSignature(vm = vm,
                fileName = fileName)
    }.await()
    fragment.showSignatureDialog(signatureId)
}
