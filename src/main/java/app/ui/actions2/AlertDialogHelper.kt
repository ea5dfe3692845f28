/*
 * Shows an alert dialog with the stored title and message and one OK button, whose clicks go to a
 * DialogClickHandler built with 0.
 */
package app.ui.actions2

import android.view.View
import androidx.appcompat.app.AlertDialog
import request.RequestScope

class AlertDialogHelper(val host: ApiResponse, val view: View, val
title: String, val message: String) {
    fun showAlert(scope: RequestScope, list: List<*>?) {
        AlertDialog.Builder(view.context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, DialogClickHandler(0))
                .show()
    }
}
