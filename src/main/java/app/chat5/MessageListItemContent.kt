package app.chat5

import bindings.ModelPairBinding
import callbacks.ListModelCallback
import callbacks.SharedModelCallback
import handlers.ItemActionHandler
import handlers.ItemClickHandler
import listeners.ViewModelListener

internal class MessageListItemContent(
    private val screenViewModel: af.b_2,
    private val listViewModel: af.e_2
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val messageItemState = p1 as tg.l_2
        val composer = p2 as T0.k_2
        var changed = (p3 as Number).toInt()
        // Example: changed = 0 has no bits in mask 6, so it becomes 4 when composer.H returns true
        // and 2 otherwise; composer.k is used instead when bit 8 is set. Changed = 0x12 already
        // has bit 2 and is kept as it is.
        if ((changed and 6) == 0) {
            changed = changed or (if (if ((changed and 8) == 0) composer.H(messageItemState) else composer.k(messageItemState)) 4 else 2)
        }
        // For 0x12, masking by 0x13 gives 18, so with composer.s() true only composer.v() runs and
        // no callbacks are built. For 4, the mask gives 0 and the full body runs.
        if ((changed and 0x13) == 18 && composer.s()) {
            composer.v()
        } else {
            composer.I(-1504134425)
            val listChanged = composer.k(listViewModel)
            var itemClickHandler = composer.f()
            val empty = T0.k_2.a_2.a
            // A new handler is made when listViewModel changed, or when the stored value is the
            // sentinel T0.k_2.a_2.a, meaning nothing is stored yet. Otherwise the stored instance
            // is reused.
            if (listChanged || itemClickHandler === empty) {
                itemClickHandler = ItemClickHandler(listViewModel, 2)
                composer.A(itemClickHandler)
            }
            val onItemClick = itemClickHandler as (Any?) -> Unit
            composer.z()
            composer.I(-1504131607)
            val listChanged2 = composer.k(listViewModel)
            var itemActionHandler = composer.f()
            if (listChanged2 || itemActionHandler === empty) {
                itemActionHandler = ItemActionHandler(listViewModel, 1)
                composer.A(itemActionHandler)
            }
            val onItemAction = itemActionHandler as (Any?) -> Unit
            composer.z()
            composer.I(-1504128632)
            // This callback captures both view models, so a change in either one rebuilds it. The
            // non-short-circuit or makes both k calls run every time.
            val bothChanged = composer.k(screenViewModel) or composer.k(listViewModel)
            var sharedCallback = composer.f()
            if (bothChanged || sharedCallback === empty) {
                sharedCallback = SharedModelCallback(1, screenViewModel, listViewModel)
                composer.A(sharedCallback)
            }
            val onShared = sharedCallback as (Any?) -> Unit
            composer.z()
            composer.I(-1504119764)
            val listChanged3 = composer.k(listViewModel)
            var viewModelListener = composer.f()
            if (listChanged3 || viewModelListener === empty) {
                viewModelListener = ViewModelListener(listViewModel, 1)
                composer.A(viewModelListener)
            }
            val onListen = viewModelListener as (Any?) -> Unit
            composer.z()
            composer.I(-1504116409)
            val listChanged4 = composer.k(listViewModel)
            var listCallback = composer.f()
            if (listChanged4 || listCallback === empty) {
                listCallback = ListModelCallback(listViewModel, 1)
                composer.A(listCallback)
            }
            val onListCallback = listCallback as (Any?) -> Unit
            composer.z()
            composer.I(-1504104331)
            // Same rule as the shared callback, with the two view models checked in the opposite
            // order.
            val bothChanged2 = composer.k(listViewModel) or composer.k(screenViewModel)
            var pairBinding = composer.f()
            if (bothChanged2 || pairBinding === empty) {
                pairBinding = ModelPairBinding(1, listViewModel, screenViewModel)
                composer.A(pairBinding)
            }
            val onPairBinding = pairBinding as (Any?) -> Unit
            composer.z()
            // Only the state bits of changed (mask 0xe) are passed on, merged with the fixed
            // 0x6000008; the null slots and the trailing numbers stay constant.
            Ue.g_2.h(messageItemState, onItemClick, null, onItemAction, onShared, onListen, onListCallback, onPairBinding,
                b1.b_2.c(1883652560, MessageItemBody(messageItemState), composer), null, null, null,
                null, composer, 0x6000008 or (changed and 0xe), 0, 7684)
        }
        return Unit
    }
}
