/*
 * Stands in for the Stream Chat UI components' io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.FileAttachmentsView,
 * which no registry serves: the file attachments of one message.
 */
package io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FileAttachmentsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
