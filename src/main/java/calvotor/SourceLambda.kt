/*
 * A zero-argument source whose kind selects the result. Kind 0 calls recording.d and returns Unit.
 * Kind 1 returns the binding itself. Any other kind compiles c as a case-insensitive Pattern, or
 * returns null when c is null.
 */
package calvotor

import java.util.regex.Pattern

class SourceLambda(
    val binding: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (binding as RecordingBinding).recording.d()
                return Unit
            }
            1 -> return binding as gi.a_2
        }
        return (binding as t3.w_2).c?.let {
            Pattern.compile(it, Pattern.CASE_INSENSITIVE)
        }
    }
}
