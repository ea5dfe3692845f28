/*
 * Runs one of several click actions by kind: going back from JHA selection, dismissing sheets,
 * opening materials from a time card, offering observation photo options, or deleting a diary
 * note. Each branch casts target to its own type, and every kind above 5 launches the camera.
 */
package app.clicks

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import app.dashboard.FeatureModule
import app.diary.callback.RemoveNoteIndexCoroutine
import app.listeners3.TMReportClickListener
import app.listeners3.TMReportDialogListener
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.diary.DiaryActivity
import com.solbetor.hcssmobile.history.HistoryBottomSheetDialogFragment
import com.solbetor.hcssmobile.material.MaterialActivity
import com.solbetor.hcssmobile.observation.ObservationActivity
import com.solbetor.hcssmobile.photo.PhotoSelectionFragment
import com.solbetor.hcssmobile.provider.ProviderQueries
import com.solbetor.hcssmobile.safety.jha.selection.JhaSelectionActivity
import com.solbetor.hcssmobile.ixnotia.QuantityFragment
import io.getstream.chat.android.ui.feature.messages.dialog.ModeratedMessageDialogFragment
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import com.solbetor.hcssmobile.R

// Click listener; [kind] selects which action runs against [target].
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as JhaSelectionActivity).onBackPressedDispatcher.onBackPressed()
            1 -> (target as HistoryBottomSheetDialogFragment).dismiss()
            // Materials open only when enabled and the module is available. Enabled but
            // unavailable shows a toast, and disabled does nothing.
            2 -> { val q = target as QuantityFragment.QuantityState; if (q.materialEnabled && ProviderQueries.isModuleAvailable(q.context, FeatureModule.MATERIAL)) {
                    // The stored date is set from dateText before the activity starts. Joda's
                    // LocalDate.parse throws on text that is not an ISO date.
                    q.dateProvider.configStore.setLocalDate(LocalDate.parse(q.dateText))
                    q.context.startActivity(Intent(q.context, MaterialActivity::class.java).apply {
                        putExtra("arg_starting_selected_entry", q.selectedEntry.entryId()); putExtra("arg_from_time_card_flag", true) })
                } else if (!q.materialEnabled) Unit else Toast.makeText(q.context, 2132018755, Toast.LENGTH_SHORT).show(); Unit }
            3 -> (target as ModeratedMessageDialogFragment).dismiss()
            // Ten or more photos show a limit snackbar instead of the dialog. Otherwise any open
            // loading dialog is dismissed, and the new dialog replaces it in loadingDialog.
            4 -> (target as ObservationActivity).let { a -> if (a.photoCount >= 10) { val view = a.binding.container; Snackbar.make(view, view.resources.getText(R.string.observation_photo_limit), 0).show() } else {
                a.loadingDialog?.dismiss(); val builder = AlertDialog.Builder(a); builder.setMessage(2132018823); builder.setPositiveButton(2132017425, TMReportClickListener(a, 1)); builder.setNeutralButton(2132018121, TMReportDialogListener(a, 1)); a.loadingDialog = builder.show() } }
            // Removal starts only when confirmPendingChanges returns true. It runs in the view
            // model's scope and is keyed by the holder's item id.
            5 -> (target as DiaryActivity.DiaryItemHolder).let { h -> val o = h.getOuterActivity(); if (o.confirmPendingChanges()) { val vm = o.viewModel; vm.viewModelScope.launch { RemoveNoteIndexCoroutine(vm, h.itemId).run() } } }
            else -> (target as PhotoSelectionFragment).launchCamera()
        }
    }
}
