/*
 * Inserts a signature row for the view model's inspection and returns the Long that runTransaction
 * produces.
 */
package app.inspections.ui

import app.model3.InspectionSignature

suspend fun uploadSignature(vm: EditInspectionViewModel, fileName: String): Long =
        vm.repository.repository.runTransaction(InspectionSignature(null, vm.inspectionId, null,
                fileName, null, false))
