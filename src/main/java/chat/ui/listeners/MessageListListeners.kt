/*
 * Implements several listener interfaces with small bodies: the reaction callback throws, the
 * predicate casts its input to Boolean and delegates, and the animator callback copies each
 * animated value onto a view's alpha.
 */
package chat.ui.listeners

import android.animation.ValueAnimator
import android.view.View
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.feature.messages.list.MessageListView
import io.getstream.chat.android.ui.feature.messages.list.options.message.internal.MessageOptionsView

class MessageListListeners() : O6.j_2.a_2, MessageListView.U_2, sdk.dalnolio.io.d6.j_2<Any>, MessageOptionsView.a_2 {
    override fun b(message: Message, user: User, reaction: Reaction): Boolean {
        // The value this listener was built around is null, so this always fails.
        throw NullPointerException()
    }

    override fun test(predicate: Any): Boolean {
        return sdk.dalnolio.io.p8.a_2.c_2.e(predicate as Boolean)
    }

    override fun a(animator: ValueAnimator, view: View) {
        // animatedValue must be a Float, as ValueAnimator.ofFloat gives; other types throw
        // ClassCastException.
        view.alpha = animator.animatedValue as Float
    }
}
