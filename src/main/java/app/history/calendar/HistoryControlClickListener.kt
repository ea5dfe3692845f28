package app.history.calendar

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.dialogs.NoteIndexDialog
import com.solbetor.hcssmobile.history.HistoryActivity
import com.solbetor.hcssmobile.ixnotia.PayClassDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.kizitonwose.calendarview.CalendarView
import photo.detail.ColorChangedListener
import photo.detail.PhotoDetailViewHolder

/**
 * choiceType picks what programmatic is cast to. A mismatch throws ClassCastException on click.
 */
class HistoryControlClickListener(private val programmatic: Any, private val choiceType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (choiceType) {
            CALENDAR_PREVIOUS -> {
                val activity = programmatic as HistoryActivity
                // If y0 or its date is null, the click does nothing. Otherwise the calendar steps
                // back seven days.
                activity.binding.calendarView.findFirstVisibleDay()?.date?.let {
                    activity.binding.calendarView.smoothScrollToDate(it.minusDays(7))
                }
            }
            PAY_CLASS_SELECT -> {
                val holder = programmatic as PayClassDialog.PayClassViewHolder
                holder.onPayClassClicked()
            }
            NOTE_PHRASE_DETATCH -> {
                val holder = programmatic as NoteIndexDialog.PhraseViewHolder
                holder.detachPhrase()
            }
            // Any other type opens the color picker for a photo detail
            else -> {
                val holder = programmatic as PhotoDetailViewHolder
                val b = ColorPickerDialog.Builder()
                b.a = R.string.cp_default_title
                b.b = 1
                b.c = ColorPickerDialog.MATERIAL_COLORS

                // Black is only a default. It is overwritten below with the paint view's current
                // colour.
                b.d = Color.BLACK
                b.e = false
                b.f = true
                b.g = true
                b.h = true
                b.i = 1

                b.d = holder.paintView.mColor

                val v = ColorPickerDialog()
                val bundle = Bundle()
                // These arguments copy the builder fields, and id is always 0.
                bundle.putInt("id", 0)
                bundle.putInt("dialogType", b.b)
                bundle.putInt("color", b.d)
                bundle.putIntArray("presets", b.c)
                bundle.putBoolean("alpha", b.e)
                bundle.putBoolean("allowCustom", b.g)
                bundle.putBoolean("allowPresets", b.f)
                bundle.putInt("dialogTitle", b.a)
                bundle.putBoolean("showColorShades", b.h)
                bundle.putInt("colorShape", b.i)
                bundle.putInt("presetsButtonText", R.string.cp_default_presets)
                bundle.putInt("customButtonText", R.string.cp_default_custom)
                bundle.putInt("selectedButtonText", R.string.cp_default_selected)
                v.arguments = bundle
                v.G0 = ColorChangedListener(holder)
                v.m0(holder.fragmentManager, "Color Picker")
                // Any earlier picker held by the adapter gets h0(false, false) before it is
                // replaced. The adapter then keeps only the newest dialog.
                holder.adapter.colorPickerDialog?.h0(false, false)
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
