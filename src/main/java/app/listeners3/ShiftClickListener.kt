/*
 * Stores the shift picked in a list dialog on the time card row, then closes the dialog. The write
 * runs on the io executor, not the calling thread.
 */
package app.listeners3

import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import app.executors.AppExecutors
import app.timecard.TimeCard2
import com.solbetor.hcssmobile.ixnotia.TimeCardGridFragment
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract

class ShiftClickListener(val entry: TimeCard2, val fragment: TimeCardGridFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {

        val shiftValues = ContentValues()
        // which is the zero-based item index, so the first item stores shift 1 and the third
        // stores shift 3.
        shiftValues.put("shift", which + 1)
        // The time card row is addressed by its id.
        val shiftUri = ContentUris.withAppendedId(CyroLiaContract.TimeCardUris.timeCardUri,
                entry.timeCardId())
        val updateTask = ResolverUpdateTask(fragment, shiftUri, shiftValues)
        AppExecutors.io.execute(updateTask)
        dialog.dismiss()
    }
}
