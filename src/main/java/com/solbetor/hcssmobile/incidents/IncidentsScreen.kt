package com.solbetor.hcssmobile.incidents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The incidents screen: the navigation graph the user's incident module allows, or the loading
 * screen until it is known (drawn by [IncidentsContentLambda]).
 */
@Composable
fun IncidentsScreen(activity: IncidentActivity, incidentId: Long?) {
    IncidentsContentLambda(activity, incidentId).invoke(currentComposer, 0)
}
