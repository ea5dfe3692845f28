/*
 * Runs one of two database jobs chosen by kind, casting target and argument to the types that kind
 * expects. Kind 0 inserts the detail activity's draft under the passed account. Kind 1 writes a
 * photo record and clears that photo's selection in the swipe fragment. Any other kind does
 * nothing.
 */
package app.maintenance.ui

import account.AccountUtils
import android.accounts.Account
import app.model3.Photo
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity
import com.solbetor.hcssmobile.photo.PhotoSwipeFragment

/**
 * kind 0 stores the detail draft, kind 1 updates a photo and deselects it.
 */
internal class BackgroundTask(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val context = target as MaintenanceDetailActivity
                val account = argument as Account?
                // store the request in the database
                context.mManager.getDatabase(account).maintenanceDao()
                    .insertItem(context.mDraft!!)
            }
            1 -> {
                val fragment = target as PhotoSwipeFragment
                // Skips all work once the fragment has no context, since the account lookup needs
                // it.
                if (fragment.context != null) {
                    val manager = fragment.mManager
                    val context = fragment.context!!
                    manager.getDatabase(AccountUtils.getAccount(context)).photoDao()
                        .updateRecord(argument as Photo)
                    // Deselection happens only when the fragment has a selection state, and it
                    // needs the photo's id to be non-null.
                    if (fragment.selectionState != null) {
                        fragment.selectionState!!
                            .setSelected((argument as Photo).id!!, false)
                    }
                }
            }
        }
    }
}
