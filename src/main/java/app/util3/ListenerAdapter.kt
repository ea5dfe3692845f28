/*
 * Handles activity results by switchId: 3 reads an ActivityResult for FollowUpInspectionsFragment,
 * and any other id treats input as a Boolean that, when true, opens the image picker of a
 * FormDetailActivity.
 */
package app.util3

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity
import com.solbetor.hcssmobile.inspections.selection.FollowUpInspectionsFragment
import com.solbetor.hcssmobile.inspections.work.InspectionSyncWorker

class ListenerAdapter(
    val target: Any,
    val switchId: Int,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(input: Any?) {
        when (switchId) {
            // Every outcome of this branch returns, so the Boolean path below is reached only for
            // other switch ids.
            3 -> {
                val result = input as ActivityResult
                val fragment = target as FollowUpInspectionsFragment
                // -1 is Activity.RESULT_OK; an OK result without data or extras shows nothing.
                if (result.resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        val extras = data.extras
                        if (extras != null) {
                            // Previous status 5 picks the first message resource and any other
                            // status picks the second; the snackbar is shown on the recycler view
                            // with a callback bound to the fragment.
                            val messageResId = if (extras.getInt("extra_prev_follow_up_status") == 5) {
                                2132018222
                            } else {
                                2132018224
                            }

                            val bind = fragment.binding!!
                            val rootView = bind.recyclerView as RecyclerView
                            val muteMessage = rootView.resources.getText(messageResId)
                            val noActionMessage = Snackbar.make(rootView, muteMessage, Snackbar.LENGTH_LONG)
                            noActionMessage.addCallback(
                                FollowUpInspectionsFragment.SnackbarCallback(
                                    fragment
                                )
                            )
                            noActionMessage.show()
                            return
                        }
                    }
                } else {
                    val returnedItemIsDirty = result.data
                    // For non-OK results, a sync is enqueued only when the returned intent marks
                    // the item dirty; a missing intent or extra counts as false.
                    if (returnedItemIsDirty?.getBooleanExtra("extra_is_item_dirty", false) == true) {
                        val requireContext = fragment.requireContext()
                        InspectionSyncWorker.Enqueuer.enqueue(requireContext, null)
                    }

                    return
                }

                return
            }
        }

        if (input as Boolean) {
            val activity = target as FormDetailActivity
            activity.galleryPickerLauncher.launch(
                "image/*"
            )
        }
    }
}
