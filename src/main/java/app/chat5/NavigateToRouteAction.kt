/*
 * Handles a tab pick by navigating to its route with options from UiUpdateHandler, then stores the
 * tab as selected.
 */
package app.chat5

import androidx.navigation.NavHostController
import app.transmission.UiUpdateHandler

class NavigateToRouteAction(
    private val navController: NavHostController,
    private val viewModel: ChatStateStore,
    ):Function1<ChatTab, Unit> {
    override fun invoke(p1: ChatTab) {
        val route = p1.route
        navController.navigate(route, UiUpdateHandler(navController, 1))
        viewModel.selectedTab.value = p1
    }

}
