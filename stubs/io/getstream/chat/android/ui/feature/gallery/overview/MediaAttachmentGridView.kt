/*
 * Stands in for the Stream Chat UI components' io.getstream.chat.android.ui.feature.gallery.overview.MediaAttachmentGridView,
 * which no registry serves: the grid of a channel's media attachments.
 */
package io.getstream.chat.android.ui.feature.gallery.overview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MediaAttachmentGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
