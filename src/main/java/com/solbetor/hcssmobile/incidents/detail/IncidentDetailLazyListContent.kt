/*
 * Fills a lazy list with one row per element of items, and gives each row's composable content the
 * same item list, the expanded-items state, the list state and the context.
 */
package com.solbetor.hcssmobile.incidents.detail

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class IncidentDetailLazyListContent(
    private val items: List<Any?>,
    private val expandedItems: SnapshotStateList<Any?>,
    private val listState: MutableState<Any>,
    private val context: Context,
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        // Passing null as the key makes the lazy list key rows by their index, so saved row state
        // follows position rather than item identity when items are reordered.
        listScope.items(
            items.size,
            null,
            AttachmentComposables.ListItemNullFunction(AttachmentComposables.NullResultFunction.NoOp, items),
            androidx.compose.runtime.internal.composableLambdaInstance(
                -632812321,
                true,
                AttachmentComposables.AttachmentRowContent(items, expandedItems, listState, context)
            )
        )
    }
}
