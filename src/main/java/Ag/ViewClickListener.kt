/*
 * Handles clicks for several screens, choosing the behaviour by kind and casting target to the
 * type that kind expects. Kind 0 reports a member row's click, and kind 1 sends a back press. Kind
 * 2 opens a follow-up editor and asks for contacts permission if it has not been granted. Kind 3
 * starts a manual refresh of the job list, and every other kind toggles a photo's bottom sheet. A
 * target of the wrong type for its kind throws ClassCastException.
 */
package Ag

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solbetor.hcssmobile.dialogs.JobSelectionDialog
import com.solbetor.hcssmobile.forms.selection.FormSelectionActivity
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment
import photo.detail.PhotoDetailViewHolder
import androidx.core.content.ContextCompat

internal class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val target = this.target
        when (kind) {
            0 -> {
                val receiver = target as MemberListAdapter.MemberViewHolder
                val function1 = receiver.onMemberClicked
                val member = receiver.member
                function1.invoke(member)
            }

            1 -> {
                val receiver2 = target as FormSelectionActivity
                // Goes through the dispatcher so any registered back callbacks run, just as they
                // would for a system back press.
                receiver2.onBackPressedDispatcher.onBackPressed()
            }

            2 -> {
                val receiver3 = target as EditFollowUpDialogFragment
                receiver3.showEditor(true)
                // The editor is shown first. The permission request runs only when the check does
                // not return 0, which is PackageManager.PERMISSION_GRANTED.
                if (ContextCompat.checkSelfPermission(
                        receiver3.requireContext(),
                        "android.permission.READ_CONTACTS"
                    ) != 0
                ) {
                    receiver3.contactsPermissionLauncher.launch("android.permission.READ_CONTACTS")
                }
            }

            3 -> {
                val jobSelectionDialog = target as JobSelectionDialog
                // The second view of the dialog's binding is expected to be its
                // SwipeRefreshLayout.
                val refreshView = jobSelectionDialog._binding.second
                val swipeRefreshLayout =
                    refreshView as SwipeRefreshLayout
                // The refresh indicator is turned on before onRefresh so the reload shows as in
                // progress.
                swipeRefreshLayout.setRefreshing(true)
                jobSelectionDialog.onRefresh()
            }

            else -> {
                val from = BottomSheetBehavior.from(
                    (target as PhotoDetailViewHolder).bottomSheet
                )
                // Toggle between expanded (3) and collapsed (4)
                val i = from.state
                // Any other state, such as while dragging or settling, is left unchanged, so a
                // click at that moment does nothing.
                if (i == 3) {
                    from.state = 4
                } else if (i == 4) {
                    from.state = 3
                }
            }
        }
    }
}
