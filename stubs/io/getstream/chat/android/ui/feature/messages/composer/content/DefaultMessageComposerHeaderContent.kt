/*
 * Stands in for the Stream Chat UI components' io.getstream.chat.android.ui.feature.messages.composer.content.DefaultMessageComposerHeaderContent,
 * which no registry serves: the bar above the message input.
 */
package io.getstream.chat.android.ui.feature.messages.composer.content

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class DefaultMessageComposerHeaderContent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var dismissActionClickListener: (() -> Unit)? = null
}
