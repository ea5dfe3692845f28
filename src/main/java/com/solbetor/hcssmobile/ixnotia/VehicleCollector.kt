/*
 * Stores each emitted business unit as the fragment's selection and only then calls
 * refreshAnalysis, so the refresh runs with the new value in place.
 */
package com.solbetor.hcssmobile.ixnotia

import kotlinx.coroutines.flow.FlowCollector
import app.model3.BusinessUnit

internal class VehicleCollector(private val fragment: AnalysisFragment) : FlowCollector<BusinessUnit> {
    override suspend fun emit(value: BusinessUnit) {
        fragment.selectedBusinessUnit = value
        fragment.refreshAnalysis()
    }
}
