/*
 * Acts as a one-argument function whose job depends on routeId: 0 registers the Direct and
 * Channels destinations on a NavGraphBuilder, and any other value turns a picked image uri into a
 * stored photo of the activity's draft observation. navContext and secondaryArgument are cast
 * differently in each branch, so the caller must pair routeId with matching argument types.
 */
package app.chat5

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.filemanager.ImageFiles
import app.model3.ObservationPhoto
import com.solbetor.hcssmobile.observation.ObservationActivity

// Case 0 builds the chat navigation graph; any other case adds a picked photo to the observation
class ChatNavigationContent(
    private val routeId: Int,
    private val navContext: Any?,
    private val secondaryArgument: Any?,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (routeId) {
            0 -> {
                val builder = value as NavGraphBuilder
                val directRoute = ChatTab.Direct.route
                // Unchecked cast: a wrong argument type fails here with ClassCastException, not at
                // construction.
                val directContent = navContext as @Composable () -> Unit
                builder.composable(directRoute) { directContent() }
                val channelsRoute = ChatTab.Channels.route
                val channelsContent = secondaryArgument as @Composable () -> Unit
                builder.composable(channelsRoute) { channelsContent() }
            }
            else -> {
                val uri = value as Uri
                val context = navContext as Context?
                val path = ImageFiles.getProcessedUriString(context!!, uri, false)
                // A null processed path inserts nothing; a missing context or draft throws
                // instead.
                if (path != null) {
                    val activity = secondaryArgument as ObservationActivity
                    val observation = activity.draft!!
                    val photo = ObservationPhoto(0L, observation.id, null, path, null)
                    activity.observationsDao.insertEntry(photo)
                }
            }
        }
    }
}
