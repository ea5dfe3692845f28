/*
 * Stands in for the Stream Chat UI components' io.getstream.chat.android.ui.feature.channels.header.ChannelListHeaderView,
 * which no registry serves: the bar above the channel list.
 */
package io.getstream.chat.android.ui.feature.channels.header

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ChannelListHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
