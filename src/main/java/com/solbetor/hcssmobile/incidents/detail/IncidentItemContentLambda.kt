/*
 * Composes one category chip for each incident type in items. The chip shows the type's name and
 * takes its category from the form currently held in formsState, falling back to UNCLASSIFIED when
 * that holds null. Clicking runs a SelectIdAction built from the type and the two callbacks. That
 * action is remembered in the composition and reused until one of those inputs changes.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.incident.FormCategory
import app.model3.IncidentTypePre

class IncidentItemContentLambda(
    private val formsState: MutableState<FormInfo?>,
    private val onAction: () -> Unit,
    private val onItemClick: (IncidentTypePre) -> Unit,
    private val items: List<IncidentTypePre>,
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
            val incidentTypePre = items[index]
            composer.startReplaceGroup(140606544)
            // A type with no name gets an empty label.
            val incidentText = incidentTypePre.name ?: ""
            val allIncidentTypes = incidentTypes
            // Reading formsState.value during composition subscribes this item to it. Selecting a
            // different form therefore recomposes the chip with the new category.
            val category = formsState.value?.formType ?: FormCategory.UNCLASSIFIED
            composer.startReplaceGroup(143088953)
            val invalid =
                composer.changed(onItemClick) or
                    // The type is compared by equality, so an equal but newly created instance
                    // keeps the old handler.
                    composer.changed(incidentTypePre) or
                    composer.changed(onAction)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = SelectIdAction(onItemClick, incidentTypePre, onAction)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            CategoryChip(incidentText, category, onClick as () -> Unit, composer, 0)
            composer.endReplaceGroup()
        }
    }
}
