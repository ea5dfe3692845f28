/*
 * Lays out grouped items in a lazy list: a leading spacer, then for each map entry a SectionHeader
 * item with the key and one item per element of its list, then a trailing spacer. Entries appear
 * in the map's iteration order, and an empty list still gets its header.
 */
package com.solbetor.hcssmobile.incidents.detail

import composables.SectionHeader
import listitems.ContentTypeLambda

class IncidentSectionsLazyColumnContent (
    private val previewMode: Map<String, List<*>>,
    private val forms: Function1<*, *>,
    private val onChangeListener: Function1<*, *>,
    private val onAttachClick: Boolean
): (w0.A_2) -> Unit {

    override fun invoke(LazyColumn: w0.A_2) {
        val map = previewMode
        LazyColumn.c(null, null, CreateTopicChannel.spacerItemContent)
        map.forEach { (key, value) ->
            LazyColumn.c(null, null, b1.a_2(true, -1939516744, SectionHeader(key, 1)))
            val onAttachClick1 = onAttachClick
            LazyColumn.e(
                value.size,
                RecordedNearMissWrapper(1, ChatBottomSheetAction(1), value),
                ContentTypeLambda(2, EmployeeInsertFactory.attachmentContentType, value),
                b1.a_2(true, -632812321, FormAttachmentItemLambda(value, forms, onChangeListener, onAttachClick1))
            )
        }
        LazyColumn.c(null, null, CreateTopicChannel.spacerItemContentTwo)
    }
}
