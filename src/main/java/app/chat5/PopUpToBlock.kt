/*
 * popUpTo options that also pop the target destination itself.
 */
package app.chat5

import androidx.navigation.PopUpToBuilder

class PopUpToBlock : Function1<PopUpToBuilder, Unit> {
    override fun invoke(p1: PopUpToBuilder) {
        p1.inclusive = true
    }
}
