/*
 * Handles clicks, with the behaviour picked by kind. Kind 0 is used by MessagePreviewAdapter's
 * holders; any other kind forwards the clicked item's message to the source Listener's item click
 * listener.
 */
package chat.messages.preview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.viewholder.Item
import app.ui.viewholder.Listener
import holders.ChatSendAction

class PreviewClickListener(
    private val kind: Int,
    private val holder: RecyclerView.ViewHolder,
    private val source: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                source as MessagePreviewAdapter;
                holder as MessagePreviewAdapter.MessageViewHolder;
            }
            else -> {
                source as Listener
                val viewHolder = holder as ChatSendAction
                // The holder's data must be an Item.MessageItem, or the cast throws
                // ClassCastException.
                source.getItemClickListener().onItemClick((viewHolder.getData() as Item.MessageItem).message);
            }
        }
    }
}
