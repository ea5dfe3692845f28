package com.solbetor.hcssmobile.forms.selection

/**
 * The selection states of a row of the form selection list.
 */
object SelectableMaintenanceRequest {
    const val STATE_UNSELECTED = 0
    const val STATE_SELECTED = 1
}
