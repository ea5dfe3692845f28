/*
 * Fills a lazy list with attachment rows, one item per group of five, each drawn by
 * AttachmentListContent.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.model3.IncidentAttachment

class LazyListBuilder(
    val items: List<IncidentAttachment>,
    val state: d1.n_2,
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {

        // Attachments are shown in rows of five
        val chunks = items.chunked(5)
        // The item count equals the chunk count, so 12 attachments give 3 items holding 5, 5 and
        // 2.
        scope.items(
            chunks.size, key = null,
            contentType = AttachmentItemLambda(NullResultLambda, chunks),
            itemContent = b1.a_2(
                true, -632812321, AttachmentListContent(chunks, state, firstState, secondState)
            )
        )
    }
}
