/*
 * Stands in for the Stream Chat UI components' io.getstream.chat.android.ui.feature.messages.composer.content.DefaultMessageComposerTrailingContent,
 * which no registry serves: the send button after the message input.
 */
package io.getstream.chat.android.ui.feature.messages.composer.content

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class DefaultMessageComposerTrailingContent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var sendMessageButtonClickListener: (() -> Unit)? = null
}
