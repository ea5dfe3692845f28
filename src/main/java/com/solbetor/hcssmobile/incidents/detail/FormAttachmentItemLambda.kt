/*
 * Composes one row of a lazy list of recorded forms. For the given index it takes that form from
 * items and renders it with SwipeableFormItem, passing the click, long-click and editable settings
 * through unchanged. First it folds the scope and index change checks into the dirty flags. The
 * row is skipped only when those flags match and the composer reports that it is skipping.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.incident.IncidentRelation

class FormAttachmentItemLambda(
    private val items: List<IncidentRelation.RecordedFormWithForm>,
    private val onClick: (IncidentRelation.RecordedFormWithForm) -> Unit,
    private val onLongClick: (IncidentRelation.RecordedFormWithForm) -> Unit,
    private val editable: Boolean,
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
            // index must lie within items, or this lookup throws.
            val item = items[index]
            composer.startReplaceGroup(121838088)
            // The item is rendered inside a replace group with a fixed key.
            SwipeableFormItem(item, onClick, onLongClick, editable, null, composer, 0)
            composer.endReplaceGroup()
        }
    }
}
