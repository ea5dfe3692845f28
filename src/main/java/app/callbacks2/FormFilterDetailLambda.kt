/*
 * Bundles five callbacks behind one Function1, where switchId selects the branch and receiver is
 * cast to the type that branch needs. Branch 0 sets the end of the form filter's custom date range
 * and saves it per account. Branch 1 may show an informational dialog, branch 2 starts a photo
 * update, branch 3 forwards answer data to the DAO, and the last branch republishes the form
 * sections.
 */
package app.callbacks2

import androidx.appcompat.app.AlertDialog
import app.dao.IncidentDaoImpl
import app.dates.DateRange
import app.dates.DateRangePreset
import app.forms.add.AddFormsViewModel
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity
import com.solbetor.hcssmobile.forms.detail.FormDetailDismissListener
import com.solbetor.hcssmobile.forms.selection.FormFilterFragment
import com.solbetor.hcssmobile.incidents.detail.AddPhotosCollector
import app.model3.IncidentAttachment.AttachmentUploadResult
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

// switchId selects which of the bundled callbacks this instance runs.
class FormFilterDetailLambda(val receiver: Any?, val switchId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (switchId) {
            0 -> {
                val long = p1 as Long
                val fragment = receiver as FormFilterFragment
                val vm = fragment.viewModel
                // The picker's millisecond value is read as a UTC date, so the chosen day does not
                // shift with the device time zone; an input of 0 gives the epoch start day in
                // every zone.
                val newTo: LocalDate = Instant.ofEpochMilli(long).atZone(ZoneOffset.UTC).toLocalDate() ?: LocalDate.now()
                // The existing start date is kept, or today is used when no custom range exists
                // yet.
                val newFrom = vm.customDateRange.value?.fromDate ?: LocalDate.now()
                vm.customDateRange.value = DateRange(newFrom, newTo)
                vm.setDateRangePreset(DateRangePreset.CUSTOM)
                val account = vm.account
                // The key ends with the account name, so each account keeps its own end date. The
                // value is ISO text that LocalDate.parse can read, and apply writes it
                // asynchronously.
                vm.preferencesManager.configStore.prefs.edit().putString("pref_form_custom_end_date_filter" + account.name, newTo.toString()).apply()
                return Unit
            }

            1 -> {
                val shouldShow = p1 as Boolean
                val activity = receiver as FormDetailActivity
                // Only true shows the dialog. Its single button has no handler and just dismisses,
                // after which FormDetailDismissListener runs.
                if (shouldShow) {
                    AlertDialog.Builder(activity)
                        .setTitle(activity.getString(2132020133))
                        .setMessage(activity.getString(2132020132))
                        .setPositiveButton(activity.getString(2132018833), null)
                        .setOnDismissListener(FormDetailDismissListener(activity))
                        .show()
                }
                return Unit
            }

            2 -> {
                val selectedImages = p1 as List<*>
                val vm = receiver as IncidentDetailViewModel
                // The element type is an unchecked cast, so a list holding other types fails only
                // when the collector reads an element.
                vm.launchUpdate(AddPhotosCollector(vm, selectedImages as List<AttachmentUploadResult>))
                return Unit
            }

            3 -> {
                val setItems = p1 as androidx.collection.LongSparseArray<java.util.ArrayList<app.incident.IncidentRelation.RecordedFormWithForm.AnswerInfo>>
                val dao = receiver as IncidentDaoImpl
                dao.loadFormAnswers(setItems)
                return Unit
            }

            else -> {
                val p1 = p1 as MutableList<Object>
                val vm = receiver as AddFormsViewModel
                // The sections are rebuilt from the view-model's own state and published through
                // its sections value.
                vm.sections.value = vm.buildFormSections()
                return Unit
            }
        }
    }
}
