/*
 * Stores each emitted code as the fragment's selected code and only then calls refreshAnalysis, so
 * the refresh runs with the new value in place.
 */
package com.solbetor.hcssmobile.ixnotia

import kotlinx.coroutines.flow.FlowCollector
import app.model3.CodedEntity

internal class TimeCardCollector(private val fragment: AnalysisFragment) : FlowCollector<CodedEntity> {
    override suspend fun emit(value: CodedEntity) {
        fragment.selectedCode = value
        fragment.refreshAnalysis()
    }
}
