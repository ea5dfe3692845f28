/*
 * Stands in for the Stream Chat UI components' io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.MediaAttachmentView,
 * which no registry serves: one media attachment of a message.
 */
package io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MediaAttachmentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
