/*
 * Keeps a status radio group and an ItemTypeValue in step. setStatus checks the matching button,
 * or clears the group for NO_SELECTION, and statusForButton maps a button's id back to a value.
 */
package app.inspections.ui

import android.widget.RadioButton
import android.widget.RadioGroup
import app.model3.InspectionItem.ItemTypeValue
import com.solbetor.hcssmobile.R

class StatusButtons(
    val radioGroup: RadioGroup,
    val okButton: RadioButton,
    val notOkButton: RadioButton,
    val notApplicableButton: RadioButton
) {

    fun setStatus(status: ItemTypeValue) {
        when (status) {
            ItemTypeValue.CHECKED_OK -> okButton.isChecked = true
            ItemTypeValue.CHECKED_NOT_OK -> notOkButton.isChecked = true
            ItemTypeValue.NOT_APPLICABLE -> notApplicableButton.isChecked = true
            ItemTypeValue.NO_SELECTION -> radioGroup.clearCheck()
        }
    }

    companion object {

        @JvmStatic
        fun statusForButton(button: RadioButton): ItemTypeValue = when (button.id) {
            R.id.rad_correct -> ItemTypeValue.CHECKED_OK
            R.id.rad_not_correct -> ItemTypeValue.CHECKED_NOT_OK
            R.id.rad_na -> ItemTypeValue.NOT_APPLICABLE
            else -> throw IllegalArgumentException("Unknown button id: ${button.id}")
        }
    }

}
