/*
 * Long-click listener that invokes the lambda and then always returns true, consuming the event.
 */
package app.clicks2

import android.view.View

class HeaderLongClickListener(
    private val listener: () -> Unit,
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean = listener.let {
        it.invoke().let { true }
    }
}
