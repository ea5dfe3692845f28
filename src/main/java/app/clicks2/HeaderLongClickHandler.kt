/*
 * Long-click listener that runs the lambda and always consumes the event.
 */
package app.clicks2

import android.view.View

class HeaderLongClickHandler(private val listener: () -> Unit) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        listener()
        return true
    }
}
