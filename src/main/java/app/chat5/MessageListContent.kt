/*
 * Hands one list item state to Ue.d_2.f with a content lambda wrapping MessageListItemContent, so
 * both view models reach every item.
 */
package app.chat5

internal class MessageListContent(
    private val screenViewModel: af.b_2,
    private val listViewModel: af.e_2
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val messageListItemState = p1 as tg.m
        val composer = p2 as T0.k_2
        var changed = (p3 as Number).toInt()
        // Bits in mask 6 are set from the state only when the caller left them zero: 4 if the
        // composer check returns true, else 2. The body is skipped when changed masked by 0x13
        // equals 18 and composer.s() is true.
        if ((changed and 6) == 0) {
            changed = changed or (if (if ((changed and 8) == 0) composer.H(messageListItemState) else composer.k(messageListItemState)) 4 else 2)
        }
        if ((changed and 0x13) == 18 && composer.s()) {
            composer.v()
        } else {
            Ue.d_2.f(messageListItemState, null, null, null, null, null, null, null, null, null, null,
                b1.b_2.c(-1799483770, MessageListItemContent(screenViewModel, listViewModel), composer), null, null, null, composer, changed and 0xe, 48, 30718)
        }
        return Unit
    }
}
