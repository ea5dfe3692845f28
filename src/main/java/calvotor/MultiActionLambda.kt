/*
 * A callback whose kind selects the action. Kind 0 passes an attachment list to the recording's b.
 * Kind 1 invokes the composer's X0 if it is set. Any other kind returns true when the map m has no
 * entry for the destination's u0.
 */
package calvotor

import io.getstream.chat.android.models.Attachment

class MultiActionLambda(
    val binding: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val attachments = value as List<Attachment>
                val recordBinding = binding as RecordingBinding
                recordBinding.recording.b(attachments)
                return Unit
            }

            1 -> {
                val event = value as l1.c_2
                val offset = event.a
                val composer = binding as q0.C_2
                composer.X0?.invoke()
                return Unit
            }

            else -> {
                val destination = value as t3.z_2
                return !(binding as t3.l_2).m.containsKey(destination.u0)
            }
        }
    }
}
