/*
 * Stands in for the Stream Chat UI components' io.getstream.chat.android.ui.feature.messages.composer.content.DefaultMessageComposerLeadingContent,
 * which no registry serves: the buttons before the message input.
 */
package io.getstream.chat.android.ui.feature.messages.composer.content

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class DefaultMessageComposerLeadingContent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var attachmentsButtonClickListener: (() -> Unit)? = null

    var commandsButtonClickListener: (() -> Unit)? = null
}
