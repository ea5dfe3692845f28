/*
 * Dialog button handler that, for whichever button it is attached to, has the dialog's navigate
 * fragment update its category selection with the dialog's category name and true.
 */
package app.inspections.ui

import android.content.DialogInterface
import com.solbetor.hcssmobile.inspections.detail.NavigateInspectionConfirmationDialog

class ConfirmationClickListener(
    val dialog: NavigateInspectionConfirmationDialog
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        this.dialog.navigateFragment.updateCategorySelection(this.dialog.categoryName ?: "", true)
    }

}
