/*
 * Stands in for the Stream Chat UI components' io.getstream.chat.android.ui.feature.messages.list.internal.ScrollButtonView,
 * which no registry serves: the message list's scroll-to-bottom button, whose layout
 * ScrollButtonBinding inflates into it.
 */
package io.getstream.chat.android.ui.feature.messages.list.internal

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ScrollButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
