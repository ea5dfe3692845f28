/*
 * Single function object that routes its one argument to one of four receivers, chosen by the
 * integer `$id` fixed at construction. Id 0 toggles a user in a channel list's selection, 1
 * returns the recorded-form observation for a form id, 2 passes note text to an incident detail,
 * and any other id loads incident transmissions for a sparse array. Receiver and argument are cast
 * unchecked, so a mismatched pair throws ClassCastException.
 */
package app.chat5

import androidx.collection.LongSparseArray
import app.incidents.IncidentTransmission
import app.dao.IncidentDaoImpl
import com.solbetor.hcssmobile.forms.detail.FormDetailViewModel
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel
import io.getstream.chat.android.models.User

class ActionDispatcher(
    private val receiver: Any,
    private val `$id`: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (`$id`) {
            0 -> {
                val user = p1 as User
                val selectedUsers = (receiver as ChannelListViewModel).selectedUsers
                // Toggles the user's selection
                if (selectedUsers.value.contains(user)) {
                    // A new collection is assigned rather than the current one being changed in
                    // place.
                    selectedUsers.value = selectedUsers.value - user
                } else {
                    selectedUsers.value = selectedUsers.value + user
                }
                return Unit
            }

            1 -> {
                // A null id passes this cast but fails at the !! below with NullPointerException.
                val id = p1 as Long?
                return (receiver as FormDetailViewModel).repository.observeRecordedForm(id!!)
            }

            2 -> {
                val text = p1 as String
                (receiver as IncidentDetailViewModel).updateIncidentNote(text)
                return Unit
            }

            else -> {
                val indices = p1 as LongSparseArray<IncidentTransmission>
                (receiver as IncidentDaoImpl).loadIncidentTransmissions(indices)
                return Unit
            }
        }
    }
}
