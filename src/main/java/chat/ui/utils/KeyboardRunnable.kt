/*
 * Runnable whose action depends on kind. Kind 0 asks the input method manager to show the keyboard
 * for the EditText target; any other kind calls update on a SurfaceProvider.
 */
package chat.ui.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.holder.SurfaceProvider

class KeyboardRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // For kind 0 the target must be an EditText, or the cast throws.
                val s = target as EditText
                val imeManager = s.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imeManager.showSoftInput(s, InputMethodManager.SHOW_IMPLICIT)
            }
            else -> (target as SurfaceProvider).update()
        }
    }
}
