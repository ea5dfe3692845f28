/*
 * Shows a list of attachment items in a recycler view. It inflates one card layout per item and
 * binds an avatar, a video badge and a preview image loaded through ActionImageLoader. Each holder
 * keeps the binding, style and click listener it was created with, and binding reads the style
 * from the holder. Item clicks go through MediaAttachmentClickListener kind 0.
 * AttachmentDiffCallback compares old and new items when a new list is submitted.
 */
package chat.attachment.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui2.themedInflater
import app.theme.Container
import app.ui.actions.AttachmentItem
import app.ui.actions.AttachmentStyle
import app.ui.actions2.ActionImageLoader
import app.ui.binding2.CardAvatarBinding
import attachments.AttachmentTypes
import callbacks.AttachmentClickListener
import images.withSize
import media.thumbOrImageUrl

/**
 * Adapter for media attachment items.
 *
 * @param style UI configuration for the item.
 * @param clickListener Handler for click events.
 */
public class MediaAttachmentAdapter(
    private val style: AttachmentStyle,
    private val clickListener: AttachmentClickListener,
) : ListAdapter<AttachmentItem, RecyclerView.ViewHolder>(AttachmentDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CardAvatarBinding
            .inflate(parent.themedInflater(), parent, false)
            .let { binding ->
                AttachmentViewHolder(binding, clickListener, style)
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates AttachmentViewHolder, so this cast holds for every
        // holder this adapter binds.
        holder as AttachmentViewHolder
        val item: AttachmentItem = getItem(position)
        val style = holder.style
        val binding = holder.binding

        if (style.showAvatar) {
            binding.avatarCard.visibility = View.VISIBLE
            binding.avatar.setUser(item.user)
        } else {
            binding.avatarCard.visibility = View.GONE
        }

        val attachment = item.attachment

        // Only the exact type string "video" gets the badge icon, padding and play card styling.
        if (attachment.type == "video") {
            val badge = binding.badge
            // The badge gets a mutated copy of playIcon, so applying the tint does not change the
            // drawable state shared with other rows.
            badge.setImageDrawable(
                style.playIcon?.mutate()?.apply {
                    style.playIconTint?.let { setTint(it) }
                }
            )
            badge.setPaddingRelative(
                style.paddingStart,
                style.paddingTop,
                style.paddingEnd,
                style.paddingBottom,
            )
            binding.playButtonCardView.apply {
                setElevation(style.cardElevation)
                setCardBackgroundColor(style.cardBackground)
                setRadius(style.cardRadius)
            }
        }

        val isVideo = AttachmentTypes.isVideo(attachment)
        // Images always get a preview URL. Videos get one only when Container.videoThumbsEnabled
        // is true. For example, a video with thumbs disabled passes a null URL and, because it is
        // a video, a null placeholder.
        val shouldLoadPreview = AttachmentTypes.isImage(attachment) || (isVideo && Container.videoThumbsEnabled)

        val imageUrl = if (shouldLoadPreview) {
            attachment.thumbOrImageUrl()?.withSize(Container.thumbSize)
        } else {
            null
        }

        // Going by what they set, the first lambda shows the progress bar. The second hides it and
        // makes the play card visible only for video attachments, checking item.attachment again.
        // The placeholder is passed only for non-video items.
        ActionImageLoader.load(
            binding.icon,
            imageUrl,
            if (!isVideo) style.placeholder else null,
            { binding.progressBar.visibility = View.VISIBLE },
            {
                binding.playButtonCardView.visibility =
                    when {
                        AttachmentTypes.isVideo(item.attachment) -> View.VISIBLE
                        else -> View.GONE
                    }
                binding.progressBar.visibility = View.GONE
            },
        )
    }

    public object AttachmentDiffCallback : DiffUtil.ItemCallback<AttachmentItem>() {
        /**
         * Two items count as matching here only when they are fully equal by ==.
         */
        override fun a(oldItem: AttachmentItem, newItem: AttachmentItem): Boolean {
            return oldItem == newItem
        }

        /**
         * Compares only the thumb or image URL and the state, so changes to the user or to other
         * attachment fields are not seen here.
         */
        override fun b(
            oldItem: AttachmentItem,
            newItem: AttachmentItem,
        ): Boolean =
            oldItem.attachment.thumbOrImageUrl() == newItem.attachment.thumbOrImageUrl() &&
                    oldItem.state == newItem.state
    }

    public class AttachmentViewHolder(
        val binding: CardAvatarBinding,
        val mediaAttachmentClickListener: AttachmentClickListener,
        val style: AttachmentStyle,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Kind 0 forwards the click together with this holder's position.
            binding.contentLayout.setOnClickListener(MediaAttachmentClickListener(this, 0))
        }
    }
}
