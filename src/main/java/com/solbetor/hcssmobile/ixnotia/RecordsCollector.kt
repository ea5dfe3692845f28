/*
 * Pushes each emitted list into the fragment's adapter and redraws the whole list, so every
 * emission fully replaces what is displayed.
 */
package com.solbetor.hcssmobile.ixnotia

import kotlinx.coroutines.flow.FlowCollector
import app.timecard.AnalysisRecordsForJob

internal class RecordsCollector(private val fragment: AnalysisFragment) : FlowCollector<List<AnalysisRecordsForJob>> {
    override suspend fun emit(value: List<AnalysisRecordsForJob>) {
        fragment.analysisAdapter.records = value
        fragment.analysisAdapter.notifyDataSetChanged()
    }
}
