/*
 * Queues an asynchronous request for the inspection's PDF by guid. The callback also receives the
 * call itself, so a retry can clone it.
 */
package app.inspections.listeners

import com.solbetor.hcssmobile.inspections.selection.InspectionPdfActivity
import inspection.InspectionRelation

fun fetchPdfData(activity: InspectionPdfActivity, data: InspectionRelation, fileName: String) {
    val call = activity.inspectionsApi.getInspectionPdf(data.inspection.guid)
    call.enqueue(PdfDownloadCallback(activity, fileName, call))
}
