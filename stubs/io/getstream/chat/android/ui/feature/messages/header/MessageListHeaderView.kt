/*
 * Stands in for the Stream Chat UI components' io.getstream.chat.android.ui.feature.messages.header.MessageListHeaderView,
 * which no registry serves: the bar above a channel's messages.
 */
package io.getstream.chat.android.ui.feature.messages.header

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MessageListHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
