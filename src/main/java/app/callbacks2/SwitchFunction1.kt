/*
 * A function object whose id chooses its behaviour. Id 0 returns a nullable set's size, or 0 for
 * null, and id 2 returns a new empty list. Id 3 returns Unit without acting. Any id other than 0
 * to 3 sets the argument's semantics test tag to "search_button".
 */
package app.callbacks2

import androidx.compose.ui.semantics.testTag

class SwitchFunction1(@JvmField val id: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        val unit = Unit
        when (id) {
            0 -> {
                val category = obj as Set<*>?
                return category?.size ?: 0
            }

            1 -> {
                val navArgument = obj as t3.h_2
                val type = t3.M_2.b
                val navArgumentBuilder = navArgument
                navArgumentBuilder.a.a = type as t3.M_2<Any?>
                return unit
            }

            2 -> {
                return ArrayList<Any?>()
            }

            3 -> {
                return unit
            }

            else -> {
                val searchAction = obj as K1.E_2
                (searchAction).testTag = "search_button"
                return unit
            }
        }
    }
}
