/*
 * Redraws the whole dialog from each EditFollowUpInspectionItem that followUpFlow emits. It copies
 * the stored fields into the inputs, sets the radio status through the fragment's delegate, and
 * then decides which cards and buttons are visible, first from inspectionStatus and then from
 * followUpStatus. Visibility is gathered in a VisibilityGroup that starts with five views hidden
 * and is applied only at the end, so a later decision for the same view overrides an earlier one.
 * It uses the fragment's binding, delegate, preferencesManager and inspectionsDao, so it depends
 * on running while the view exists, which the STARTED-scoped collection provides.
 */
package com.solbetor.hcssmobile.inspections.detail

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solbetor.hcssmobile.R
import inspection.EditFollowUpInspectionItem
import app.model3.InspectionItem.ItemTypeValue as InspectionStatus
import app.model3.TransmissionStatus
import app.model3.TransmissionType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Encapsulates work for updating UI whenever there are changes to the [EditFollowUpInspectionItem].
 *
 * @property fragment parent fragment with connection to UI components
 */
class StateUiUpdater(private val fragment: EditFollowUpDialogFragment)
    : FlowCollector<EditFollowUpInspectionItem> {

    override suspend fun emit(value: EditFollowUpInspectionItem) {
        val item = value

        // Setting this can fire the fragment's checked-change listener, which writes notifyShop
        // back through updateSentStatus.
        fragment.binding!!.issueLayout.agreeCheckBox.isChecked = item.notifyShop

        val isReadOnly = fragment.viewModel.itemStatusReadOnly

        val status = item.inspectionStatus

        // The icon is a check only for CHECKED_OK; NOT_OK, NOT_APPLICABLE and NO_SELECTION all get
        // the close icon.
        if (isReadOnly) {
            val icon = ContextCompat.getDrawable(
                fragment.requireContext(),
                if (status == InspectionStatus.CHECKED_OK) R.drawable.ic_check_24dp else R.drawable.ic_close_24dp
            )
            fragment.binding!!.statusLayout.questionText
                .setCompoundDrawablesWithIntrinsicBounds(
                    icon, null, null, null
                )
        }

        // Hint animation stays on only for blank values, so a field that receives stored text
        // below collapses its hint without animating.
        fragment.binding!!.resolutionLayout.dropdownLayout.isHintAnimationEnabled = item.email.isBlank()
        fragment.binding!!.issueLayout.nameLayout.isHintAnimationEnabled = item.inspectionNotes.isBlank()
        fragment.binding!!.resolutionLayout.amountLayout.isHintAnimationEnabled = item.followUpNotes.isBlank()
        val threshold = fragment.binding!!.resolutionLayout.dropdownInput
            .threshold
        // raise the threshold so setting the text does not open the suggestions
        fragment.binding!!.resolutionLayout.dropdownInput
            .threshold = Int.MAX_VALUE

        fragment.binding!!.resolutionLayout.dropdownInput
            .setText(item.email)
        // Restores the saved threshold so typed input opens suggestions at the usual character
        // count.
        fragment.binding!!.resolutionLayout.dropdownInput
            .threshold = threshold

        // Each emission overwrites whatever was typed but not yet saved; updateStatus saves the
        // notes before it writes a status, so the emission that follows carries them.
        fragment.binding!!.issueLayout.nameInput.setText(item.inspectionNotes)
        fragment.binding!!.resolutionLayout.amountInput.setText(item.followUpNotes)
        fragment.binding!!.statusLayout.questionText.setText(item.question)
        fragment.delegate.setStatus(status)
        // Reset on every emission because followUpStatus 5 and 6 replace this title below.
        fragment.binding!!.resolutionLayout.toolbar.title = fragment.getString(R.string.report_status)
        val views = EditFollowUpDialogFragment.VisibilityGroup()
        // The baseline: these five views start hidden, and the branches below add back only what
        // applies.
        views.hide(
            fragment.binding!!.issueCard, fragment.binding!!.divider,
            fragment.binding!!.resolutionCard, fragment.binding!!.issueLayout.submitButton,
            fragment.binding!!.issueLayout.agreeCheckBox)

        // NOT_APPLICABLE and NO_SELECTION leave both cards hidden unless followUpStatus shows the
        // resolution card.
        when (status) {
            InspectionStatus.CHECKED_OK -> {
                views.show(
                    fragment.binding!!.issueCard,
                    fragment.binding!!.issueLayout.submitButton
                )
                fragment.binding!!.issueLayout.toolbar.title = fragment.getString(R.string.complete_reply)
            }
            InspectionStatus.CHECKED_NOT_OK -> {
                views.show(
                    fragment.binding!!.issueCard, fragment.binding!!.divider,
                    fragment.binding!!.resolutionCard
                )

                // if 360 is enabled and the form is an Equipment Note
                // offer the notify checkbox
                if (fragment.preferencesManager
                        .heavyJobStore.prefs.getBoolean("uses_equipment_360", false)
                    && fragment.viewModel.isEquipmentForm
                ) {
                    views.show(fragment.binding!!.issueLayout.agreeCheckBox)

                    // only enable if no transmission has been recorded yet
                    val transmissionStatus: TransmissionStatus? =
                        fragment.inspectionsDao.getTransmissionStatus(
                            fragment.viewModel.followUpId,
                            TransmissionType.INSPECTION
                        )
                    // Once an INSPECTION transmission is recorded for this follow-up, the box is
                    // still shown but can no longer be changed.
                    fragment.binding!!.issueLayout.agreeCheckBox
                        .isEnabled = transmissionStatus == null
                }

                fragment.binding!!.issueLayout.toolbar.title = fragment.getString(R.string.reply_not_ok_title)
                fragment.binding!!.resolutionLayout.saveButton.setText(R.string.save_and_send)
            }
            InspectionStatus.NOT_APPLICABLE, InspectionStatus.NO_SELECTION -> {
            }
        }
        // Applied after the status branch, so it can override it. Example: CHECKED_OK with
        // followUpStatus 3 first shows the issue card and submit button, then case 3 shows the
        // resolution card and hides submit, leaving both cards visible and no submit button. Any
        // other value keeps the status branch's result.
        when (item.followUpStatus) {
            1 -> {
                views.show(
                    fragment.binding!!.resolutionLayout.saveButton,
                    fragment.binding!!.resolutionLayout.addEmailButton
                )
            }
            2 -> {
                views.show(
                    fragment.binding!!.resolutionLayout.saveButton,
                    fragment.binding!!.resolutionLayout.addEmailButton
                )
                // Replaces the issue toolbar title set by the status branch.
                fragment.binding!!.issueLayout.toolbar.setTitle(R.string.reply_not_ok_address)
            }
            3 -> {
                views.show(fragment.binding!!.resolutionCard)
                views.hide(
                    fragment.binding!!.issueLayout.submitButton,
                    fragment.binding!!.resolutionLayout.saveButton,
                    fragment.binding!!.resolutionLayout.addEmailButton
                )
                fragment.binding!!.issueLayout.toolbar.title = fragment.getString(R.string.reply_not_ok_upload)
            }
            5 -> {
                views.hide(fragment.binding!!.issueLayout.submitButton)
                views.show(
                    fragment.binding!!.resolutionCard,
                    fragment.binding!!.resolutionLayout.saveButton,
                    fragment.binding!!.resolutionLayout.addEmailButton
                )
                fragment.binding!!.issueLayout.toolbar.title = fragment.getString(R.string.report_followup)
                fragment.binding!!.resolutionLayout.toolbar.title = fragment.getString(R.string.notice_edit_report_unavailable)
                fragment.binding!!.resolutionLayout.saveButton.setText(R.string.send_later)
            }
            6 -> {
                views.show(fragment.binding!!.resolutionCard)
                views.hide(
                    fragment.binding!!.issueLayout.submitButton,
                    fragment.binding!!.resolutionLayout.saveButton,
                    fragment.binding!!.resolutionLayout.addEmailButton
                )
                fragment.binding!!.issueLayout.toolbar.title = fragment.getString(R.string.report_followup)
                fragment.binding!!.resolutionLayout.toolbar.title = fragment.getString(R.string.notice_edit_report_unavailable_view)
            }
        }

        // update all visibility states as determined by configuration
        views.hidden.toList().forEach { it.isVisible = false }
        views.shown.toList().forEach { it.isVisible = true }

        // Reads the flow's current value rather than item; both normally hold the same state.
        val followUp = fragment.viewModel.followUpFlow.value

        // show the email field when an email is already set
        if (!followUp?.email.isNullOrBlank()) {
            // No focus is requested, so redrawing does not pull the keyboard onto the email field.
            fragment.showEditor(false)
        } else {
            // Nothing in this method hides the email field, so once it is shown it stays visible,
            // and the add button is hidden again even if a followUpStatus case above showed it.
            if (!fragment.binding!!.resolutionLayout.dropdownLayout.isGone) {
                fragment.binding!!.resolutionLayout.addEmailButton.isVisible = false
            }
        }
    }

}
