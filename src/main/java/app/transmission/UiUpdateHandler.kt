package app.transmission

import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.dashboard.SendAllDialog
import com.solbetor.hcssmobile.settings.TransmissionFragment

/**
 * Applies an emitted value to the UI of its host:
 *
 * - [KIND_TRANSMISSION_FRAGMENT]: shows the swipe refresh of a
 *   [TransmissionFragment] while the list is not empty.
 * - [KIND_NAVIGATION]: sets up navigation options that pop up to the
 *   [NavController] graph's start destination.
 * - Otherwise: shows the pending count in the [SendAllDialog] toolbar and
 *   enables its send button only when the count is positive.
 */
class UiUpdateHandler(
    val host: Any,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * The input's type depends on kind: a list, a NavOptionsBuilder, or an Int count.
     */
    override fun invoke(input: Any?) {
        when (kind) {
            KIND_TRANSMISSION_FRAGMENT -> {
                (host as TransmissionFragment).binding!!.root.isRefreshing =
                    (input as List<*>).isNotEmpty()
            }
            KIND_NAVIGATION -> {
                host as NavController
                // Popping inclusively to the start destination clears the back stack, start
                // included. launchSingleTop avoids a second copy on top, and restoreState brings
                // back state saved for the target.
                host.graph.findStartDestination().let {
                    (input as NavOptionsBuilder).popUpTo(it.id) { inclusive = true }
                    input.launchSingleTop = true
                    input.restoreState = true
                }
            }
            else -> { // SendAllDialog
                host as SendAllDialog
                val size = input as Int
                // A negative count keeps the previous title but still disables the button.
                if (size >= 0) {
                    host.binding!!.toolbar.title =
                        host.context?.resources?.getQuantityString(R.plurals.send_all_toolbar, size, size)
                }
                // For example, 0 pending disables send, and 3 enables it.
                (host.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = size > 0
            }
        }
    }

    private companion object {
        const val KIND_TRANSMISSION_FRAGMENT = 0
        const val KIND_NAVIGATION = 1
    }
}
