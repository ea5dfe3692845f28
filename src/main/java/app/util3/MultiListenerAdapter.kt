/*
 * Implements several listener interfaces on one object, and each method casts target to the type
 * it serves, so an instance works only for the interfaces that match its target.
 */
package app.util3

import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.messages.list.MessageListView
import sdk.pendo.io.actions.PendoCommand
import sdk.pendo.io.actions.handlers.PendoGlobalCommandHandler
import F.U_2
import I.s0_2

class MultiListenerAdapter(val target: Any) :
    s0_2.a_2,
    MessageListView.x_2,
    i.b_2,
    sdk.pendo.io.d6.e_2,
    MessageListView.R_2
{
    override fun a(input: Any?) {
        if (input as Boolean) {
            val activity = target as MeetingDetailActivity
            val uri = activity.pendingPhotoUri
            // The pending URI is cleared after it is attached, so a later true result does not add
            // it again.
            if (uri != null) {
                activity.addAttachments(F8.c_2.j(uri), true)
                activity.pendingPhotoUri = null
            }
        }
    }

    override fun accept(command: Any?) {
        PendoGlobalCommandHandler.e(
            target as PendoGlobalCommandHandler, command as PendoCommand
        )
    }

    override fun b() {
        val helper = target as sh.d_2
        val position = Li.p_2.o(helper.a())
        helper.a.p0(position)
    }

    override fun c(reader: s0_2) {
        val image = target as H.p_2
        try {
            val it = reader.a()
            // A null image and an IllegalStateException are both reported through image.d as a U_2
            // error, but only when image.a is non-null; otherwise nothing is reported.
            if (it != null) {
                image.b(it)
            } else {
                image.a?.let {
                    image.d(
                        H.g_2(
                            it.a, U_2("Failed to acquire latest image", null)
                        )
                    )
                }
            }
        } catch (exception: IllegalStateException) {
            image.a?.let {
                image.d(
                    H.g_2(
                        it.a,
                        U_2(
                            "Failed to acquire latest image", exception
                        )
                    )
                )
            }
        }
    }

    override fun d(message: Message, reactionType: String) {
        val handler = target as Rh.w_2
        // Wraps the message and reaction type in a Rh.w_2.b_2.k_2 and passes it to the handler's
        // g.
        handler.g(Rh.w_2.b_2.k_2(message, reactionType))
    }
}
