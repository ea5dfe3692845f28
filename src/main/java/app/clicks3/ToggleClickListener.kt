/*
 * Runs the click action chosen by kind: a NearMissActivity picker, toggling an inspection
 * category, or the composer's complete callback for any other kind. A category switch that was
 * just turned on while the category has progress opens NavigateInspectionConfirmationDialog,
 * unless a preference disables that. Otherwise the fragment updates the selection at once.
 */
package app.clicks3

import android.os.Bundle
import android.view.View
import app.inspections.ui.NavigateInspectionAdapter
import com.solbetor.hcssmobile.inspections.detail.NavigateInspectionConfirmationDialog
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity
import io.getstream.chat.android.ui.feature.messages.composer.content.DefaultMessageComposerOverlappingContent

class ToggleClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as NearMissActivity).let { it.openPicker(it.potentialSifPicker) }
            1 -> run {
                val holder = target as NavigateInspectionAdapter.InspectionItemViewHolder
                val checked = holder.binding.switchView.isChecked
                // Any click where the switch state differs from holder.active is ignored entirely,
                // including the navigation step below.
                if (checked != holder.active) return@run
                val localBinding = holder.binding
                val categoryName = localBinding.thirdTextView.text.toString()
                val progress = holder.progress
                val fragment = holder.listener

                // Defaults to true, so confirmation is asked unless confirm_not_applicable was
                // stored as false.
                val showConfirmation = fragment.viewModel.repository.preferencesManager.getInspectionStore().prefs
                    .getBoolean("confirm_not_applicable", true)

                // With progress 0 or an unchecked switch, the change is applied directly even when
                // confirmation is enabled.
                if (showConfirmation && progress != 0 && checked) {
                    // Category already has progress: ask for confirmation first.
                    val dialog = NavigateInspectionConfirmationDialog()
                    val args = Bundle()
                    args.putString(
                        "confirm_key_category_name", categoryName
                    )
                    dialog.arguments = args
                    dialog.navigateFragment = fragment
                    dialog.show(fragment.parentFragmentManager, "_dialog_tag")
                } else {
                    // No confirmation needed: apply the change directly.
                    fragment.updateCategorySelection(categoryName, checked)
                }
                // Runs on both paths. Because checked equals holder.active here, this flips the
                // switch back to the opposite of the state just read.
                localBinding.switchView.setChecked(holder.active.not())

                if (fragment.getNavigationEnabled()) fragment.markNavigationLearned()
            }

            else -> (target as DefaultMessageComposerOverlappingContent).completeButtonClickListener?.invoke()

        }
    }
}
