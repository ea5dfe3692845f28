package com.solbetor.hcssmobile.incidents.detail

import incidentstate.IncidentDetail

/** Shared body of two small lambdas, selected by [id]. */
class IncidentDetailSemanticsLambda(@JvmField val id: Int) : Function1<Any?, Any?> {

    override fun invoke(argument: Any?): Any? {
        // Any id other than 0 casts to IncidentDetail.Item, which throws ClassCastException for
        // any other argument type.
        when (id) {
            0 -> {
                K1.A_2.j(argument as K1.E_2, "delete_button")
                return Unit
            }
            else -> {
                val item = argument as IncidentDetail.Item
                return item.key
            }
        }
    }
}
