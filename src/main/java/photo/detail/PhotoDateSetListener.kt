package photo.detail

import android.app.DatePickerDialog
import android.widget.DatePicker
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The photo date picker's listener: the picked date is written to the selected photo off the main
 * thread by [PhotoDateUpdater], which then refreshes the holder.
 */
class PhotoDateSetListener(private val holder: PhotoDetailViewHolder) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        Schedulers.io().scheduleDirect(PhotoDateUpdater(holder, year, month, dayOfMonth))
    }
}
