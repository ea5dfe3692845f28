package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/**
 * Adds the incident detail routes to the navigation graph.
 *
 * ## Route Structure
 * - `incident_detail?canEditForm={canEditForm}` - without an incident id
 * - `incident_detail/{extra_incident_id}?canEditForm={canEditForm}` - for an existing incident
 *
 * @param onBack Back action handed to the screen content
 */
@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.addIncidentDetailRoutes(
    onBack: () -> Unit,
) {
    // Create screen
    composable(
        "incident_detail?canEditForm={canEditForm}",
        listOf(
            navArgument("canEditForm") {
                // Unlike the edit route, this argument has no default value. A missing bundle
                // falls back to false below.
                type = NavType.BoolType
            },
        ),
    ) { backStackEntry ->
        val canEditForm = backStackEntry.arguments?.getBoolean("canEditForm") ?: false
        IncidentDetailScreen(onBack, null, canEditForm, currentComposer, 0)
    }

    // Edit screen
    composable(
        "incident_detail/{extra_incident_id}?canEditForm={canEditForm}",
        listOf(
            navArgument("extra_incident_id") {
                type = NavType.LongType
            },
            navArgument("canEditForm", NavArgumentConfigLambda(0) as NavArgumentBuilder.() -> Unit),
        ),
    ) { backStackEntry ->
        val canEditForm = backStackEntry.arguments?.getBoolean("canEditForm") ?: false
        IncidentDetailScreen(onBack, null, canEditForm, currentComposer, 0)
    }
}

/**
 * Navigate to the incident detail screen.
 *
 * @param incidentId Incident to open, or null to open the screen without one
 * @param canEditForm Whether the form can be edited
 */
fun NavController.navigateToIncidentDetail(
    incidentId: Long?,
    canEditForm: Boolean,
) {
    // A null id selects the route without an id segment. canEditForm is always in the query.
    val route =
        if (incidentId != null) {
            "incident_detail/$incidentId?canEditForm=$canEditForm"
        } else {
            "incident_detail?canEditForm=$canEditForm"
        }
    // The route must match a pattern registered in addIncidentDetailRoutes, or navigate throws.
    this.navigate(route)
}
