/*
 * Runs one of four deferred actions chosen by kind. Each action casts target and upvar to the
 * types that branch needs, so a mismatched pair fails with a ClassCastException when run. Kind 0
 * pads a ViewReactionsView and then calls back. Kinds 1 and 2 pass both values to static helpers.
 */
package app.chat.reactions

import M.l_2
import android.app.Activity
import android.content.Intent
import android.view.View
import io.getstream.chat.android.ui.feature.messages.list.reactions.view.internal.ViewReactionsView
import sdk.pendo.io.a8.e_2
import sdk.pendo.io.g9.c_2
import y.f_2
import y.n_2

/**
 * Runnable whose [kind] selects the deferred work to run on [target] and [upvar].
 */
class DeferredAction(
    val kind: Int,
    val target: Any,
    val upvar: Any,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val view = target as ViewReactionsView
                val commitCallback = upvar as Function0<*>
                val style = view.reactionsViewStyle
                val horizontalPadding = style.h
                val verticalPadding = style.r
                // Left and right share one style value, and top and bottom share the other. The
                // callback runs only after the padding is set.
                view.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding,
                )
                commitCallback()
            }
            1 -> e_2.k(target as e_2, upvar as View)
            2 -> c_2.c(target as Activity, upvar as Intent)
            else -> {
                val controller = target as n_2
                val sessionId = controller.A()
                l_2.f(j2.b_2.a(f_2(controller, sessionId)), upvar as j2.b_2.a_2<Any?>)
            }
        }
    }
}
