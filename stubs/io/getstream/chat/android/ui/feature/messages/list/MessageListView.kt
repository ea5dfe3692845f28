/*
 * Stands in for the Stream Chat UI components' io.getstream.chat.android.ui.feature.messages.list.MessageListView,
 * which no registry serves: the list of a channel's messages.
 */
package io.getstream.chat.android.ui.feature.messages.list

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MessageListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
