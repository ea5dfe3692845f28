/*
 * For fieldId 0, it reads fifteen fields from a ChatDismissAction and builds a jg.f_2 controller
 * from them plus a new O7.c_2. It then wraps that controller together with the widget's client in
 * a ComposerResult. Any other fieldId wraps an R2.h_2 in o8.g_2.
 */
package calvotor

class StateBuilderLambda(
    val outer: Any?,
    val fieldId: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (fieldId) {
            0 -> {
                val widget = outer as ChatDismissAction
                val hasHeader = widget.cid
                val message = O7.c_2()
                val enabled = widget.allowReactions
                val isReadOnly = widget.allowAttachments
                val hint = widget.text
                val maxLength = widget.hint
                val attachmentPolicy = widget.maxLength
                val commandPolicy = widget.client
                val isEnabled = widget.attachmentPolicy
                val draftStore = widget.suggestionPolicy
                val hasCommand = widget.isEnabled
                val hasMentions = widget.commandPolicy
                val presetText = widget.isReadOnly
                val ephemeralPolicy = widget.draftStore
                val mode = widget.threadDraftStore
                val communicator: jg.M_2 = widget.mode
                // Argument positions matter, and the local names do not match the widget fields
                // they hold. For example, the third argument is widget.text, and the last two are
                // allowReactions and allowAttachments.
                val controller = jg.f_2(
                    hasHeader, message, hint, maxLength, attachmentPolicy, commandPolicy, isEnabled, draftStore,
                    hasCommand, hasMentions, presetText, ephemeralPolicy, mode, communicator, enabled, isReadOnly
                )
                // widget.client is passed both as the controller's sixth argument and to the
                // result.
                return ComposerResult(controller, widget.client)
            }

            else -> {
                val view = outer as R2.h_2
                return o8.g_2(view)
            }
        }
    }
}
