/*
 * Draws a 96 dp circular profile image, with a 16 dp status dot anchored at its bottom-end corner.
 * Tapping the image shows a dialog with two buttons, and each button's listener is given the
 * dashboard activity.
 */
package app.dashboard

import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.unit.dp
import app.chat6.ChatClientManager
import coil.compose.AsyncImage
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.dashboard.DashboardActivity
import io.getstream.chat.android.models.User

/**
 * The user card of the dashboard's chat panel: the user's profile photo, with a green dot while
 * chat is connected. Tapping the photo offers to take a new one or to choose one.
 */
@Composable
fun UserCard(activity: DashboardActivity, user: User?, state: ChatClientManager.ConnectionState?) {
    Box(contentAlignment = Alignment.BottomEnd) {
        // A blank image URL becomes null, so Coil shows the light gray fallback instead of trying
        // to load it. A null user also gives a null model.
        AsyncImage(
            model = user?.image?.ifBlank { null },
            contentDescription = user?.name,
            placeholder = ColorPainter(Color.LightGray),
            error = ColorPainter(Color.LightGray),
            fallback = ColorPainter(Color.LightGray),
            modifier = Modifier.size(96.dp).clip(CircleShape).clickable {
                // The dialog has no title or message. The positive button goes to
                // DashboardActionClickListener and the negative button to
                // DashboardOptionClickListener.
                AlertDialog.Builder(activity)
                    .setPositiveButton(R.string.menu_take_photo, DashboardActionClickListener(activity))
                    .setNegativeButton(R.string.menu_choose_photo, DashboardOptionClickListener(activity))
                    .show()
            },
        )
        // Only ACTIVE draws the dot. A null state or any other connection state draws nothing, and
        // the Box's BottomEnd alignment places the dot over the image's corner.
        if (state == ChatClientManager.ConnectionState.ACTIVE) {
            Box(Modifier.size(16.dp).clip(CircleShape).background(Color(0xFF20C05C)))
        }
    }
}
