/*
 * Dispatches a click by choiceType to one action: scroll the history calendar back a week, add a
 * pay class, detach a note phrase, or, for any other value, open a color picker for a photo
 * detail. Each branch casts programmatic to the type its action needs, so a mismatch throws
 * ClassCastException. The picker branch also records the dialog on the holder's adapter so only
 * one picker stays open.
 */
package app.history.calendar

import android.graphics.Color
import android.view.View
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.dialogs.NoteIndexDialog
import com.solbetor.hcssmobile.history.HistoryActivity
import com.solbetor.hcssmobile.ixnotia.PayClassDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.kizitonwose.calendarview.CalendarView
import photo.detail.ColorChangedListener
import photo.detail.PhotoDetailViewHolder

class HistoryControlClickListener(private val programmatic: Any, private val choiceType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (choiceType) {
            CALENDAR_PREVIOUS -> {
                val activity = programmatic as HistoryActivity
                // Steps back seven days from the first visible day, so a week shown from a Monday
                // scrolls to the Monday before; if no day is visible, nothing happens.
                activity.mBinding.calendarView.findFirstVisibleDay()?.date?.let {
                    activity.mBinding.calendarView.smoothScrollToDate(it.minusDays(7))
                }
            }
            PAY_CLASS_SELECT -> {
                val holder = programmatic as PayClassDialog.RateViewHolder
                holder.addPayClass()
            }
            NOTE_PHRASE_DETATCH -> {
                val holder = programmatic as NoteIndexDialog.PhraseViewHolder
                holder.detachPhrase()
            }
            // Any other type opens the color picker for a photo detail
            else -> {
                val holder = programmatic as PhotoDetailViewHolder
                val b = ColorPickerDialog.newBuilder()
                b.setDialogTitle(R.string.cpv_default_title)
                b.setDialogType(1)
                b.setPresets(ColorPickerDialog.MATERIAL_COLORS)

                b.setColor(Color.BLACK)
                b.setShowAlphaSlider(false)
                b.setAllowPresets(true)
                b.setAllowCustom(true)
                b.setShowColorShades(true)
                b.setColorShape(1)

                // Overrides the earlier black default, so the picker opens on the holder's current
                // paint color.
                b.setColor(holder.paintView.mColor)

                // The dialog's arguments copy the builder's settings, and its id is always 0.
                val v = b.create()
                v.setColorPickerDialogListener(ColorChangedListener(holder))
                v.show(holder.fragmentManager, "Color Picker")
                // Any earlier picker held by the adapter is dismissed before it is replaced. The
                // adapter then keeps only the newest dialog.
                holder.adapter.colorPickerDialog?.dismiss()
                holder.adapter.colorPickerDialog = v
            }
        }
    }

    companion object {
        const val CALENDAR_PREVIOUS = 0
        const val PAY_CLASS_SELECT = 1
        const val NOTE_PHRASE_DETATCH = 2
    }
}
