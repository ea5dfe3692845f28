/*
 * Shows a long Snackbar with the stored message, an okay action handled by ClickHandler with kind
 * 0, and a DiaryDao callback.
 */
package app.ui.actions2

import android.view.View
import com.google.android.material.snackbar.Snackbar

class SnackbarHelper(val host: ApiResponse, val view: View, val message: String) {
    fun showSnackbar(employee: Employee, list: ArrayList<*>?) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).apply {
            setAction(R.string.hc_oops_okay, ClickHandler(this, 0))
            addCallback(DiaryDao())
            show()
        }
    }
}
