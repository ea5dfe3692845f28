/*
 * Hands itemContent and items to optionsMenu, except when changed has the 16 bit set and the 1 bit
 * clear and composer.s() returns true.
 */
package app.chat.ui3

import T0.Composer

class MuteListContent(
    val itemContent: (ChannelStateProvider) -> Unit,
    val items: List<ChannelStateProvider>,
) : Function3<v0.u_2, Composer, Int, Unit> {

    override fun invoke(scope: v0.u_2, composer: Composer, changed: Int) {
        if ((changed and 17) == 16 && composer.s()) {
            composer.v()
        } else {
            optionsMenu(0, composer, itemContent, items)
        }
        return Unit
    }
}
