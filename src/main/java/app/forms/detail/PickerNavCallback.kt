/*
 * Serves two unrelated roles chosen by kind. Kind 0 is the date picker's confirm step: it takes
 * the chosen day as epoch millis and opens a time picker. That picker's confirmation, through
 * DateTimeConfirmClickListener, joins the day and time into one answer. Any other kind adds the
 * nested "incidents" graph to a NavGraphBuilder. The graph starts at an incident's detail route
 * when an id is given, and at the selection screen otherwise.
 */
package app.forms.detail

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.incidentlist.IncidentSelectionScreen
import app.injection.IncidentCloseAction
import app.injection.ConditionalFinishAction
import app.injection.DispatchingCallback
import app.injection.CallbackAction
import com.google.android.material.timepicker.MaterialTimePicker
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import com.solbetor.hcssmobile.incidents.IncidentActivity
import com.solbetor.hcssmobile.incidents.detail.addIncidentDetailRoutes
import java.time.LocalDateTime

// kind selects which of the callbacks below this function performs
class PickerNavCallback(val owner: Any?, val extra: Any?, val extra2: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // millis may be null here; it is dereferenced only later, in
                // DateTimeConfirmClickListener, where null throws.
                val millis = arg as Long?
                val holder = extra as PickerQuestionViewHolder
                val title = holder.activity.getString(2132019287)
                // owner is the previously stored date-time. The picker opens at its hour and
                // minute, or at 0:00 when it is null.
                val picker = MaterialTimePicker.Builder()
                    .setHour((owner as LocalDateTime?)?.hour ?: 0)
                    .setMinute((owner as LocalDateTime?)?.minute ?: 0)
                    .setTitleText(title)
                    .build()
                // The millis are captured now and combined with the picker's hour and minute only
                // when the user confirms.
                picker.addOnPositiveButtonClickListener(DateTimeConfirmClickListener(millis, picker, holder, extra2 as FormFieldItem))
                picker.show((holder.activity as AppCompatActivity).supportFragmentManager, null)
            }
            else -> {
                val graphBuilder = arg as NavGraphBuilder
                // One wrapper around the activity is shared by the selection screen and the detail
                // routes.
                val activityActions = IncidentCloseAction(extra2 as IncidentActivity)
                val navController = owner as NavController
                val incidentId = extra as Long?
                val startDestination = incidentId?.let { "incident_detail/$it?canEditForm=true" } ?: "incident_selection_route"
                graphBuilder.navigation(startDestination = startDestination, route = "incidents") {
                    val selectionAction = CallbackAction(navController, 0)
                    val backAction = DispatchingCallback(navController, 0)
                    composable("incident_selection_route") {
                        IncidentSelectionScreen(activityActions, selectionAction, backAction)
                    }
                    // The detail routes get a finish action built from the same id, controller and
                    // activity actions as the start route.
                    addIncidentDetailRoutes(ConditionalFinishAction(incidentId, navController, activityActions) as () -> Unit)
                }
            }
        }
    }
}
