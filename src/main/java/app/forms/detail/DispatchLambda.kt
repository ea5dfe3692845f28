package app.forms.detail

import P0.L7_2
import m1.L_2
import m1.M_2
import o1.d_2

/** One-argument function whose body is chosen by [kind]. */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            // Value must be an Int index into the list in second; an out-of-range index throws.
            // The result is always null.
            0 -> {
                // Content type of the list entry at the given index.
                val index = (value as Number).toInt()
                val entry = (second as ArrayList<*>)[index]
                return (first as ConstantNullFunction).invoke(entry)
            }
            else -> {
                // Any other kind draws: value must be the draw scope, and the call returns Unit.
                val drawScope = value as d_2
                val color = (second as L7_2.a).a()
                M_2.a(drawScope, first as L_2, color)
                return Unit
            }
        }
    }
}
