package com.solbetor.hcssmobile.ixnotia

import android.content.Context
import android.net.Uri
import app.injection2.AppPreferences
import app.timecard.TimeCard
import com.soldebex.common.PDFNetException

/**
 * Builds the daily T&M report of a time card as a PDF (CyroLiaReport), with the signature image at
 * signatureUri at its foot when there is one. The report covers the cost codes picked in the T&M
 * filter, or every cost code of the card before any is picked. Building needs PDFNet: without a
 * licence no report is made and pdfReport gives null.
 */
class DailyTMReportBuilder(
    context: Context,
    private val timeCard: TimeCard,
    private val signatureUri: String?,
    configStore: AppPreferences
) {
    fun pdfReport(
        context: Context,
        selectedCostCodes: ArrayList<String>?,
        listEquipmentAsGroup: Boolean,
        displayReportCostCode: Boolean,
        laborOption: TMDialog.LaborDisplayOption
    ): Uri? {
        val costCodes = selectedCostCodes ?: ArrayList(timeCard.details.map { it.entity.costCodeId.toString() })
        return try {
            CyroLiaReport(
                context, costCodes, timeCard, listEquipmentAsGroup, displayReportCostCode, laborOption, signatureUri
            ).createReport()
        } catch (e: PDFNetException) {
            null
        }
    }
}
