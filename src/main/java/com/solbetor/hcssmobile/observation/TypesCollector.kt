package com.solbetor.hcssmobile.observation

import entity.ObservationType
import kotlinx.coroutines.flow.FlowCollector

class TypesCollector(private val activity: ObservationActivity) : FlowCollector<List<ObservationType>> {

    override suspend fun emit(value: List<ObservationType>) {
        val items = value.map { it.name }
        // The adapter gets its own copy, so changes to its items leave typeNames untouched.
        val names = ArrayList(items)

        activity.typeNames = names
        val adapter = activity.typeAdapter
        adapter.items = ArrayList(names)
        adapter.notifyDataSetChanged()
    }
}
