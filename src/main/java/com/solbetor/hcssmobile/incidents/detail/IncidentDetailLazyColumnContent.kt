/*
 * Fills a lazy list with one of two item sets, chosen by whether the summary state holds a value.
 * When it is null, items come from the state list, keyed through IncidentItemKeyLambda and drawn
 * by PendingFormItemContent. Otherwise items come from the summary's forms and are drawn by
 * IncidentItemContentLambda. Both paths hand the summary state and both callbacks to their item
 * content.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.runtime.MutableState

class IncidentDetailLazyColumnContent(
    private val this_IncidentDetailContent: MutableState<FormSummary?>,
    private val listState: () -> Unit,
    private val viewModel: Function1<*, *>,
    private val state: List<*>
) : (w0.A_2) -> Unit {
    override fun invoke(LazyColumn: w0.A_2) {
        val previewItems = IncidentDetailLists.items
        val attachments2 = state
        val details = this_IncidentDetailContent.value
        if (details == null) {
            LazyColumn.e(
                attachments2.size,
                null,
                IncidentItemKeyLambda(NullResultLambda.instance, attachments2),
                b1.a_2(true, -632812321, PendingFormItemContent(this_IncidentDetailContent, listState, viewModel, attachments2))
            )
        } else {
            // The summary is read again; a missing form list shows no items.
            val attachments = this_IncidentDetailContent.value?.forms ?: emptyList<Any?>()
            LazyColumn.e(
                attachments.size,
                null,
                RecordedNearMissWrapper(0, EmployeeInsertFactory.formContentType, attachments),
                b1.a_2(true, -632812321, IncidentItemContentLambda(this_IncidentDetailContent, listState, viewModel, attachments))
            )
        }
    }
}
