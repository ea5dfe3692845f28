package app.injection

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.solbetor.hcssmobile.incidents.IncidentActivity
import com.solbetor.hcssmobile.incidents.detail.addIncidentDetailRoutes

/**
 * The incidents graph of a user whose incident module is the limited one: such a user neither
 * sees nor syncs the incident list, so the graph holds only the detail screen, opened for a new
 * incident. Leaving it closes the activity.
 */
class IncidentNavigationLambda(val activity: IncidentActivity, val navController: NavController) : (NavGraphBuilder) -> Unit {
    override fun invoke(graphBuilder: NavGraphBuilder) {
        // The start route must match the detail route registered without an id.
        graphBuilder.navigation(startDestination = "incident_detail?canEditForm=true", route = "incidents_limited") {
            @Suppress("UNCHECKED_CAST")
            addIncidentDetailRoutes(IncidentCloseAction(activity) as () -> Unit)
        }
    }
}
