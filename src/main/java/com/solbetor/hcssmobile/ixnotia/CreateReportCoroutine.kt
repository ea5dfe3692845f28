/*
 * Builds a report for the fragment's time card on the IO dispatcher and stores the resulting URI
 * on the fragment. It then opens that URI as a PDF and shows it in the fragment's viewer, with an
 * annotation handler attached but disabled. A failure in either stage is recorded to Crashlytics
 * and shown as a failure snackbar.
 */
package com.solbetor.hcssmobile.ixnotia

import android.content.Context
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.viewer.PdfAnnotationHandler
import com.soldebex.pdf.PDFDoc
import com.soldebex.pdf.PDFViewCtrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Builds the report on the IO dispatcher and shows the resulting PDF in the viewer
suspend fun createReportCoroutine(fragment: TMReportFragment, context: Context) {
    // Without a time card nothing is built, and reportUri and reportRequested stay unchanged;
    // selectedCostCodes must also be non-null past this point.
    if (fragment.timeCard == null) return
    val report = CyroLiaReport(
        context,
        fragment.selectedCostCodes!!,
        fragment.timeCard!!,
        fragment.displayReportCostCode,
        fragment.listEquipmentAsGroup,
        fragment.laborPayClass,
        fragment.signatureUri
    )
    // A failed build yields null, so the viewer stage below is skipped and the stored reportUri is
    // cleared.
    fragment.reportUri = withContext(Dispatchers.IO) {
        try {
            report.createReport()
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            fragment.showFailureSnackbar()
            null
        }
    }
    val uri = fragment.reportUri
    if (uri != null) {
        try {
            fragment.contentResolver!!.openInputStream(uri).use { inputStream ->
                val doc = PDFDoc(inputStream)
                fragment.binding!!.overlayView.visibility = View.GONE
                fragment.binding!!.viewerGroup.visibility = View.VISIBLE
                fragment.binding!!.viewerGroup.doc = doc
                fragment.binding!!.viewerGroup.pagePresentationMode = PDFViewCtrl.PagePresentationMode.SINGLE_CONT
                val handler = PdfAnnotationHandler()
                handler.enabled = false
                handler.attach(fragment.activity, fragment.binding!!.viewerGroup)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            fragment.showFailureSnackbar()
        }
        // Set whenever a URI exists, even if opening or displaying the PDF failed.
        fragment.reportRequested = true
    }
}
