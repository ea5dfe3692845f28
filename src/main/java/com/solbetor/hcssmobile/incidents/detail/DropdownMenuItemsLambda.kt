/*
 * Emits one item per entry in DropdownOptions.options. Each item pairs a text lambda for the
 * option with a click handler that is reused across passes until onSelected or the option changes.
 */
package com.solbetor.hcssmobile.incidents.detail

class DropdownMenuItemsLambda(
    @JvmField val expanded: T0.s0_2<Boolean>,
    @JvmField val onSelected: Function1<String, Unit>
) : Function3<v0.u_2, T0.k_2, Int, Unit> {

    override fun invoke(columnScope: v0.u_2, composer: T0.k_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.v()
        } else {
            // An empty options list emits no items.
            for (option in DropdownOptions.options) {
                val text = b1.b_2.c(1208471008, DropdownOptionTextLambda(option), composer)
                composer.I(662366994)
                val onSelected = this.onSelected
                // The non-short-circuit or evaluates both composer.H calls on every pass.
                val invalid = composer.H(onSelected) or composer.H(option)
                var remembered = composer.f()
                // Recreate the click handler only when its inputs change.
                if (invalid || remembered == T0.k_2.a_2.a) {
                    remembered = DropdownOptionClickLambda(expanded, onSelected, option)
                    composer.A(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as Function0<Unit>
                // composer.I before and composer.z after run once per option on either branch.
                composer.z()
                P0.z_2.b(text, onClick, null, null, null, false, null, null, null, composer, 6, 508)
            }
        }
    }
}
