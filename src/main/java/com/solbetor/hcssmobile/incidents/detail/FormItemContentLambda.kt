/*
 * Composes one category chip for each entry in forms, labelled with the form's type text and
 * styled by its type. Its click runs a SingleItemSelectionAction built from that form, both
 * callbacks and formsState. That handler is remembered in the composition and rebuilt only when
 * one of those four inputs changes, so the chip keeps a stable lambda across recompositions. An
 * unchanged row can be skipped through the same dirty-flag check the other item lambdas use.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class FormItemContentLambda(
    private val formsState: MutableState<FormInfo?>,
    private val onAction: () -> Unit,
    private val onFormClick: (FormInfo) -> Unit,
    private val forms: List<FormInfo>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Change flags for the scope and index arguments; skip when nothing changed
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within forms, or this lookup throws.
            val formInfo = forms[index]
            composer.startReplaceGroup(139935890)
            val text = formInfo.formTypeText
            composer.startReplaceGroup(143066265)
            // changedInstance compares the form by reference, while changed compares the callbacks
            // and state holder by equality. Any one of them reporting a change forces a new
            // handler.
            val invalid =
                composer.changedInstance(formInfo) or
                    composer.changed(onFormClick) or
                    composer.changed(onAction) or
                    composer.changed(formsState)
            var onClick = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, as on the first composition.
            if (invalid || onClick === Composer.Empty) {
                onClick = SingleItemSelectionAction(formInfo, onAction, onFormClick, formsState)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            CategoryChip(text, formInfo.formType, onClick as () -> Unit, composer, 0)
            composer.endReplaceGroup()
        }
    }
}
