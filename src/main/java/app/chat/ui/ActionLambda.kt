package app.chat.ui

import app.chat.actions.ActionHandler
import app.chat.compose.attachments.ImageItem
import java.io.Serializable

// kind 0 runs the action on an item; any other kind creates the H0.c1_2 state.
class ActionLambda(val kind: Int, val holder: Serializable, val argument: Any?) :
    () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // Casts are unchecked: kind 0 needs an ActionHandler holder and an ImageItem argument, or
        // a ClassCastException is thrown.
        when (kind) {
            0 -> {
                (holder as ActionHandler).invoke(argument as ImageItem)
                return Unit
            }
            else -> return H0.c1_2(holder as H0.d1_2, argument as Function1<Any?, Any?>)
        }
    }
}
