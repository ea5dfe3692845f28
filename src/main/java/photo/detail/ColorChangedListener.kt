package photo.detail

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener

/**
 * Takes the colour picked in a photo's colour picker as the paint colour of the strokes drawn
 * after it.
 */
class ColorChangedListener(private val holder: PhotoDetailViewHolder) : ColorPickerDialogListener {
    override fun onColorSelected(dialogId: Int, color: Int) {
        holder.paintView.mColor = color
    }

    override fun onDialogDismissed(dialogId: Int) {
    }
}
