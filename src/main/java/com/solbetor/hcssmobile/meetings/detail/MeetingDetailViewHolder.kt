/*
 * Binds one row of the meeting detail list, whose row models are DetailItem entries: a media entry
 * that carries a URI string or a form entry that carries a GUID string.
 */
package com.solbetor.hcssmobile.meetings.detail

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageButtonRowBinding

/**
 * Item-row ViewHolder for MeetingDetailActivity; [DetailItem] subclasses
 * describe a media entry or a form entry.
 */
class MeetingDetailViewHolder(
    val binding: ImageButtonRowBinding,
    val context: MeetingDetailActivity,
    val listener: MeetingDetailActivity.ItemActionListener,
) : RecyclerView.ViewHolder(binding.root) {

    abstract class DetailItem(val position: Int, val description: String) {

        class MediaItem(
            position: Int,
            description: String,
            val mediaUri: String,
        ) : DetailItem(position, description)

        /**
         * Here formGuid comes before description, unlike in MediaItem, so positional arguments
         * cannot be reused between the two.
         */
        class FormItem(
            position: Int,
            val formGuid: String,
            description: String,
        ) : DetailItem(position, description)
    }
}
