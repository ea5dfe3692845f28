/*
 * Draws a message's delivery indicator in Compose. Own messages get a row with an optional count
 * and one fixed icon, whatever the sync status. Other messages get an icon chosen by sync status,
 * all sharing one tint. Unlisted statuses draw nothing.
 */
package chat.ui.messagestatus

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.SyncStatus

@Composable
public fun drawSyncStatusIcon(
    message: Message,
    isMine: Boolean,
    modifier: Modifier,
    index: Int,
) {
    val syncStatus = message.syncStatus
    if (isMine) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The count shows only when index exceeds 1 and the flag read from Ve.e_2.q_3 is true:
            // index 3 shows "3" before the icon, while index 1 shows the icon alone.
            if (index > 1 && Ve.e_2.q_3.current) {
                Text(
                    text = index.toString(),
                    modifier = Modifier.padding(horizontal = 2.dp),
                    color = Ve.e_2.a_6.current.c,
                    style = Ve.e_2.c_4.current.g
                )
            }
            Icon(
                painter = painterResource(id = 2131231882),
                contentDescription = null,
                tint = Ve.e_2.a_6.current.l,
            )
        }
    } else {
        when (syncStatus) {
            // Pending states share one icon; here the modifier goes on the icon, but for own
            // messages it goes on the row.
            SyncStatus.SYNC_NEEDED, SyncStatus.AWAITING_ATTACHMENTS ->
                Icon(
                    painter = painterResource(id = 2131231806),
                    contentDescription = null,
                    modifier = modifier,
                    tint = Ve.e_2.a_6.current.c,
                )

            SyncStatus.COMPLETED ->
                Icon(
                    painter = painterResource(id = 2131231883),
                    contentDescription = null,
                    modifier = modifier,
                    tint = Ve.e_2.a_6.current.c,
                )

            else -> {}
        }
    }
}
