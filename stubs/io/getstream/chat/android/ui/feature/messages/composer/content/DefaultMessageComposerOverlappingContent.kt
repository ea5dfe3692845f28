/*
 * Stands in for the Stream Chat UI components' io.getstream.chat.android.ui.feature.messages.composer.content.DefaultMessageComposerOverlappingContent,
 * which no registry serves: the voice recording controls over the message input.
 */
package io.getstream.chat.android.ui.feature.messages.composer.content

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class DefaultMessageComposerOverlappingContent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var completeButtonClickListener: (() -> Unit)? = null

    var playbackButtonClickListener: (() -> Unit)? = null

    var deleteButtonClickListener: (() -> Unit)? = null

    var stopButtonClickListener: (() -> Unit)? = null
}
