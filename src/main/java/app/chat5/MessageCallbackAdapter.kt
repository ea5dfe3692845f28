/*
 * Dispatches one untyped callback by case. Case 1 passes a String to the target as a one-argument
 * function. Case 2 updates the incident's person-in-charge email. Any other case hands a
 * LongSparseArray to IncidentDaoImpl.loadFormSectionGuids. Every branch casts both the target and
 * the argument, so a mismatch throws ClassCastException.
 */
package app.chat5

import app.dao.IncidentDaoImpl
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel
import com.solbetor.hcssmobile.incidents.detail.UpdatePersonInChargeEmailStep4SuspendLambda
import com.solbetor.hcssmobile.incidents.detail.UpdatePersonInChargeEmailSuspendLambda
import kotlinx.coroutines.flow.update

class MessageCallbackAdapter(private val `case`: Int, private val `target`: Any) : Function1<Object, Unit> {

  override operator fun invoke(p0: Object): Unit = when (`case`) {
    1 -> invoke(p0 as String)
    2 -> updateEmail(p0 as String)
    else -> invoke(p0 as androidx.collection.LongSparseArray<String>)
  }

  private fun invoke(s: String) {
    return (`target`as Function1<String, Unit>).invoke(s)
  }

  // An empty entry clears the email; nothing happens while there is no incident and no email
  private fun updateEmail(text: String) {
    val viewModel = `target` as IncidentDetailViewModel
    val email = text.ifEmpty { null }
    // For example, with incidentIdState null an empty entry becomes null and nothing runs, but a
    // non-empty entry still updates the state and launches the save.
    if (viewModel.incidentIdState.value != null || email != null) {
      // The state is updated before the save is launched, so readers of contactInfoState see the
      // new email first.
      viewModel.contactInfoState.update { it.copy(personInChargeEmail = email) }
      viewModel.launchUpdate(UpdatePersonInChargeEmailSuspendLambda(viewModel, email))
      // While sameAsPersonInCharge is set, the secondary email mirrors the primary and both are
      // saved together.
      if (viewModel.contactInfoState.value.sameAsPersonInCharge) {
        viewModel.contactInfoState.update { it.copy(personMostFamiliarEmail = email) }
        viewModel.launchUpdate(UpdatePersonInChargeEmailStep4SuspendLambda(viewModel, email))
      }
    }
  }

  private fun invoke(collection: androidx.collection.LongSparseArray<String>) {
    return (`target`as IncidentDaoImpl).loadFormSectionGuids(collection)
  }
}
