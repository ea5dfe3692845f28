/*
 * Shows chat messages as preview rows in a RecyclerView. Each row is a MessagePreviewView taken
 * from the parent's themed inflater and given the adapter's style when one is set. On bind, the
 * row is filled with the message and the current user's display text. List updates go through an
 * id-based diff, and row clicks go to PreviewClickListener with the holder and this adapter.
 */
package chat.messages.preview

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.measurement.j2_2
import extensions.context
import inflaters.themedInflater
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.messages.preview.internal.MessagePreviewView
import app.theme.Container
import styles.MessagePreviewStyle
import users.getUserDisplayText

/**
 * Adapter responsible for showing message previews.
 */
public class MessagePreviewAdapter() :
    ListAdapter<Message, MessagePreviewAdapter.MessageViewHolder>(MessageDiffCallback) {

    /**
     * Read only when a holder is created, so setting it later does not restyle rows that already
     * exist; null leaves each view as inflated.
     */
    public var style: MessagePreviewStyle? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = j2_2.b(parent.themedInflater, parent)
        // Copied to a local so that the null check below still holds for this mutable property.
        val style = style
        val view = binding.f as MessagePreviewView
        if (style != null) {
            view.a(style);
        }
        return MessageViewHolder(view)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = getItem(position)

        // With no current user, authUsername is null and setMessage receives null.
        val authUser = Container.currentUserProvider.getCurrentUser()
        val authUsername = authUser?.getUserDisplayText(holder.context)

        holder.preview.setMessage(message, authUsername)
    }

    /**
     * Holder for a single message preview.
     *
     * @param preview Message preview view.
     */
    public inner class MessageViewHolder(
        public val preview: MessagePreviewView,
    ) : RecyclerView.ViewHolder(preview) {

        init {
            preview.setOnClickListener(PreviewClickListener(0, this, this@MessagePreviewAdapter))
        }
    }

    private object MessageDiffCallback : DiffUtil.ItemCallback<Message>() {
        override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
            // Items with the same id count as the same row, so an edited message is updated in
            // place rather than removed and inserted again.
            return oldItem.id == newItem.id
        }

        /**
         * Only these five fields decide whether a row is rebound; if any other message field
         * changes, the row keeps showing its old content.
         */
        override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
            return oldItem.id == newItem.id &&
                oldItem.createdAt == newItem.createdAt &&
                oldItem.createdLocallyAt == newItem.createdLocallyAt &&
                oldItem.text == newItem.text &&
                oldItem.user == newItem.user
        }
    }
}
