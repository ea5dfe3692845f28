package app.listeners2

import androidx.collection.LongSparseArray
import app.chat5.ChannelListViewModel
import collections.CollectionOps
import collections.SetOps
import com.solbetor.hcssmobile.forms.detail.FormDetailViewModel
import com.solbetor.hcssmobile.fragments.PhotosFragment
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel
import com.solbetor.hcssmobile.incidents.detail.UpdateSameAsPersonInChargeContinuation
import com.solbetor.hcssmobile.incidents.detail.UpdateSameAsPersonInChargeLambda
import flow.MutableValueFlow
import app.forms2.RecordedFormDetail
import incidents.IncidentListState
import io.getstream.chat.android.models.User
import launcher.CoroutineLauncher
import lifecycle.ViewModelScopes
import app.chat.ui3.SearchController
import semantics.SemanticsProps
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import state.IncidentDetailState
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
                // Counts incidents across all groups. Example: groups of 2 and 3 read as "5
                // incidents".
                SemanticsProps.setDescription(receiver, "${CollectionOps.flatten((target as IncidentListState).incidentGroups.values).size} incidents")
                SemanticsProps.setLabel(receiver, "Incident List")
                return Unit
            }

            2 -> {
                val user: User = p0 as User
                val h: MutableValueFlow = (target as ChannelListViewModel).selectedUsers
                // The selection is replaced by a set that also holds the user.
                h.updateState(null, SetOps.withElement(h.value as Set<*>, user))
            }

            3 -> {
                (target as SearchController).setQuery(p0 as String)
                return Unit
            }

            4 -> {
                val recordedFormDetail: RecordedFormDetail? = p0 as RecordedFormDetail?
                return if (recordedFormDetail != null) (target as FormDetailViewModel).formLookup.resolve(recordedFormDetail.record.formId) else null
            }

            5 -> {
                val booleanValue = p0 as Boolean
                val viewModel = target as IncidentDetailViewModel
                var p: MutableValueFlow
                var value: Any?
                // Retry until the state update wins the compare-and-set.
                do {
                    // The flow is re-read on every attempt so a concurrent update is not
                    // overwritten.
                    p = viewModel.uiState
                    value = p.value
                } while (!p.compareAndSet(
                        value,
                        IncidentDetailState.copy(value as IncidentDetailState?, null, null, null, null, null, null, null, booleanValue, 127)
                    )
                )
                // The flag is always stored, but contact fields change only while an incident is
                // loaded.
                if (viewModel.incidentRepository.currentIncident.value != null) {
                    // Reads back the state just written, or a newer one if another update
                    // followed.
                    val current = p.value as IncidentDetailState?
                    if (booleanValue) {
                        // The launched job and the synchronous update both receive this same
                        // snapshot.
                        CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, UpdateSameAsPersonInChargeLambda(viewModel, current, null), 3)
                        viewModel.launchSync(UpdateSameAsPersonInChargeContinuation(viewModel, current, null))
                    } else {
                        // Turning the flag off clears all three contact fields.
                        viewModel.setContactName(null)
                        viewModel.setContactPhone(null)
                        viewModel.setContactEmail(null)
                    }
                }
            }

            else -> {
                (target as IncidentDaoImpl).loadIncidentAttachmentList(p0 as LongSparseArray<ArrayList<IncidentAttachment>>)
            }
        }
        return Unit
    }
}
