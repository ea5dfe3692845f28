/*
 * Turns each emitted LeadingIndicator list into its names. It stores them in activity.typeNames,
 * gives the type adapter its own copy and refreshes the spinner. A non-null typeNames then lets
 * the type spinner listener act.
 */
package com.solbetor.hcssmobile.observation

import app.model3.LeadingIndicator
import kotlinx.coroutines.flow.FlowCollector

class TypesCollector(private val activity: ObservationActivity) : FlowCollector<List<LeadingIndicator>> {

    override suspend fun emit(value: List<LeadingIndicator>) {
        val items = value.map { it.getName() }
        val names = ArrayList(items)

        activity.typeNames = names
        val adapter = activity.typeAdapter
        adapter.items = ArrayList(names)
        adapter.notifyDataSetChanged()
    }
}
