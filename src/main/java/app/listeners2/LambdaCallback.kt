/*
 * One-argument callback whose kind decides how target and argument are cast and what runs. The
 * actions are: updating a photos fragment, setting accessibility semantics for an incident list,
 * adding a user to a channel selection, forwarding a search query, looking up a form's job,
 * toggling an incident's same-as-person-in-charge flag, or loading attachment lists. Only kind 4
 * returns a real value; every other kind returns Unit.
 */
package app.listeners2

import androidx.collection.LongSparseArray
import app.chat5.ChannelListViewModel
import com.solbetor.hcssmobile.forms.detail.FormDetailViewModel
import com.solbetor.hcssmobile.fragments.PhotosFragment
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel
import com.solbetor.hcssmobile.incidents.detail.updateSameAsPersonInChargeContinuation
import com.solbetor.hcssmobile.incidents.detail.updateSameAsPersonInChargeLambda
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.forms2.RecordedFormDetail
import app.incident.selection.IncidentSelectionUiState
import io.getstream.chat.android.models.User
import androidx.lifecycle.viewModelScope
import app.chat.ui3.SearchController
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import app.incident.IncidentDetailContactInfoUiState
import app.dao.IncidentDaoImpl
import app.model3.AssociatedPhoto
import app.model3.IncidentAttachment

/**
 * Kind picks the cast and action; any kind above 5 loads the attachment lists of an
 * IncidentDaoImpl.
 */
class LambdaCallback(target: Any, kind: Int) : Function1<Any?, Any?> {
    @JvmField
    val target: Any = target

    @JvmField
    val kind: Int = kind

    override fun invoke(p0: Any?): Any? {
        when (this.kind) {
            0 -> {
                (target as PhotosFragment).updatePhotos((p0 as List<AssociatedPhoto>?)!!)
                return Unit
            }

            1 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                // The count spans all groups. Values holding lists of sizes 2 and 3 give "5
                // incidents".
                receiver.contentDescription = "${(target as IncidentSelectionUiState).incidents.values.flatten().size} incidents"
                receiver.testTag = "Incident List"
                return Unit
            }

            2 -> {
                val user: User = p0 as User
                val h: MutableStateFlow<Set<User>> = (target as ChannelListViewModel).selectedUsers
                // Adding a user who is already selected yields an equal set. A StateFlow skips
                // values equal to its current one, so nothing is emitted.
                h.value = h.value + user
            }

            3 -> {
                (target as SearchController).onQueryChanged(p0 as String)
                return Unit
            }

            4 -> {
                val recordedFormDetail: RecordedFormDetail? = p0 as RecordedFormDetail?
                return if (recordedFormDetail != null) (target as FormDetailViewModel).formStore.findEntityById(recordedFormDetail.recordedForm.jobId) else null
            }

            5 -> {
                val booleanValue = p0 as Boolean
                val viewModel = target as IncidentDetailViewModel
                var p: MutableStateFlow<IncidentDetailContactInfoUiState>
                var value: IncidentDetailContactInfoUiState
                // Retry until the state update wins the compare-and-set.
                do {
                    p = viewModel.contactInfoState
                    value = p.value
                } while (!p.compareAndSet(
                        value,
                        value.copy(sameAsPersonInCharge = booleanValue)
                    )
                )
                // Persistence runs only once the incident has an id. Before that, only the UI
                // state changes.
                if (viewModel.incidentIdState.value != null) {
                    // Read after the compare-and-set succeeds, so the snapshot already carries the
                    // new flag value.
                    val current = p.value
                    if (booleanValue) {
                        // Both the scope launch and launchUpdate receive this same snapshot.
                        viewModel.viewModelScope.launch { updateSameAsPersonInChargeLambda(viewModel, current) }
                        viewModel.launchUpdate { viewModel.updateSameAsPersonInChargeContinuation(it, current) }
                    } else {
                        // Turning the flag off clears the person-most-familiar selection, phone
                        // and email. It then persists a default IncidentDetailContactInfoUiState
                        // rather than the cleared state.
                        viewModel.contactInfoState.update { it.copy(personMostFamiliarEmployeeSelectionItem = null, personMostFamiliarPhoneNumber = null, personMostFamiliarEmail = null) }
                        viewModel.launchUpdate { viewModel.updateSameAsPersonInChargeContinuation(it, IncidentDetailContactInfoUiState()) }
                    }
                }
            }

            else -> {
                (target as IncidentDaoImpl).loadIncidentAttachmentList(p0 as LongSparseArray<ArrayList<IncidentAttachment>>)
            }
        }
        // Reached by kinds 2, 5 and every kind above 5. Kinds 0, 1 and 3 return Unit earlier, and
        // kind 4 returns its lookup result.
        return Unit
    }
}
