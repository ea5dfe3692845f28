/*
 * Checking the custom range box shows the from and to date fields and switches the filter's preset
 * to CUSTOM.
 */
package app.callbacks2

import android.view.View
import android.widget.CompoundButton
import app.dates.DateRangePreset
import com.solbetor.hcssmobile.forms.selection.FormFilterFragment

class CustomRangeCheckListener(val fragment: FormFilterFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) = with(fragment) {
        if (isChecked) {
            binding.fromDateLayout.visibility = View.VISIBLE
            binding.toDateLayout.visibility = View.VISIBLE
            viewModel.setDateRangePreset(DateRangePreset.CUSTOM)
        } else {
            // Unchecking only hides the fields and leaves the preset unchanged; INVISIBLE keeps
            // their layout space, so surrounding views do not shift.
            binding.fromDateLayout.visibility = View.INVISIBLE
            binding.toDateLayout.visibility = View.INVISIBLE
        }
    }
}
