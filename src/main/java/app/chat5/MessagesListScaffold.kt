/*
 * Lays out the message list inside the given padding. It reads the list state from listViewModel
 * and picks one of two values from We.j_2.a. It then builds a modifier chain tagged "MessagesList"
 * and caches five callbacks that each capture only listViewModel. Finally it passes all of these,
 * with MessageListContent as the item content, to Ue.n_2.c.
 */
package app.chat5

import events.ListModelEvent
import handlers.ListEventHandler
import handlers.ListStateHandler
import triggers.ListModelTrigger

internal class MessagesListScaffold(
    private val screenViewModel: af.b_2,
    private val listViewModel: af.e_2
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val paddingValues = p1 as v0.S_2
        val composer = p2 as T0.k_2
        val changed = (p3 as Number).toInt()
        // Uses the same skip test as the item lambdas folded into one expression. Changed itself
        // is never updated, and the final call passes fixed flags instead.
        if (((if ((changed and 6) == 0) changed or (if (composer.H(paddingValues)) 4 else 2) else changed) and 0x13) == 18 && composer.s()) {
            composer.v()
        } else {
            val messageListState = listViewModel.f()
            val marker = messageListState.h
            composer.e(1599581012)
            val layoutSpec = Ue.L_2.g
            val defaultListState = We.j_2.a(0, 0, layoutSpec, composer, 0)
            // defaultListState is always computed, so We.j_2.a runs twice whenever
            // messageListState.h is non-null. The second call differs only in its last argument, 3
            // instead of 0.
            val listState = if (marker != null) We.j_2.a(0, 0, layoutSpec, composer, 3) else defaultListState
            composer.F()
            // The chain is applied in this order: tag "MessagesList", i_2.c with 1.0f, a_2.b with
            // field g of the value read by composer.K together with m1.Q_2.a, and paddingValues
            // last.
            val modifier = androidx.compose.foundation.layout.g_2.e(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.i_2.c(androidx.compose.ui.platform.d_2.a(androidx.compose.ui.d_2.a_2.a,
                "MessagesList"), 1.0f), (composer.K(Ve.e_2.a_6) as Ve.i_2).g, m1.Q_2.a), paddingValues)
            composer.I(1169289067)
            val listChanged = composer.k(listViewModel)
            var listEvent = composer.f()
            val empty = T0.k_2.a_2.a
            // All five blocks depend on listViewModel alone, so they are rebuilt together when it
            // changes and reused otherwise. The sentinel marks a slot with nothing stored.
            if (listChanged || listEvent === empty) {
                listEvent = ListModelEvent(listViewModel, 2)
                composer.A(listEvent)
            }
            val onListEvent = listEvent as () -> Unit
            composer.z()
            composer.I(1169291793)
            val listChanged2 = composer.k(listViewModel)
            var listAction = composer.f()
            if (listChanged2 || listAction === empty) {
                listAction = ListModelAction(listViewModel, 1)
                composer.A(listAction)
            }
            val onListAction = listAction as (Any?) -> Unit
            composer.z()
            composer.I(1169294414)
            val listChanged3 = composer.k(listViewModel)
            var listTrigger = composer.f()
            if (listChanged3 || listTrigger === empty) {
                listTrigger = ListModelTrigger(listViewModel, 1)
                composer.A(listTrigger)
            }
            val onListTrigger = listTrigger as () -> Unit
            composer.z()
            composer.I(1169297133)
            val listChanged4 = composer.k(listViewModel)
            var eventHandler = composer.f()
            if (listChanged4 || eventHandler === empty) {
                eventHandler = ListEventHandler(listViewModel, 3)
                composer.A(eventHandler)
            }
            val onEventHandler = eventHandler as (Any?) -> Unit
            composer.z()
            composer.I(1169299579)
            val listChanged5 = composer.k(listViewModel)
            var stateHandler = composer.f()
            if (listChanged5 || stateHandler === empty) {
                stateHandler = ListStateHandler(listViewModel, 2)
                composer.A(stateHandler)
            }
            val onStateHandler = stateHandler as (Any?) -> Unit
            composer.z()
            // MessageListContent also captures screenViewModel, which none of the five cached
            // callbacks do.
            val itemContent = b1.b_2.c(2102477200, MessageListContent(screenViewModel, listViewModel), composer)
            // onListEvent and onListTrigger take no argument, while the other three take one.
            // Their positions in this call decide which slot each fills.
            Ue.n_2.c(messageListState, null, modifier, null, listState, onListEvent, onListAction, onListTrigger, null, null, null, null, null, null, onEventHandler, onStateHandler, null, null,
                null, null, itemContent, composer, 32776, 0, 6)
        }
        return Unit
    }
}
