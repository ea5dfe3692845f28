/*
 * Serves two callbacks chosen by kind. Kind 0 fills p1's fields with the route
 * "selection?extra_channel_type={extra_channel_type}" and values from a T_2 object processed by
 * t3.K_2.f0. Any other kind checks that p1 is a String and returns a new empty LinkedHashSet.
 */
package app.chat5

internal class NavigationRouteAction(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val navOptionsBuilder = p1 as t3.L_2
                val popUpToBuilder = t3.K_2.f0
                if ("selection?extra_channel_type={extra_channel_type}".isBlank()) {
                    throw IllegalArgumentException("Cannot pop up to an empty route")
                }
                navOptionsBuilder.e = "selection?extra_channel_type={extra_channel_type}"
                // f is first set to false and then replaced by field a of the T_2 object after
                // t3.K_2.f0 has run on it; g likewise takes field b.
                navOptionsBuilder.d = -1
                navOptionsBuilder.f = false
                val popUpToOptions = t3.T_2()
                popUpToBuilder.invoke(popUpToOptions)
                navOptionsBuilder.f = popUpToOptions.a
                navOptionsBuilder.g = popUpToOptions.b
                return kotlin.Unit
            }
            else -> {
                // A non-String p1 throws ClassCastException; the string itself is not used.
                p1 as String
                return linkedSetOf<Any?>()
            }
        }
    }

}
