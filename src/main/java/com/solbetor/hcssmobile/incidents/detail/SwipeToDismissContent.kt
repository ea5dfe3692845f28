/*
 * Draws one attachment as a full-width outlined card. Its click runs a handler built from
 * onDismiss and the attachment, and it carries item semantics. The card body is
 * AttachmentCardContent, and enabled decides whether the card accepts clicks. It is a RowScope
 * extension, so it must be called inside a row.
 */
package com.solbetor.hcssmobile.incidents.detail

import accessibility.ItemSemantics
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.incident.IncidentRelation

class SwipeToDismissContent(
    private val onDismiss: (Long) -> Unit,
    private val attachment: IncidentRelation.RecordedFormWithForm,
    private val modifier: Modifier,
    private val enabled: Boolean
) {
    @Composable
    operator fun RowScope.invoke() {
        // Keyed on onDismiss and attachment, so the click handler is rebuilt only when one of them
        // changes.
        val anonfun1 = remember(onDismiss, attachment) { AttachmentClickAction(onDismiss, attachment) }
        // The caller's modifier comes first, with fillMaxWidth and a per-attachment remembered
        // semantics object chained after it. The enabled and disabled states both use onPrimary
        // for the container and onSurface for the content, so disabling the card leaves its
        // colours unchanged.
        OutlinedCard(
            onClick = anonfun1,
            modifier = modifier.fillMaxWidth().semantics(
                false,
                remember(attachment) { ItemSemantics(attachment, 2) }
            ),
            enabled = enabled,
            colors = CardDefaults.outlinedCardColors(
                MaterialTheme.colorScheme.onPrimary,
                MaterialTheme.colorScheme.onSurface,
                MaterialTheme.colorScheme.onPrimary,
                MaterialTheme.colorScheme.onSurface
            )
        ) {
            // with supplies the card's ColumnScope as the receiver that AttachmentCardContent's
            // invoke needs.
            with(AttachmentCardContent(attachment)) { invoke() }
        }
    }
}
