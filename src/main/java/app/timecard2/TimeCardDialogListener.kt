package app.timecard2

import androidx.fragment.app.FragmentManager

/**
 * The screen hosting a time card view: the view and its lists hand it the taps that open a dialog
 * (add a cost code or an employee, pick the shift, open a card or an entry).
 */
interface TimeCardDialogListener {
    fun onAddCostCode()

    fun onAddEmployee()

    fun onShiftClicked()

    fun onTimeCardHeaderClicked(timeCardHeaderEntityId: Long)

    /** A resource row of the card was tapped: opens the editor of that time card entry. */
    fun onItemClick(timeCardEntryId: Long)

    /** The manager the dialogs are shown with. */
    fun getFragmentManager(): FragmentManager?
}
